package ixvelio.app.magiccut.screen.removebg.crop

/** The shape a crop (or a canvas) keeps: FREE, the ORIGINAL image's own, or width:height. */
sealed interface Ratio

enum class FixedRatio : Ratio { FREE, ORIGINAL }

data class CustomRatio(val width: Int, val height: Int) : Ratio
