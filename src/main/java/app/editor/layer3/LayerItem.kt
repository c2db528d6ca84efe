/*
 * A layer's values, read-only; updateItem changes them by copying the layer, and throws for any
 * other kind than its three.
 */
package app.editor.layer3

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

interface LayerItem {

	val layerId: Int

	val title: String

	val transformInfo: LayerTransformInfo

	val isLocked: Boolean

	/**
	 * The layer's visibility, which updateItem's visible argument sets.
	 */
	val isShow: Boolean

	val outline: LayerOutline

	val shadow: LayerShadow
}
