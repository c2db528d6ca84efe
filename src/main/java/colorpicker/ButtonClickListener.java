package colorpicker;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.e_2;

import fragments.FragmentResults;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 sends the picked color as a result; every other value only calls W without setting one.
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
                int i = ColorPickerFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value is the hex label's text, not an int color; receivers read it under
                // "bundle_color" from the "color_picker" result.
                Bundle bundle = e_2.g(new Pair[]{new Pair("bundle_color", fragment.binding.selectedColorHex.getText().toString())});
                FragmentResults.setResult(fragment, "color_picker", bundle);
                fragment.W();
                return;
            default:
                int i2 = ColorPickerFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.W();
                return;
        }
    }
}
