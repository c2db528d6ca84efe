package ixvelio.app.magiccut.util

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The premium screen's start: true for a premium user, who sees the purchased plan. */
class RatioUtils(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = isPremiumUser()
}
