package ixvelio.app.magiccut.util

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After onboarding: true for a premium user, who is not shown the premium screen. */
class OnboardingCheckTask(
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = isPremiumUser()
}
