/*
 * Holds the layer editor screen's views, passed in already found: the preview, the back, undo,
 * redo and save controls, five menus and three sub-menus. The constructor stores each argument as
 * given and checks nothing, so the caller does all the id lookups and a null argument is stored as
 * null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransform;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;

/** Binding of activity_layer_editor; LayerEditorActivity reads layer_preview_container as previewLayout. */
public final class LayerEditorBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * Narrows getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final ImageView back;

    public final EditorPreviewView layerPreview;

    public final EditorPreviewLayout previewLayout;

    public final EditorMenuBackgroundView menuBackground;

    public final EditorMenuImageView menuImage;

    public final EditorMenuLayout menuLayout;

    public final EditorMenuMainView menuMain;

    public final EditorMenuTextView menuText;

    public final ImageView redo;

    /**
     * save is a TextView, unlike the back, undo and redo controls, which are ImageViews.
     */
    public final TextView save;

    public final EditorSubMenuOutline subMenuOutline;

    public final EditorSubMenuShadow subMenuShadow;

    public final EditorSubMenuTransform subMenuTransform;

    public final ImageView undo;

    /**
     * back, redo and undo are all ImageViews, so passing them in another order still compiles and
     * wires each to the wrong field.
     */
    public LayerEditorBinding(ConstraintLayout rootView, ImageView back,
                              EditorPreviewView layerPreview,
                              EditorPreviewLayout layerPreviewContainer,
                              EditorMenuBackgroundView menuBackground,
                              EditorMenuImageView menuImage, EditorMenuLayout menuLayout,
                              EditorMenuMainView menuMain, EditorMenuTextView menuText,
                              ImageView redo, TextView save, EditorSubMenuOutline subMenuOutline,
                              EditorSubMenuShadow subMenuShadow,
                              EditorSubMenuTransform subMenuTransform, ImageView undo) {
        this.root = rootView;
        this.back = back;
        this.layerPreview = layerPreview;
        // layerPreview and previewLayout are distinct views: the first holds the
        // EditorPreviewView, the second the EditorPreviewLayout.
        this.previewLayout = layerPreviewContainer;
        this.menuBackground = menuBackground;
        this.menuImage = menuImage;
        this.menuLayout = menuLayout;
        this.menuMain = menuMain;
        this.menuText = menuText;
        this.redo = redo;
        this.save = save;
        this.subMenuOutline = subMenuOutline;
        this.subMenuShadow = subMenuShadow;
        this.subMenuTransform = subMenuTransform;
        this.undo = undo;
    }
}
