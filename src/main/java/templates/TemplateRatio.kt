package templates

import ixvelio.app.magiccut.data.template.Template

/** The template's "width:height", as ConstraintLayout's dimensionRatio takes it. */
fun templateRatio(template: Template): String = "${template.aspectRatio.width}:${template.aspectRatio.height}"

/** Width over height: 0.75 for 1920×2560. */
fun templateSize(template: Template): Float = template.aspectRatio.width.toFloat() / template.aspectRatio.height
