/*
 * Wraps a Play Billing client for subscriptions. It loads plans for the product ids in remote
 * config into skuDetailsFlow, opens purchase sheets, and publishes bought items through
 * purchasesFlow and failed ones through purchaseFailures. The load, launch and purchase-query
 * paths check isReady first and suspend in connect until a client exists. connect uses
 * connectingFlow to wait out an attempt that is already running. Store answers arrive in
 * onPurchasesUpdated. The lifecycle hooks start the connection in onCreate and end it in
 * onDestroy.
 */
package ixvelio.app.magiccut.repository

import analytics.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import gk.PremiumPlan2
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import api.ApiService
import app.image.AcknowledgePurchase
import app.image.BillingResponseHandler
import app.image.RemoteConfig
import app.image.RunPurchaseSync
import app.image.VerifyPurchase
import timber.log.Timber

class SubscriptionRepository(
    val context: Context,
    private val remoteConfig: RemoteConfig,
    val apiService: ApiService
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; only updatePurchases
     * launches here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Null until the first connect builds it, and reset to null by onDestroy only when the client
     * was ready.
     */
    var billingClient: BillingClient? = null
        private set

    /**
     * Null means purchases were never set, which is not the same as an empty list.
     */
    val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Null until loadProducts finishes; discountPercent suspends until this holds a list.
     */
    val skuDetailsFlow = MutableStateFlow<List<PremiumPlan2>?>(null)
    private val connectedFlow = MutableStateFlow(false)
    /**
     * Set to true by connect just before startConnection; connect waits on it while another
     * attempt is running.
     */
    val connectingFlow = MutableStateFlow(false)
    /** The response code of each purchase that the store did not complete. */
    val purchaseFailures = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    /** True while the store connection is being made. */
    val loadingState: Flow<Boolean> get() = connectingFlow

    /**
     * -1 means not yet computed. Once set, the value is returned unchanged, even after
     * refreshSubscriptions loads new plans.
     */
    private var cachedDiscount: Int = -1

    private suspend fun loadProducts() {
        if (!isReady()) connect()
        val client = billingClient
        // Falls back to SKU details when the client does not report product details support.
        val productDetailsSupported = if (client != null) {
            val featureResult = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            // Response code 0 is BillingResponseCode.OK; a null result counts as unsupported.
            featureResult != null && featureResult.responseCode == 0
        } else {
            false
        }
        val products = if (!productDetailsSupported) {
            coroutineScope {
                // Templates without a productId are dropped, and duplicate ids are kept.
                val productIds = ArrayList(remoteConfig.templates.orEmpty().mapNotNull { it.productId })
                // The BillingResult is discarded, so a failed query gives an empty list rather
                // than an error.
                val (_, skuDetailsList) = querySkuDetails("subs", productIds)
                skuDetailsList.orEmpty().map { PremiumPlan2(it) }
            }
        } else {
            coroutineScope {
                val productIds = ArrayList(remoteConfig.templates.orEmpty().mapNotNull { it.productId })
                val (_, productDetailsList) = queryProductDetails("subs", productIds)
                productDetailsList.orEmpty().map { PremiumPlan2(it) }
            }
        }
        // When there are no product ids, the query helpers return an empty list, so the flow still
        // becomes non-null.
        skuDetailsFlow.update { products }
    }

    /** Asks the store again for the plans. */
    suspend fun refreshSubscriptions() = loadProducts()

    /** Asks the store again for what was bought, of both kinds. */
    suspend fun loadSubscriptionState() = RunPurchaseSync(this)()

    /** Opens the store's purchase sheet for the plan; the store answers in onPurchasesUpdated. */
    suspend fun launchBillingFlow(activity: Activity, plan: PremiumPlan2): BillingResult? {
        if (!isReady()) connect()
        val params = BillingFlowParams.newBuilder()
        val productDetails = plan.premiumPlan
        if (productDetails != null) {
            // Uses the first offer's token, or an empty token when the plan has no subscription
            // offers.
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
            params.setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build()))
        } else {
            // When a plan has neither product nor SKU details, the params carry no product and the
            // store decides the outcome.
            plan.skuDetails?.let { params.setSkuDetails(it) }
        }
        // Null only when no client exists at this point.
        return billingClient?.launchBillingFlow(activity, params.build())
    }

    /** Acknowledges each purchase with the store, then with the app's backend. */
    suspend fun processPurchases(purchases: List<Purchase>) {
        // Runs one purchase at a time in list order; AcknowledgePurchase runs only when
        // VerifyPurchase returns true.
        purchases.forEach { if (VerifyPurchase(it.purchaseToken, this)()) AcknowledgePurchase(context.packageName, this)() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs in lifecycleScope, so the connect is cancelled if the owner is destroyed first.
        owner.lifecycleScope.launch { connect() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A client that is not ready is neither ended nor cleared.
        if (isReady()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Reports the largest sale discount across the plans as a whole percent, truncated. For
     * example, an original price of 10,000,000 micros and an offer of 6,666,666 gives 33.33, which
     * becomes 33.
     */
    suspend fun discountPercent(): Int {
        if (cachedDiscount != -1) return cachedDiscount

        val templates = remoteConfig.templates ?: emptyList()
        val skoList = templates.map { it.productId.orEmpty() }.filter { it.isNotEmpty() }
        // No configured product ids caches 0 without touching the store.
        if (skoList.isEmpty()) return 0.also { cachedDiscount = 0 }

        // Suspends until loadProducts has published a list, so this call needs
        // refreshSubscriptions to run at some point.
        val products = skuDetailsFlow.filterNotNull().firstOrNull()
        if (products != null) {
            var maxDiscount = 0
            for (item in products.filter { it.isOnSale() }) {
                val fullPrice = item.originalPriceMicros()
                val offerDetails = item.offerDetails()
                val price = if (offerDetails != null) {
                    offerDetails.priceAmountMicros
                } else {
                    // Uses the SKU price when there is no offer, and 0 when neither exists.
                    item.skuDetails?.priceAmountMicros ?: 0L
                }
                val discount = ((fullPrice - price).toFloat() / item.originalPriceMicros() * 100).toInt()
                if (discount > maxDiscount) {
                    maxDiscount = discount
                }
            }
            cachedDiscount = maxDiscount
        } else {
            cachedDiscount = 0
        }
        return cachedDiscount
    }

    private fun isReady(): Boolean {
        // False when no client has been built yet.
        return billingClient?.isReady == true
    }

    private suspend fun queryProductDetails(
        productType: String, productIds: ArrayList<String>
    ): ProductDetailsResult {
        // Short-circuits with a default BillingResult so the store is not asked with an empty
        // list.
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList(productIds.size)

        productIds.forEach { productId ->
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
            )
        }
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        var hasInApp = false
        var hasSubs = false
        // Every product here gets the same productType argument, so the mixed-type check can only
        // fail if the caller passes several types.
        for (product in productList) {
            hasInApp = hasInApp or (product.productType == "inapp")
            hasSubs = hasSubs or (product.productType == "subs")
        }
        if (hasInApp && hasSubs) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        val skuDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The query runs on the IO dispatcher. The client must have been built by an earlier
        // connect.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(skuDetailsParams)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // 0 is OK. Any other code is logged, sent to analytics and emitted as a failure.
        if (billingResult.responseCode == 0) {
            updatePurchases(purchases)
        } else {
            val errorMessage = "onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}"
            val exception = Throwable(errorMessage)
            Timber.e(exception)
            val purchase = purchases?.firstOrNull()
            // Takes the first product id of the first purchase, or an empty string when the store
            // sent none.
            val productId = purchase?.products?.firstOrNull() ?: ""
            val bundle = Bundle()
            bundle.putAll(
                bundleOf(
                    "product_id" to productId, "response_code" to billingResult.responseCode.toString()
                )
            )
            AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_PURCHASED_FAILED", bundle)
            // tryEmit never suspends. A code is dropped when no collector is subscribed or when
            // the single buffer slot is still full.
            purchaseFailures.tryEmit(billingResult.responseCode)
        }
    }

    /**
     * Both branches set the value inside a coroutine, so purchasesFlow may still hold the old list
     * right after this returns.
     */
    fun updatePurchases(list: List<Purchase>?) {
        if (list?.equals(purchasesFlow.value) == false) {
            scope.launch { purchasesFlow.value = list }
            return
        }
        scope.launch { purchasesFlow.value = list }
    }

    suspend fun queryPurchases(productType: String): List<Purchase> {
        if (!isReady()) connect()
        return withContext(Dispatchers.IO) {
            // The response code is ignored and only the purchase list is returned.
            val (_, purchases) = billingClient!!.queryPurchasesAsync(productType)
            purchases
        }
    }

    private suspend fun querySkuDetails(
        productType: String, productIds: ArrayList<String>
    ): SkuDetailsResult {
        if (productIds.isEmpty())
            return SkuDetailsResult(BillingResult(), emptyList())

        val skuList: MutableList<String> = ArrayList(productIds)
        val skuDetailsParams = SkuDetailsParams.newBuilder().setType(productType).setSkusList(skuList).build()

        // This query runs on the Main dispatcher, unlike queryProductDetails.
        return withContext(Dispatchers.Main) {
            billingClient!!.querySkuDetails(skuDetailsParams)
        }
    }

    private suspend fun connect(): Boolean {
        // Waits until a connection attempt that is already running has finished.
        if (connectingFlow.value) {
            // Suspends until the running attempt clears connectingFlow, and then checks readiness
            // again below.
            connectingFlow.first { !it }
        }
        return suspendCancellableCoroutine { cont ->
            if (billingClient == null) {
                // The client is built only once. Registering this as the listener is what sends
                // results to onPurchasesUpdated.
                billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
            }
            if (billingClient?.isReady == true) {
                // A ready client resumes at once with true.
                cont.resume(true)
            } else {
                connectingFlow.update { true }
                // Resuming the continuation is left to BillingResponseHandler, which receives both
                // it and this repository.
                billingClient?.startConnection(BillingResponseHandler(cont, this))
            }
        }
    }
}
