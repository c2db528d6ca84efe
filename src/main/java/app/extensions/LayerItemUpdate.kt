package app.extensions

import app.drag.AnalyticsTracker
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** The same layer with the given values; a null argument keeps the layer's own. */
fun LayerItem.updateItem(
    locked: Boolean? = null,
    visible: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
): LayerItem = when (this) {
    is EditorMenuBackgroundItem -> copy(isLocked = locked ?: isLocked, isShow = visible ?: isShow, shadow = shadow ?: this.shadow, outline = outline ?: this.outline, transformInfo = transformInfo ?: this.transformInfo)
    is EditorMenuImageItem -> copy(isLocked = locked ?: isLocked, isShow = visible ?: isShow, shadow = shadow ?: this.shadow, outline = outline ?: this.outline, transformInfo = transformInfo ?: this.transformInfo)
    is EditorMenuTextItem -> copy(isLocked = locked ?: isLocked, isShow = visible ?: isShow, shadow = shadow ?: this.shadow, outline = outline ?: this.outline, transformInfo = transformInfo ?: this.transformInfo)
    else -> throw IllegalArgumentException("Unknown layer item: $this")
}

/** The editor's back event. */
fun onBackPressedEvent(tracker: AnalyticsTracker) = AnalyticsTracker.Event("TEMPLATE_EDITOR_CLICK_BACK")
