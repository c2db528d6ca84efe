package app.editor.layers;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Background and image items share this state type. In each constructor the main item and the
 * extra item are of the same kind.
 */
public final class MenuItemLayerState extends BaseLayerState {
    public MenuItemLayerState(EditorMenuBackgroundItem editorMenuBackgroundItem, LayerEffectType layerEffectType, EditorMenuBackgroundItem editorMenuBackgroundItem2) {
        // Background states never carry a position of their own, so -1 is always stored as the
        // index.
        super(editorMenuBackgroundItem, layerEffectType, -1, editorMenuBackgroundItem2);
        Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "item");
    }

    /**
     * Image states keep the caller's index as given, including null.
     */
    public MenuItemLayerState(EditorMenuImageItem editorMenuImageItem, LayerEffectType layerEffectType, Integer num, EditorMenuImageItem editorMenuImageItem2) {
        super(editorMenuImageItem, layerEffectType, num, editorMenuImageItem2);
        Intrinsics.checkNotNullParameter(editorMenuImageItem, "item");
    }
}
