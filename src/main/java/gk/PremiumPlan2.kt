package gk

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * A premium plan as the store sells it, from SkuDetails (billing 4 path) or ProductDetails. With
 * ProductDetails the first offer's last pricing phase is the recurring (full) price, and an
 * earlier paid phase is an introductory offer.
 */
class PremiumPlan2 private constructor(val skuDetails: SkuDetails?, val premiumPlan: ProductDetails?) {
    constructor(skuDetails: SkuDetails) : this(skuDetails, null)
    constructor(productDetails: ProductDetails) : this(null, productDetails)

    private val phases get() = premiumPlan?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

    fun getProductId(): String = premiumPlan?.productId ?: skuDetails?.sku.orEmpty()

    fun getType(): String = premiumPlan?.productType ?: skuDetails?.type.orEmpty()

    fun isLifetime(): Boolean = getType() == "inapp"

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
}
