/*
 * Builds and runs the premium-plan screen. onCreate logs a launch analytics event with the
 * intent's "source" extra, inflates the layout and resolves each required child view by ID; if any
 * is absent it throws with that view's resource name. Once the binding exists, it makes the status
 * bar transparent, wires the backdrop pager, the subscription list and the click handlers, and
 * starts lifecycle-bound coroutines. It then reads the subscription status synchronously and seeds
 * the view model's subscriptionState LiveData with a PRO or STANDARD Subscription built from
 * stored preferences. The observer registered just before renders that value, after which the view
 * model's refresh is started.
 */
package ixvelio.app.magiccut.screen.premium;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.BackdropPageChangeCallback;

import app.binding.PremiumPlanBinding;
import app.compose.LambdaHolder;
import app.subscription.BaseActivity;
import app.subscription.RefreshCoroutine;
import app.subscription.SubscriptionViewModel;
import app.subscription.ViewModelProvider;

import common.AppPrefs;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsProvider;

import app.util.BooleanUtilsKt;

import premium.BackdropAdapter;
import premium.BackdropLoadCoroutine;
import premium.CropImageObserveOutput;
import premium.PlanClickListener;
import premium.PlanType;
import premium.PremiumStateHandler;
import premium.PremiumViewModel;
import premium.Subscription;
import premium.SubscriptionAdapter;

import kotlin.LazyKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.util.RatioUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.ObserverWrapper;

import java.util.List;

import timber.log.Timber;

/**
 * Activity for the premium plan screen. All wiring happens in onCreate, and the listeners,
 * handlers and coroutines created there each receive this activity as a constructor argument.
 */
