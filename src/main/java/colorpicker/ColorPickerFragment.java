/*
 * Shows a dialog where the user picks a color with a picker view and alpha and brightness sliders,
 * then either hands back its hex text or just closes. onCreateView inflates the layout and builds
 * the binding that every later step reads. onViewCreated then links the sliders to the picker and
 * installs ColorPickerListener to keep the preview and hex label current. It also gives Select and
 * Cancel a ButtonClickListener with actions 0 and 1. Select posts its result under the key
 * "color_picker", with the hex string stored under "bundle_color".
 */
package colorpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.DialogFragmentColorPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * binding stays null until onCreateView runs, and onViewCreated and both button listeners read
 * it, so onCreateView must run before them.
 */
public final class ColorPickerFragment extends DialogFragment {

    public static final int REQUEST_CODE = 0;
    public DialogFragmentColorPickerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the returned view is attached to the dialog by the
        // fragment machinery, not here.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_color_picker, viewGroup, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names exactly that view; for example, a layout without the select
        // view passes the first four checks, fails at the select check and reports that id.
        int i = R.id.alpha_slide_bar;
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewBindings.findChildViewById(inflate, R.id.alpha_slide_bar);
        if (alphaSlideBar != null) {
            i = R.id.brightness_slide_bar;
            BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) ViewBindings.findChildViewById(inflate, R.id.brightness_slide_bar);
            if (brightnessSlideBar != null) {
                i = R.id.cancel;
                TextView cancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
                if (cancel != null) {
                    i = R.id.color_picker_view;
                    ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(inflate, R.id.color_picker_view);
                    if (colorPickerView != null) {
                        i = R.id.select;
                        TextView select = (TextView) ViewBindings.findChildViewById(inflate, R.id.select);
                        if (select != null) {
                            i = R.id.selected_color;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.selected_color);
                            if (shapeableImageView != null) {
                                i = R.id.selected_color_hex;
                                TextView selectedColorHex = (TextView) ViewBindings.findChildViewById(inflate, R.id.selected_color_hex);
                                if (selectedColorHex != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    DialogFragmentColorPickerBinding colorPickerBinding = new DialogFragmentColorPickerBinding(root, alphaSlideBar, brightnessSlideBar, cancel, colorPickerView, select, shapeableImageView, selectedColorHex);
                                    // Stored before returning so onViewCreated, the color listener
                                    // and both buttons can reach the views.
                                    this.binding = colorPickerBinding;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed; getResourceName turns the failed id into its
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ColorPickerView colorPickerView = (ColorPickerView) this.binding.colorPickerView;
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) this.binding.alphaSlideBar;
        Intrinsics.checkNotNullExpressionValue(alphaSlideBar, "alphaSlideBar");
        // Link the picker and the sliders both ways
        colorPickerView.attachAlphaSlider(alphaSlideBar);
        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) this.binding.brightnessSlideBar;
        Intrinsics.checkNotNullExpressionValue(brightnessSlideBar, "brightnessSlideBar");
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
        // The listener writes into the preview and hex label through this binding, so Select
        // returns whatever hex text the listener wrote last.
        colorPickerView.setColorListener(new ColorPickerListener(this));
        ((TextView) this.binding.select).setOnClickListener(new ButtonClickListener(this, 0));
        ButtonClickListener cancelListener = new ButtonClickListener(this, 1);
        this.binding.cancel.setOnClickListener(cancelListener);
    }
}
