package app.editor.layer3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import colorpicker.ColorPickerFragment;

import dialog.AppContextProvider;

import function.Callback1;

import listeners.IndexedCallback;

import runtime.Intrinsics;

import ixvelio.app.magiccut.customview.LayerActionListener;

/**
 * Opens the color picker from the layer actions view and passes each chosen color to
 * onColorSelected.
 */
public final class ColorPickerPresenter implements LayerActionListener {

    public final Callback1 onColorSelected;
    public final LayerActionsLayout view;

    public ColorPickerPresenter(Callback1 onColorSelected, LayerActionsLayout view) {
        super();
        this.onColorSelected = onColorSelected;
        this.view = view;
    }

    @Override
    public void showColorPicker() {
        Context context = view.getContext();
        AppCompatActivity activity;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }

        // The picker needs an activity's fragment manager, so a view hosted in any other context
        // opens nothing.
        if (activity == null) {
            return;
        }

        int requestCode = ColorPickerFragment.REQUEST_CODE;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkValueNotNull(fragmentManager, "getSupportFragmentManager(...)");
        AppContextProvider.show(fragmentManager, activity, new IndexedCallback(10, onColorSelected));
    }

    @Override
    public void onColorChanged(String color) {
        // A null color is rejected here before it reaches the callback.
        Intrinsics.checkParameterNotNull(color, "color");
        onColorSelected.invoke(color);
    }
}
