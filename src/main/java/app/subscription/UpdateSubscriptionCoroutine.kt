package app.subscription

import common.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores whether the user is premium: a purchase (the pair's first) makes them so. */
class UpdateSubscriptionCoroutine(private val pair: Pair<*, *>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        AppPrefs.putBoolean("IS_PREMIUM", pair?.first != null, AppPrefs.preferences())
    }
}
