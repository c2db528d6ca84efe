/*
 * Receives values from flows of the premium plan screen and applies them to the activity, with the
 * constructor's kind deciding how each value is read. Kinds 0 and 1 take a list. Kind 0 treats it
 * as completed purchases: it logs success, sets the activity result to OK and shows a success
 * alert. Kind 1 treats it as available products: it marks the remotely configured best plans,
 * preselects the first match and scrolls the plan list after a delay. Any other kind takes a
 * UiState and shows or hides loading, or shows a failure or error dialog, depending on the state's
 * ordinal.
 */
package premium;

import android.os.Bundle;

import androidx.compose.ui.platform.AppLambdas;
import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsProvider;
import app.subscription.BaseActivity;
import app.subscription.CancelButton;
import app.binding.PremiumPlanBinding;
import app.util.BooleanUtilsKt;
import callbacks.ActivityRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.image.RemoteConfig;
import kotlin.coroutines.Continuation;
import app.binding2.AlertDialogFragment;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import gk.PremiumPlan2;
import tasks.ScrollRunnable;

import com.android.billingclient.api.Purchase;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

public final class PremiumPurchaseHandler implements FlowCollector {
    /**
     * 0 for purchases, 1 for product lists, anything else for UI state. emit and collectList both
     * switch on it.
     */
    public final int kind;
    public final PremiumPlanActivity activity;

    public PremiumPurchaseHandler(PremiumPlanActivity premiumPlanActivity, int kind) {
        this.kind = kind;
        this.activity = premiumPlanActivity;
    }

