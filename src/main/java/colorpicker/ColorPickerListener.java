package colorpicker;

/**
 * Keeps a reference to the fragment it was created for; M installs it on the picker.
 */
public final class ColorPickerListener implements ColorPickerViewListener {

    public final ColorPickerFragment fragment;

    public ColorPickerListener(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }
}
