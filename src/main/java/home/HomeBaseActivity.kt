/*
 * Base for home screens that supply their own badge, recycler and action views plus a tracked
 * screen. onCreate runs super first, then edge-to-edge layout, setListeners, observeState and
 * finally the screen loader. observeState is the first code here to read uiStateLazy, so that
 * value is built at that point. The companion's fitConceptsToAspect is shared with the result and
 * click handlers, which use it to fit a template's replaceable concepts to a cut-out image.
 */
package home

import android.os.Bundle
import android.util.Size
import android.widget.ImageButton
import android.widget.ImageView
import com.facebook.internal.UiHelpers
import dk.TrackedScreen
import dl.BaseTemplateActivity
import fb.setEdgeToEdge
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import app.util.orFalse
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import app.drag.TemplateItemConverters
import runnables.ActivityRunnable

abstract class HomeBaseActivity : BaseTemplateActivity() {

    abstract val proBadgeView: ImageView?
    abstract val recyclerView: HomeEpoxyRecyclerView?
    abstract val actionButton: ImageButton?
    abstract val screen: TrackedScreen

    /**
     * The initializer is the ActivityRunnable. observeState casts its value to Flow, so it must
     * produce a Flow or that cast throws ClassCastException.
     */
    val uiStateLazy = lazy(ActivityRunnable(this, 20))

    /**
     * Each listener is the same handler class with a different action code. Null views and a
     * missing controller are skipped by the safe calls. An override that skips super loses all
     * five callbacks.
     */
    open fun setListeners() {
        proBadgeView?.setOnClickListener(ProAndSettingsClickListener(this, 0))
        actionButton?.setOnClickListener(ProAndSettingsClickListener(this, 1))
        recyclerView?.homeServiceEpoxyController?.setCallback(TemplateCategoryHandler(this, 0))
        recyclerView?.homeServiceEpoxyController?.setSeeAllCallback(TemplateCategoryHandler(this, 1))
        recyclerView?.homeServiceEpoxyController?.setMoreCallback(TemplateCategoryHandler(this, 2))
    }

    open fun observeState() {
        UiHelpers.collectWhileStarted(uiStateLazy.value as Flow<*>, this, TemplateCategoryHandler(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdge()
        setListeners()
        observeState()
        screen.loader.load()
    }

    companion object {
        /**
         * If the template has no concepts, the result is a single concept built from the cut-out.
         * Otherwise concepts keep their order, and only replaceable ones with images on both sides
         * are changed.
         */
        fun fitConceptsToAspect(
            removingData: RemovingImageData,
            template: Template
        ): List<Concept> {
            val source = TemplateItemConverters.toConcept(removingData, template.aspectRatio)
            val concepts = template.concepts

            return if (concepts.isEmpty()) {
                listOf(source)
            } else {
                concepts.map { concept ->
                    if (concept.isReplaceable.orFalse() && source.image != null && concept.image != null) {
                        val foregroundImage = source.image
                        // Size of the replaced concept relative to the canvas
                        val scaleFactor = max(
                            concept.image.width.toFloat() / template.aspectRatio.width,
                            concept.image.height.toFloat() / template.aspectRatio.height
                        )
                        // The first worked case is a 1000x1000 canvas with a 500x250 concept
                        // image, so scaleFactor is max(0.5, 0.25) = 0.5. A 800x400 foreground
                        // gives a ratio of 2.0.
                        val foregroundAspectRatio =
                            foregroundImage.width.toFloat() / foregroundImage.height
                        val canvasWidth = template.aspectRatio.width
                        val canvasHeight = template.aspectRatio.height
                        // Largest size with the foreground's aspect ratio that fits in the canvas
                        val canvasSize =
                            if (canvasWidth.toFloat() / canvasHeight.toFloat() > foregroundAspectRatio) {
                                // This branch is taken when the canvas is relatively wider than
                                // the foreground. For a 400x800 foreground (ratio 0.5) on that
                                // canvas, 1.0 > 0.5 gives Size(500, 1000). toInt truncates any
                                // fraction.
                                Size((canvasHeight.toFloat() * foregroundAspectRatio).toInt(), canvasHeight)
                            } else {
                                // In the 800x400 case, 1.0 is not greater than 2.0, so the size is
                                // Size(1000, 500). Scaled by 0.5, that becomes 500x250.
                                Size(canvasWidth, (canvasWidth.toFloat() / foregroundAspectRatio).toInt())
                            }
                        // The concept's other fields stay as they were. Only the image, which
                        // becomes the cut-out's image at the new size, and the label are taken
                        // from the source.
                        concept.copy(
                            image = foregroundImage.copy(
                                width = (canvasSize.width * scaleFactor).toInt(),
                                height = (canvasSize.height * scaleFactor).toInt()
                            ),
                            label = source.label
                        )
                    } else {
                        concept
                    }
                }
            }
        }
    }
}
