// Stand-in for Google Play Billing 5 (com.android.billingclient:billing and billing-ktx), which
// the registry does not serve: a store that sells no products (unless a test gives them, with
// their prices, with setProductDetails), and where nothing is bought: the purchase sheet answers
// "cancelled". Purchases exist only when a test adds them with
// setPurchases; the sheet then answers with the test's purchase of the product.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingResult(val responseCode: Int = BillingClient.BillingResponseCode.OK, val debugMessage: String = "")

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val packageName: String get() = json.optString("packageName")
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val purchaseToken: String get() = json.optString("purchaseToken")
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })
}

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val priceAmountMicros: Long get() = json.optLong("price_amount_micros")
    val priceCurrencyCode: String get() = json.optString("price_currency_code")
    val description: String get() = json.optString("description")
    val subscriptionPeriod: String get() = json.optString("subscriptionPeriod")
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val description: String = "",
    /** Without prices from a test, the store has no offers. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = emptyList(),
) {
    class PricingPhase(val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String, val billingCycleCount: Int = 0)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId: String? = null
            private var productType: String? = null
            fun setProductId(id: String) = apply { productId = id }
            fun setProductType(type: String) = apply { productType = type }
            fun build(): Product = Product(requireNotNull(productId), requireNotNull(productType))
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { productList = list.toList() }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {
    class Builder {
        private var type = ""
        private var skus: List<String> = emptyList()
        fun setType(type: String) = apply { this.type = type }
        fun setSkusList(skus: List<String>) = apply { this.skus = skus.toList() }
        fun build() = SkuDetailsParams(type, skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing here; in Play Billing 5, build() throws unless this was called, while this
         * stub builds without it.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    var isReady = false
        private set
    private val purchases = mutableMapOf<String, List<Purchase>>()

    /**
     * Reports setup finished with OK at once, on the calling thread, before this returns. Play
     * Billing instead binds to the Play Store service and calls back later, possibly with an
     * error.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult())
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Every feature name is reported as supported once connected, and -1 before that; Play Billing
     * answers per feature.
     */
    fun isFeatureSupported(feature: String): BillingResult =
        BillingResult(if (isReady) BillingResponseCode.OK else -1)

    /** For tests only: what the store reports as bought, by product type ("subs" or "inapp"). */
    fun setPurchases(productType: String, list: List<Purchase>) {
        purchases[productType] = list
    }

    private val products = mutableMapOf<String, ProductDetails>()

    /** For tests only: the store's catalogue, with the prices of its offers. */
    fun setProductDetails(list: List<ProductDetails>) {
        list.forEach { products[it.productId] = it }
    }

    internal fun productsOf(ids: List<String>) = ids.mapNotNull { products[it] }

    /**
     * Opens the purchase sheet. It answers through the listener, after this returns: with the
     * test's purchase of the product, or "cancelled" when there is none.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = purchases.values.flatten().filter { purchase -> purchase.products.any { it in params.productIds } }
        Handler(Looper.getMainLooper()).post {
            if (bought.isEmpty()) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
            else listener.onPurchasesUpdated(BillingResult(), bought.toMutableList())
        }
        return BillingResult()
    }

    internal fun purchasesOf(type: String) = purchases[type].orEmpty()

    internal fun ownsToken(token: String) = purchases.values.flatten().any { it.purchaseToken == token }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(), productsOf(params.productList.map { it.productId }))

/**
 * Always gives an empty list, whatever SKUs are asked for, unlike Play Billing, which returns the
 * details of the SKUs it knows.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(), emptyList())

suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult =
    PurchasesResult(BillingResult(), purchasesOf(productType))

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(requireNotNull(token) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** OK for a token the store knows as bought, otherwise ITEM_NOT_OWNED (8). */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    BillingResult(if (ownsToken(params.purchaseToken)) BillingClient.BillingResponseCode.OK else 8)

class BillingFlowParams private constructor(val productIds: List<String>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(details: ProductDetails) = apply { productDetails = details }
            /**
             * The offer token is dropped; Play Billing uses it to pick the subscription offer
             * being bought.
             */
            fun setOfferToken(token: String) = this
            fun build() = ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required" })
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private val ids = ArrayList<String>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { list.mapTo(ids) { it.productDetails.productId } }
        fun setSkuDetails(details: SkuDetails) = apply { ids += details.sku }
        fun build() = BillingFlowParams(ids.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
