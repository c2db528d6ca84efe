/*
 * Keeps a background view as the first child, then layer views, then the selection frame and its
 * control buttons on top. addPreviewLayer puts each new layer just below the frame. selectedId is
 * the shared selection state: updateBoundary reads it, and reruns after each change that can move,
 * resize or hide the selected layer. A touch picks its target at ACTION_DOWN and measures movement
 * from startInfo, which is rebased whenever a finger goes down or up. Movement only updates the
 * views until ACTION_UP; the host then hears of it once, through onSingleTap for a tap or
 * onTransform with the transforms from the start and the end.
 */
package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.PopupWindow
import app.editor.layer.LayerRenderer
import app.editor.layer.TextLayerEditView
import app.editor.layer2.LayerView
import app.editor.layer2.LayerWrapperView
import app.editor.layer3.LayerItem
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.ImageLayerView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBackgroundView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBoundaryView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The layer editor's canvas (layer_preview): the background, then one child view per layer, keyed
 * by the layer's id, bottom first. A tap selects the layer under the finger; one finger moves an
 * unlocked layer, two scale and rotate it; the selected layer gets a frame with delete and more.
 */
class EditorPreviewView(context: Context, attrs: AttributeSet?) : LayerLayout(context, attrs) {

    /**
     * transformInfoOf, setPreviewLocked, setTransformInfo and transformLayer treat this id as the
     * background instead of looking it up among the layers.
     */
    val backgroundId: Int = generateViewId()

