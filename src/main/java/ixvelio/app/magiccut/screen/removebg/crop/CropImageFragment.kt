package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import app.image.ImageFiles
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crop_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bitmapPath = requireArguments().getString("bitmapPath")!!
        val maskPath = requireArguments().getString("maskPath")!!
        bitmap = ImageFiles.decodeBitmap(bitmapPath)
        imageView = view.findViewById<ImageView>(R.id.imageView)!!.apply {
            setImageBitmap(bitmap)
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> renderState(viewModel.output.value) }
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
        val imageView = imageView ?: return
        val frame = RectF(cropRect)
        imageView.imageMatrix.mapRect(frame)
        cropFrame?.layoutParams = FrameLayout.LayoutParams(frame.width().toInt(), frame.height().toInt()).apply {
            leftMargin = frame.left.toInt()
            topMargin = frame.top.toInt()
        }
    }

    /** A finished crop goes to the editor, which applies it as a step that undo can take back. */
    fun handleCommand(update: EditorStateUpdate) {
        stateViewModel.updateFlow.value = update
        NavHostFragment.findNavController(this).popBackStack()
    }

    companion object {
        const val COMPANION = 0

        private val RATIOS = listOf(
            FixedRatio.FREE, FixedRatio.ORIGINAL, CustomRatio(1, 1), CustomRatio(4, 5), CustomRatio(3, 4),
            CustomRatio(9, 16), CustomRatio(16, 9)
        )
    }
}
