/*
 * Builds the Compose walkthrough that the onboarding screen shows: three fixed pages, each with a
 * title, a text and an image resource, shown in a horizontal pager. Onboarding wraps Walkthrough
 * in the Material theme. Walkthrough reads the pages from the activity's onboardingState. Its
 * buttons move the pager or end the walkthrough through openHome, which opens the home screen with
 * KEY_FROM_ONBOARDING set and then finishes the activity.
 */
@file:OptIn(ExperimentalPagerApi::class)

package onboardingui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.core.ActionDispatcher
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity
import kotlinx.coroutines.launch

/** One page of the walkthrough. */
class OnboardingPage(val title: Int, val text: Int, val image: Int)

/** The walkthrough's pages, in order: what [OnboardingActivity.onboardingState] holds. */
fun onboardingPages(): List<OnboardingPage> = listOf(
    OnboardingPage(R.string.onboarding_title_remove, R.string.onboarding_text_remove, R.drawable.im_onboarding_remove),
    OnboardingPage(R.string.onboarding_title_templates, R.string.onboarding_text_templates, R.drawable.im_onboarding_templates),
    OnboardingPage(R.string.onboarding_title_share, R.string.onboarding_text_share, R.drawable.im_onboarding_share)
)

/** The walkthrough that OnboardingActivity shows (through [OnboardingContent]). */
@Composable
fun Onboarding(activity: OnboardingActivity) {
    /**
     * MaterialTheme supplies the typography used by the page texts below, and Surface fills the
     * whole screen.
     */
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Walkthrough(activity)
        }
    }
}

/** Ends the walkthrough: home, told that the user comes from onboarding. */
private fun openHome(activity: OnboardingActivity) {
    // The extra tells the home screen that the user comes from the walkthrough. Finishing the
    // activity keeps back from returning here.
    activity.startActivity(Intent(activity, HomeActivity::class.java).putExtra("KEY_FROM_ONBOARDING", true))
    activity.finish()
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Walkthrough(activity: OnboardingActivity) {
    // The cast checks only that the value is a List, so a wrong element type fails later, at
    // pages[index]. A null value fails here.
    val pages = activity.onboardingState.value as List<OnboardingPage>
    // The pager state and the scope are remembered, so the current page survives recomposition.
    // The scope also runs the Next button's scroll animation.
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    // remember keeps one dispatcher for the composable's life instead of making a new one on every
    // recomposition.
    val back = remember { ActionDispatcher(21, scope, pagerState) }
    val skip = remember { ActionDispatcher(22, pagerState, { openHome(activity) }) }
    // This is read on every recomposition. With three pages, lastPage is true when currentPage is
    // 2, which hides Skip and turns Next into Start.
    val lastPage = pagerState.currentPage == pages.lastIndex
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // Back shows only from the second page on, so it never leads before page 0.
            if (pagerState.currentPage > 0) {
                TextButton(onClick = { back.invoke() }) { Text(stringResource(R.string.onboarding_back)) }
            }
            Spacer(Modifier.weight(1f))
            if (!lastPage) {
                TextButton(onClick = { skip.invoke() }) { Text(stringResource(R.string.onboarding_skip)) }
            }
        }
        // weight(1f) gives the pager all the height that the top row and the bottom button leave.
        HorizontalPager(count = pages.size, state = pagerState, modifier = Modifier.weight(1f)) { index ->
            val page = pages[index]
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null description makes accessibility services skip this decorative image.
                Image(painterResource(page.image), contentDescription = null, modifier = Modifier.size(200.dp))
                Text(stringResource(page.title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                Text(stringResource(page.text), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            }
        }
        // On the last page this ends the walkthrough. Otherwise it animates to currentPage + 1,
        // for example from page 0 to page 1; the launch is needed because animateScrollToPage
        // suspends.
        Button(
            onClick = {
                if (lastPage) openHome(activity)
                else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(if (lastPage) R.string.onboarding_start else R.string.onboarding_next))
        }
    }
}
