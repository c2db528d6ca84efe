/*
 * Holds an image layer keyed by a required Uri, with the same layer defaults as the background
 * item (unlocked, shown, no shadow or outline). Unlike the background item, it does not implement
 * Parcelable.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import androidx.annotation.Keep
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem
