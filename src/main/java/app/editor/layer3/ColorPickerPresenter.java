/*
 * Connects a layer-actions view to a colour picker. openColorPicker finds the hosting activity
 * through the view's context, shows the picker with that activity's support fragment manager and
 * passes the chosen colour to onColorSelected. onColorPicked sends a colour string to the same
 * callback, so the consumer gets colours from both routes.
 */
package app.editor.layer3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerFragment;

import picker.AppContextProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.customview.LayerActionListener;

public final class ColorPickerPresenter implements LayerActionListener {

    public final Function1 onColorSelected;
    public final LayerActionsLayout view;

    public ColorPickerPresenter(Function1 onColorSelected, LayerActionsLayout view) {
        super();
        this.onColorSelected = onColorSelected;
        this.view = view;
    }

    @Override
    public void openColorPicker() {
        Context context = view.getContext();
        AppCompatActivity activity;
        // Only a context that is itself an AppCompatActivity qualifies; any other context gives
        // null, and the method returns without showing the picker.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }

        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // The picker hands back AARRGGBB without '#'; the colour goes on as "#AARRGGBB", which
        // Color.parseColor reads.
        AppContextProvider.INSTANCE.showPicker(fragmentManager, activity, color -> {
            onColorSelected.invoke("#" + color);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onColorPicked(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // The string goes to the callback exactly as given; unlike the picker route, no '#' is
        // added here.
        onColorSelected.invoke(color);
    }
}
