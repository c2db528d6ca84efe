// Stand-in for Google Play Billing 5 (com.android.billingclient:billing and billing-ktx), which
// the registry does not serve: a store that knows the products asked for but has no prices for
// them, and where nothing is bought. Purchases exist only when a test adds them with
// setPurchases.
package com.android.billingclient.api

import android.content.Context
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

class ProductDetails(val productId: String, val productType: String, val description: String = "") {
    class PricingPhase(val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    /** The store has no prices for its products, so no offers. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = emptyList()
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
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    var isReady = false
        private set
    private val purchases = mutableMapOf<String, List<Purchase>>()

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult())
    }

    fun endConnection() {
        isReady = false
    }

    fun isFeatureSupported(feature: String): BillingResult =
        BillingResult(if (isReady) BillingResponseCode.OK else -1)

    /** For tests only: what the store reports as bought, by product type ("subs" or "inapp"). */
    fun setPurchases(productType: String, list: List<Purchase>) {
        purchases[productType] = list
    }

    internal fun purchasesOf(type: String) = purchases[type].orEmpty()

    internal fun ownsToken(token: String) = purchases.values.flatten().any { it.purchaseToken == token }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(), params.productList.map { ProductDetails(it.productId, it.productType) })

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
