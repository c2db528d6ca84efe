/*
 * Gathers the views of the premium plans screen into final fields, so the code using the screen
 * reaches them without view lookups. The constructor only stores its eighteen arguments in
 * declared order, and getRoot returns the CoordinatorLayout root typed as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of activity_premium_purchase, the premium plans screen. */
public final class PremiumPlanBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ViewPager2 backdropPager;
    public final LinearLayout backdropSliderIndicator;
    public final FrameLayout bottomContainer;
    public final AppCompatButton btnSubscribe;
    public final TextView feedback;
    /**
     * groupNotPurchased and groupPurchased are separate containers; which one shows is left to the
     * code that uses this binding and is not decided here.
     */
    public final LinearLayout groupNotPurchased;
    public final LinearLayout groupPurchased;
    public final ImageView ibClose;
    public final RecyclerView rvSubscription;
    public final NestedScrollView scrollView;
    public final TextView tvCurrentSubscription;
    public final TextView tvDivider;
    public final TextView tvNextBillingDate;
    public final TextView tvPurchaseGuideline;
    public final TextView tvSubscriptionAction;
    public final TextView tvTermAndPolicy;
    public final TextView tvViewDetail;

    /**
     * Eight of the parameters are TextView and two are LinearLayout, so the compiler cannot catch
     * arguments passed out of order; they must follow the field order above.
     */
    public PremiumPlanBinding(CoordinatorLayout root, ViewPager2 backdropPager, LinearLayout backdropSliderIndicator, FrameLayout bottomContainer, AppCompatButton btnSubscribe, TextView feedback, LinearLayout groupNotPurchased, LinearLayout groupPurchased, ImageView ibClose, RecyclerView rvSubscription, NestedScrollView scrollView, TextView tvCurrentSubscription, TextView tvDivider, TextView tvNextBillingDate, TextView tvPurchaseGuideline, TextView tvSubscriptionAction, TextView tvTermAndPolicy, TextView tvViewDetail) {
        this.root = root;
        this.backdropPager = backdropPager;
        this.backdropSliderIndicator = backdropSliderIndicator;
        this.bottomContainer = bottomContainer;
        this.btnSubscribe = btnSubscribe;
        this.feedback = feedback;
        this.groupNotPurchased = groupNotPurchased;
        this.groupPurchased = groupPurchased;
        this.ibClose = ibClose;
        this.rvSubscription = rvSubscription;
        this.scrollView = scrollView;
        this.tvCurrentSubscription = tvCurrentSubscription;
        this.tvDivider = tvDivider;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.tvTermAndPolicy = tvTermAndPolicy;
        this.tvViewDetail = tvViewDetail;
    }

    /**
     * getRoot keeps the View return type, unlike LayerResizeBinding, so callers that need
     * CoordinatorLayout methods read the root field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
