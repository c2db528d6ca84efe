/*
 * Wraps a text menu item, its effect type, index and second item as an undo/redo layer state.
 */
package app.editor.layers;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayerState extends BaseLayerState {
    public TextLayerState(EditorMenuTextItem editorMenuTextItem, LayerEffectType layerEffectType, Integer num, EditorMenuTextItem extraItem) {
        super(editorMenuTextItem, layerEffectType, num, extraItem);
        // Throws on a null item, after the base constructor has stored it.
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "item");
    }
}
