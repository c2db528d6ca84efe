package ixvelio.app.magiccut.screen.editor.resize

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.binding.LayerResizeBinding
import app.binding2.ViewBindingFactory
import app.subscription.BaseActivity
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.removebg.crop.CustomRatio
import ixvelio.app.magiccut.screen.removebg.crop.FixedRatio
import ixvelio.app.magiccut.screen.removebg.crop.Ratio
import ixvelio.app.magiccut.screen.removebg.crop.RatioItemViewModel
import kotlinx.parcelize.Parcelize

/**
 * The canvas resize screen: the editor's canvas (ResizeData under "data") previewed in the chosen
 * ratio, FIT (all of it shows) or FILL (it covers the new canvas). Done answers a ResizeResult
 * under "data"; cancel answers nothing.
 */
class ResizeActivity : BaseActivity() {

    val binding: LayerResizeBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this, 2) as () -> LayerResizeBinding)

    lateinit var data: ResizeData

    var ratio: Ratio = FixedRatio.ORIGINAL

    var resizeType = "FIT"

    /**
     * The new canvas, in the editor's pixels: the box of the chosen ratio that holds the old canvas
     * (FIT) or that the old canvas covers (FILL), so the old canvas keeps its size in it.
     */
    val targetRatio: AspectRatio
        get() {
            val old = data.aspectRatio
            val ratio = ratio as? CustomRatio ?: return old
            val wider = old.width * ratio.height > ratio.width * old.height
            return if (wider == (resizeType == "FIT")) {
                AspectRatio(old.width, old.width * ratio.height / ratio.width)
            } else {
                AspectRatio(old.height * ratio.width / ratio.height, old.height)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        data = intent.getParcelableExtra("data")!!
        binding.layerPreview.setImage(data.imageUri, data.backgroundItem.color?.let { Color.parseColor(it) } ?: Color.WHITE)
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvFit.setOnClickListener { resizeType = "FIT"; render() }
        binding.tvFill.setOnClickListener { resizeType = "FILL"; render() }
        binding.tvDone.setOnClickListener {
            // The old canvas goes as the ratio that the layers are laid out in.
            setResult(RESULT_OK, Intent().putExtra("data", ResizeResult(targetRatio, data.aspectRatio, resizeType)))
            finish()
        }
        render()
    }

    /** Shows the options with the chosen one selected, the preview and the new size. */
    fun render() {
        val chosen = ratio
        binding.rcvOptions.withModels {
            RATIOS.forEach { item ->
                RatioItemViewModel().apply {
                    id(item.toString())
                    this.ratio = item
                    itemSelected = item == chosen
                    clickListener = View.OnClickListener { this@ResizeActivity.ratio = item; render() }
                }.addTo(this)
            }
        }
        binding.tvFit.isSelected = resizeType == "FIT"
        binding.tvFill.isSelected = resizeType == "FILL"
        val size = targetRatio
        binding.layerPreview.setRatio(size, resizeType)
        binding.tvSize.text = "${size.width} × ${size.height}"
    }

    /** The chosen canvas: its size, the canvas its layers are laid out in now, and "FILL" or "FIT". */
    @Parcelize
    data class ResizeResult(val aspectRatio: AspectRatio, val ratioItem: AspectRatio, val resizeType: String) : Parcelable

    /** What the editor hands over: its canvas size, background, and the canvas as an image. */
    @Parcelize
    data class ResizeData(val aspectRatio: AspectRatio, val backgroundItem: EditorMenuBackgroundItem, val imageUri: Uri) : Parcelable

    companion object {
        private val RATIOS = listOf(
            FixedRatio.ORIGINAL, CustomRatio(1, 1), CustomRatio(4, 5), CustomRatio(3, 4), CustomRatio(9, 16),
            CustomRatio(16, 9)
        )
    }
}
