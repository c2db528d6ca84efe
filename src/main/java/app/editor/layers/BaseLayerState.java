/*
 * Holds one layer snapshot for undo/redo: the layer item, its effect type, an index and a second
 * item. All four are set once by the constructor and cannot be reassigned.
 */
package app.editor.layers;

import app.editor.layer3.LayerItem;

import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState;

public abstract class BaseLayerState implements UndoRedoLayerState {
    public final LayerItem item;
    public final LayerEffectType stack;
    public final Integer index;
    public final LayerItem extraItem;

    public BaseLayerState(LayerItem layerItem, LayerEffectType layerEffectType, Integer num, LayerItem extraItem) {
        this.item = layerItem;
        this.stack = layerEffectType;
        this.index = num;
        this.extraItem = extraItem;
    }
}
