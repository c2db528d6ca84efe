/*
 * Checks that an EditorMenuLayout drag starting above the middle height and moving up past the
 * touch threshold snaps the menu to its maximum height and reports the change through its
 * callback.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.res.Resources
import android.view.MotionEvent
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditorMenuLayoutTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dragUpFromAboveTheMiddleSnapsToTheMaximum() {
        val screen = Resources.getSystem().displayMetrics.heightPixels
        val max = screen * 2 / 3
        // For a screen height H, max is 2H/3 and mid lies halfway between H/3 and max, about H/2.
        // With H = 900, max is 600 and mid is 450, so the menu starts at 460.
        val mid = (screen / 3 + max) / 2
        val menu = EditorMenuLayout(RuntimeEnvironment.getApplication(), null)
        menu.layoutParams = ViewGroup.LayoutParams(100, mid + 10)
        menu.layout(0, 0, 100, mid + 10)
        val changes = mutableListOf<Pair<Int, Int>>()
        menu.callback = callbacks.HeightChangeCallback { old, new -> changes += old to new }

        fun event(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 10f, y, 0)
        menu.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 5f))
        menu.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 4f))
        // A move of 29 px or less starts no resize.
        assertEquals(emptyList<Pair<Int, Int>>(), changes)
        menu.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, -30f))
        // The finger rose 45 px in all, from y 5 to -40. The up event is consumed, and in the
        // example the last change runs from 460 to 600.
        val consumed = menu.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, -40f))

        assertEquals(true, consumed)
        assertEquals(mid + 10 to max, changes.last())
    }
}
