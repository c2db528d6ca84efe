package gk

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import app.image.RemoteConfig
import ixvelio.app.magiccut.data.PremiumPlan
import java.text.NumberFormat
import java.util.Currency

/**
 * A premium plan as the store sells it, from SkuDetails (billing 4 path) or ProductDetails. With
 * ProductDetails the first offer's last pricing phase is the recurring (full) price, and an
 * earlier paid phase is an introductory offer.
 */
class PremiumPlan2 private constructor(@JvmField val skuDetails: SkuDetails?, val premiumPlan: ProductDetails?) {
    constructor(skuDetails: SkuDetails) : this(skuDetails, null)
    constructor(productDetails: ProductDetails) : this(null, productDetails)

    private val phases get() = premiumPlan?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

    fun getProductId(): String = premiumPlan?.productId ?: skuDetails?.sku.orEmpty()

    /** The store's product type: "subs" or "inapp". */
    private val productType get() = premiumPlan?.productType ?: skuDetails?.type.orEmpty()

    /** The plan's type as the premium screen names it, stored and read back: its period name. */
    fun getType(): String = getPeriodName()

    fun isLifetime(): Boolean = productType == "inapp"

    fun originalPricingPhase(): ProductDetails.PricingPhase? = phases.lastOrNull()

    /** The introductory paid phase, if any; a free trial (price 0) is not an offer price. */
    fun offerDetails(): ProductDetails.PricingPhase? =
        phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0 }

    fun originalPriceMicros(): Long = originalPricingPhase()?.priceAmountMicros ?: skuDetails?.priceAmountMicros ?: 0L

    fun isOnSale(): Boolean = offerDetails().let { it != null && it.priceAmountMicros < originalPriceMicros() }

    /** ISO 8601 billing period such as P1M; null for a one-time purchase. */
    fun getDuration(): String? = if (isLifetime()) null
    else originalPricingPhase()?.billingPeriod ?: skuDetails?.subscriptionPeriod?.ifEmpty { null }

    /** What the plan is called after its period: "Weekly", "Monthly", "Yearly" or "Lifetime"; another period as it is. */
    fun getPeriodName(): String = when (val duration = getDuration()) {
        null -> "Lifetime"
        "P1W" -> "Weekly"
        "P1M" -> "Monthly"
        "P1Y" -> "Yearly"
        else -> duration
    }

    /** The remote-config entry of this product (its discount and whether it is the best offer). */
    fun getPlan(): PremiumPlan? = RemoteConfig.templates?.firstOrNull { it.productId == getProductId() }

    fun isSubscription(): Boolean = productType == "subs"

    fun isOneTimePurchase(): Boolean = isLifetime()

    fun getPriceAmountMicros(): Long = originalPriceMicros()

    /** The intro offer's phase; without one, the phase that is paid (the base phase), which saves nothing. */
    fun getDiscountedPricingPhase(): ProductDetails.PricingPhase? = offerDetails() ?: originalPricingPhase()

    fun getOriginalPricingPhase(): ProductDetails.PricingPhase? = originalPricingPhase()

    private fun freeTrialPhase() = phases.dropLast(1).firstOrNull { it.priceAmountMicros == 0L }

    fun hasFreeTrial(): Boolean = freeTrialPhase() != null

    /** ISO 8601 length of the free trial, "" without one. */
    fun getFreeTrialPeriod(): String = freeTrialPhase()?.billingPeriod.orEmpty()

    fun getBillingPeriod(): String = getDuration().orEmpty()

    fun hasIntroOffer(): Boolean = offerDetails() != null

    /** ISO 8601 period of one introductory cycle, "" without an offer. */
    fun getIntroPeriod(): String = offerDetails()?.billingPeriod.orEmpty()

    fun getIntroCycleCount(): Int = offerDetails()?.billingCycleCount ?: 0

    /** The period each payment covers: an offer's cycle, else the billing period. */
    fun getPaymentPeriod(): String = if (hasIntroOffer()) getIntroPeriod() else getBillingPeriod()

    /** How many payments the price first shown buys: the offer's cycles, else one. */
    fun getPaymentCount(): Int = if (hasIntroOffer()) getIntroCycleCount() else 1

    fun getTitle(): String = getPeriodName()

    fun getSubtitle(): String = premiumPlan?.description ?: skuDetails?.description.orEmpty()

    /** The full price in the plan's currency, e.g. "$9.99". */
    fun getPrice(): String = format(originalPriceMicros())

    /** What is paid first: the offer's price, else the full price. */
    fun getTotalPrice(): String = format(offerDetails()?.priceAmountMicros ?: originalPriceMicros())

    private fun format(micros: Long): String {
        val code = originalPricingPhase()?.priceCurrencyCode ?: skuDetails?.priceCurrencyCode.orEmpty()
        val format = NumberFormat.getCurrencyInstance()
        runCatching { format.currency = Currency.getInstance(code) }
        return format.format(micros / 1_000_000.0)
    }

    // The same members as properties, as the premium screen's Kotlin reads them.
    val productId @JvmName("productId") get() = getProductId()
    val hasFreeTrial get() = hasFreeTrial()
    val freeTrialPeriod @JvmName("freeTrialPeriod") get() = getFreeTrialPeriod()
    val price @JvmName("price") get() = getPrice()
    val periodName @JvmName("periodName") get() = getPeriodName()
    val isLifetime @JvmName("lifetime") get() = isLifetime()
    val hasIntroOffer get() = hasIntroOffer()
    val billingPeriod @JvmName("billingPeriod") get() = getBillingPeriod()
    val introPeriod @JvmName("introPeriod") get() = getIntroPeriod()
    val introCycleCount @JvmName("introCycleCount") get() = getIntroCycleCount()
    val totalPrice @JvmName("totalPrice") get() = getTotalPrice()
}
