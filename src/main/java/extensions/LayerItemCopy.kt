package extensions

import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** The same layer with a new outline and/or shadow; a null argument keeps the layer's own. */
fun LayerItem.copy(outline: LayerOutline? = null, shadow: LayerShadow? = null): LayerItem = when (this) {
    is EditorMenuBackgroundItem -> copy(outline = outline ?: this.outline, shadow = shadow ?: this.shadow)
    is EditorMenuImageItem -> copy(outline = outline ?: this.outline, shadow = shadow ?: this.shadow)
    is EditorMenuTextItem -> copy(outline = outline ?: this.outline, shadow = shadow ?: this.shadow)
    else -> throw IllegalArgumentException("Unknown layer item: $this")
}
