@file:OptIn(ExperimentalPagerApi::class)

package onboardingui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The walkthrough's back: scrolls the pager to the page before the current one. */
class PreviousPageCoroutine(
    private val pagerState: PagerState,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
