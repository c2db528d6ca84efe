/*
 * Loads the optimized bitmap for each image concept through the cache loader, at the preview's
 * image width, then invalidates the preview so it redraws after every load has finished.
 */
package ixvelio.app.magiccut.screen.home.view

import nh.BitmapCacheLoader
import ixvelio.app.magiccut.data.template.Template
import dl.BaseTemplateActivity

class ConceptImagePreloader(
	private val template: Template,
	private val previewView: HomeTemplatePreview,
) {

	suspend fun preload() {
		template.concepts.toList().forEach { concept ->
			concept.image?.also {
				val activity = previewView.context as BaseTemplateActivity
				BitmapCacheLoader.load(
					activity, it.getOptimizePath(previewView.imageWidth) ?: ""
				)
			}
		}

		previewView.invalidate()
	}
}
