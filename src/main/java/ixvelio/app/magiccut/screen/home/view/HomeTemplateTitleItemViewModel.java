/*
 * An Epoxy model for a category header row. It builds a full-width HomeTemplateTitleView in code
 * and, on bind, passes it a HomeTemplateCategory and a click listener. Against a previous model of
 * the same class, the listener is reapplied only when its presence flips, and the item only when
 * it is no longer equal. After the bind, handlePostBind fills the row from the category: the label
 * text, the visibility of the "more" icon, and the badge's visibility and image; it also wires the
 * more icon's click. addTo throws unless bit 0 of assignedFlags is set.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.AppHelpers;
import com.facebook.internal.UiHelpers;


import java.util.BitSet;
import java.util.List;

import app.binding.ItemRowBinding;

import s1.ClickListenerForwarder;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Epoxy model for a category header. The item is mandatory, and addTo enforces this through
 * assignedFlags.
 */
public final class HomeTemplateTitleItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 marks that an item was assigned. addTo refuses the model when it is clear.
     */
    public final BitSet assignedFlags = new BitSet(2);
    /**
     * Compared with equals and included in the hash, so a different category makes the models
     * unequal and causes the item to be reapplied on bind.
     */
    public HomeTemplateCategory item;
    public View.OnClickListener clickListener = null;

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    public final void notifyMutation() {
        onMutation();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateTitleItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) obj;
        homeTemplateTitleItemViewModel.getClass();
        HomeTemplateCategory homeTemplateCategory = this.item;
        // A null-safe comparison: two null items match, and null against non-null does not.
        if (homeTemplateCategory == null ? homeTemplateTitleItemViewModel.item != null : !homeTemplateCategory.equals(homeTemplateTitleItemViewModel.item)) {
            return false;
        }
        return (this.clickListener == null) == (homeTemplateTitleItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        HomeTemplateTitleView homeTemplateTitleView = new HomeTemplateTitleView(context, null);
        // Full width and wrap-content height, so the header stretches across the row.
        homeTemplateTitleView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeTemplateTitleView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        HomeTemplateCategory homeTemplateCategory = this.item;
        // The item's hash (0 when null) is added to the super hash times the multiplier,
        // multiplied by 31, and then the listener presence bit is added.
        return ((hashCode + (homeTemplateCategory != null ? homeTemplateCategory.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    public final String toString() {
        return "HomeTemplateTitleItemViewModel_{item_HomeTemplateCategory=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        homeTemplateTitleView.setClickListener(this.clickListener);
        // setItem rejects null, so the item must be non-null by bind time; handlePostBind then
        // reads it back through getItem.
        homeTemplateTitleView.setItem(this.item);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previousModel) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        if (!(previousModel instanceof HomeTemplateTitleItemViewModel)) {
            homeTemplateTitleView.setClickListener(this.clickListener);
            homeTemplateTitleView.setItem(this.item);
            return;
        }
        HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) previousModel;
        // Only a change in listener presence counts, so swapping one non-null listener for another
        // leaves the view's listener as it was.
        if ((this.clickListener == null) != (homeTemplateTitleItemViewModel.clickListener == null)) {
            homeTemplateTitleView.setClickListener(this.clickListener);
        }
        HomeTemplateCategory currentItem = this.item;
        HomeTemplateCategory previousItem = homeTemplateTitleItemViewModel.item;
        // The item is set again whenever it differs by equals, including a change from null to
        // non-null.
        if (currentItem == null ? previousItem != null : !currentItem.equals(previousItem)) {
            homeTemplateTitleView.setItem(this.item);
        }
    }

    /**
     * Only the listener is cleared; the view keeps its item until the next bind replaces it.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((HomeTemplateTitleView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header takes all spans, so in a grid it sits on its own row.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view is built by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int position) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ItemRowBinding itemRowBinding = homeTemplateTitleView.binding;
        TextView label = (TextView) itemRowBinding.label;
        Context context = homeTemplateTitleView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The label text is looked up by resource name first. If that lookup gives null, the
        // category's title is used, and if both are null the label is empty; for example, a null
        // lookup with the title "Trending" shows "Trending".
        String title = UiHelpers.stringByName(context, homeTemplateTitleView.getItem().getTitleIdName());
        if (title == null && (title = homeTemplateTitleView.getItem().getTitle()) == null) {
            title = "";
        }
        label.setText(title);
        ImageView ivMore = (ImageView) itemRowBinding.icon;
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        Template template = HomeTemplateGridSizes.moreTemplate;
        HomeTemplateCategory item = homeTemplateTitleView.getItem();
        Intrinsics.checkNotNullParameter(item, "item");
        List<Template> items = item.getItems();
        // Getting the list from getItem means a category never set on the view throws here.
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        // The "more" icon is VISIBLE only when the category holds more than 6 templates, and
        // GONE otherwise. A null list counts as empty.
        ivMore.setVisibility(items.size() > 6 ? View.VISIBLE : View.GONE);
        ImageView badgeType = (ImageView) itemRowBinding.badge;
        Intrinsics.checkNotNullExpressionValue(badgeType, "tvBadge");
        String badge = homeTemplateTitleView.getItem().getBadge();
        // The badge shows only for a non-null badge that is not blank.
        badgeType.setVisibility((badge == null || StringsKt.isBlank(badge)) ^ true ? View.VISIBLE : View.GONE);
        // Only the exact spellings "Hot", "hot", "New" and "new" pick an image; any other text,
        // for example "HOT", sets no image here.
        String badge2 = homeTemplateTitleView.getItem().getBadge();
        if (badge2 != null) {
            switch (badge2) {
                case "Hot":
                case "hot":
                    badgeType.setImageResource(R.drawable.badge_hot);
                    break;
                case "New":
                case "new":
                    badgeType.setImageResource(R.drawable.badge_new);
                    break;
            }
        }
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        // Wires the more icon's click through a forwarder built around the view, with a fixed
        // argument of 23.
        AppHelpers.setOnClick(ivMore, new ClickListenerForwarder(homeTemplateTitleView, 23));
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has gone through super.addTo and debug validation; a
        // clear bit 0 ends the call with an IllegalStateException.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
