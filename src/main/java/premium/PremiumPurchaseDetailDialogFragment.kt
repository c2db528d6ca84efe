/*
 * Shows a full-screen, non-cancelable dialog that explains how buying the given premium plan
 * works. After the view is inflated, it fills in a styled title, the pricing text, the button
 * label and the trial length in days from the plan. It also wires the buttons to numbered click
 * handlers. It shares the activity's PremiumViewModel and re-renders through FragmentCallback
 * whenever the subscription state changes. The dialog window itself comes from ExitDialog.
 */
package premium

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import org.joda.time.Period
import gk.PremiumPlan2
import app.binding.DialogFragmentPremiumPurchaseDetailBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import common.PriceFormatter
import s1.FragmentCallback
import ixvelio.app.magiccut.R

/**
 * The plan arrives through the constructor rather than arguments, so a framework re-creation of
 * this fragment has no plan to pass.
 */
class PremiumPurchaseDetailDialogFragment(@JvmField val plan: PremiumPlan2) : DialogFragment() {
    private lateinit var binding: DialogFragmentPremiumPurchaseDetailBinding

    /**
     * Scoped to the activity, so state and events are shared with the other premium screens that
     * use the same view model.
     */
    val viewModel: PremiumViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPremiumPurchaseDetailBinding.inflate(
            inflater, container, false
        )

        dialog?.setCancelable(false)

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_TransparentStatusBar
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // Setting the window layout must happen in onStart, once the dialog window exists. Here
        // the dialog is stretched edge to edge behind a transparent status bar.
        dialog.window!!.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val start = getString(R.string.premium_detail_how)
        val subStart = getString(R.string.premium_detail_free_trial)
        val subEnd = getString(R.string.premium_detail_work)

        binding.tvTitle.text = buildSpannedString {
            append("$start\n")
            // Only the free-trial phrase is tinted green. The span is exclusive on both ends, so
            // the text appended after it stays uncolored.
            append(subStart, ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_400)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" $subEnd")
        }

        // Branch order matters: a plan with a free trial gets the trial wording even if it is also
        // a subscription. Lifetime is checked before the generic fallback.
        val purchaseGuideline = when {
            plan.hasFreeTrial() -> {
                val period = PriceFormatter.formatUnit(plan.getFreeTrialPeriod(), resources)

                getString(
                    R.string.premium_plan_prompt_free_trial,
                    period,
                    "${plan.getPrice()} ${plan.getPeriodName().replaceFirstChar {
                        it.lowercase(
                            Locale.getDefault()
                        )
                    }}",
                )
            }

            plan.isSubscription() && plan.isLifetime().not() -> {
                val period = PriceFormatter.formatUnit(plan.getBillingPeriod(), resources)
                // With 12 payments, the count-aware quantity text and the pay-as-you-go prompt are
                // used. With a single payment, the bare unit and the pay-upfront prompt are used.
                val paymentPeriod = if (plan.getPaymentCount() > 1) {
                    PriceFormatter.formatQuantity(resources, plan.getPaymentPeriod(), plan.getPaymentCount())
                } else {
                    PriceFormatter.formatUnit(plan.getPaymentPeriod(), resources)
                }

                val suffix = if (plan.getPaymentCount() > 1) {
                    R.string.premium_plan_prompt_pay_as_you_go
                } else {
                    R.string.premium_plan_prompt_pay_upfront
                }

                // The last argument joins the price and billing unit with a slash, giving the form
                // "price/period".
                getString(suffix, plan.getTotalPrice(), paymentPeriod, "${plan.getPrice()}/$period")
            }

            plan.isLifetime() -> {
                getString(R.string.premium_plan_prompt_lifetime, plan.getTotalPrice())
            }

            else -> {
                // Reached by plans that have no trial, are not a non-lifetime subscription and are
                // not lifetime.
                getString(R.string.premium_plan_prompt_cancel_anytime)
            }
        }

        binding.tvPurchaseGuideline.text = purchaseGuideline

        // The button label follows the same trial-first, then lifetime order as the guideline
        // text.
        val btnName = when {
            plan.hasFreeTrial() -> getString(R.string.premium_plan_subscribe_button_with_trial)
            plan.isLifetime() -> getString(R.string.premium_plan_purchase_button)
            else -> getString(R.string.premium_plan_subscribe_button)
        }

        binding.btnSubscribe.text = btnName

        // Length of the free trial in days
        val period = Period.parse(plan.getFreeTrialPeriod())
        // Only weeks and days are summed; any months or years in the period are not counted. For
        // example, "P1W3D" gives 1 * 7 + 3 = 10 days.
        val days = period.getWeeks() * 7 + period.getDays()

        binding.tvDayFinal.text = getString(R.string.premium_detail_day_x, days.toString())

        binding.btnSubscribe.setOnClickListener(PremiumClickListener(this, 3))
        binding.ibClose.setOnClickListener(PremiumClickListener(this, 4))
        binding.tvViewAllPlans.setOnClickListener(PremiumClickListener(this, 5))

        binding.tvTermAndPolicy.setOnClickListener(PremiumClickListener(this, 0))
        binding.tvSubscriptionAction.setOnClickListener(PremiumClickListener(this, 1))

        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.subscriptionState.observe(
            viewLifecycleOwner,
            Observer(FragmentCallback(this, 25))
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ExitDialog(this, requireContext())
    }
}
