/*
 * Draws a template's concepts onto a canvas in list order: images come from the activity's bitmap
 * cache, and texts are rendered to bitmaps on every call. Each concept gets a matrix that centers
 * its bitmap in the preview, scales it to the concept's width in template units, applies the
 * concept's own scale and rotation about the preview center, and then moves it to the concept's
 * relative center.
 */
package ixvelio.app.magiccut.screen.home.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.drag.TemplateItemConverters
import com.bumptech.glide.TextBitmapRenderer
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import dl.BaseTemplateActivity

class TemplateConceptDrawer(
	private val template: Template,
	private val preview: HomeTemplatePreview,
	private val canvas: Canvas,
) {

	suspend fun draw() {
		// A concept with both an image and a text draws only the image; a concept with neither is
		// skipped.
		template.concepts.toList().forEach { concept ->
			if (concept.image != null) {
				drawImage(
					image = concept.image, position = concept.position, canvas = canvas
				)
			} else if (concept.text != null) {
				drawText(
					text = concept.text, position = concept.position, canvas = canvas
				)
			}
		}
	}

	//region DRAW

	private fun drawImage(
		image: Image,
		position: Position,
		canvas: Canvas,
	) {
		val previewTemplate = preview.template ?: return
		val activity = preview.context as BaseTemplateActivity
		// If the cache holds no bitmap under the optimized path, this concept is skipped without
		// drawing.
		val bitmap = activity.bitmapCache[image.getOptimizePath(preview.imageWidth) ?: ""] ?: return

		val matrix = Matrix()

		matrix.postTranslate((preview.width - bitmap.width) / 2f, (preview.height - bitmap.height) / 2f)

		val centerX = preview.width / 2f
		val centerY = preview.height / 2f

		// Template units -> canvas pixels, then fit the bitmap to the concept's width
		val ratio = preview.width.toFloat() / previewTemplate.aspectRatio.width
		// For example, a 1000 px preview with a template width of 500 gives ratio 2. An image 100
		// units wide then spans 200 px, so a 400 px bitmap gets scale 0.5.
		val scale = image.width * ratio / bitmap.width

		matrix.postScale(
			scale, scale, centerX, centerY
		)
		// The concept's own scale (a flip when negative) goes along its axes, before it turns, as
		// the editor's layer view does.
		matrix.postScale(
			position.sclX, position.sclY, centerX, centerY
		)
		matrix.postRotate(
			position.rotation.toFloat(), centerX, centerY
		)
		// The center is a 0..1 fraction of the preview: x of 0.75 on a 1000 px preview shifts the
		// bitmap 250 px right of center.
		matrix.postTranslate(
			(position.center.x - 0.5f) * preview.width, (position.center.y - 0.5f) * preview.height
		)

		canvas.drawBitmap(bitmap, matrix, null)
	}

	private fun drawText(
		text: Text, position: Position, canvas: Canvas
	) {
		val previewTemplate = preview.template ?: return
		val bitmap = TextBitmapRenderer.render(TemplateItemConverters.toTextItem(text), preview.context)

		val matrix = Matrix()

		matrix.postTranslate((preview.width - bitmap.width) / 2f, (preview.height - bitmap.height) / 2f)

		val centerX = preview.width / 2f
		val centerY = preview.height / 2f

		// Template units -> canvas pixels, then fit the bitmap to the concept's width
		val ratio = preview.width.toFloat() / previewTemplate.aspectRatio.width
		val scale = text.width * ratio / bitmap.width

		matrix.postScale(
			scale, scale, centerX, centerY
		)
		matrix.postRotate(
			position.rotation.toFloat(), centerX, centerY
		)
		// This scale is uniform and about the same point as the rotation, so placing it after the
		// rotation gives the same result.
		matrix.postScale(
			position.scale, position.scale, centerX, centerY
		)
		matrix.postTranslate(
			(position.center.x - 0.5f) * preview.width, (position.center.y - 0.5f) * preview.height
		)

		canvas.drawBitmap(bitmap, matrix, null)
	}

	//endregion
}
