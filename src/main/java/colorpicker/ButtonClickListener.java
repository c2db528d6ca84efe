package colorpicker;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 sends the picked color as a result; every other value only dismisses without setting one.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ColorPickerFragment fragment;

    public ButtonClickListener(ColorPickerFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Select: hand the chosen hex color back to the caller, then close
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value is the hex label's text, not an int color; receivers read it under
                // "bundle_color" from the "color_picker" result.
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("bundle_color", fragment.binding.selectedColorHex.getText().toString())});
                FragmentKt.setFragmentResult(fragment, "color_picker", bundle);
                fragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
        }
    }
}
