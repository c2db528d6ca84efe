/*
 * Packs several unrelated two-argument callbacks into one function object, with `kind` choosing
 * which body `invoke` runs and `captured` supplying the object that body works on. Kind 0
 * positions content with an `Alignment`, and kind 1 draws a captured composable through
 * `renderContent`. Kind 12 records a plan choice and rewrites the purchase texts and button on the
 * premium screen. Every other kind passes undo and redo stacks to the background editor fragment.
 * Each branch casts its arguments without checking, so the caller must pass the types that branch
 * expects.
 */
package app.compose

import android.os.Bundle

import androidx.core.view.isVisible

import gk.PremiumPlan2

import java.util.Locale
import java.util.Stack

import removebg.editor.state.BrushAction

import common.PriceFormatter

import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Two-argument function whose behaviour is selected by [kind], working on the [captured] value.
 */
@Suppress("UNCHECKED_CAST")
class LambdaHolder(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * A mismatch between `kind` and the runtime types of `captured`, `p1` or `p2` ends in a
     * `ClassCastException` from the matching branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val constraints = p1 as androidx.compose.ui.unit.IntSize
                val layoutDirection = p2 as androidx.compose.ui.unit.LayoutDirection
                // Aligning a zero-sized box inside `p1` gives the anchor point itself: with
                // `Center` and a 100x50 space, the result is offset (50, 25).
                return (captured as androidx.compose.ui.Alignment).align(androidx.compose.ui.unit.IntSize.Zero, constraints, layoutDirection)
            }
            1 -> {
                // `p2` carries the change flags, which `renderContent` uses to decide whether it
                // may skip.
                renderContent(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                val productDetails = p1 as PremiumPlan2
                val success = p2 as Boolean
                // The analytics event is sent only when `p2` is true, but the texts below are
                // updated in both cases.
                if (success) {
                    // Log which product was selected
                    analytics.AnalyticsProvider.getInstance().logEvent(
                        "PREMIUM_PLAN_SELECT_PRODUCT", Bundle().apply {
                            putAll(androidx.core.os.bundleOf(kotlin.Pair("product_id", productDetails.productId)))
                        }
                    )
                }

                val context = captured as PremiumPlanActivity
                with(context.binding) {
                    // The detail link is shown exactly when the plan has a free trial, keeping it
                    // in step with the trial wording set next.
                    tvViewDetail.isVisible = productDetails.hasFreeTrial
                    if (productDetails.hasFreeTrial) {
                        // The lowercased first letter lets the period name read inside a sentence,
                        // for example "Monthly" becomes "monthly".
                        val trialPeriod = PriceFormatter.formatUnit(productDetails.freeTrialPeriod, context.resources)
                        val finalPrice = productDetails.price
                        tvPurchaseGuideline.text = context.getString(
                            R.string.premium_plan_prompt_free_trial,
                            trialPeriod,
                            "$finalPrice ${productDetails.periodName.replaceFirstChar {
                                it.lowercase(Locale.getDefault())
                            }}"
                        )
                        btnSubscribe.text = context.getString(R.string.premium_plan_subscribe_button_with_trial)
                    } else {
                        btnSubscribe.setText(if (productDetails.isLifetime) R.string.premium_plan_purchase_button
                        else R.string.premium_plan_subscribe_button)
                        tvPurchaseGuideline.text =
                            if (productDetails.hasIntroOffer && !productDetails.isLifetime) {
                                val finalPrice = productDetails.price
                                val period = PriceFormatter.formatUnit(productDetails.billingPeriod, context.resources)
                                val freePeriod = productDetails.introPeriod.let {
                                    // Several intro cycles are worded as a count of periods, for
                                    // example 3 cycles of one month, while one cycle uses the
                                    // plain unit.
                                    if (productDetails.introCycleCount > 1) {
                                        PriceFormatter.formatQuantity(context.resources, it, productDetails.introCycleCount)
                                    } else {
                                        PriceFormatter.formatUnit(it, context.resources)
                                    }
                                }
                                // The pay-as-you-go string takes one more argument than the
                                // upfront one: the single intro period.
                                if (productDetails.introCycleCount > 1) {
                                    context.getString(
                                        R.string.premium_plan_prompt_pay_as_you_go,
                                        productDetails.totalPrice, freePeriod,
                                        "$finalPrice/$period",
                                        PriceFormatter.formatUnit(productDetails.introPeriod, context.resources),
                                    )
                                } else {
                                    context.getString(
                                        R.string.premium_plan_prompt_pay_upfront,
                                        productDetails.totalPrice, freePeriod,
                                        "$finalPrice/$period",
                                    )
                                }
                            } else if (productDetails.isLifetime) {
                                context.getString(R.string.premium_plan_prompt_lifetime, productDetails.totalPrice)
                            } else {
                                context.getString(R.string.premium_plan_prompt_cancel_anytime)
                            }
                    }
                }
                return Unit
            }
            else -> {
                // Reached by any kind other than 0, 1 or 12.
                val undoStack = p1 as Stack<BrushAction>
                val redoStack = p2 as Stack<BrushAction>
                val fragment = captured as RemoveBackgroundMainEditorFragment

                with(fragment) {
                    // This runs before the new stacks are stored, so at that point the view model
                    // still holds the previous ones.
                    onUndoRedoStackChanged()

                    viewModel.undoStack = undoStack
                    viewModel.redoStack = redoStack
                }
                return Unit
            }
        }
    }

    /**
     * Only kind 1 does anything here, and other kinds return without effect.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            1 -> {
                // Skip when the composer reports nothing changed
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.ui.Modifier, composer, 54)
            }
        }
    }
}
