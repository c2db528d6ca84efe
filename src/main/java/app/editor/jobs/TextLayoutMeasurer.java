package app.editor.jobs;

import android.content.res.Resources;
import android.widget.TextView;

import java.util.List;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

import kotlin.text.StringsKt;

import text.TextViewBinder;

/**
 * Measures the text width of a given text item.
 */
public abstract class TextLayoutMeasurer {

    /**
     * Measures the text width of a given text item.
     *
     * @param activity  The activity used to create the measuring view.
     * @param textItem  The text item whose width needs to be measured.
     * @param aspectRatio The aspect ratio whose width the result is scaled to.
     * @return The widest line's width, scaled from the screen width to the aspect ratio's width.
     */
    public static int measureTextWidth(LayerEditorActivity activity, TextItem textItem, AspectRatio aspectRatio) {
        TextView mTempText = new TextView(activity);
        mTempText.setIncludeFontPadding(false);
        // Binding copies the item's text and styling onto the view, so the paint measures with the
        // item's font and size.
        TextViewBinder.bind(mTempText, textItem);

        String textContent = mTempText.getText().toString();
        // measureText does not break lines, so each line is measured separately and the widest one
        // wins.
        List<String> lines = StringsKt.split(textContent, new String[]{"\n"}, false, 0);

        int maxWidth = 0;
        for (String line : lines) {
            // Fractions of a pixel are dropped.
            int lineWidth = (int) mTempText.getPaint().measureText(line);
            maxWidth = Math.max(maxWidth, lineWidth);
        }

        // Multiplying before dividing keeps integer precision. For example, a 300 px line with a
        // ratio width of 720 on a 1080 px screen gives 300 * 720 / 1080 = 200.
        return maxWidth * aspectRatio.getWidth() / Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
