/*
 * Shows purchasable plans as RecyclerView rows and tracks which plan the user picked. The products
 * list drives the item count and each row; selectedProduct marks the highlighted row and is what
 * PlanClickListener reads to start a purchase, while selectedProductIds decides which rows show
 * their discount price. onCreateViewHolder inflates the item layout and resolves every child view
 * up front, and onBindViewHolder fills a row with the plan's title, price, monthly-equivalent
 * price, saving percentage and payment description, then attaches a click listener built from the
 * row's product.
 */
package premium;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetails;

import androidx.viewbinding.ViewBindings;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import action.ActionCallback;

import app.binding.SubscriptionItemBinding;

import app.util.BooleanUtilsKt;

import kotlin.jvm.functions.Function2;

import click.ClickAction;

import common.PriceFormatter;


import timber.log.Timber;

import gk.PremiumPlan2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;


import kotlin.text.StringsKt;

import org.joda.time.Period;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    public final Function2 viewModelProvider;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a list is assigned.
     */
    public List products = kotlin.collections.CollectionsKt.emptyList();
    /**
     * May be null; a null list counts as containing no IDs, so no row shows its discount price.
     */
    public List selectedProductIds;
    /**
     * Null until a plan is picked; while null, no row is marked selected.
     */
    public PremiumPlan2 selectedProduct;

    public SubscriptionAdapter(Function2 viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpannedString spannedString;
        SubscriptionViewHolder holder = (SubscriptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        PremiumPlan2 product = (PremiumPlan2) this.products.get(position);
        String productId = ((PremiumPlan2) this.products.get(position)).getProductId();
        PremiumPlan2 selected = this.selectedProduct;
        // Rows are matched by product ID rather than object identity, so a rebuilt product object
        // with the same ID still shows as selected.
        boolean isSelected = Intrinsics.areEqual(productId, selected != null ? selected.getProductId() : null);
        List list = this.selectedProductIds;
        // orFalse turns the null case, when there is no ID list, into false.
        boolean orFalse = BooleanUtilsKt.orFalse(list != null ? Boolean.valueOf(list.contains(((PremiumPlan2) this.products.get(position)).getProductId())) : null);
        // Created on every bind and attached through ClickAction at the end of this method,
        // together with this row's product.
        ActionCallback onItemSelect = new ActionCallback(this, 26);
        Intrinsics.checkNotNullParameter(product, "product");
        boolean isSubscription = product.isSubscription();
        boolean isOneTimePurchase = product.isOneTimePurchase();
        SkuDetails skuDetails = product.skuDetails;
        String renewDiscount;
        // The saving percentage comes from the plan's discount string for one-time purchases and
        // from micro-unit prices for everything else.
        if (isOneTimePurchase) {
            PremiumPlan premiumPlan = product.getPlan();
            String discount;
            Float floatOrNull;
            float floatValue;
            // A missing plan, a missing discount or a discount that does not parse as a float all
            // give 0, so the label reads 0%.
            if (premiumPlan != null && (discount = premiumPlan.getDiscount()) != null
                    && (floatOrNull = StringsKt.toFloatOrNull(discount)) != null) {
                floatValue = floatOrNull;
            } else {
                floatValue = 0.0F;
            }
            // The discount is a fraction: 0.5 times 100 is cast to 50, giving 50%.
            renewDiscount = ((int) (floatValue * 100)) + "%";
        } else {
            long priceAmountMicros = product.getPriceAmountMicros();
            ProductDetails.PricingPhase discountedPricingPhase = product.getDiscountedPricingPhase();
            // The discounted amount comes from the discounted pricing phase when there is one,
            // else from the SkuDetails price, else 0.
            long discountedMicros = discountedPricingPhase != null ? discountedPricingPhase.getPriceAmountMicros()
                    : skuDetails != null ? skuDetails.getPriceAmountMicros() : 0L;
            // Computes (price minus discounted) divided by price, times 100, truncated: price
            // 10,000,000 and discounted 7,000,000 micros give 3,000,000 / 10,000,000 = 0.3, so
            // 30%.
            renewDiscount = ((int) (((float) (priceAmountMicros - discountedMicros)) / product.getPriceAmountMicros() * 100)) + "%";
        }
        SubscriptionItemBinding subscriptionItemBinding = holder.binding;
        ConstraintLayout constraintLayout = subscriptionItemBinding.subscriptionLayout;
        // Selection state is pushed onto the container and each text view so their state-based
        // drawables and colours follow it.
        constraintLayout.setSelected(isSelected);
        View checkbox = subscriptionItemBinding.checkbox;
        checkbox.setSelected(isSelected);
        TextView discountPrice = subscriptionItemBinding.discountPrice;
        discountPrice.setSelected(isSelected);
        // 0 is VISIBLE and 4 is INVISIBLE, so a hidden discount price still keeps its layout
        // space.
        discountPrice.setVisibility(orFalse ? 0 : 4);
        TextView promoted = subscriptionItemBinding.promoted;
        String subtitle;
        // With a free trial, the trial resource string, filled with the trial period's unit text,
        // is appended to the subtitle after " + ".
        if (product.hasFreeTrial()) {
            Resources resources = promoted.getResources();
            Resources trialResources = promoted.getResources();
            Intrinsics.checkNotNullExpressionValue(trialResources, "getResources(...)");
            String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, new Object[]{PriceFormatter.formatUnit(product.getFreeTrialPeriod(), trialResources)});
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            subtitle = product.getSubtitle() + " + " + string;
        } else {
            subtitle = product.getSubtitle();
        }
        promoted.setText(subtitle);
        promoted.setSelected(isSelected);
        String priceText = product.getPrice();
        long billingMicros = product.getPriceAmountMicros();
        String billingPeriod = product.getBillingPeriod();
        ProductDetails.PricingPhase originalPricingPhase = product.getOriginalPricingPhase();
        String priceCurrencyCode = originalPricingPhase != null ? originalPricingPhase.getPriceCurrencyCode() : null;
        String descriptionText = "";
        // The currency code falls back from the original pricing phase to SkuDetails and finally
        // to an empty string.
        if (priceCurrencyCode == null) {
            priceCurrencyCode = skuDetails != null ? skuDetails.getPriceCurrencyCode() : null;
            if (priceCurrencyCode == null) {
                priceCurrencyCode = "";
            }
        }
        // Price per month, shown only for plans billed over more than one month.
        String monthlyPrice = null;
        // The outer catch covers currency errors: an empty or unknown currency code makes
        // Currency.getInstance throw, which is logged and leaves monthlyPrice null.
        try {
            int months;
            try {
                // billingPeriod is parsed as an ISO 8601 period: P1Y gives 12 months and P6M gives
                // 6; years take precedence, so P1Y6M also gives 12; weeks or days alone give 0,
                // and a parse failure is logged and gives 0.
                Period period = Period.parse(billingPeriod);
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                } else {
                    months = 0;
                }
            } catch (Exception e) {
                Timber.Forest.e(e);
                months = 0;
            }
            // Periods of one month or less produce no monthly price.
            if (months > 1) {
                // Micros are divided by months in long arithmetic before scaling: 59,990,000
                // micros over 12 months gives 4,999,166, then 4.999166.
                float monthly = billingMicros / months / 1E06F;
                NumberFormat instance = NumberFormat.getCurrencyInstance();
                // With zero fraction digits the monthly price is rounded to a whole unit, so
                // 4.999166 is shown as 5 in the given currency, formatted for the default locale.
                instance.setMaximumFractionDigits(0);
                instance.setCurrency(Currency.getInstance(priceCurrencyCode));
                monthlyPrice = instance.format(Float.valueOf(monthly));
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        View view = subscriptionItemBinding.root;
        if (monthlyPrice != null) {
            String string = view.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPrice);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append((CharSequence) string);
                // Finds the monthly price inside the formatted string and applies StyleSpan 1
                // (bold) with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE); if the price is not found,
                // indexOf returns -1, setSpan throws, and the catch leaves no monthly text.
                int indexOf = StringsKt.indexOf(string, monthlyPrice, 0, false);
                spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, monthlyPrice.length() + indexOf, 33);
                spannedString = new SpannedString(spannableStringBuilder);
            } catch (Exception ignored) {
                spannedString = null;
            }
        } else {
            spannedString = null;
        }
        String spannable = spannedString != null ? spannedString.toString() : null;
        // A non-blank monthly text is wrapped in parentheses; a null one stays null.
        if (spannable != null && !StringsKt.isBlank(spannable)) {
            spannable = "(" + spannable + ")";
        }
        // For a price of "$59.99" and monthly text "X" this gives "$59.99 (X)"; without monthly
        // text it gives "$59.99 " with a trailing space.
        String priceLabel = priceText + " " + (spannable != null ? spannable : "");
        TextView subscriptionPrice = subscriptionItemBinding.subscriptionPrice;
        subscriptionPrice.setSelected(isSelected);
        subscriptionPrice.setText(priceLabel);
        // 8 is GONE: this price line shows only for non-subscription products, while the name,
        // struck-through original price and saving percentage below show only for subscriptions.
        subscriptionPrice.setVisibility(isSubscription ? 8 : 0);
        TextView subscriptionName = subscriptionItemBinding.subscriptionName;
        subscriptionName.setSelected(isSelected);
        subscriptionName.setText(product.getTitle());
        subscriptionName.setVisibility(isSubscription ? 0 : 8);
        TextView originalPrice = subscriptionItemBinding.originalPrice;
        // Bit 16 is STRIKE_THRU_TEXT_FLAG, OR-ed in so the other paint flags stay set.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | 16);
        originalPrice.setVisibility(isSubscription ? 0 : 8);
        originalPrice.setText(product.getPrice());
        TextView discountPercent = subscriptionItemBinding.discountPercent;
        Intrinsics.checkNotNull(discountPercent);
        discountPercent.setVisibility(isSubscription ? 0 : 8);
        discountPercent.setSelected(isSelected);
        discountPercent.setText(discountPercent.getResources().getString(R.string.premium_plan_save_label, renewDiscount));
        TextView description = subscriptionItemBinding.description;
        Intrinsics.checkNotNull(description);
        // The payment description shows only on the row that is both selected and a subscription.
        description.setVisibility((isSelected && isSubscription) ? 0 : 8);
        // descriptionText stays empty for non-subscriptions; a product reporting both subscription
        // and one-time purchase gets the one-time text.
        if (product.isSubscription()) {
            Resources resources = view.getResources();
            if (product.isOneTimePurchase()) {
                descriptionText = resources.getString(R.string.premium_plan_subtitle_one_time_purchase);
                Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(...)");
            } else {
                int payCount = product.getPaymentCount();
                String paymentPeriod = product.getPaymentPeriod();
                // More than one payment uses the pay-as-you-go text with the period unit and
                // formatted count; one or fewer uses the upfront text with the title and unit.
                if (payCount > 1) {
                    Intrinsics.checkNotNull(resources);
                    String quantity = PriceFormatter.formatQuantity(resources, paymentPeriod, payCount);
                    descriptionText = resources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, new Object[]{PriceFormatter.formatUnit(paymentPeriod, resources), quantity});
                    Intrinsics.checkNotNull(descriptionText);
                } else {
                    Intrinsics.checkNotNull(resources);
                    String unit = PriceFormatter.formatUnit(paymentPeriod, resources);
                    descriptionText = resources.getString(R.string.premium_plan_subtitle_pay_upfront_first, new Object[]{product.getTitle(), unit});
                    Intrinsics.checkNotNull(descriptionText);
                }
            }
        }
        description.setText(descriptionText);
        // Each bind replaces the previous listener, so a recycled row always clicks through to the
        // product it currently shows.
        view.setOnClickListener(new ClickAction(4, onItemSelect, product));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_item, parent, false);
        // id tracks the lookup in progress, so on failure it names the first view that was not
        // found.
        int id = R.id.checkbox;
        View checkbox = ViewBindings.findChildViewById(itemView, R.id.checkbox);
        if (checkbox != null) {
            id = R.id.subscriptionLayout;
            ConstraintLayout subscriptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.subscriptionLayout);
            if (subscriptionLayout != null) {
                id = R.id.subscriptionPrice;
                // Looked up as a FrameLayout container, separate from the tvSubscriptionPrice text
                // view found later.
                FrameLayout subscriptionPrice = (FrameLayout) ViewBindings.findChildViewById(itemView, R.id.subscriptionPrice);
                if (subscriptionPrice != null) {
                    id = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDescription);
                    if (tvDescription != null) {
                        id = R.id.tvDiscountPercent;
                        TextView tvDiscountPercent = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDiscountPercent);
                        if (tvDiscountPercent != null) {
                            id = R.id.tvDiscountPrice;
                            TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDiscountPrice);
                            if (tvDiscountPrice != null) {
                                id = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvOriginalPrice);
                                if (tvOriginalPrice != null) {
                                    id = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPromoted);
                                    if (tvPromoted != null) {
                                        id = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvSubscriptionName);
                                        if (tvSubscriptionName != null) {
                                            id = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvSubscriptionPrice);
                                            if (tvSubscriptionPrice != null) {
                                                // The cast requires the inflated root to be a
                                                // FrameLayout.
                                                return new SubscriptionViewHolder(new SubscriptionItemBinding((FrameLayout) itemView, checkbox, subscriptionLayout, subscriptionPrice, tvDescription, tvDiscountPercent, tvDiscountPrice, tvOriginalPrice, tvPromoted, tvSubscriptionName, tvSubscriptionPrice));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; for example, without tvPromoted in the layout
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
