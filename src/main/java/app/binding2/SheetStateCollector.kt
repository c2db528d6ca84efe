package app.binding2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** While the tier sheet is started, its sale badge follows the discount (PremiumBadgeUpdater). */
class SheetStateCollector(private val sheet: SelectTierSheet, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.getViewModel().discount.collectLatest(PremiumBadgeUpdater(sheet, null) as suspend (Int) -> Unit)
    }
}
