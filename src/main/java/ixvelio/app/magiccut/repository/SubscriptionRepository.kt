package ixvelio.app.magiccut.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.a0_2
import androidx.lifecycle.f_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.a_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.x_2
import com.google.android.gms.internal.measurement.g3_2
import gk.ProductItem
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pk.ApiService
import app.image.BillingResponseHandler
import app.image.RemoteConfig

class SubscriptionRepository(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val apiService: ApiService
) : f_2, PurchasesUpdatedListener {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var billingClient: a_2? = null

    private val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    private val skuDetailsFlow = MutableStateFlow<List<ProductItem>?>(null)
    private val connectedFlow = MutableStateFlow(false)
    private val connectingFlow = MutableStateFlow(false)

    private var cachedDiscount: Int = -1

    private suspend fun loadProducts() {
        // The result of connect is not checked; the query goes ahead either way.
        if (!isReady()) connect()
        val client = billingClient
        // Falls back to SKU details when the client does not report product details support.
        val productDetailsSupported = if (client != null) {
            val featureResult = if (!client.a()) {
                com.android.billingclient.api.y_2.l
            } else if (client.p) {
                com.android.billingclient.api.y_2.k
            } else {
                com.android.billingclient.api.y_2.q
            }
            // The product details path is taken only when the feature check returns code 0
            // (BillingResponseCode.OK).
            featureResult != null && featureResult.responseCode == 0
        } else {
            false
        }
        val products = if (!productDetailsSupported) {
            coroutineScope {
                // Templates without a productId are skipped. An empty id list yields no products
                // and makes no billing call.
                val productIds = ArrayList(remoteConfig.templates.orEmpty().mapNotNull { it.productId })
                val (_, skuDetailsList) = queryProductDetails("subs", productIds)
                skuDetailsList.orEmpty().map { ProductItem(it) }
            }
        } else {
            coroutineScope {
                val productIds = ArrayList(remoteConfig.templates.orEmpty().mapNotNull { it.productId })
                val (_, productDetailsList) = querySkuDetails("subs", productIds)
                productDetailsList.orEmpty().map { ProductItem(it) }
            }
        }
        // Publishing even an empty list matters because discountPercent waits for a non-null
        // value.
        skuDetailsFlow.update { products }
    }

    override fun b(owner: a0_2) {
        // Runs in a coroutine on the owner's scope so this callback returns without waiting for
        // the binding.
        g3_2.l(owner).launch { connect() }
    }

    override fun h(owner: a0_2) {
        if (isReady()) {
            val client = billingClient
            if (client != null) {
                try {
                    client.d.A()
                    if (client.g != null) {
                        val connection = client.g
                        synchronized(connection.c) {
                            connection.e = null
                            connection.d = true
                        }
                    }
                    if (client.g != null && client.f != null) {
                        r9.i_2.f("BillingClient", "Unbinding from service.")
                        client.e.unbindService(client.g)
                        client.g = null
                    }
                    client.f = null
                    val executor = client.s
                    if (executor != null) {
                        executor.shutdownNow()
                        client.s = null
                    }
                } catch (e: Exception) {
                    // Failures while closing the connection are ignored; the client is marked closed below.
                } finally {
                    // Runs even when closing threw, so connect always sees this client as closed
                    // and builds a new one.
                    client.a = 3
                }
            }
            // Only cleared when the client was ready; otherwise the existing instance is kept for
            // the next connect.
            billingClient = null
        }
    }

    suspend fun discountPercent(): Int {
        // -1 means not yet computed. Once any value is stored, later calls return it even if the
        // product list changes.
        if (cachedDiscount != -1) return cachedDiscount

        val templates = remoteConfig.templates ?: emptyList()
        val skoList = templates.map { it.productId.orEmpty() }.filter { it.isNotEmpty() }
        // With no template product ids, 0 is cached without waiting for products.
        if (skoList.isEmpty()) return 0.also { cachedDiscount = 0 }

        // A StateFlow never completes, so this suspends until loadProducts has published a list.
        val products = skuDetailsFlow.filterNotNull().firstOrNull()
        if (products != null) {
            var maxDiscount = 0
            // Only items on sale count; the result is the largest discount among them, or 0 when
            // none are on sale.
            for (item in products.filter { it.isOnSale() }) {
                val fullPrice = item.originalPriceMicros()
                val offerDetails = item.offerDetails()
                val price = if (offerDetails != null) {
                    offerDetails.b
                } else {
                    item.skuDetails?.priceAmountMicros ?: 0L
                }
                // Example: a full price of 10_000_000 micros and an offer of 7_500_000 micros give
                // 2_500_000 / 10_000_000 * 100 = 25. Fractions are truncated, so 33.3 becomes 33.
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
        return billingClient?.a() == true
    }

    private suspend fun querySkuDetails(
        productType: String, productIds: ArrayList<String>
    ): com.android.billingclient.api.l_2 {
        // Returns before billingClient is touched, so an empty id list needs no connection.
        if (productIds.isEmpty()) {
            return com.android.billingclient.api.l_2(BillingResult(), emptyList())
        }
        val productList: MutableList<p_2> = ArrayList(productIds.size)

        productIds.forEach { productId ->
            val productBuilder = o_2(0)
            productBuilder.c = productId
            productBuilder.d = productType
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(p_2(productBuilder))
        }
        val inAppSkuDetailsParams = com.android.billingclient.api.i_2()
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        var hasInApp = false
        var hasSubs = false
        for (product in productList) {
            hasInApp = hasInApp or (product.b == "inapp")
            hasSubs = hasSubs or (product.b == "subs")
        }
        // All products must share one type; loadProducts only ever passes "subs".
        if (hasInApp && hasSubs) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        inAppSkuDetailsParams.a = r9.r_2.n(productList)
        val skuDetailsParams = q_2(inAppSkuDetailsParams)
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(skuDetailsParams)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Code 0 is BillingResponseCode.OK. Any other code is logged as a Throwable and sent as a
        // PREMIUM_PLAN_PURCHASED_FAILED event.
        if (billingResult.responseCode == 0) {
            updatePurchases(purchases)
        } else {
            val errorMessage = "onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}"
            val exception = Throwable(errorMessage)
            rl.c_2.a.h(exception)
            val purchase = purchases?.firstOrNull()
            // product_id is empty when purchases is null or empty.
            val productId = purchase?.a()?.firstOrNull() ?: ""
            val bundle = Bundle()
            bundle.putAll(
                bundleOf(
                    "product_id" to productId, "response_code" to billingResult.responseCode.toString()
                )
            )
            lb.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASED_FAILED", bundle, false)
        }
    }

    private fun updatePurchases(list: List<Purchase>?) {
        // The value is written from scope, so purchasesFlow changes only after this method has
        // returned.
        if (list?.equals(purchasesFlow.value) == false) {
            scope.launch { purchasesFlow.value = list }
            return
        }
        scope.launch { purchasesFlow.value = list }
    }

    private suspend fun queryPurchases(productType: String): List<Purchase> {
        // Connects first so billingClient is non-null before the query below.
        if (!isReady()) connect()
        return withContext(Dispatchers.IO) {
            val (_, purchases) = billingClient!!.queryPurchasesAsync(productType)
            purchases
        }
    }

    private suspend fun queryProductDetails(
        productType: String, productIds: ArrayList<String>
    ): com.android.billingclient.api.s_2 {
        if (productIds.isEmpty())
            return com.android.billingclient.api.s_2(BillingResult(), emptyList())

        val skuList: MutableList<String> = ArrayList(productIds)
        val skuDetailsParams = com.android.billingclient.api.r_2(1)
        skuDetailsParams.a = productType
        skuDetailsParams.b = skuList

        return withContext(Dispatchers.Main) {
            billingClient!!.querySkuDetails(skuDetailsParams)
        }
    }

    private suspend fun connect(): Boolean {
        // Waits until a connection attempt that is already running has finished.
        if (connectingFlow.value) {
            connectingFlow.first { !it }
        }
        return suspendCancellableCoroutine { cont ->
            if (billingClient == null || billingClient?.a == 3) {
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                billingClient = a_2(true, context, this)
            }
            if (billingClient?.a() == true) {
                cont.resume(true)
            } else {
                // Other callers of connect suspend at the top of this method until this flag goes
                // back to false, so only one binding attempt runs at a time.
                connectingFlow.update { true }
                val client = billingClient
                if (client != null) {
                    val clientReplyListener = BillingResponseHandler(cont, this)
                    if (client.a()) {
                        r9.i_2.f("BillingClient", "Service connection is valid. No need to re-initialize.")
                        clientReplyListener.a(com.android.billingclient.api.y_2.k)
                    } else if (client.a == 1) {
                        clientReplyListener.a(com.android.billingclient.api.y_2.d)
                    } else if (client.a == 3) {
                        clientReplyListener.a(com.android.billingclient.api.y_2.l)
                    } else {
                        // Setting a to 1 before binding means a second call in the same window
                        // takes the branch above and is answered at once with y_2.d.
                        client.a = 1
                        val broadcastManager = client.d
                        val actionBundle = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                        actionBundle.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                        val receiver = broadcastManager.e as com.android.billingclient.api.a0_2
                        val receiverContext = broadcastManager.d as Context
                        // Guarded by receiver.b so the broadcast receiver is registered at most
                        // once, however many times connect rebinds.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(
                                receiver.c.e as com.android.billingclient.api.a0_2,
                                actionBundle
                            )
                            receiver.b = true
                        }
                        r9.i_2.f("BillingClient", "Starting in-app billing setup.")
                        client.g = x_2(client, clientReplyListener)
                        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                        intent.setPackage("com.android.vending")
                        val query: List<ResolveInfo>? =
                            client.e.getPackageManager().queryIntentServices(intent, 0)
                        if (query != null && !query.isEmpty()) {
                            val info: ServiceInfo? = query.get(0).serviceInfo
                            if (info != null) {
                                val packageName = info.packageName
                                val className = info.name
                                // Only a service resolved inside com.android.vending is bound. No
                                // match, a null serviceInfo or another package all set a to 0 and
                                // answer the listener with y_2.c.
                                if ("com.android.vending" == packageName && className != null) {
                                    val component = ComponentName(packageName, className)
                                    val serviceIntent = Intent(intent)
                                    serviceIntent.setComponent(component)
                                    serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                                    // Flag 1 is Context.BIND_AUTO_CREATE. On success nothing is
                                    // answered here; clientReplyListener was handed to x_2 above.
                                    if (client.e.bindService(serviceIntent, client.g, 1)) {
                                        r9.i_2.f("BillingClient", "Service was bonded successfully.")
                                    } else {
                                        client.a = 0
                                        r9.i_2.f("BillingClient", "Billing service unavailable on device.")
                                        clientReplyListener.a(com.android.billingclient.api.y_2.c)
                                    }
                                } else {
                                    client.a = 0
                                    r9.i_2.f("BillingClient", "Billing service unavailable on device.")
                                    clientReplyListener.a(com.android.billingclient.api.y_2.c)
                                }
                            } else {
                                client.a = 0
                                r9.i_2.f("BillingClient", "Billing service unavailable on device.")
                                clientReplyListener.a(com.android.billingclient.api.y_2.c)
                            }
                        } else {
                            client.a = 0
                            r9.i_2.f("BillingClient", "Billing service unavailable on device.")
                            clientReplyListener.a(com.android.billingclient.api.y_2.c)
                        }
                    }
                }
            }
        }
    }
}
