// Decompiled library lambdas (Compose runtime and UI, paging, Epoxy paging, coroutines flow)
// that R8 had merged into LambdaHolder; the app starts none of them, and they use library
// members that are private or internal. Kept apart from LambdaHolder's own kinds and not
// built (build-excluded.txt).
package app.compose

import a4.ExceptionMessages
import androidx.compose.ui.platform.AndroidComposeView
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController

/**
 * Two-argument function whose behaviour is selected by [kind], working on the [captured] value.
 */
@Suppress("UNCHECKED_CAST")
class LambdaHolderLibraryLambdas(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : qh.l_2(2), ph.e_2 {

    override fun A(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                renderContent(p1 as e0.i_2, (p2 as Number).toInt())
                return ch.n_2.a
            }
            3 -> {
                val value = p1 as Set<*>
                val observer = captured as n0.a0_2
                // Outer loop rereads the pending value and rebuilds the merged collection whenever
                // another writer replaced it between the read and the swap.
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    // A null pending value takes the new set as-is, a Set is combined through G,
                    // and a List is combined with the result of F; any other type ends in an
                    // exception.
                    val updated: Collection<*> = if (old == null) {
                        value
                    } else if (old is Set<*>) {
                        vb.b1_2.G(old, value) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            v9.b4_2.n("Unexpected notification")
                            throw NullPointerException()
                        }
                        dh.q_2.v0(vb.b1_2.F(value) as Iterable<*>, old)
                    }
                    // Retry the swap while the pending value is still the one read above
                    while (true) {
                        // The observer is notified only after this call's own swap succeeds, so a
                        // lost race never notifies with a stale merge.
                        if (pending.compareAndSet(old, updated)) {
                            if (n0.a0_2.a(observer)) {
                                observer.a.invoke(s.b0_2(observer, 5))
                            }
                            return ch.n_2.a
                        }
                        // Only a changed pending value ends the retry; the merge is then rebuilt
                        // from the new value.
                        if (pending.get() !== old) {
                            break
                        }
                    }
                }
            }
            6 -> {
                val view = captured as AndroidComposeView
                val inputService = t1.z_2(view)
                val textInputService = androidx.compose.ui.platform.e0_2.l.invoke(inputService) as t1.x_2
                return t1.a_2(textInputService, inputService)
            }
            7 -> {
                val prependHint = p1 as z3.r0_2
                val appendHint = p2 as z3.r0_2
                val hint = captured as z3.n4_2

                // Prepend and append hints are checked separately, so one call may update both,
                // either or neither; the holder value is set before d is called with the same
                // hint.
                if (wf.g_2.I(hint, prependHint.a, z3.z0_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.d(hint)
                }
                if (wf.g_2.I(hint, appendHint.a, z3.z0_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.d(hint)
                }
                return ch.n_2.a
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
                val element = p2 as gh.g_2
                val key = element.key

                val left = (captured as fi.z_2).g.j(key)
                // Walks up from the emitting element, skipping gi.w_2 links, until it reaches the
                // expected parent or any other element; a different stop point means the emission
                // came from another coroutine.
                if (key === o7.b_2.e) {
                    val expectedParent = left as bi.e1_2?
                    var specifiedParent: bi.e1_2? = element as bi.e1_2?
                    var actualParent: bi.e1_2? = null
                    while (specifiedParent != null) {
                        if (specifiedParent === expectedParent || specifiedParent !is gi.w_2) {
                            actualParent = specifiedParent
                            break
                        }
                        val parentHandle = bi.n1_2.d.get(specifiedParent as bi.n1_2) as bi.o_2?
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
                val acc = p1 as p0.l_2
                var element: p0.l_2 = p2 as p0.j_2
                // Only h_2 elements are replaced by the result of their factory before joining
                // acc; others join as given.
                if (element is p0.h_2) {
                    val factory = element.n
                    val composer = captured as e0.i_2
                    element = com.bumptech.glide.e_2.v(composer, factory.i(p0.i_2.c, composer, 0) as p0.l_2)
                }
                return acc.o(element)
            }
            5 -> {
                renderContent(p1 as e0.i_2, (p2 as Number).toInt())
                return ch.n_2.a
            }
            10 -> {
                val issuedAt = p2 as Int?
                val screenName = captured as List<Any?>

                val task = androidx.appcompat.app.r0_2(21, issuedAt, screenName)
                try {
                    com.facebook.l_2.c().execute(task)
                } catch (e: Exception) {
                }
                return ch.n_2.a
            }
        }
        return ch.n_2.a
    }

    fun renderContent(composer: e0.i_2, changed: Int) {
        when (kind) {
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as e0.x_2
                    if (composerImpl.y()) {
                        ixvelio.app.magiccut.R()
                        return
                    }
                }
                ExceptionMessages.throwUnexpected(captured)
                throw NullPointerException()
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as e0.x_2
                    if (composerImpl.y()) {
                        ixvelio.app.magiccut.R()
                        return
                    }
                }
                (captured as androidx.compose.ui.platform.a_2).a(composer, 8)
            }
        }
    }
}
