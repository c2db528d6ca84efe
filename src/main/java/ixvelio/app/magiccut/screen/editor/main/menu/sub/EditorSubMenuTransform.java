/*
 * Builds the transform sub-menu panel. The constructor inflates its layout, looks up the scroller,
 * three action buttons and the top toolbar, and wraps them in a LayerPanelBinding. It then wires
 * each button to a TransformClickListener that holds this panel and a distinct index. Callers hand
 * over a layer with setItem and a done handler with setDoneClickListener, while the callback is
 * exposed through getCallback and setCallback. binding is set only once every required child is
 * found; otherwise construction fails with the missing view's resource name.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.AppHelpers;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.LayerPanelBinding;
import app.binding.ToolbarActionsBinding;

import mi.ClickHandler;


import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.editor.layer3.LayerItem;

import editor.menu.listeners.TransformClickListener;

public final class EditorSubMenuTransform extends ConstraintLayout {
    public final LayerPanelBinding binding;
    /**
     * A callback taking a view and a layer; it is stored for others to read, and nothing in this
     * class calls it.
     */
    public Function2<View, LayerItem, Unit> callback;
    /**
     * setItem sets this and selectedItem to the same layer.
     */
    public LayerItem item;
    public LayerItem selectedItem;

    public EditorSubMenuTransform(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Attaches the layout's views directly under this ConstraintLayout, so the lookups below
        // search its children.
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_transform, this);

        // Tracks which view was being looked up, for the error below
        int missingId = R.id.scroller;
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // first, so on failure it names the first absent view.
        NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(this, R.id.scroller);
        if (scroller != null) {
            missingId = R.id.transform_90;
            LayerActionItemView btn90 = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.transform_90);
            if (btn90 != null) {
                missingId = R.id.transform_flip_horizontal;
                LayerActionItemView btnFlipH = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.transform_flip_horizontal);
                if (btnFlipH != null) {
                    missingId = R.id.transform_flip_vertical;
                    LayerActionItemView btnFlipV = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.transform_flip_vertical);
                    if (btnFlipV != null) {
                        missingId = R.id.view_top;
                        View viewTop = ViewBindings.findChildViewById(this, R.id.view_top);
                        if (viewTop != null) {
                            // The top view is a toolbar layout, bound here to reach its title,
                            // indicator, subtitle and done button.
                            ToolbarActionsBinding toolbarBinding = ToolbarActionsBinding.bind(viewTop);
                            this.binding = new LayerPanelBinding(this, scroller, btn90, btnFlipH, btnFlipV, toolbarBinding);

                            toolbarBinding.title.setText(context.getString(R.string.common_transform));

                            // Index 0 goes to horizontal flip, 1 to vertical flip, 2 to the 90
                            // button, 3 to the toolbar indicator and 4 to the subtitle; the
                            // listener decides what each index does.
                            AppHelpers.setOnClick(btnFlipH, new TransformClickListener(this, 0));
                            AppHelpers.setOnClick(btnFlipV, new TransformClickListener(this, 1));
                            AppHelpers.setOnClick(btn90, new TransformClickListener(this, 2));
                            ImageView btnReset = (ImageView) toolbarBinding.indicator;
                            AppHelpers.setOnClick(btnReset, new TransformClickListener(this, 3));
                            AppHelpers.setOnClick(toolbarBinding.subtitle, new TransformClickListener(this, 4));
                            // Returning here skips the throw below, which is reached only when a
                            // lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        // For example, if transform_90 is absent, missingId still holds its id and the message
        // ends with that resource's name.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LayerPanelBinding getBinding() {
        return this.binding;
    }

    public final Function2<View, LayerItem, Unit> getCallback() {
        return this.callback;
    }

    public final void setCallback(Function2<View, LayerItem, Unit> callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(Function1<LayerItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The done button sits in the toolbar binding, not in the panel's own views.
        ImageView btnDone = this.binding.toolbarBinding.btnDone;

        // Replaces any earlier handler on the done button; the ClickHandler receives both the
        // listener and this panel.
        AppHelpers.setOnClick(btnDone, new ClickHandler(6, listener, this));
    }

    public final void setItem(LayerItem layerItem) {
        Intrinsics.checkNotNullParameter(layerItem, "item");
        // Stores the layer as both the item and the selected item and turns the subtitle switch
        // on, so each new layer starts with the switch checked.
        this.item = layerItem;
        this.selectedItem = layerItem;
        ((SwitchMaterial) this.binding.toolbarBinding.subtitle).setChecked(true);
    }
}
