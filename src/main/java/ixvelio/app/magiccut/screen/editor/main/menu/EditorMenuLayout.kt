/*
 * Provides a ConstraintLayout menu that the user resizes by dragging from its top band, between
 * one third and two thirds of the screen height. On a down event, onInterceptTouchEvent records
 * the start point. On a move it resizes live by setting layoutParams.height and reports the change
 * to the callback. On an up it reports a snap target to the callback without changing the layout
 * itself. canChangeHeight gates both cases, and the three drag fields are shared state reset on
 * each down.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.HeightChangeCallback
import fb.DisplayUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorMenuLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Heights come from the whole display, not this view's parent. For example, a 2400 px screen
     * gives max 1600, min 800 and mid 1200.
     */
    private val maxHeight: Int = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
    private val minHeight = Resources.getSystem().displayMetrics.heightPixels / 3
    private val midHeight = (minHeight + maxHeight) / 2

    /** The smallest height the menu snaps to, which the editor also opens it at. */
    override fun getMinHeight(): Int = minHeight

    private var touchStartY: Float = 0f
    private var startedInHandleZone = false
    private var isDragging = false

    var callback: HeightChangeCallback? = null

    /**
     * y is the upward drag distance, so a positive value grows the menu. It refuses a zero value,
     * growth at or above max, and shrinking at or below min.
     */
    private fun canChangeHeight(y: Float): Boolean {
        return if (startedInHandleZone && isDragging) {
            if (y == 0f) {
                false
            } else if (y > 0 && height >= maxHeight) {
                false
            } else !(y < 0f) || height > minHeight
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        var updateState: Boolean
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action goes
        // straight to super.
        if (action != 0) {
            var dragDeltaY = 0.0f
            if (action == 1) {
                dragDeltaY = touchStartY - ev.y
                updateState = false
                if (canChangeHeight(dragDeltaY)) {
                    // Snap to the next height step in the drag direction
                    val nextHeight = if (dragDeltaY > 0f && height >= midHeight) {
                        maxHeight
                    } else if (dragDeltaY > 0f && height >= minHeight) {
                        midHeight
                    } else if (dragDeltaY < 0f && height <= midHeight) {
                        minHeight
                    } else {
                        midHeight
                    }

                    if (nextHeight != height) {
                        callback?.onHeightChange(height, nextHeight)
                        updateState = true
                    }
                }

                // Returns true only when a different snap height was reported, which consumes the
                // up event.
                return updateState
            } else if (action == 2) {
                dragDeltaY = touchStartY - ev.y
                if (!isDragging) {
                    // Dragging latches once movement passes 29 px, so small jitters never resize
                    // the menu. The flag stays set until the next down.
                    isDragging = abs(dragDeltaY) > 29f
                }

                if (canChangeHeight(dragDeltaY)) {
                    // Delta is measured from the down point and clamped to the range. For example,
                    // height 900 plus a delta of 50 gives 950.
                    val nextHeight = max(min(maxHeight, height + dragDeltaY.toInt()), minHeight)
                    callback?.onHeightChange(height, nextHeight)

                    val params = layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                    params.height = nextHeight
                    this.layoutParams = params
                }
            }

            return super.onInterceptTouchEvent(ev)
        }

        touchStartY = ev.y
        // Only drags that start near the top of the menu resize it
        startedInHandleZone = ev.y <= DisplayUtils.dpToPx(80f)
        isDragging = false
        return super.onInterceptTouchEvent(ev)
    }
}
