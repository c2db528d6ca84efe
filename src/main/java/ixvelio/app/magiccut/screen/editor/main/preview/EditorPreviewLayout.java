/*
 * A frame layout that hosts the editor preview and keeps its measured size even. When the parent
 * offers an odd width or height, onMeasure searches downward for an even width whose aspect-ratio
 * height is also even and fits. It then passes both sizes to FrameLayout as AT_MOST bounds.
 * aspectRatio must be set before the first measure that needs adjusting, or getAspectRatio throws.
 */
package ixvelio.app.magiccut.screen.editor.main.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.magiccut.data.template.AspectRatio;

import kotlin.jvm.internal.Intrinsics;

public final class EditorPreviewLayout extends FrameLayout {
    public AspectRatio aspectRatio;

    public EditorPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final AspectRatio getAspectRatio() {
        AspectRatio aspectRatio = this.aspectRatio;
        if (aspectRatio != null) {
            return aspectRatio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aspectRatio");
        throw null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Adjusts only when either size is odd; an even pair passes through unchanged except for
        // the measure mode.
        boolean shouldAdjust = width % 2 != 0 || height % 2 != 0;
        if (shouldAdjust) {
            // Shrink by up to 100px to an even width whose aspect-ratio height is even too, and
            // no taller than the given height
            int w = width - 1;
            int minWidth = width - 100;
            if (minWidth <= w) {
                while (true) {
                    if (w % 2 == 0) {
                        // Example: width 101, height 300 and ratio 16 by 9. w 100 gives h 100*9/16
                        // = 56.25, cut to 56, which is even and within 300, so the size becomes
                        // 100 by 56.
                        int h = (int) (((float) w) * getAspectRatio().getHeight() / getAspectRatio().getWidth());
                        if (h % 2 == 0 && h <= height) {
                            width = w;
                            height = h;
                            break;
                        }
                    }
                    // Stops after trying width minus 100; if no candidate matched, the original
                    // odd sizes are kept.
                    if (w == minWidth) {
                        break;
                    }
                    w--;
                }
            }
        }
        // AT_MOST: both sizes act as upper bounds.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    }

    public final void setAspectRatio(AspectRatio aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "<set-?>");
        this.aspectRatio = aspectRatio;
    }
}
