/*
 * A zoomable editor that stacks an original image, a blurred copy, a transparent layer and a brush
 * view. One-finger drags become brush strokes in image coordinates, while pinches and multi-finger
 * pans stay with the zoom layout. The touch listener keeps touchMode: DOWN sets TOUCH, a second
 * finger sets DRAG, lifting it sets NONE and flags the next UP to skip its stroke. initBrushLayout
 * measures where the drawable is shown and sizes the brush canvas and transparent layer to match.
 * It runs after a delay, on brush-view layout changes, after each stroke and when a bitmap is set.
 */
package ixvelio.app.magiccut.screen.removebg.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.binding.RemoveBackgroundEditorViewBinding

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.AnalyticsProvider

import ll.BrushTouchMode

import removebg.editor.state.BrushMode

import com.otaliastudios.zoom.ZoomLayout

import timber.log.Timber

import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.MiniMapImageView

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import removebg.editor.state.BrushAction

import java.util.Stack

@SuppressLint("ClickableViewAccessibility")
class RemoveBackgroundEditorView(
    context: Context,
    attrs: AttributeSet?
) : ZoomLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built by hand from views looked up in the inflated layout; init throws if any of the four
     * views is absent.
     */
    @JvmField
    val binding: RemoveBackgroundEditorViewBinding
    /**
     * Screen position of the pointer at ACTION_DOWN, used as the origin for the touch-slop check;
     * setMode resets it to 0.
     */
    var touchDownX: Float = 0f
    var touchDownY: Float = 0f
    /**
     * Set when a second finger lifts, so the UP that ends a pinch does not paint. It is cleared at
     * the end of every UP.
     */
    private var skipNextRestore = false

    /**
     * Painting only happens on MOVE while this is TOUCH.
     */
    var touchMode: BrushTouchMode = BrushTouchMode.NONE
    /**
     * Brush diameter in screen pixels; it is divided by realZoom on each DOWN so the stroke keeps
     * its on-screen size at any zoom.
     */
    var brushRadius = 0f

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.remove_background_editor_view,
            this,
            false
        )
        // The layout is inflated with attachToRoot false and then added, so the inflated root is
        // the FrameLayout kept in binding.
        addView(view)

        val blurBackground = view.findViewById<ImageView>(R.id.blur_background)
            ?: view.missingView(R.id.blur_background)
        val brushImageView = view.findViewById<BrushImageView>(R.id.brushImageView)
            ?: view.missingView(R.id.brushImageView)
        val imgOriginal = view.findViewById<ImageView>(R.id.imgOriginal)
            ?: view.missingView(R.id.imgOriginal)
        val transparentBackground = view.findViewById<ImageView>(R.id.transparent_background)
            ?: view.missingView(R.id.transparent_background)
        binding = RemoveBackgroundEditorViewBinding(
            view as FrameLayout,
            blurBackground,
            brushImageView,
            imgOriginal,
            transparentBackground
        )

        // Initialize mode and default brush radius
        touchMode = BrushTouchMode.NONE
        brushRadius = 70f

        // Zoom is limited to 1x–4x of the fitted content.
        setMinZoom(1f)
        setMaxZoom(4f)

        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)

        // With fling and one-finger scroll off, a single finger is free to paint, and moving the
        // content needs two fingers.
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)
        // The delay gives the first layout pass time to finish. If the drawable is still missing,
        // initBrushLayout returns at once.
        postDelayed({
            initBrushLayout()
        }, 300)
        binding.brushImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            initBrushLayout()
        }

        // The listener records brush state and then hands the same event to ZoomLayout's
        // onTouchEvent, so zoom gestures still work alongside painting.
        setOnTouchListener { _, motionEvent ->
            val actionMasked = motionEvent.action and MotionEvent.ACTION_MASK
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    setMode(BrushTouchMode.TOUCH)
                    touchDownX = motionEvent.x
                    touchDownY = motionEvent.y
                    // brushRadius is the brush's width on screen; the brush view is drawn zoomed.
                    binding.brushImageView.brushSize = brushRadius / realZoom
                }

                MotionEvent.ACTION_UP -> {
                    // Screen to content coordinates: x=300, panX=-50, realZoom=2 gives (300+100)/2
                    // = 200.
                    val vx = (motionEvent.x - panX * realZoom) / realZoom
                    val vy = (motionEvent.y - panY * realZoom) / realZoom
                    // Apply brush stroke on the pointer-up position
                    if (!skipNextRestore) {
                        binding.brushImageView.applyStroke(vx, vy)
                    }
                    // Clear active stroke and brush pointer
                    binding.brushImageView.apply {
                        activeStroke = null
                        pointer.set(0f, 0f)
                    }
                    // Which event is logged depends only on the brush mode at the moment the
                    // finger lifts.
                    if (binding.brushImageView.brushMode == BrushMode.ERASE) {
                        AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_CLICK_ERASE", Bundle())
                    } else {
                        AnalyticsProvider.getInstance().logEvent("EDIT_CUTOUT_RESTORE", Bundle())
                    }

                    skipNextRestore = false
                    // The mini map is only shown while a stroke moves; it is hidden again on every
                    // UP.
                    miniMapView?.visibility = GONE
                    // Re-fits the brush layout after each gesture, since zooming or panning may
                    // have moved the image.
                    postDelayed({
                        initBrushLayout()
                    }, 300)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    setMode(BrushTouchMode.DRAG)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(BrushTouchMode.NONE)
                    // Skip the stroke on the next pointer-up after a multi-touch gesture
                    skipNextRestore = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (touchMode == BrushTouchMode.TOUCH) {
                        // Slop example: DOWN at (100,100) and MOVE to (115,125) gives dy=25 > 20,
                        // so painting starts. Nothing is painted until the pointer leaves a 20px
                        // box.
                        val dx = abs(motionEvent.x - touchDownX)
                        val dy = abs(motionEvent.y - touchDownY)
                        val touchSlop = 20f
                        if (dx > touchSlop || dy > touchSlop) {
                            val vx = (motionEvent.x - panX * realZoom) / realZoom
                            val vy = (motionEvent.y - panY * realZoom) / realZoom
                            binding.brushImageView.applyStroke(vx, vy)
                            // The mini map gets raw screen coordinates and half the brush width.
                            miniMapView?.update(this, motionEvent.x, motionEvent.y, brushRadius / 2)
                        }
                    }
                }
            }
            return@setOnTouchListener onTouchEvent(motionEvent)
        }
    }

    /**
     * Returns Nothing, so the elvis branches in init type-check as non-null views.
     */
    private fun View.missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * Every mode change clears the touch-down point. The DOWN branch sets it again right after
     * calling this.
     */
    private fun setMode(mode: BrushTouchMode) {
        touchMode = mode
        touchDownX = 0f
        touchDownY = 0f
    }

    /**
     * Stays null until setMiniMapView, so the touch handler's mini-map calls do nothing before
     * then.
     */
    private var miniMapView: MiniMapImageView? = null

    private var maskBitmap: Bitmap? = null

    /**
     * Set to true at the end of any initBrushLayout run that gets past the missing-drawable check.
     * Together with maskBitmap, it gates the transparent layer.
     */
    private var hasMask = false


    /**
     * The callback gets null when there is no undo history and no pending mask. Otherwise the mask
     * is built on the IO dispatcher and the callback runs back on the lifecycle scope. The view
     * must be attached under a lifecycle owner, or the !! throws.
     */
    fun exportMask(callback: (Bitmap?) -> Unit) {
        binding.brushImageView.apply {
            if (undoStack.isEmpty() && pendingMask == null) {
                callback(null)
            } else {
                findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
                    val mask = withContext(Dispatchers.IO) { createMaskBitmap() }
                    callback(mask)
                }
            }
        }
    }

    /**
     * Swaps in external history stacks and fires the history listener at once, so observers see
     * the new state without waiting for a stroke.
     */
    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        val brushImage = binding.brushImageView
        brushImage.undoStack = undoStack
        brushImage.redoStack = redoStack
        brushImage.onHistoryChanged?.invoke(undoStack, redoStack)
    }

    /**
     * The blur layer and the transparent layer are never both shown. The transparent one also
     * needs a mask and a finished layout.
     */
    fun updateBackgroundVisibility(isVisible: Boolean) {
        binding.blurBackground.visibility = if (isVisible) View.VISIBLE else GONE

        binding.transparentBackground.visibility =
            if (!isVisible && maskBitmap != null && hasMask) View.VISIBLE else GONE
    }

    /**
     * The view takes exactly the size offered, and children may use up to that size. An
     * UNSPECIFIED spec, as inside a scrolling parent, is rejected.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    /**
     * RESTORE shows the blurred background; any other mode shows the transparent layer where
     * allowed.
     */
    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.brushMode = brushMode
        val isVisible = brushMode == BrushMode.RESTORE
        updateBackgroundVisibility(isVisible)
    }

    /**
     * Bounds example: a 1000x500 drawable at scale 0.5 is drawn 500x250. In a 600x400 visible rect
     * the offsets are (400-250)/2 = 75 and (600-500)/2 = 50, giving bounds (50,75,550,325). The
     * image is assumed to be centered.
     */
    private fun initBrushLayout() {
        val brushImage = binding.brushImageView
        if (brushImage.drawable == null) return

        // Save the previous bounds and update
        val prevBounds = RectF().apply { set(brushImage.drawable.bounds) }

        // Calculate drawable bounds
        val currentBounds = RectF()
        if (brushImage.drawable != null) {
            val values = FloatArray(9)
            brushImage.imageMatrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]
            val mImageWidth = brushImage.drawable.intrinsicWidth
            val mImageHeight = brushImage.drawable.intrinsicHeight
            val actualWidth = (mImageWidth * scaleX).roundToInt()
            val actualHeight = (mImageHeight * scaleY).roundToInt()
            // Get the image's visible bounds within the view
            val mImageInsets = Rect()
            brushImage.getLocalVisibleRect(mImageInsets)
            val vwidth = mImageInsets.width()
            val vheight = mImageInsets.height()
            // Calculate the border offsets
            val hoff = (vheight - actualHeight) / 2
            val woff = (vwidth - actualWidth) / 2
            // Calculate the new offset and size
            val offsetY = hoff
            val offsetX = woff
            val newWidth = actualWidth
            val newHeight = actualHeight
            currentBounds.set(offsetX.toFloat(), offsetY.toFloat(), (offsetX + newWidth).toFloat(), (offsetY + newHeight).toFloat())
        }

        // Initialize the brush image with the current and previous bounds
        val isBoundsChanged = (currentBounds == brushImage.imageBounds) // Check if bounds changed
        brushImage.previousBounds = prevBounds
        brushImage.imageBounds = currentBounds

        if (!isBoundsChanged) {
            // Create canvas bitmap if needed
            if (brushImage.imageBounds.width().toInt() != 0 && brushImage.imageBounds.height().toInt() != 0) {
                // A fresh ARGB_8888 bitmap the size of the displayed image replaces the previous
                // canvas bitmap.
                brushImage.canvasBitmap = Bitmap.createBitmap(
                    brushImage.imageBounds.width().toInt(),
                    brushImage.imageBounds.height().toInt(),
                    Bitmap.Config.ARGB_8888
                )
                if(brushImage.canvasBitmap != null) {
                    brushImage.canvas = Canvas(brushImage.canvasBitmap!!)
                }

                // The clip is in canvas-local coordinates, starting at 0 rather than at the
                // on-screen offset.
                brushImage.clipRect.apply {
                    set(
                        0f,
                        0f,
                        brushImage.imageBounds.width(),
                        brushImage.imageBounds.height()
                    )
                }
            } else {
                // A bounds size that rounds down to zero skips canvas creation and is only logged.
                val error = IllegalStateException()
                val logger = Timber
                logger.tag("LogService")
                logger.e(error, "Image hasn't been laid out yet")
            }
        }
        brushImage.invalidate()
        // Setup transparent background layout
        val transparentView = binding.transparentBackground
        // The transparent layer is resized to the displayed image so it covers exactly the image
        // area.
        val params = transparentView.layoutParams as FrameLayout.LayoutParams
        params.width = currentBounds.width().toInt()
        params.height = currentBounds.height().toInt()
        transparentView.layoutParams = params
        hasMask = true
        updateBackgroundVisibility(brushImage.brushMode == BrushMode.RESTORE)
    }

    /**
     * The same bitmap feeds the blur layer and the brush view, while the original copy stays
     * hidden.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        val imgOriginal = binding.imgOriginal
        imgOriginal.setImageBitmap(bitmap)
        imgOriginal.visibility = View.GONE
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        binding.brushImageView.apply {
            // If the brush view is already laid out, fit now. Otherwise the layout listener fits
            // it.
            if (isLaidOut && !isLayoutRequested) {
                initBrushLayout()
            }
        }
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap

        // The brush view keeps the mask in the image's own pixels, so it needs no layout.
        binding.brushImageView.setMaskBitmap(bitmap)
    }

    /**
     * The mini map starts hidden and appears through update calls once a stroke passes the touch
     * slop.
     */
    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        this.miniMapView = miniMapImageView
        miniMapImageView.apply {
            visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener. It receives the undo and redo stacks whenever the brush view
     * reports a history change, and also from setUndoRedoStacks.
     */
    fun setOnBrushChangeListener(listener: (Stack<BrushAction>, Stack<BrushAction>) -> Unit) {
        binding.brushImageView.onHistoryChanged = listener
    }
}
