/*
 * Shows one text layer in the editor. setData must run first: it stores the menu item, renders the
 * item's text into the wrapper bitmap, and applies the item's transform, lock state and
 * visibility. It then launches a main-thread coroutine tied to this view that copies the shadow
 * and outline onto it. captureBitmap hands off to the main image view.
 */
package app.editor.layer;

import android.content.Context;
import android.graphics.Bitmap;

import app.coroutines.CoroutineIntrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.editor.layer2.LayerWrapperView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

public final class TextLayerEditView extends LayerWrapperView {

    public EditorMenuTextItem item;

    public TextLayerEditView(Context context) {
        super(context, null, 0);
    }

    /**
     * Throws UninitializedPropertyAccessException until setData or setItem has stored an item; the
     * throw null after that call is never reached.
     */
    public final EditorMenuTextItem getItem() {
        EditorMenuTextItem editorMenuTextItem = this.item;
        if (editorMenuTextItem != null) {
            return editorMenuTextItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public final Bitmap captureBitmap(boolean includeTransform) {
        LayerImageView mainView = getMainView();
        // getClass() acts as a null check: it throws NullPointerException if no main view exists,
        // before captureBitmap is called.
        mainView.getClass();
        return mainView.captureBitmap(includeTransform);
    }

    public final void setData(EditorMenuTextItem editorMenuTextItem) {
        // A null item fails here, before any view state is changed.
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "layerItem");
        setItem(editorMenuTextItem);
        TextItem textItem = editorMenuTextItem.getTextItem();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        setWrapperBitmap(com.bumptech.glide.TextBitmapRenderer.render(textItem, context));
        setTransform(editorMenuTextItem.getTransformInfo());
        // A locked item leaves the view disabled, so it ignores input while still being drawn.
        setEnabled(!editorMenuTextItem.isLocked());
        // Hidden layers are GONE, so they take no layout space.
        setVisibility(editorMenuTextItem.isShow() ? VISIBLE : GONE);
        // Applies the item's shadow and outline in a coroutine bound to this view
        BuildersKt.launch(CoroutineIntrinsics.viewScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new TextShadowSyncContinuation(this, editorMenuTextItem, null));
    }

    public final void setItem(EditorMenuTextItem editorMenuTextItem) {
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "<set-?>");
        this.item = editorMenuTextItem;
    }
}
