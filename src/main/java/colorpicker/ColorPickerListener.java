package colorpicker;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Keeps a reference to the fragment it was created for; onViewCreated installs it on the picker.
 */
public final class ColorPickerListener implements ColorEnvelopeListener {

    public final ColorPickerFragment fragment;

    public ColorPickerListener(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    // Shows the colour under the selector and its hex text, which Select hands back.
    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        fragment.binding.selectedColor.setBackgroundColor(envelope.getColor());
        fragment.binding.selectedColorHex.setText(envelope.getHexCode());
    }
}
