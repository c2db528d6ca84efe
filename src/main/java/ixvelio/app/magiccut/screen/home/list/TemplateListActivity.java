/*
 * Shows the templates of one category, passed as the "data" extra, in a two-column list, and logs
 * that the list was opened. onCreate sets the content view from the lazily built binding and sets
 * the title. It then wires the close button and picks a staggered layout for the "template_white"
 * category or a plain grid for any other. Each branch gives the list a TemplateListController and
 * then logs TEMPLATE_SELECT_LAUNCH. The category extra must exist before onCreate runs, because
 * every getCategory call requires it.
 */
package ixvelio.app.magiccut.screen.home.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.bumptech.glide.AppHelpers;
import com.facebook.internal.UiHelpers;

import dl.BaseTemplateActivity;

import app.template.list.TemplateListController;

import fb.DisplayUtils;

import app.binding.RecyclerPanelBinding;

import androidx.core.content.ContextCompat;

import analytics.AnalyticsProvider;

import app.binding2.ViewBindingFactory;

import androidx.core.os.BundleKt;

import kotlin.LazyKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;

import v7.SubscriptionDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateListActivity
extends BaseTemplateActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from one thread,
     * the UI thread here; it is built on the first getBinding call.
     */
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 3));
    public final SubscriptionDatabase tracker = SubscriptionDatabase.INSTANCE;

    public final RecyclerPanelBinding getBinding() {
        return (RecyclerPanelBinding) this.bindingLazy.getValue();
    }

    public final HomeTemplateCategory getCategory() {
        // The intent is read again on each call rather than cached, so every call in onCreate sees
        // the same extra.
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("data");
        // A missing "data" extra throws here, which ends onCreate before any view is set up.
        Intrinsics.checkNotNull(parcelableExtra);
        return (HomeTemplateCategory) parcelableExtra;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(this.getBinding().root);
        TextView titleView = this.getBinding().emptyText;
        // Prefer the localized title, then the raw title
        String title = UiHelpers.stringByName(this, this.getCategory().getTitleIdName());
        if (title == null) {
            title = this.getCategory().getTitle();
            // The empty-string fallback means setText always receives a non-null title.
            if (title == null) {
                title = "";
            }
        }
        titleView.setText(title);
        ImageButton backButton = this.getBinding().closeButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "ibBack");
        // The controller with argument 2 handles the close button; the same class with 0 or 1
        // later builds the list content.
        AppHelpers.setOnClick(backButton, new TemplateListController(this, 2));
        // Only the exact id "template_white" gets the staggered layout; every other id, including
        // an empty one, takes the grid branch.
        if (Intrinsics.areEqual(this.getCategory().getId(), "template_white")) {
            this.getBinding().recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            this.getBinding().recycler.setItemSpacingDp(12);
            // Left padding is 16dp and right padding only 4dp, with 16dp at the bottom; top
            // padding is kept as the layout set it.
            this.getBinding().recycler.setPadding(DisplayUtils.dpToPx(16.0f), this.getBinding().recycler.getPaddingTop(), DisplayUtils.dpToPx(4.0f), DisplayUtils.dpToPx(16.0f));
            RecyclerView recyclerView = this.getBinding().recycler;
            // The divider is added on top of the 12dp item spacing, and its drawable must exist,
            // or checkNotNull throws.
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_horizontal_12dp);
            Intrinsics.checkNotNull(drawable);
            divider.setDrawable(drawable);
            recyclerView.addItemDecoration(divider);
            this.getBinding().recycler.withModels(new TemplateListController(this, 1));
        } else {
            this.getBinding().recycler.setLayoutManager(new GridLayoutManager(this, 2));
            this.getBinding().recycler.setItemSpacingDp(11);
            // The grid branch uses equal 16dp left and right padding and 11dp spacing, with no
            // divider.
            this.getBinding().recycler.setPadding(DisplayUtils.dpToPx(16.0f), this.getBinding().recycler.getPaddingTop(), DisplayUtils.dpToPx(16.0f), DisplayUtils.dpToPx(16.0f));
            this.getBinding().recycler.withModels(new TemplateListController(this, 0));
        }
        Pair[] pairs = new Pair[1];
        String categoryId = this.getCategory().getId();
        this.tracker.getClass();
        // A null category id throws here, so the event is never logged without a category.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        pairs[0] = new Pair("template_category", categoryId);
        // The bundle holds one pair, for example template_category mapped to "template_white",
        // sent with the event.
        Bundle params = BundleKt.bundleOf(pairs);
        AnalyticsProvider.getInstance().logEvent("TEMPLATE_SELECT_LAUNCH", params);
    }
}
