package removebg.editor.state;

import android.view.View;

import app.binding.EditorBinding;
import com.google.android.material.slider.Slider;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the brush size preview while the slider is dragged and hides it afterwards.
 */
public final class BrushSizeSliderListener implements Slider.OnSliderTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The slider value is truncated by the int cast. For example, 12.7 becomes 12.
     */
    public final void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        EditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View brushSize = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(brushSize, "brushSize");
        // The preview stays shown until onStopTrackingTouch runs.
        brushSize.setVisibility(View.VISIBLE);
        this.fragment.setBrushSize((int)slider.getValue());
    }

    public final void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        EditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View brushSize = binding.brushSize;
        Intrinsics.checkNotNullExpressionValue(brushSize, "brushSize");
        // The size is set again so the final slider value is applied after the
        // drag ends.
        brushSize.setVisibility(View.GONE);
        this.fragment.setBrushSize((int)slider.getValue());
    }
}
