/*
 * Stacks three LayerImageViews, shadow, outline and main, and keeps the shadow and outline renders
 * derived from the main bitmap. Renders are built off the main thread by blurring the main bitmap
 * with the current shadow or outline settings. Each kind has one job, which is cancelled when a
 * newer one starts and relaunched when the settings, the bitmap or the window attachment change.
 * Rendered bitmaps are owned in bitmapHolders and recycled when replaced, when a new bitmap is
 * set, or on detach. Every transform change goes to the main view first, and the shadow and
 * outline transforms are then rebuilt from its result.
 */
package app.editor.layer2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ViewLayerWrapperBinding
import app.coroutines.CoroutineIntrinsics
import com.bumptech.glide.AppHelpers
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView
import kotlin.math.roundToInt

abstract class LayerWrapperView(
    context: Context, attrs: AttributeSet?, defStyle: Int,
) :
    FrameLayout(context, attrs, defStyle), LayerView {

    open val mainView: LayerImageView
        get() = layerViews.main
    val shadowView: LayerImageView
        get() = layerViews.shadow
    val outlineView: LayerImageView
        get() = layerViews.outline

    /**
     * The equality check skips re-rendering when the same shadow is assigned again.
     */
    var shadow: LayerShadow = LayerShadow.None
        set(value) {
            if (value == field) return
            field = value
            launchShadowUpdate()
        }

    var outline: LayerOutline = LayerOutline.None
        set(value) {
            if (value == field) return
            field = value
            launchOutlineUpdate()
        }

    /**
     * Holds only renders made here, never the main bitmap, so only these are ever recycled by this
     * class.
     */
    val bitmapHolders = ArrayList<RecyclableBitmap>()
    val layerViews: ViewLayerWrapperBinding

    init {
        // Inflates the merged layout and binds its required child views
        LayoutInflater.from(context).inflate(R.layout.view_layer_wrapper, this)
        val main = ViewBindings.findChildViewById<LayerImageView>(this, R.id.main)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.main)
            )
        val outline = ViewBindings.findChildViewById<LayerImageView>(this, R.id.outline)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.outline)
            )
        val shadow = ViewBindings.findChildViewById<LayerImageView>(this, R.id.shadow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.shadow)
            )
        layerViews = ViewLayerWrapperBinding(this, main, outline, shadow)
    }

    /**
     * At most one outline and one shadow render run at a time; each launch method cancels the
     * previous job before storing the new one.
     */
    var outlineJob: Job? = null
    var shadowJob: Job? = null

    /**
     * Recycled bitmaps cannot be drawn, so the shadow and outline views let go of them until they
     * are rendered again.
     */
    fun clearBitmaps() {
        bitmapHolders.forEach { it.image.recycle() }
        bitmapHolders.clear()
        shadowView.setImageBitmap(null)
        outlineView.setImageBitmap(null)
    }

    /** Shows a new render in place of the view's last one, which is recycled. */
    private fun LayerImageView.replaceRender(render: RecyclableBitmap?) {
        // The old render is matched by identity against the bitmap currently shown. The new render
        // is set before the old one is recycled, so the view never holds a recycled bitmap. A null
        // render just clears the view and recycles the old one.
        val old = bitmapHolders.firstOrNull { it.image === bitmap }
        setImageBitmap(render?.image)
        render?.let(bitmapHolders::add)
        old?.let { bitmapHolders.remove(it); it.image.recycle() }
    }

    fun updateOutlineTransform(transformInfo: LayerTransformInfo) {
        // The render's width can differ from the main bitmap's, so the displayed width is scaled
        // by their ratio. For example, imageWidth 500 with an outline bitmap 1200 wide and a main
        // bitmap 1000 wide gives 600. Without both bitmaps the main width is used unchanged.
        val outlineWidth = if (getBitmap() != null && outlineView.bitmap != null) {
            transformInfo.imageWidth * outlineView.bitmap!!.width / getBitmap()!!.width
        } else {
            transformInfo.imageWidth
        }
        outlineView.setTransform(
            transformInfo.copy(
                imageWidth = outlineWidth
            )
        )
    }

    fun updateShadowTransform(transformInfo: LayerTransformInfo) {
        val shadowWidth = if (getBitmap() != null && shadowView.bitmap != null) {
            transformInfo.imageWidth * shadowView.bitmap!!.width / getBitmap()!!.width
        } else {
            transformInfo.imageWidth
        }
        // Uses the same width scaling as the outline, plus the shadow's centre offset added to the
        // main view's centre.
        shadowView.setTransform(
            transformInfo.copy(
                centerX = transformInfo.centerX + shadow.deltaCenterX,
                centerY = transformInfo.centerY + shadow.deltaCenterY,
                imageWidth = shadowWidth,
            )
        )
    }

    /**
     * Bitmaps are released while the view is off the window, and rendered again when it is back.
     */
    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBitmaps()
    }

    /**
     * Renders dropped on detach are rebuilt here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        launchShadowUpdate()
        launchOutlineUpdate()
    }

    fun launchShadowUpdate() {
        shadowJob?.cancel()
        shadowJob = CoroutineIntrinsics.viewScope(this).launch {
            // The setting is scaled by 128 and rounded, so a radius of 0.25 gives a blur radius of
            // 32.
            val radius = (128 * shadow.radius).roundToInt()
            // From Android Q on, borderOnly picks NORMAL and otherwise INNER; older versions
            // always use NORMAL.
            val blurType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (shadow.borderOnly)
                    BlurType.NORMAL
                else
                    BlurType.INNER
            } else
                BlurType.NORMAL

            val shadowColorInt = shadow.shadowColor

            // The blur runs on the Default dispatcher. A null main bitmap yields a null render,
            // which clears the shadow view.
            val bitmap = withContext(Dispatchers.Default) {
                val maskBitmap = getBitmap()?.bitmapBlur(
                    radius,
                    shadowColorInt,
                    blurType,
                    true
                )
                maskBitmap?.let { RecyclableBitmap(it) }
            }
            // The transform is reapplied after the swap because the width ratio depends on the new
            // render's size.
            shadowView.replaceRender(bitmap)
            updateShadowTransform(transformInfo)
        }
    }

    fun launchOutlineUpdate() {
        outlineJob?.cancel()
        outlineJob = CoroutineIntrinsics.viewScope(this).launch {
            val blurType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (outline.isBorderMask)
                    BlurType.NORMAL
                else
                    BlurType.INNER
            } else
                BlurType.NORMAL

            val color = outline.color
            // Outline width is scaled like the shadow radius, so 0.1 gives 13 after rounding 12.8.
            val radius = (128 * outline.width).roundToInt()

            val bitmap = withContext(Dispatchers.Default) {
                // Unlike the shadow, the outline also passes its blur setting to the blur call.
                val maskBitmap = getBitmap()?.bitmapBlur(
                    radius,
                    color,
                    blurType,
                    true,
                    outline.blur
                )
                maskBitmap?.let { RecyclableBitmap(it) }
            }
            outlineView.replaceRender(bitmap)
            updateOutlineTransform(transformInfo)
        }
    }

    /**
     * Layers are drawn back to front, so the main image sits above the outline and the outline
     * above the shadow.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        shadowView.drawLayer(canvas)
        outlineView.drawLayer(canvas)
        mainView.drawLayer(canvas)
    }

    open fun setWrapperBitmap(bitmap: Bitmap) {
        // Old renders are dropped first, so the previous shadow and outline are not shown around
        // the new bitmap while the new ones are rendered.
        clearBitmaps()
        setBitmap(bitmap)
        launchShadowUpdate()
        launchOutlineUpdate()
    }

    override val view: View
        get() = this

    override val parentView: View
        get() = AppHelpers.parentView(this)

    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    /**
     * Each setter changes the main view, then re-derives the shadow and outline transforms from
     * its updated transformInfo.
     */
    final override fun setCenterX(centerX: Float) {
        mainView.setCenterX(centerX)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun setCenterY(centerY: Float) {
        mainView.setCenterY(centerY)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun setScale(scale: Float) {
        mainView.setScale(scale)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun setLayerRotation(rotation: Float) {
        mainView.setLayerRotation(rotation)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun setLayerAlpha(alpha: Float) {
        mainView.setLayerAlpha(alpha)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    /**
     * Here the passed transformInfo, not the main view's read-back one, is used for the shadow and
     * outline.
     */
    override fun setTransform(transformInfo: LayerTransformInfo) {
        mainView.setTransform(transformInfo)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    override fun captureBitmap(includeTransform: Boolean): Bitmap? {
        return mainView.captureBitmap(includeTransform)
    }

    /**
     * The main view's bitmap is the source that every shadow and outline render is blurred from.
     */
    fun getBitmap(): Bitmap? {
        return mainView.bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        mainView.setImageBitmap(bitmap)
    }
}
