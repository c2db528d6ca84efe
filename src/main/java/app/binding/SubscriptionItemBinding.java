/*
 * Holds the views of one plan row under a FrameLayout root: the plan name, description, price and
 * discount texts, and a checkbox view. The constructor only stores its eleven arguments, and
 * getRoot returns the root as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_subscription_item, one plan row of the premium screen. subscriptionPrice is
 * the price text, inside subscriptionPriceContainer.
 */
public final class SubscriptionItemBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * checkbox is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View checkbox;
    public final ConstraintLayout subscriptionLayout;
    public final FrameLayout subscriptionPriceContainer;
    public final TextView description;
    public final TextView discountPercent;
    public final TextView discountPrice;
    public final TextView originalPrice;
    public final TextView promoted;
    public final TextView subscriptionName;
    public final TextView subscriptionPrice;

    /**
     * Seven TextView parameters in a row give the compiler no way to catch a swapped argument,
     * such as originalPrice and discountPrice; callers must follow the declared order.
     */
    public SubscriptionItemBinding(FrameLayout root, View checkbox, ConstraintLayout subscriptionLayout, FrameLayout subscriptionPriceContainer, TextView description, TextView discountPercent, TextView discountPrice, TextView originalPrice, TextView promoted, TextView subscriptionName, TextView subscriptionPrice) {
        this.root = root;
        this.checkbox = checkbox;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPriceContainer = subscriptionPriceContainer;
        this.description = description;
        this.discountPercent = discountPercent;
        this.discountPrice = discountPrice;
        this.originalPrice = originalPrice;
        this.promoted = promoted;
        this.subscriptionName = subscriptionName;
        this.subscriptionPrice = subscriptionPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
