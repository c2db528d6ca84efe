/*
 * Robolectric tests drive the premium plan screen against the billing client held by the
 * SubscriptionRepository from Koin. A test that needs plans calls store() to load the weekly and
 * yearly product details into that client, and only then calls start(), so the screen finds prices
 * when it loads. Purchases are staged on the same client with setPurchases before the click that
 * should find them. Results arrive asynchronously, so settle() pumps the main looper and sleeps
 * until a condition holds, and outcomes are read from the views, the view model's subscription
 * state, the preferences, isPremiumUser() and the analytics events.
 */
package ixvelio.app.magiccut.screen.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.AnalyticsProvider
import app.binding2.AlertDialogFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.Purchase
import common.AppPrefs
import intents.IntentFactory
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.repository.SubscriptionRepository
import ixvelio.app.magiccut.util.isPremiumUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PlanType
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PremiumPlanActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Preferences from AppPrefs: the tests read the stored expiry here, and write the lifetime
     * values here before a launch.
     */
    private val prefs = AppPrefs.preferences()

    @After
    fun tearDown() {
        // Stops the global Koin context after every test so the next test does not inherit its
        // instances.
        stopKoin()
    }

    /** The store stand-in, connected, with prices for the remote config's two plans (the yearly one is the best). */
    private fun store(): BillingClient {
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        // The repository's billing client is read only after this blocking query of subscription
        // purchases; the !! below fails the test if it is still null then.
        runBlocking { repository.queryPurchases("subs") }
        return repository.billingClient!!.apply {
            // Amounts are in millionths of the currency unit, as the row assertions expect:
            // 4_990_000 shows as $4.99 and 29_990_000 as $29.99. Weekly is listed first, so it
            // becomes row 0. The yearly plan opens with a free P3D phase, which the prompt turns
            // into "3 days free".
            setProductDetails(listOf(
                plan("magiccut_weekly", PricingPhase(4_990_000, "USD", "P1W")),
                plan("magiccut_yearly", PricingPhase(0, "USD", "P3D", 1), PricingPhase(29_990_000, "USD", "P1Y")),
            ))
        }
    }

    /**
     * Each product gets a single offer whose pricing phases keep the order given, trial first.
     */
    private fun plan(id: String, vararg phases: PricingPhase) = ProductDetails(
        id, "subs", "", listOf(ProductDetails.SubscriptionOfferDetails("$id-offer", ProductDetails.PricingPhases(phases.toList())))
    )

    /**
     * Builds the purchase from its JSON with an empty signature; purchaseTime is the value the
     * stored expiry is counted from.
     */
    private fun purchase(id: String, time: Long) =
        Purchase("""{"productId":"$id","purchaseToken":"token-$id","purchaseTime":$time,"packageName":"ixvelio.app.magiccut"}""", "")

    /**
     * Launches through create, start and resume, then waits until the plan list has items, which
     * needs store() to have run first. Without products it stops after settle's last round without
     * failing.
     */
    private fun start(): PremiumPlanActivity =
        Robolectric.buildActivity(PremiumPlanActivity::class.java, IntentFactory.createIntent(context, "home_pro_icon"))
            .setup().get().also { settle { it.adapter.itemCount > 0 } }

    /** Runs the main looper until done, while the store's answers come from other threads. */
    private fun settle(done: () -> Boolean = { false }) {
        // Runs at most 50 rounds, each idling the main looper and then sleeping 20 ms, so about a
        // second of real time. It returns silently when time runs out and leaves any failure to
        // the assertions after it; with the default condition every round runs.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Buys the weekly plan on the screen, the store having its purchase to give. */
    private fun buyWeekly(store: BillingClient, activity: PremiumPlanActivity) {
        // Staged before the click, so it is already there whenever the purchase flow looks for it.
        store.setPurchases("subs", listOf(purchase("magiccut_weekly", System.currentTimeMillis())))
        // Row 0 is the weekly plan, because store() lists it first.
        activity.binding.rvSubscription.getChildAt(0).performClick()
        activity.binding.btnSubscribe.performClick()
        settle { dialog(activity) != null }
    }

    private fun dialog(activity: PremiumPlanActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().lastOrNull()

    /**
     * For each row view currently attached to the list, collects the texts of its visible
     * TextViews in depth-first order; rows that are not laid out are not counted.
     */
    private fun rowTexts(activity: PremiumPlanActivity) = (0 until activity.binding.rvSubscription.childCount).map { row ->
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.binding.rvSubscription.getChildAt(row))
        texts
    }

    @Test
    fun theStorePlansShowWithTheirPricesAndTheBestIsSelected() {
        store()
        val activity = start()
        val rows = rowTexts(activity)
        assertEquals(2, rows.size)
        assertTrue(rows[0].toString(), rows[0].contains("$4.99"))
        assertTrue(rows[1].toString(), rows[1].contains("$29.99"))
        assertEquals("magiccut_yearly", activity.adapter.selectedProduct!!.getProductId())
        // Both numbers come from the yearly phases: P3D gives the 3 days and 29_990_000 gives the
        // $29.99.
        assertEquals("3 days free, then $29.99 yearly. Cancel anytime.", activity.binding.tvPurchaseGuideline.text.toString())
        assertEquals(activity.getString(R.string.premium_plan_subscribe_button_with_trial), activity.binding.btnSubscribe.text.toString())

        // Choosing the weekly plan rewrites the prompt and the button.
        activity.binding.rvSubscription.getChildAt(0).performClick()
        assertEquals("magiccut_weekly", activity.adapter.selectedProduct!!.getProductId())
        assertEquals(activity.getString(R.string.premium_plan_subscribe_button), activity.binding.btnSubscribe.text.toString())
        // Each event is a pair whose first item is its name; only the newest event is checked.
        assertEquals("PREMIUM_PLAN_SELECT_PRODUCT", AnalyticsProvider.getInstance().events.last().first)
    }

    @Test
    fun buyingWithNothingPaidShowsTheFailureAndLeavesTheUserStandard() {
        store()
        val activity = start()
        // No purchase was staged, so buying the default yearly plan finds nothing paid.
        activity.binding.btnSubscribe.performClick()
        settle { dialog(activity) != null }
        assertEquals(activity.getString(R.string.popup_purchase_failed_title), dialog(activity)!!.title)
        assertFalse(runBlocking { isPremiumUser() })
        assertEquals(PlanType.STANDARD, activity.viewModel.subscriptionState.value!!.plan)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPurchaseMakesTheUserPremiumUntilThePlanPeriodEnds() {
        val store = store()
        val activity = start()
        val bought = System.currentTimeMillis()
        store.setPurchases("subs", listOf(purchase("magiccut_weekly", bought)))
        activity.binding.rvSubscription.getChildAt(0).performClick()
        activity.binding.btnSubscribe.performClick()
        settle { dialog(activity) != null }

        assertEquals(activity.getString(R.string.popup_purchase_success_title), dialog(activity)!!.title)
        // P1W is 7 * 24 * 3600 * 1000 = 604,800,000 ms after the purchase time. The last factor is
        // a Long, so the product is a Long.
        assertEquals(bought + 7 * 24 * 3600 * 1000L, prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0))
        assertTrue(runBlocking { isPremiumUser() })
        // The screen shows the plan bought.
        assertEquals(View.VISIBLE, activity.binding.groupPurchased.visibility)
        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Weekly"), activity.binding.tvCurrentSubscription.text.toString())

        dialog(activity)!!.requireView().findViewById<View>(R.id.alert_positive)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun restoreFindsAPurchaseMadeBefore() {
        val store = store()
        val activity = start()
        // Staged only after the screen has loaded, so only the restore action can find it.
        store.setPurchases("subs", listOf(purchase("magiccut_yearly", System.currentTimeMillis())))
        activity.binding.tvSubscriptionAction.performClick()
        settle { activity.viewModel.subscriptionState.value?.plan == PlanType.PRO }
        assertEquals(PlanType.PRO, activity.viewModel.subscriptionState.value!!.plan)
        assertTrue(runBlocking { isPremiumUser() })
    }

    @Test
    fun aLifetimeOwnerSeesTheirPlanInsteadOfThePlans() {
        // Written before launch and with no store() call, so the screen starts from these stored
        // values alone; the plain settle() below runs all 50 of its rounds.
        prefs.edit().putBoolean("IS_LIFETIME", true).putString("SUBSCRIPTION_TYPE", "inapp").apply()
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, IntentFactory.createIntent(context, "home_pro_icon"))
            .setup().get().also { settle() }
        assertEquals(PlanType.PRO, activity.viewModel.subscriptionState.value!!.plan)
        assertEquals(View.GONE, activity.binding.rvSubscription.visibility)
        assertEquals(activity.getString(R.string.premium_plan_lifetime_title), activity.binding.tvCurrentSubscription.text.toString())
    }

    @Test
    fun theTrialDetailsOpenTheTermsAndCloseTheScreen() {
        store()
        val activity = start()
        activity.binding.tvViewDetail.performClick()
        settle()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<premium.PremiumPurchaseDetailDialogFragment>().single()
        val view = detail.requireView()
        // The "3" is the length of the yearly plan's P3D trial.
        assertEquals(activity.getString(R.string.premium_detail_day_x, "3"), view.findViewById<TextView>(R.id.tvDayFinal)!!.text.toString())

        view.findViewById<View>(R.id.tvTermAndPolicy)!!.performClick()
        // The terms link starts a view of the URL held in the terms_and_policy_url string.
        assertEquals(activity.getString(R.string.terms_and_policy_url), shadowOf(activity).nextStartedActivity.dataString)

        view.findViewById<View>(R.id.ibClose)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("PREMIUM_PLAN_CLICK_BACK", AnalyticsProvider.getInstance().events.last().first)
    }

    @Test
    fun thePurchasedViewShowsTheStoredExpiry() {
        val store = store()
        val activity = start()
        buyWeekly(store, activity)
        // Formatted with the default locale; the assertion holds only if the screen formats the
        // date the same way.
        val date = SimpleDateFormat("MMM dd, yyyy").format(Date(prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0)))
        assertEquals(activity.getString(R.string.premium_plan_next_billing_date, date), activity.binding.tvNextBillingDate.text.toString())
    }

    @Test
    fun reopenedTheScreenNamesThePlanByItsPeriod() {
        val store = store()
        buyWeekly(store, start())
        // A second screen is opened after the purchase, while the client still holds the weekly
        // purchase and the preferences keep its expiry.
        val activity = start()
        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Weekly"), activity.binding.tvCurrentSubscription.text.toString())
    }

    @Test
    fun aSubscriberIsNotOfferedThePurchase() {
        val store = store()
        val activity = start()
        buyWeekly(store, activity)
        assertEquals(View.VISIBLE, activity.binding.groupPurchased.visibility)
        // isShown is false when the button or any of its parents is not visible.
        assertFalse(activity.binding.btnSubscribe.isShown)
    }

    @Test
    fun plansWithoutAnIntroPriceSaveNothing() {
        store()
        val rows = rowTexts(start())
        // Every row must show "Save 0%", including the yearly row with its free trial.
        assertTrue(rows.toString(), rows.all { "Save 0%" in it })
    }
}
