package ixvelio.app.magiccut.customview

/** What a colour row asks of its panel: open the custom colour picker, or apply a swatch's colour. */
interface LayerActionListener {
    fun openColorPicker()

    /** color is a "#RRGGBB" palette key. */
    fun onColorPicked(color: String)
}