public final class PremiumPlanActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * Null until onCreate assigns it, which happens only after every view lookup succeeds. Each
     * later read in onCreate goes through a guard that throws UninitializedPropertyAccessException
     * naming "binding", so no code may touch it before that assignment.
     */
    public PremiumPlanBinding binding;

    /**
     * The provider runs on the first getValue call, and the result is cached for every later call.
     * NONE mode skips locking, so reads should stay on the main thread, where Android delivers
     * onCreate and the other lifecycle callbacks.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, 5));

    /**
     * Stays null until onCreate builds it, which must happen before it is attached to
     * rvSubscription. Reads are guarded like binding, under the name "adapter".
     */
    public SubscriptionAdapter adapter;

    /**
     * Returns the lazily created view model cast to PremiumViewModel; the cast throws
     * ClassCastException if the provider yields another type. onCreate also assigns the result to
     * a SubscriptionViewModel variable, so one instance serves both the subscriptionState LiveData
     * and the refresh calls.
     */
    @Override
    public final PremiumViewModel getViewModel() {
        return (PremiumViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // The normal back handling runs first. If it finishes the activity, this method still
        // continues, so the event below is logged in either case.
        super.onBackPressed();
        // The back event carries no parameters, so an empty bundle is sent.
        Bundle bundle = new Bundle();
        AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_CLICK_BACK", bundle);
    }

    /**
     * Either completes the full setup and returns, or throws NullPointerException if the inflated
     * layout lacks any required view. There is no partial state in which binding is set but
     * listeners are missing, because binding is assigned only after the last lookup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first so that BaseActivity and the framework finish their own creation before
        // views and observers are attached.
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the launching intent has no "source" extra.
        String source = getIntent().getStringExtra("source");
        // Null is replaced by an empty string so that the launch event always carries a "source"
        // key. For example, an intent with no extras logs source as "".
        String sourceOrEmpty = source != null ? source : "";
        Bundle bundle = new Bundle();
        // bundleOf builds a one-entry Bundle from the pair, and putAll copies that entry into
        // bundle, so bundle ends up holding just the source key.
        bundle.putAll(androidx.core.os.BundleKt.bundleOf(new Pair("source", sourceOrEmpty)));
        AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_LAUNCH", bundle);
        // Inflated with no parent and with attachToRoot false, so the tree stays detached until
        // setContentView. The root is later cast to CoordinatorLayout, so the layout's root
        // element must be one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_premium_purchase, null, false);
        // id always holds the ID most recently looked up. When a lookup returns null, the throw
        // after the chain names that view. For example, if btnSubscribe is missing, the message
        // ends with the resource name of R.id.btnSubscribe.
        int id = R.id.backdropPager;
        // findChildViewById searches the descendants of rootView. Each lookup in this chain must
        // return non-null before the next one runs; the first null falls through every closing
        // brace to the throw.
        ViewPager2 backdropPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (backdropPager != null) {
            id = R.id.backdropSliderIndicator;
            LinearLayout backdropSliderIndicator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backdropSliderIndicator != null) {
                id = R.id.bottom_container;
                FrameLayout bottomContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (bottomContainer != null) {
                    id = R.id.btnSubscribe;
                    AppCompatButton btnSubscribe = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (btnSubscribe != null) {
                        id = R.id.feedback;
                        TextView feedback = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (feedback != null) {
                            id = R.id.groupNotPurchased;
                            LinearLayout groupNotPurchased = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (groupNotPurchased != null) {
                                id = R.id.groupPurchased;
                                LinearLayout groupPurchased = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (groupPurchased != null) {
                                    id = R.id.ibClose;
                                    ImageView ibClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (ibClose != null) {
                                        id = R.id.ivCheck1Icon;
                                        // Like every other ID in this chain, these views must
                                        // exist in the layout for creation to succeed, even where
                                        // the binding constructor below does not take them.
                                        AppCompatImageView ivCheck1Icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (ivCheck1Icon != null) {
                                            id = R.id.ivProLogo;
                                            ImageView ivProLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (ivProLogo != null) {
                                                id = R.id.layoutPremiumContent;
                                                LinearLayout layoutPremiumContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (layoutPremiumContent != null) {
                                                    id = R.id.layoutPremiumContent2;
                                                    LinearLayout layoutPremiumContent2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutPremiumContent2 != null) {
                                                        id = R.id.layoutPremiumContent3;
                                                        LinearLayout layoutPremiumContent3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutPremiumContent3 != null) {
                                                            id = R.id.rvSubscription;
                                                            RecyclerView rvSubscription = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (rvSubscription != null) {
                                                                id = R.id.scrollView;
                                                                NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    id = R.id.tvCurrentSubscription;
                                                                    TextView tvCurrentSubscription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCurrentSubscription != null) {
                                                                        id = R.id.tvDivider;
                                                                        TextView tvDivider = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDivider != null) {
                                                                            id = R.id.tvNextBillingDate;
                                                                            TextView tvNextBillingDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvNextBillingDate != null) {
                                                                                id = R.id.tvPremiumSubTitle;
                                                                                TextView tvPremiumSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPremiumSubTitle != null) {
                                                                                    id = R.id.tvPremiumTitle;
                                                                                    TextView tvPremiumTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPremiumTitle != null) {
                                                                                        id = R.id.tvPurchaseGuideline;
                                                                                        TextView tvPurchaseGuideline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPurchaseGuideline != null) {
                                                                                            id = R.id.tvSubscriptionAction;
                                                                                            TextView tvSubscriptionAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvSubscriptionAction != null) {
                                                                                                id = R.id.tvTermAndPolicy;
                                                                                                TextView tvTermAndPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTermAndPolicy != null) {
                                                                                                    id = R.id.tv_view_detail;
                                                                                                    TextView tvViewDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvViewDetail != null) {
                                                                                                        // The binding gets the root plus 17 of the found
                                                                                                        // views, in the constructor's parameter order. The
                                                                                                        // cast throws ClassCastException if the layout root
                                                                                                        // is not a CoordinatorLayout.
                                                                                                        this.binding = new PremiumPlanBinding((CoordinatorLayout) rootView, backdropPager, backdropSliderIndicator, bottomContainer, btnSubscribe, feedback, groupNotPurchased, groupPurchased, ibClose, rvSubscription, scrollView, tvCurrentSubscription, tvDivider, tvNextBillingDate, tvPurchaseGuideline, tvSubscriptionAction, tvTermAndPolicy, tvViewDetail);
                                                                                                        // Draw the layout behind a transparent status bar
                                                                                                        Window window = getWindow();
                                                                                                        // A translucent status bar would draw its own scrim.
                                                                                                        // Clearing this flag lets the color set below show
                                                                                                        // as given.
                                                                                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                                                        // setStatusBarColor only takes effect while the
                                                                                                        // window draws its own system bar backgrounds, so
                                                                                                        // this flag must be set before the color.
                                                                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                                        // Lets the content extend under the status bar while
                                                                                                        // the bar stays visible, so the top of the layout
                                                                                                        // sits behind it.
                                                                                                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                                                                                        // An ARGB value of 0 has zero alpha, so the status
                                                                                                        // bar is fully transparent and the content drawn
                                                                                                        // under it shows through.
                                                                                                        window.setStatusBarColor(0);
                                                                                                        // One adapter instance is shared by the pager, the
                                                                                                        // page-change callback and the backdrop-loading
                                                                                                        // coroutine, so all three refer to the same object.
                                                                                                        BackdropAdapter backdropAdapter = new BackdropAdapter();
                                                                                                        PremiumPlanBinding  premiumPlanBinding1 = this.binding;
                                                                                                        // binding was assigned a few statements earlier in
                                                                                                        // this method, so this guard passes. The same guard
                                                                                                        // is repeated before each later read of binding.
                                                                                                        if (premiumPlanBinding1 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding1 = null;
                                                                                                        }
                                                                                                        premiumPlanBinding1.backdropPager.setAdapter(backdropAdapter);

                                                                                                        PremiumPlanBinding premiumPlanBinding2 = this.binding;
                                                                                                        if (premiumPlanBinding2 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding2 = null;
                                                                                                        }
                                                                                                        // Built with this activity and the same
                                                                                                        // backdropAdapter. Once registered, it is notified
                                                                                                        // each time the selected page of backdropPager
                                                                                                        // changes.
                                                                                                        BackdropPageChangeCallback pageChangeCallback = new BackdropPageChangeCallback(this, backdropAdapter);
                                                                                                        BackdropPageChangeCallback callback = pageChangeCallback;

                                                                                                        premiumPlanBinding2.backdropPager.registerOnPageChangeCallback(callback);
                                                                                                        PremiumPlanBinding premiumPlanBinding3 = this.binding;
                                                                                                        if (premiumPlanBinding3 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding3 = null;
                                                                                                        }
                                                                                                        // The three PlanClickListener instances are all
                                                                                                        // built with this activity and are told apart by the
                                                                                                        // integers 0, 1 and 2, used here, on ibClose and on
                                                                                                        // tvTermAndPolicy.
                                                                                                        premiumPlanBinding3.btnSubscribe.setOnClickListener(
                                                                                                                new PlanClickListener(this, 0));

                                                                                                        PremiumPlanBinding premiumPlanBinding4 = this.binding;
                                                                                                        if (premiumPlanBinding4 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding4 = null;
                                                                                                        }
                                                                                                        // Attaches the inflated root as the window content.
                                                                                                        // Adapters and listeners set before this point stay
                                                                                                        // in effect, because they were set on the very view
                                                                                                        // objects now attached.
                                                                                                        setContentView(premiumPlanBinding4.root);

                                                                                                        PremiumPlanBinding premiumPlanBinding5 = this.binding;
                                                                                                        if (premiumPlanBinding5 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding5 = null;
                                                                                                        }
                                                                                                        // The close icon gets the listener built with 1.
                                                                                                        premiumPlanBinding5.ibClose.setOnClickListener(new PlanClickListener(this, 1));

                                                                                                        // Built with a LambdaHolder bound to this activity.
                                                                                                        // It has to be assigned here, before the guarded
                                                                                                        // read that hands it to rvSubscription further down.
                                                                                                        adapter = new SubscriptionAdapter(new LambdaHolder(this, 12));

                                                                                                        PremiumPlanBinding premiumPlanBinding6 = this.binding;
                                                                                                        if (premiumPlanBinding6 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding6 = null;
                                                                                                        }
                                                                                                        // The terms-and-policy text gets the listener built
                                                                                                        // with 2.
                                                                                                        premiumPlanBinding6.tvTermAndPolicy.setOnClickListener(new PlanClickListener(this, 2));

                                                                                                        PremiumPlanBinding premiumPlanBinding7 = this.binding;
                                                                                                        if (premiumPlanBinding7 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding7 = null;
                                                                                                        }
                                                                                                        TextView feedbackText = premiumPlanBinding7.feedback;
                                                                                                        // The check throws NullPointerException with
                                                                                                        // "feedback" in its message if the field is null.
                                                                                                        // That cannot happen here, since feedback passed its
                                                                                                        // lookup.
                                                                                                        Intrinsics.checkNotNullExpressionValue(feedbackText, "feedback");
                                                                                                        // feedback and tvViewDetail get PremiumStateHandler
                                                                                                        // instances built with 1 and 2, through
                                                                                                        // AppHelpers.setOnClick rather than
                                                                                                        // setOnClickListener. The instance built with 0
                                                                                                        // becomes the subscriptionState observer below.
                                                                                                        com.bumptech.glide.AppHelpers.setOnClick(feedbackText, new PremiumStateHandler(this, 1));

                                                                                                        PremiumPlanBinding premiumPlanBinding8 = this.binding;
                                                                                                        if (premiumPlanBinding8 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding8 = null;
                                                                                                        }
                                                                                                        TextView viewDetailText = premiumPlanBinding8.tvViewDetail;
                                                                                                        Intrinsics.checkNotNullExpressionValue(viewDetailText, "tvViewDetail");
                                                                                                        com.bumptech.glide.AppHelpers.setOnClick(viewDetailText, new PremiumStateHandler(this, 2));

                                                                                                        PremiumPlanBinding premiumPlanBinding9 = this.binding;
                                                                                                        if (premiumPlanBinding9 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding9 = null;
                                                                                                        }
                                                                                                        SubscriptionAdapter subscriptionAdapter = this.adapter;
                                                                                                        // adapter was assigned earlier in this method, so
                                                                                                        // this guard passes.
                                                                                                        if (subscriptionAdapter == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                                                            subscriptionAdapter = null;
                                                                                                        }
                                                                                                        premiumPlanBinding9.rvSubscription.setAdapter(subscriptionAdapter);

                                                                                                        PremiumPlanBinding premiumPlanBinding10 = this.binding;
                                                                                                        if (premiumPlanBinding10 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            premiumPlanBinding10 = null;
                                                                                                        }
                                                                                                        // LinearLayoutManager(Context) lays items out
                                                                                                        // vertically. RecyclerView shows no items until a
                                                                                                        // layout manager is set, so this call is required
                                                                                                        // for the list to appear.
                                                                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                                                                        premiumPlanBinding10.rvSubscription.setLayoutManager(layoutManager);

                                                                                                        // Both coroutines run in lifecycleScope, which is
                                                                                                        // cancelled when the activity is destroyed, so
                                                                                                        // neither outlives this screen. The backdrop
                                                                                                        // coroutine gets the shared backdropAdapter and this
                                                                                                        // activity.
                                                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackdropLoadCoroutine(null, backdropAdapter, this));
                                                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropImageObserveOutput(this));

                                                                                                        // LiveData calls the wrapped handler only while the
                                                                                                        // activity is at least STARTED. The value set below
                                                                                                        // during onCreate is therefore delivered after
                                                                                                        // onStart, as the latest value, not during creation.
                                                                                                        getViewModel().subscriptionState.observe(this, new ObserverWrapper(1, new PremiumStateHandler(this, 0)));

                                                                                                        PremiumViewModel viewModel = getViewModel();
                                                                                                        // Starts as FALSE so that an interrupted read below
                                                                                                        // counts as not subscribed.
                                                                                                        Boolean isSubscribed = Boolean.FALSE;
                                                                                                        try {
                                                                                                            // runBlocking blocks the calling main thread until
                                                                                                            // the coroutine completes and then returns its
                                                                                                            // result, cast here to Boolean. Screen creation
                                                                                                            // waits for this read.
                                                                                                            isSubscribed = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RatioUtils(null));
                                                                                                        } catch (InterruptedException e) {
                                                                                                            // The interruption is logged through Timber, and
                                                                                                            // isSubscribed keeps its FALSE default, which leads
                                                                                                            // to the STANDARD branch.
                                                                                                            Timber.Forest.e(e);
                                                                                                        }

                                                                                                        premium.Subscription subscription;
                                                                                                        // Both branches read SUBSCRIPTION_TYPE and map a
                                                                                                        // missing value to "". Only the plan type and the
                                                                                                        // lifetime flag depend on the subscribed result,
                                                                                                        // along with the integer last argument, which is 8
                                                                                                        // for PRO and 12 for STANDARD.
                                                                                                        if (isSubscribed.booleanValue()) {
                                                                                                            String type = AppPrefs.getString(AppPrefs.preferences(), "SUBSCRIPTION_TYPE");
                                                                                                            if (type == null) {
                                                                                                                type = "";
                                                                                                            }
                                                                                                            // For a subscribed user the lifetime flag comes from
                                                                                                            // IS_LIFETIME, which defaults to false, and orFalse
                                                                                                            // turns a null result into false. For example, with
                                                                                                            // isSubscribed true, no stored type and IS_LIFETIME
                                                                                                            // true, this gives PRO with type "" and lifetime
                                                                                                            // true.
                                                                                                            subscription = new premium.Subscription(
                                                                                                                    PlanType.PRO,
                                                                                                                    type,
                                                                                                                    BooleanUtilsKt.orFalse(AppPrefs.getBoolean("IS_LIFETIME", false, AppPrefs.preferences())),
                                                                                                                    8
                                                                                                            );
                                                                                                        } else {
                                                                                                            String type = AppPrefs.getString(AppPrefs.preferences(), "SUBSCRIPTION_TYPE");
                                                                                                            if (type == null) {
                                                                                                                type = "";
                                                                                                            }
                                                                                                            // STANDARD is always built with lifetime false,
                                                                                                            // whatever IS_LIFETIME holds. For example, with
                                                                                                            // isSubscribed false and IS_LIFETIME stored as true,
                                                                                                            // lifetime is still false.
                                                                                                            subscription = new premium.Subscription(
                                                                                                                    PlanType.STANDARD,
                                                                                                                    type,
                                                                                                                    false,
                                                                                                                    12
                                                                                                            );
                                                                                                        }

                                                                                                        // setValue must be called on the main thread, and
                                                                                                        // onCreate runs there. The observer registered above
                                                                                                        // receives this value once the activity starts,
                                                                                                        // unless a newer value replaces it first.
                                                                                                        viewModel.subscriptionState.setValue(subscription);

                                                                                                        // This is the same instance as viewModel above,
                                                                                                        // typed as SubscriptionViewModel to reach its
                                                                                                        // refresh members.
                                                                                                        SubscriptionViewModel subscriptionViewModel = getViewModel();
                                                                                                        subscriptionViewModel.getClass();
                                                                                                        // RefreshCoroutine runs in viewModelScope, which
                                                                                                        // lives as long as the view model, surviving
                                                                                                        // configuration changes, and is cancelled when the
                                                                                                        // view model is cleared. refresh is then called
                                                                                                        // directly on the same instance.
                                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(subscriptionViewModel));
                                                                                                        subscriptionViewModel.refresh();

                                                                                                        // Reached only after every lookup succeeded, and
                                                                                                        // skips the exception below.
                                                                                                        return;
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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName returns the
        // "package:type/entry" form, so the message ends in "id/feedback" if feedback was the view
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
