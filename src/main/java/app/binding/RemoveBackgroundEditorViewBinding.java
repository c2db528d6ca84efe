/*
 * Bundles the brush editor's views: two background images, the original image and the
 * BrushImageView, alongside a FrameLayout root. The constructor stores them unchecked, and getRoot
 * returns that root typed as FrameLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView;

/** Binding of remove_background_editor_view, the layers of the brush editor. */
public final class RemoveBackgroundEditorViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView blurBackground;
    public final BrushImageView brushImageView;
    public final ImageView imgOriginal;
    public final ImageView transparentBackground;

    /**
     * Three ImageView parameters share a type, so blurBackground, imgOriginal and
     * transparentBackground must be passed in this order; a mix-up compiles and binds the wrong
     * layer.
     */
    public RemoveBackgroundEditorViewBinding(FrameLayout root, ImageView blurBackground, BrushImageView brushImageView,
                                             ImageView imgOriginal, ImageView transparentBackground) {
        this.root = root;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        this.imgOriginal = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
