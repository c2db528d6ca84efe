package ixvelio.app.magiccut.screen.editor.main.menu

import android.os.Parcelable
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlinx.parcelize.Parcelize

/** A text layer of the editor: its text and style, where it stands, and its effects. */
@Parcelize
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val title: String = "",
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem, Parcelable
