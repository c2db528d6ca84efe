@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")
// Decompiled library lambdas (Compose runtime and UI, paging, Epoxy paging, coroutines flow)
// that R8 had merged into LambdaHolder; the app starts none of them, and they use library
// members that are private or internal (those of non-public classes are reached by reflection).
// Kept apart from LambdaHolder's own kinds.
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.input.AndroidTextInputServicePlugin
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import androidx.compose.ui.platform.AndroidComposeView
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

/**
 * Two-argument function whose behaviour is selected by [kind], working on the [captured] value.
 */
@Suppress("UNCHECKED_CAST")
class LambdaHolderLibraryLambdas(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                val value = p1 as Set<*>
                val observer = captured as SnapshotStateObserver
                // Compose 1.4's apply observer, which queued the applied sets as pending changes; the
                // app's Compose 1.3.1 observer keeps none and takes them through notifyChanges.
                observer.notifyChanges(value as Set<Any>, p2 as Snapshot)
                return Unit
            }
            6 -> {
                val view = captured as AndroidComposeView
                val inputService = TextInputServiceAndroid(view)
                val textInputService = androidx.compose.ui.platform.textInputServiceFactory.invoke(inputService) as TextInputService
                return AndroidTextInputServicePlugin.Adapter(textInputService, inputService)
            }
            7 -> {
                val prependHint = p1 as Any
                val appendHint = p2 as Any
                val hint = captured as ViewportHint

                // Prepend and append hints are checked separately, so one call may update both,
                // either or neither; the holder value is set before d is called with the same
                // hint.
                if (hint.shouldPrioritizeOver(field(prependHint, "value").get(prependHint) as ViewportHint?, LoadType.PREPEND)) {
                    field(prependHint, "value").set(prependHint, hint)
                    (field(prependHint, "_flow").get(prependHint) as MutableSharedFlow<Any?>).tryEmit(hint)
                }
                if (hint.shouldPrioritizeOver(field(appendHint, "value").get(appendHint) as ViewportHint?, LoadType.APPEND)) {
                    field(appendHint, "value").set(appendHint, hint)
                    (field(appendHint, "_flow").get(appendHint) as MutableSharedFlow<Any?>).tryEmit(hint)
                }
                return Unit
            }
            8 -> {
                val index = (p1 as Number).toInt()
                // Kind is tested again here, so 8 builds through the PagedList controller and 9
                // through the PagingData controller.
                return when (kind) {
                    8 -> (captured as PagedListEpoxyController<Any>).buildItemModel(index, p2)
                    else -> (captured as PagingDataEpoxyController<Any>).buildItemModel(index, p2)
                }
            }
            9 -> {
                val index = (p1 as Number).toInt()
                return when (kind) {
                    8 -> (captured as PagedListEpoxyController<Any>).buildItemModel(index, p2)
                    else -> (captured as PagingDataEpoxyController<Any>).buildItemModel(index, p2)
                }
            }
            11 -> {
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key

                val left = (captured as SafeCollector<*>).collectContext.get(key)
                // Walks up from the emitting element, skipping ScopeCoroutine links, until it reaches the
                // expected parent or any other element; a different stop point means the emission
                // came from another coroutine.
                if (key === Job.Key) {
                    val expectedParent = left as Job?
                    var specifiedParent: Job? = element as Job?
                    var actualParent: Job? = null
                    while (specifiedParent != null) {
                        if (specifiedParent === expectedParent || specifiedParent !is ScopeCoroutine<*>) {
                            actualParent = specifiedParent
                            break
                        }
                        val parentHandle = (specifiedParent as JobSupport).parentHandle as ChildHandle?
                        specifiedParent = parentHandle?.parent
                    }
                    if (actualParent !== expectedParent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                "${actualParent}, expected child of ${expectedParent}" +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // For this key the count grows only when an expected parent exists; a null
                    // parent leaves acc unchanged.
                    return if (expectedParent != null) acc + 1 else acc
                }
                // Integer.MIN_VALUE marks an element that is not the same instance as the captured
                // one; a match adds one to acc.
                return if (element !== left) Integer.MIN_VALUE else acc + 1
            }
            4 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // Only ComposedModifier elements are replaced by the result of their factory before
                // joining acc; others join as given.
                if (Class.forName("androidx.compose.ui.ComposedModifier").isInstance(element)) {
                    val factory = element.javaClass.getMethod("getFactory").apply { isAccessible = true }.invoke(element) as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as Composer
                    element = composer.materialize(factory.invoke(Modifier, composer, 0) as Modifier)
                }
                return acc.then(element)
            }
            5 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                val responseCode = p2 as Int?
                val events = captured as List<Any?>

                // facebook-core's Conversions API request callback: its task handed the events of a
                // failed response back to the SDK's own retry queue, which the app's Facebook
                // stand-ins don't keep, so the task has nothing to do.
                val task = Runnable { }
                try {
                    com.facebook.FacebookSdk.getExecutor().execute(task)
                } catch (e: Exception) {
                }
                return Unit
            }
        }
        return Unit
    }

    /** A private field of a library object, made accessible. */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Intrinsics.checkNotNull(captured)
                throw NullPointerException()
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Content is @Composable, so it is called through its JVM signature (Composer, int).
                androidx.compose.ui.platform.AbstractComposeView::class.java.getMethod("Content", Composer::class.java, Int::class.javaPrimitiveType).invoke(captured, composer, 8)
            }
        }
    }
}
