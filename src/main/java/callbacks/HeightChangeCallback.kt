package callbacks

/** Told when the editor's menu panel is dragged or snapped from one height to another. */
fun interface HeightChangeCallback {
    fun onHeightChange(oldHeight: Int, newHeight: Int)
}
