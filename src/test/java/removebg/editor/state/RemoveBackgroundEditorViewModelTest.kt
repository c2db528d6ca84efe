/*
 * Checks buildSnapshot on RemoveBackgroundEditorViewModel with one entry on each of the undo and
 * redo stacks. With true, the snapshot gets an empty undo stack, keeps the redo stack and has an
 * empty editing bitmap path. With false, the undo stack is kept and the redo stack is empty. The
 * API proxy throws on every call.
 */
package removebg.editor.state

import api.ApiService
import app.image.ImageFiles
import app.image.ImageLoader
import app.image.RemoteConfig
import ixvelio.app.magiccut.repository.SubscriptionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Stack

@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundEditorViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("no backend") } as ApiService
    private val vm = RemoveBackgroundEditorViewModel(ImageFiles(), SubscriptionRepository(context, RemoteConfig, api), context, api, ImageLoader(context, ImageFiles()))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSnapshotEmptiesOneStackAndKeepsTheOther() {
        vm.undoStack = Stack<Any>().apply { push("undo") }
        vm.redoStack = Stack<Any>().apply { push("redo") }
        val reset = vm.buildSnapshot(true)
        assertEquals(listOf<Any>(), reset.undoBrushActionStack.toList())
        assertEquals(listOf("redo"), reset.redoBrushActionStack.toList())
        assertEquals("", reset.editingBitmapPath)
        // This second snapshot still sees "undo" on the stack, so building the first one left the
        // view model's own stacks unchanged.
        val kept = vm.buildSnapshot(false)
        assertEquals(listOf("undo"), kept.undoBrushActionStack.toList())
        assertEquals(listOf<Any>(), kept.redoBrushActionStack.toList())
    }
}
