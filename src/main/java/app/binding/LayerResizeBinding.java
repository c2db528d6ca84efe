/*
 * Holds direct references to the views of the layer resize screen, so callers reach them without
 * lookups. The constructor only stores what it is given, and getRoot returns the root it received.
 * All fields are final and fixed for the binding's lifetime, and nothing here checks for null.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.screen.editor.resize.ResizePreviewView;

/** Binding of activity_layer_resize, the layer resize screen. */
public final class LayerResizeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final FrameLayout layerContainer;

    public final ResizePreviewView layerPreview;

    public final LinearLayout messageSuccess;

    public final EpoxyRecyclerView rcvOptions;

    public final TextView tvCancel;

    public final TextView tvCustomSize;

    public final TextView tvDone;

    public final TextView tvFill;

    public final TextView tvFit;

    public final TextView tvSize;

    public LayerResizeBinding(ConstraintLayout rootView, FrameLayout layerContainer,
                              ResizePreviewView layerPreview, LinearLayout messageSuccess,
                              EpoxyRecyclerView rcvOptions, TextView tvCancel,
                              TextView tvCustomSize, TextView tvDone, TextView tvFill,
                              TextView tvFit, TextView tvSize) {
        // The root parameter is named rootView but is stored in root. Several parameters share the
        // type TextView, so arguments must follow the declared order; a swap still compiles but
        // binds the wrong view.
        this.root = rootView;
        this.layerContainer = layerContainer;
        this.layerPreview = layerPreview;
        this.messageSuccess = messageSuccess;
        this.rcvOptions = rcvOptions;
        this.tvCancel = tvCancel;
        this.tvCustomSize = tvCustomSize;
        this.tvDone = tvDone;
        this.tvFill = tvFill;
        this.tvFit = tvFit;
        this.tvSize = tvSize;
    }
}