    /**
     * Added in a property initializer, which runs before init, so it is the first child and lies
     * under everything.
     */
    val background = LayerBackgroundView(context).also {
        it.id = backgroundId
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Stays GONE until a layer is selected.
     */
    private val boundary = LayerBoundaryView(context, null).also { it.visibility = GONE }
    /**
     * Inflated without attaching; init adds it after the boundary.
     */
    private val controls: View = LayoutInflater.from(context).inflate(R.layout.view_layer_controls, this, false).also { it.visibility = GONE }

    private var onSingleTap: ((View) -> Unit)? = null
    private var onTransform: ((View, LayerTransformInfo, LayerTransformInfo) -> Unit)? = null
    private var deleteCallback: ((Int) -> Unit)? = null
    private var moreCallback: ((View, Int) -> Unit)? = null

    var selectedId: Int? = null
        private set

    init {
        // Zero-sized until updateBoundary gives it the selected layer's size.
        addView(boundary, LayoutParams(0, 0))
        addView(controls)
        // Reads selectedId at click time; with no selection the click does nothing.
        controls.findViewById<ImageView>(R.id.btn_delete)!!.setOnClickListener { selectedId?.let { id -> deleteCallback?.invoke(id) } }
        controls.findViewById<ImageView>(R.id.btn_more)!!.setOnClickListener { showMore(it) }
    }

    val backgroundTransformInfo: LayerTransformInfo
        get() = background.transformInfo

    fun setOnSingleTapListener(listener: (View) -> Unit) {
        onSingleTap = listener
    }

    fun setOnTransformListener(listener: (View, LayerTransformInfo, LayerTransformInfo) -> Unit) {
        onTransform = listener
    }

    fun getOnTransformListener() = onTransform

    fun setDeleteCallback(callback: (Int) -> Unit) {
        deleteCallback = callback
    }

    fun setMoreCallback(callback: (View, Int) -> Unit) {
        moreCallback = callback
    }

    /**
     * Matches layers by view id, which addPreviewLayer set to the item's layerId.
     */
    private fun layerView(id: Int): LayerView? = layers.firstOrNull { it.view.id == id }

    fun addPreviewLayer(item: LayerItem) {
        // A background item updates the existing background view and adds no child; any other item
        // type is ignored.
        val view: LayerWrapperView = when (item) {
            is EditorMenuTextItem -> TextLayerEditView(context)
            is EditorMenuImageItem -> ImageLayerView(context)
            is EditorMenuBackgroundItem -> return updatePreviewLayer(item)
            else -> return
        }
        view.id = item.layerId
        // Inserting at the boundary's index places the new layer on top of the other layers but
        // under the frame. For example, [background, A, boundary, controls] becomes [background,
        // A, B, boundary, controls].
        addView(view, indexOfChild(boundary), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // This must come after addView, because updatePreviewLayer finds the view by its id.
        updatePreviewLayer(item)
    }

    fun addLayer(item: LayerItem) = addPreviewLayer(item)

    fun updatePreviewLayer(item: LayerItem) {
        when (item) {
            is EditorMenuBackgroundItem -> background.setItem(item)
            is EditorMenuTextItem -> (layerView(item.layerId) as? TextLayerEditView)?.setData(item)
            is EditorMenuImageItem -> (layerView(item.layerId) as? ImageLayerView)?.setData(item)
        }
        updateBoundary()
    }

    fun removePreviewLayer(id: Int) {
        layerView(id)?.let { removeView(it.view) }
        // Removing the selected layer also deselects it, so the frame does not stay on a missing
        // view.
        if (selectedId == id) clearPreviewLayers()
    }

    /** Stacks the layers in this order, bottom first; the background stays under them all. */
    fun setPreviewLayerIds(ids: List<Int>) {
        // Each brought to the front in turn, then the frame and its buttons: a view removed from the
        // window would release its layer's shadow and outline bitmaps and render them again.
        ids.mapNotNull { layerView(it)?.view }.forEach { bringChildToFront(it) }
        // The frame and buttons go to the front after the layers, so reordering the layers never
        // covers them.
        bringChildToFront(boundary)
        bringChildToFront(controls)
    }

    /**
     * Returns null for an id that is neither the background nor a layer.
     */
    fun transformInfoOf(id: Int): LayerTransformInfo? =
        if (id == backgroundId) background.transformInfo else layerView(id)?.transformInfo

    fun getTransformInfo(id: Int) = transformInfoOf(id)

    fun currentTransformInfo(id: Int) = transformInfoOf(id)

    /**
     * A locked view is disabled, and onTouchEvent does not move disabled views.
     */
    fun setPreviewLocked(id: Int, locked: Boolean) {
        (if (id == backgroundId) background else layerView(id)?.view)?.isEnabled = !locked
    }

    fun setPreviewVisible(id: Int, visible: Boolean) {
        // A GONE layer is skipped by the hit test and by captureBitmap; if it is selected, its
        // frame hides.
        layerView(id)?.view?.visibility = if (visible) VISIBLE else GONE
        updateBoundary()
    }

    /**
     * Views that are not LayerWrapperView ignore shadow and outline changes.
     */
    fun setPreviewShadow(id: Int, shadow: LayerShadow) {
        (layerView(id) as? LayerWrapperView)?.shadow = shadow
    }

    fun setPreviewOutline(id: Int, outline: LayerOutline) {
        (layerView(id) as? LayerWrapperView)?.outline = outline
    }

    fun setTransformInfo(id: Int, info: LayerTransformInfo) {
        // The background's transform is applied to its inner imageView.
        if (id == backgroundId) background.imageView.setTransform(info) else layerView(id)?.setTransform(info)
        updateBoundary()
    }

    fun applyTransform(id: Int, info: LayerTransformInfo) = setTransformInfo(id, info)

    fun resetTransform(id: Int, info: LayerTransformInfo) = transformLayer(id) { info }

    /**
     * Rotation stays below 360 by its absolute value: 300 becomes 390 % 360 = 30. Kotlin's % keeps
     * the dividend's sign, so -200 becomes -110.
     */
    fun rotate90(id: Int) = transformLayer(id) { it.copy(rotation = (it.rotation + 90f) % 360f) }

    /**
     * Flips negate the scale; layerAt and updateBoundary's hit sizes use abs, so a flipped layer
     * can still be touched.
     */
    fun flipHorizontal(id: Int) = transformLayer(id) { it.copy(scaleX = -it.scaleX) }

    fun flipVertical(id: Int) = transformLayer(id) { it.copy(scaleY = -it.scaleY) }

    /** A change from the transform panel, reported like a gesture's. */
    private fun transformLayer(id: Int, change: (LayerTransformInfo) -> LayerTransformInfo) {
        // Nothing happens for an unknown id.
        val from = transformInfoOf(id) ?: return
        val to = change(from)
        setTransformInfo(id, to)
        val view = if (id == backgroundId) background else layerView(id)?.view
        // Reports only a real change, using data class equality, so resetting a layer to its
        // current transform sends no callback.
        if (view != null && from != to) onTransform?.invoke(view, from, to)
    }

    /** Deselects: no layer is selected and the frame is hidden. */
    fun clearPreviewLayers() {
        // Uses findViewById, so it also clears the background's selected state.
        selectedId?.let { findViewById<View>(it)?.isSelected = false }
        selectedId = null
        updateBoundary()
    }

    fun clearSelection() = clearPreviewLayers()

    fun selectLayer(id: Int) {
        // The previous selection is cleared first, so at most one view is marked selected.
        clearPreviewLayers()
        findViewById<View>(id)?.isSelected = true
        selectedId = id
        updateBoundary()
    }

    /** The canvas as it shows, at its on-screen size. */
    fun captureBitmap(): Bitmap {
        // Bitmap.createBitmap throws for a zero width or height, which the view has before its
        // first layout, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        background.draw(Canvas(bitmap))
        // Only the background and visible layers are drawn; the selection frame and buttons never
        // reach the bitmap.
        layers.filter { it.view.visibility == VISIBLE }.forEach { it.view.draw(Canvas(bitmap)) }
        return bitmap
    }

    /** The canvas drawn at the template's size. */
    suspend fun renderBitmap(aspectRatio: AspectRatio): Bitmap = LayerRenderer(this, aspectRatio).render()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes are only known after layout, so the frame is fitted again here.
        updateBoundary()
    }

    /** The frame round the selected layer (not the background), with its buttons above it. */
    private fun updateBoundary() {
        // The frame hides when nothing is selected, when the selection is not a LayerWrapperView,
        // or when the layer is not visible.
        val layer = selectedId?.let { layerView(it) } as? LayerWrapperView
        if (layer == null || layer.visibility != VISIBLE) {
            boundary.visibility = GONE
            controls.visibility = GONE
            return
        }
        val main = layer.mainView
        val info = layer.transformInfo
        val lp = boundary.layoutParams
        // layoutParams are reassigned only on a size change. Setting them requests another layout,
        // and this method runs from onLayout, so reassigning them every time would keep requesting
        // layouts.
        if (lp.width != main.width || lp.height != main.height) {
            lp.width = main.width
            lp.height = main.height
            boundary.layoutParams = lp
        }
        boundary.x = main.x
        boundary.y = main.y
        boundary.scaleX = info.scaleX
        boundary.scaleY = info.scaleY
        boundary.rotation = info.rotation
        boundary.visibility = VISIBLE
        // Centres the buttons on the layer's centre: a width of 1000, centerX 0.5 and buttons 200
        // wide give x = 400.
        controls.x = info.centerX * width - controls.width / 2f
        // On the top of the layer as it shows, scaled and turned.
        val radians = Math.toRadians(info.rotation.toDouble())
        // Half the height of the rotated, scaled rectangle. At 90° a 200×100 layer at scale 1
        // gives (200 + 0) / 2 = 100; at 0° it gives 50.
        val halfHeight = (abs(main.width * info.scaleX * sin(radians)) + abs(main.height * info.scaleY * cos(radians))) / 2
        // Puts the buttons right above that top edge, but never above the view's top. For example,
        // a height of 1000, centerY 0.5, a half-height of 50 and buttons 48 high give y = 402.
        controls.y = (info.centerY * height - halfHeight.toFloat() - controls.height).coerceAtLeast(0f)
        controls.visibility = VISIBLE
    }

    private fun showMore(anchor: View) {
        // The selected id is taken once, when the popup opens. Each entry then reports its own
        // view with that id, after dismissing the popup.
        val id = selectedId ?: return
        val content = LayoutInflater.from(context).inflate(R.layout.popup_layer_more, null)
        val popup = PopupWindow(content, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
        listOf(R.id.tv_delete, R.id.tv_duplicate, R.id.tv_lock, R.id.tv_bring_front, R.id.tv_bring_back).forEach { itemId ->
            content.findViewById<View>(itemId)!!.setOnClickListener {
                popup.dismiss()
                moreCallback?.invoke(it, id)
            }
        }
        popup.showAsDropDown(anchor)
    }

    // Gestures: the touched layer, its transform when the gesture began, and the fingers then.
    private var target: View? = null
    /**
     * from is the transform at ACTION_DOWN and is what onTransform reports. startInfo is rebased
     * at every finger change and only anchors movement.
     */
    private var from: LayerTransformInfo? = null
    private var moved = false
    private var startX = 0f
    private var startY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startInfo: LayerTransformInfo? = null
    /**
     * The platform's distance a finger may move before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** The topmost shown layer under (x, y), by its transformed bounds; else the background. */
    private fun layerAt(x: Float, y: Float): View {
        // Layers are searched top first, so the first hit is the one drawn on top.
        for (layer in layers.reversed()) {
            if (layer.view.visibility != VISIBLE) continue
            val main = (layer as? LayerWrapperView)?.mainView ?: continue
            val info = layer.transformInfo
            // The touch point is turned by minus the rotation into the layer's own frame. For a
            // 200×100 layer centred at (500, 500) and rotated 90°, the point (500, 580) gives rx =
            // 80 and ry = 0, which is inside; unrotated, dy = 80 > 50 would miss.
            val dx = x - info.centerX * width
            val dy = y - info.centerY * height
            val radians = Math.toRadians(info.rotation.toDouble())
            val rx = dx * cos(radians) + dy * sin(radians)
            val ry = -dx * sin(radians) + dy * cos(radians)
            if (abs(rx) <= main.width * abs(info.scaleX) / 2 && abs(ry) <= main.height * abs(info.scaleY) / 2) return layer.view
        }
        return background
    }

    private fun beginGesture(event: MotionEvent) {
        val view = target ?: return
        // Rebasing on the current transform and focus stops the layer from jumping when the number
        // of fingers changes, because the focus point moves then.
        startInfo = transformInfoOf(view.id)
        startX = focusX(event)
        startY = focusY(event)
        if (event.pointerCount > 1) {
            // Scale and rotation are measured from the first two pointers only.
            startDistance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
            startAngle = Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
        }
    }

    /**
     * The focus is the mean position of all pointers.
     */
    private fun focusX(event: MotionEvent) = (0 until event.pointerCount).map { event.getX(it) }.average().toFloat()

    private fun focusY(event: MotionEvent) = (0 until event.pointerCount).map { event.getY(it) }.average().toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                target = layerAt(event.x, event.y)
                // layerAt never returns null; it falls back to the background.
                from = transformInfoOf(target!!.id)
                moved = false
                beginGesture(event)
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                beginGesture(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val view = target ?: return true
                val info = startInfo ?: return true
                val dx = focusX(event) - startX
                val dy = focusY(event) - startY
                // Slop applies to a single finger only. A 10 px move with a slop of 16 px is
                // ignored, while any move with two fingers counts at once.
                if (!moved && hypot(dx, dy) < touchSlop && event.pointerCount == 1) return true
                // A drag, even one that moves nothing, is not a tap.
                moved = true
                // The background and locked layers stay where they are.
                if (view === background || !view.isEnabled) return true
                // The centre moves by the drag as a fraction of the canvas: 100 px across a width
                // of 1000 adds 0.1.
                var next = info.copy(centerX = info.centerX + dx / width, centerY = info.centerY + dy / height)
                // The startDistance check avoids dividing by zero when the two fingers started at
                // the same point.
                if (event.pointerCount > 1 && startDistance > 0f) {
                    val distance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                    val angle = Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
                    val factor = distance / startDistance
                    // Scale and rotation are relative to the gesture's start. Fingers moving apart
                    // from 200 to 300 px give a factor of 1.5, so scale 1 becomes 1.5, and the
                    // change in their angle is added to the rotation.
                    next = next.copy(scaleX = info.scaleX * factor, scaleY = info.scaleY * factor, rotation = info.rotation + angle - startAngle)
                }
                // This only updates the views and the frame; the host hears of the change once, at
                // ACTION_UP.
                setTransformInfo(view.id, next)
            }
            MotionEvent.ACTION_UP -> {
                val view = target ?: return true
                val start = from
                val end = transformInfoOf(view.id)
                // A tap reports the view it hit, which may be the background. A drag reports only
                // if the transform actually changed between DOWN and UP.
                if (!moved) onSingleTap?.invoke(view)
                else if (start != null && end != null && start != end) onTransform?.invoke(view, start, end)
                target = null
            }
            // A cancelled gesture reports nothing, and the layer stays where the last move put it.
            MotionEvent.ACTION_CANCEL -> target = null
        }
        return true
    }
}
