package ixvelio.app.magiccut.data

import androidx.annotation.Keep

/** A plan that the premium screen offers: the store's product, whether it is the best offer, and its discount ("0.25"). */
@Keep
data class PremiumPlan(val productId: String?, val isBest: Boolean?, val discount: String?)
