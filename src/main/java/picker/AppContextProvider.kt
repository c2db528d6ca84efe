package picker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import colorpicker.ColorPickerFragment

/** Opens the custom colour picker for the editor's panels. */
object AppContextProvider {
    /**
     * Shows ColorPickerFragment; onColor gets the picked colour's hex text (AARRGGBB, no '#') from
     * its "color_picker" result, while owner is started.
     */
    fun showPicker(fragmentManager: FragmentManager, owner: LifecycleOwner, onColor: (String) -> Unit) {
        fragmentManager.setFragmentResultListener("color_picker", owner) { _, bundle ->
            bundle.getString("bundle_color")?.let(onColor)
        }
        ColorPickerFragment().show(fragmentManager, "color_picker")
    }
}
