package removebg.editor.state;

import android.view.View;

import app.binding.EditorBinding;
import com.google.android.material.slider.Slider;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import v9.b4_2;

/**
 * Shows the brush size preview while the slider is dragged and hides it afterwards.
 */
public final class BrushSizeSliderListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The slider value is truncated by the int cast. For example, 12.7 becomes 12.
     */
    public final void onBrushSizeChangeStart(Object obj) {
        Slider slider = (Slider) obj;
        b4_2.k(slider, "slider");
        EditorBinding binding = this.fragment.binding;
        b4_2.f(binding);
        View brushSize = binding.brushSize;
        b4_2.i(brushSize, "brushSize");
        // 0 is View.VISIBLE. The preview stays shown until onBrushSizeChangeEnd runs.
        brushSize.setVisibility(0);
        this.fragment.setBrushSize((int)slider.getValue());
    }

    public final void onBrushSizeChangeEnd(Object obj) {
        Slider slider = (Slider) obj;
        b4_2.k(slider, "slider");
        EditorBinding binding = this.fragment.binding;
        b4_2.f(binding);
        View brushSize = binding.brushSize;
        b4_2.i(brushSize, "brushSize");
        // 8 is View.GONE. The size is set again so the final slider value is applied after the
        // drag ends.
        brushSize.setVisibility(8);
        this.fragment.setBrushSize((int)slider.getValue());
    }
}
