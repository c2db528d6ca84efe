package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import app.image.ImageFiles
import app.image.MaskCompositor
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.editing.EditorStateUpdate
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.SharedViewModel
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Crop: the image with a frame of the chosen ratio; done crops the image and its mask to the frame
 * and hands them back to the editor as an undoable step.
 */
class CropImageFragment : Fragment() {
    val viewModel: CropImageViewModel by viewModel()
    private val stateViewModel: SharedViewModel by activityViewModels()

    private var bitmap: Bitmap? = null
    private var imageView: ImageView? = null
    private var cropFrame: View? = null
    private var ratioList: EpoxyRecyclerView? = null

    /** The frame, in image pixels. */
    var cropRect = Rect()
        private set

    /** A drag of the frame: where it started and the frame then, in image pixels; for a corner, the opposite corner. */
    private class Drag(val x: Float, val y: Float, val frame: Rect, val fixed: PointF?)

    private var drag: Drag? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crop_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bitmapPath = requireArguments().getString("bitmapPath")!!
        val maskPath = requireArguments().getString("maskPath")!!
        bitmap = ImageFiles.decodeBitmap(bitmapPath)
        imageView = view.findViewById<ImageView>(R.id.imageView)!!.apply {
            // After the layout pass, as the frame's own layout in this pass is done.
            addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> v.post { showFrame() } }
            setOnTouchListener { _, event -> dragFrame(event) }
        }
        // The image as the editor has it: what was erased shows through.
        viewLifecycleOwner.lifecycleScope.launch {
            imageView?.setImageBitmap(MaskCompositor().applyMask(bitmap!!, ImageFiles.decodeBitmap(maskPath), null))
        }
        cropFrame = view.findViewById(R.id.cropFrame)
        ratioList = view.findViewById(R.id.rcvRatio)
        view.findViewById<View>(R.id.btnCancel)!!.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        view.findViewById<View>(R.id.btnApply)!!.setOnClickListener { viewModel.crop(bitmapPath, maskPath, cropRect) }
        viewLifecycleOwner.lifecycleScope.launch { collectSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { collectCommands() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageView = null
        cropFrame = null
        ratioList = null
    }

    /** Shows the chips with [ratio] selected, and the largest centred frame of that ratio. */
    fun renderState(ratio: Ratio) {
        val bitmap = bitmap ?: return
        ratioList?.withModels {
            RATIOS.forEach { item ->
                RatioItemViewModel().apply {
                    id(item.toString())
                    this.ratio = item
                    itemSelected = item == ratio
                    clickListener = View.OnClickListener { viewModel.output.value = item }
                }.addTo(this)
            }
        }
        val (w, h) = when (ratio) {
            is CustomRatio -> minOf(bitmap.width, bitmap.height * ratio.width / ratio.height).let { it to it * ratio.height / ratio.width }
            else -> bitmap.width to bitmap.height
        }
        val left = (bitmap.width - w) / 2
        val top = (bitmap.height - h) / 2
        cropRect = Rect(left, top, left + w, top + h)
        showFrame()
    }

    /** Lays the frame over [cropRect] on the displayed image. */
    private fun showFrame() {
        val imageView = imageView ?: return
        val frame = RectF(cropRect)
        imageView.imageMatrix.mapRect(frame)
        cropFrame?.layoutParams = FrameLayout.LayoutParams(frame.width().toInt(), frame.height().toInt()).apply {
            leftMargin = frame.left.toInt()
            topMargin = frame.top.toInt()
        }
    }

    /**
     * A drag that starts on a corner of the frame resizes it (FREE to any shape, the other ratios
     * keeping theirs), one that starts inside moves it; the frame stays on the image.
     */
    private fun dragFrame(event: MotionEvent): Boolean {
        val imageView = imageView ?: return false
        val bitmap = bitmap ?: return false
        val toImage = Matrix().also { imageView.imageMatrix.invert(it) }
        val (x, y) = floatArrayOf(event.x, event.y).also { toImage.mapPoints(it) }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val reach = toImage.mapRadius(24 * resources.displayMetrics.density)
            val fixedX = if (abs(x - cropRect.left) < reach) cropRect.right else if (abs(x - cropRect.right) < reach) cropRect.left else null
            val fixedY = if (abs(y - cropRect.top) < reach) cropRect.bottom else if (abs(y - cropRect.bottom) < reach) cropRect.top else null
            drag = when {
                fixedX != null && fixedY != null -> Drag(x, y, Rect(cropRect), PointF(fixedX.toFloat(), fixedY.toFloat()))
                cropRect.contains(x.toInt(), y.toInt()) -> Drag(x, y, Rect(cropRect), null)
                else -> null
            }
            return drag != null
        }
        val drag = drag ?: return false
        if (event.actionMasked != MotionEvent.ACTION_MOVE) return true
        val frame = drag.frame
        val fixed = drag.fixed
        cropRect = if (fixed == null) {
            Rect(frame).apply {
                offset((x - drag.x).roundToInt().coerceIn(-left, bitmap.width - right), (y - drag.y).roundToInt().coerceIn(-top, bitmap.height - bottom))
            }
        } else {
            // The grabbed corner follows the finger, inside the image.
            val cornerX = (frame.left + frame.right - fixed.x + x - drag.x).coerceIn(0f, bitmap.width.toFloat())
            val cornerY = (frame.top + frame.bottom - fixed.y + y - drag.y).coerceIn(0f, bitmap.height.toFloat())
            var w = abs(cornerX - fixed.x).coerceAtLeast(1f)
            var h = abs(cornerY - fixed.y).coerceAtLeast(1f)
            val aspect = when (val ratio = viewModel.output.value) {
                is CustomRatio -> ratio.width / ratio.height.toFloat()
                FixedRatio.ORIGINAL -> bitmap.width / bitmap.height.toFloat()
                FixedRatio.FREE -> null
            }
            if (aspect != null) {
                if (w / h > aspect) w = h * aspect else h = w / aspect
            }
            val left = if (cornerX < fixed.x) fixed.x - w else fixed.x
            val top = if (cornerY < fixed.y) fixed.y - h else fixed.y
            Rect(left.roundToInt(), top.roundToInt(), (left + w).roundToInt(), (top + h).roundToInt())
        }
        showFrame()
        return true
    }

    /** A finished crop goes to the editor, which applies it as a step that undo can take back. */
    fun handleCommand(update: EditorStateUpdate) {
        stateViewModel.updateFlow.value = update
        NavHostFragment.findNavController(this).popBackStack()
    }

    companion object {
        private val RATIOS = listOf(
            FixedRatio.FREE, FixedRatio.ORIGINAL, CustomRatio(1, 1), CustomRatio(4, 5), CustomRatio(3, 4),
            CustomRatio(9, 16), CustomRatio(16, 9)
        )
    }
}