    /**
     * Kind 0 reads the list as Purchase objects and does nothing when it is empty. Every other
     * kind reads it as PremiumPlan2 objects.
     */
    public final Object collectList(List list) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Purchases: report the bought product and confirm the purchase
                if (!((Collection) list).isEmpty()) {
                    // Only the first purchase and its first product id are reported. A purchase
                    // with no product ids is logged with an empty id.
                    Purchase purchase = (Purchase) CollectionsKt.first(list);
                    String str = (String) CollectionsKt.firstOrNull(purchase.getProducts());
                    String str2 = str == null ? "" : str;
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair("product_id", str2)));
                    AnalyticsProvider.getInstance().logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle);
                    Bundle bundle2 = new Bundle();
                    bundle2.putAll(BundleKt.bundleOf(new Pair("product_id", str == null ? "" : str)));
                    AnalyticsProvider.getInstance().logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle2);
                    // -1 is Activity.RESULT_OK, returned with the activity's own intent so the
                    // caller can see that a purchase went through.
                    this.activity.setResult(-1, this.activity.getIntent());
                    PremiumPlanActivity premiumPlanActivity = this.activity;
                    String string = premiumPlanActivity.getString(R.string.popup_purchase_success_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = this.activity.getString(R.string.popup_purchase_success_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    BaseActivity.showAlertDialog$default(premiumPlanActivity, string, string2, new ActivityRunnable(this.activity, 25), null, 89);
                }
                return unit;
            default:
                // Products: mark the best plans and preselect the first of them
                SubscriptionAdapter subscriptionAdapter = this.activity.adapter;
                // The adapter is a late-initialized field; reaching this point before the activity
                // sets it throws instead of skipping.
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Best plans come from the remote config templates. If the templates are null,
                // selectedProductIds becomes null and the search below preselects nothing.
                List templates = RemoteConfig.INSTANCE.getTemplates();
                ArrayList<String> productIds;
                if (templates != null) {
                    ArrayList<PremiumPlan> bestPlans = new ArrayList<>();
                    for (Object item : (Iterable) templates) {
                        // isTrue treats a null isBest as false, so only plans explicitly flagged
                        // as best are kept.
                        if (BooleanUtilsKt.isTrue(((PremiumPlan) item).isBest())) {
                            bestPlans.add((PremiumPlan) item);
                        }
                    }
                    // The capacity is the best-plan count; 10 is only the fallback used when the
                    // argument is not a Collection.
                    productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bestPlans, 10));
                    for (PremiumPlan plan : bestPlans) {
                        String planProductId = plan.getProductId();
                        // A missing product id becomes an empty string, so the list keeps one
                        // entry per best plan.
                        if (planProductId == null) {
                            planProductId = "";
                        }
                        productIds.add(planProductId);
                    }
                } else {
                    productIds = null;
                }
                // The ids are set before the products, so the search below matches against the
                // fresh ids.
                subscriptionAdapter.selectedProductIds = productIds;
                SubscriptionAdapter subscriptionAdapter2 = this.activity.adapter;
                if (subscriptionAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(list, "value");
                subscriptionAdapter2.products = list;
                Iterator iterator = ((Iterable) list).iterator();
                Object found;
                PremiumPlan2 product;
                List ids;
                // A linear search for the first product whose id is among the best ids. With a
                // null id list every test is false and found ends as null. Example: products A, B,
                // C with best ids [C, B] select B, because list order wins.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    product = (PremiumPlan2) found;
                    ids = subscriptionAdapter2.selectedProductIds;
                } while (!BooleanUtilsKt.isTrue(ids != null ? Boolean.valueOf(ids.contains(product.getProductId())) : null));
                // A null selection is allowed and leaves nothing preselected.
                subscriptionAdapter2.selectedProduct = (PremiumPlan2) found;
                subscriptionAdapter2.notifyDataSetChanged();
                PremiumPlan2 selectedProduct = subscriptionAdapter2.selectedProduct;
                if (selectedProduct != null) {
                    // The provider hears about the preselected product, with false, only when a
                    // match exists.
                    subscriptionAdapter2.viewModelProvider.invoke(selectedProduct, Boolean.FALSE);
                }
                subscriptionAdapter2.notifyDataSetChanged();
                PremiumPlanBinding premiumPlanBinding = this.activity.binding;
                if (premiumPlanBinding != null) {
                    // The scroll is posted 200 ms later so it runs after the refreshed list has
                    // had time to lay out its new items.
                    premiumPlanBinding.rvSubscription.postDelayed(new ScrollRunnable(this.activity, 12), 200L);
                    return unit;
                }
                // Reached only when binding is null; it throws like the adapter checks above.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share collectList, which switches on kind again to pick its
                // branch.
                collectList((List) obj);
                return unit;
            case 1:
                collectList((List) obj);
                return unit;
            default:
                // Branches by ordinal: 0 shows loading with no text, 1 hides loading, 2 shows a
                // processing message, 3 reports a failed purchase, 4 shows an error dialog, and
                // higher ordinals do nothing.
                int ordinal = ((UiState) obj).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        DialogFragment loadingDialog = this.activity.loadingDialog;
                        // The loading dialog may never have been created, so a null one is simply
                        // skipped.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            return unit;
                        }
                        return unit;
                    } else if (ordinal == 2) {
                        String string3 = this.activity.getString(R.string.label_purchase_processing);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        this.activity.showLoadingIfStarted(string3);
                        return unit;
                    } else if (ordinal == 3) {
                        SubscriptionAdapter subscriptionAdapter3 = this.activity.adapter;
                        if (subscriptionAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        PremiumPlan2 planProduct = subscriptionAdapter3.selectedProduct;
                        // The failure event is logged only when a plan is selected, but the
                        // failure alert below is shown either way.
                        if (planProduct != null) {
                            Bundle bundle4 = new Bundle();
                            bundle4.putAll(BundleKt.bundleOf(new Pair("product_id", planProduct.getProductId())));
                            AnalyticsProvider.getInstance().logEvent("POPUP_PURCHASED_FAILED", bundle4);
                        }
                        PremiumPlanActivity premiumPlanActivity3 = this.activity;
                        String string4 = premiumPlanActivity3.getString(R.string.popup_purchase_failed_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = this.activity.getString(R.string.popup_purchase_failed_body);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        BaseActivity.showAlertDialog$default(premiumPlanActivity3, string4, string5, AppLambdas.doNothing, null, 89);
                        return unit;
                    } else if (ordinal == 4) {
                        // The body string is fetched first and the title second. Both go into a
                        // dialog built field by field below.
                        String string6 = this.activity.getString(R.string.popup_error_unknown_body);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        String string7 = this.activity.getString(R.string.popup_error_unknown_title);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        CancelButton cancelButton = new CancelButton(this.activity, 0);
                        Integer icon = R.drawable.ic_connectivity_error;
                        AlertDialogFragment alertDialog = new AlertDialogFragment();
                        alertDialog.title = string7;
                        alertDialog.message = string6;
                        alertDialog.title = string7;
                        alertDialog.positiveButton = cancelButton;
                        alertDialog.negativeButton = null;
                        // Not cancelable, so back presses and outside taps do not close it. Only a
                        // positive button is given; the negative one is null.
                        alertDialog.setCancelable(false);
                        alertDialog.iconRes = icon;
                        // 80 is Gravity.BOTTOM.
                        alertDialog.gravity = 80;
                        alertDialog.onDismiss = null;
                        alertDialog.show(this.activity.getSupportFragmentManager(), null);
                        return unit;
                    } else {
                        return unit;
                    }
                }
                // Ordinal 0 shows the loading indicator with an empty message.
                this.activity.showLoadingIfStarted("");
                return unit;
        }
    }
}
