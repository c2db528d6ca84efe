/*
 * Builds undo/redo layer snapshots for background and image menu items, passing each through to
 * the shared base state.
 */
package app.editor.layers;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemLayerState extends BaseLayerState {
    public MenuItemLayerState(EditorMenuBackgroundItem editorMenuBackgroundItem, LayerEffectType layerEffectType, EditorMenuBackgroundItem extraItem) {
        // Background items take no index argument, so -1 is stored as their index.
        super(editorMenuBackgroundItem, layerEffectType, -1, extraItem);
        // Java runs the super call first, so the item is stored before this check; a null item
        // still makes the constructor throw.
        Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "item");
    }

    public MenuItemLayerState(EditorMenuImageItem editorMenuImageItem, LayerEffectType layerEffectType, Integer num, EditorMenuImageItem extraItem) {
        super(editorMenuImageItem, layerEffectType, num, extraItem);
        Intrinsics.checkNotNullParameter(editorMenuImageItem, "item");
    }
}
