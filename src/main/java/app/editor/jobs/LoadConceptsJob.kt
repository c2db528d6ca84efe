/*
 * Waits for a remotely configured delay, then adds one editor layer per template concept, in list
 * order. A concept with an image becomes an image layer. A concept with only text becomes a text
 * layer whose transform is built from the concept's position, and a concept with neither is
 * skipped.
 */
package app.editor.jobs

import android.view.View
import app.drag.TemplateItemConverters.toTextItem
import app.image.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

data class LoadConceptsJob(
    val concepts: List<Concept>,
    val activity: LayerEditorActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadDelay = RemoteConfig.editorConfig.editorInitialLoadingTime
        // delay is cancellable, so if the calling coroutine is cancelled during this wait, no
        // layer is added.
        delay(loadDelay)
        // The loop runs over a copy made by toList(). When a concept has both an image and text,
        // the image wins.
        concepts.toList().forEachIndexed { _, concept ->
            if (concept.image != null) {
                LayerEditorActivity.addImageLayer(activity, concept, false, false)
            } else if (concept.text != null) {
                // The text is read into a local so it smart-casts to non-null, and
                // return@forEachIndexed skips only this concept.
                val textContent = concept.text ?: return@forEachIndexed
                val id = View.generateViewId()
                // The title falls back from the concept label to the text content, then to an
                // empty string.
                LayerEditorActivity.addLayer(activity,
                    EditorMenuTextItem(
                        id,
                        textItem = toTextItem(textContent),
                        transformInfo = LayerTransformInfo(
                            rotation = concept.position.rotation.toFloat(),
                            scaleX = concept.position.sclX,
                            scaleY = concept.position.sclY,
                            centerX = concept.position.center.x,
                            centerY = concept.position.center.y,
                            imageWidth = textContent.width,
                            aspectWidth = activity.aspectRatio.width
                        ),
                        title = concept.label ?: textContent.content ?: ""
                    ),
                    false,
                    false
                )
            }
        }
    }
}
