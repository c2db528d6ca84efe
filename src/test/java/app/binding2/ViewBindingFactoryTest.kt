/*
 * Checks that ViewBindingFactory gives the expected binding class for each of the kinds 0 to 6 on
 * one AppCompatActivity.
 */
package app.binding2

import androidx.appcompat.app.AppCompatActivity
import app.binding.CardBinding
import app.binding.DialogSaveFinishBinding
import app.binding.HomeBinding
import app.binding.HomeTemplateBinding
import app.binding.LayerEditorBinding
import app.binding.LayerResizeBinding
import app.binding.RecyclerPanelBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout holds each view that ViewBindingFactory looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingFactoryTest {
    @After
    fun tearDown() {
        // Stops Koin after each test, so that the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun bindsEachScreensLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The !! makes a null binding fail the test. Only the runtime class is compared, in kind
        // order, so kind 0 must give DialogSaveFinishBinding and kind 6 CardBinding.
        val bindings = (0..6).map { ViewBindingFactory(activity, it).invoke()!!.javaClass }
        assertEquals(
            listOf(
                DialogSaveFinishBinding::class.java, LayerEditorBinding::class.java, LayerResizeBinding::class.java,
                RecyclerPanelBinding::class.java, HomeBinding::class.java, HomeTemplateBinding::class.java,
                CardBinding::class.java,
            ),
            bindings
        )
    }
}
