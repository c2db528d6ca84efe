/*
 * Builds the home screen list: each category becomes a title row followed by a horizontal carousel
 * of template tiles, capped at six tiles plus a trailing see-all entry. The items list and the
 * three callbacks are held in ModelBuildDelegate instances, so assigning any of them asks Epoxy to
 * rebuild. Click listeners capture the controller, the category and, for tiles, the template. On a
 * click, the handlers look the category or template up again by id in the current items and pass
 * it to the matching callback. When that callback is null they do nothing.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.airbnb.epoxy.Carousel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.ReflectionFactory;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import templates.TemplateRatioKt;

public final class HomeEpoxyController extends EpoxyController {

    /**
     * Holds the property references in the order items, callback, seeAllCallback, moreCallback.
     * Indexes 0 to 3 here must match the index given to each ModelBuildDelegate and the index used
     * by each getter and setter.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final int $stable;
    private final kotlin.properties.ReadWriteProperty itemsDelegate;
    private final kotlin.properties.ReadWriteProperty callbackDelegate;
    private final kotlin.properties.ReadWriteProperty seeAllCallbackDelegate;
    private final kotlin.properties.ReadWriteProperty moreCallbackDelegate;

    static {
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(HomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        reflectionFactory.getClass();
        delegatedProperties = new kotlin.reflect.KProperty[]{
                itemsProperty,
                reflectionFactory.mutableProperty1(new MutablePropertyReference1Impl(HomeEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0)),
                reflectionFactory.mutableProperty1(new MutablePropertyReference1Impl(HomeEpoxyController.class, "seeAllCallback", "getSeeAllCallback()Lkotlin/jvm/functions/Function1;", 0)),
                reflectionFactory.mutableProperty1(new MutablePropertyReference1Impl(HomeEpoxyController.class, "moreCallback", "getMoreCallback()Lkotlin/jvm/functions/Function1;", 0))
        };
        $stable = 8;
    }

    /**
     * These public static methods give the click listener classes a way to reach the private
     * handlers below. Each one forwards its arguments unchanged.
     */
    public static void dispatchMoreClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, View view) {
        handleMoreClick(homeEpoxyController, homeTemplateCategory, view);
    }

    public static void dispatchNormalTemplateClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        handleNormalTemplateClick(homeEpoxyController, homeTemplateCategory, template, view);
    }

    public static void dispatchWhiteTemplateClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, Template template, View view) {
        handleWhiteTemplateClick(homeEpoxyController, homeTemplateCategory, template, view);
    }

    public static void dispatchSeeAllClick(HomeEpoxyController homeEpoxyController, HomeTemplateCategory homeTemplateCategory, View view) {
        handleSeeAllClick(homeEpoxyController, homeTemplateCategory, view);
    }

    public HomeEpoxyController() {
        EmptyList emptyItems = EmptyList.INSTANCE;
        // Items start as an empty list and the callbacks as null. A first build therefore produces
        // no rows, and clicks are ignored until a callback is set.
        this.itemsDelegate = new ModelBuildDelegate(emptyItems, this, 0);
        this.callbackDelegate = new ModelBuildDelegate(null, this, 1);
        this.seeAllCallbackDelegate = new ModelBuildDelegate(null, this, 2);
        this.moreCallbackDelegate = new ModelBuildDelegate(null, this, 3);
    }

    private final HomeTemplateCategory getItem(
            String sectionId
    ) {
        // Linear search by id over the current items, not a captured copy. An id that is no longer
        // present throws NoSuchElementException and never returns null.
        for (HomeTemplateCategory element : getItems()) {
            if (Intrinsics.areEqual(element.getId(), sectionId)) {
                return element;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    private final void onTemplateSelected(String sectionId, String templateId) {
        kotlin.jvm.functions.Function1 callback = getCallback();
        if (callback != null) {
            // The template is looked up only when a callback exists, so a stale id cannot throw
            // while no callback is set.
            callback.invoke(getTemplate(sectionId, templateId));
        }
    }

    private final Template getTemplate(String sectionId, String templateId) {
        // A category whose template list is null is searched as if empty, so the lookup then
        // throws.
        List<Template> items = getItem(sectionId).getItems();
        if (items == null) {
            items = EmptyList.INSTANCE;
        }

        for (Template element : items) {
            if (Intrinsics.areEqual(element.getId(), templateId)) {
                return element;
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public void buildModels() {
        for (HomeTemplateCategory item : getItems()) {
            HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = new HomeTemplateTitleItemViewModel();
            // The title row uses the raw category id and the carousel id adds a prefix, so the two
            // outer models never share an id.
            homeTemplateTitleItemViewModel.id(item.getId());
            homeTemplateTitleItemViewModel.assignedFlags.set(0);
            // Each notifyMutation precedes the field it guards. Everything is set before add(),
            // and the carousel is added right after its title so they stay adjacent.
            homeTemplateTitleItemViewModel.notifyMutation();
            homeTemplateTitleItemViewModel.item = item;
            CategoryClickListener moreClickListener = new CategoryClickListener(this, item, 0);
            homeTemplateTitleItemViewModel.notifyMutation();
            homeTemplateTitleItemViewModel.clickListener = moreClickListener;
            add(homeTemplateTitleItemViewModel);
            addCategoryCarousel(item);
        }
    }

    private static final void handleSeeAllClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.functions.Function1 seeAllCallback = this$0.getSeeAllCallback();
        if (seeAllCallback != null) {
            // The category passed on is re-read from the current items by id, not the instance
            // captured when the listener was built. If it has since been removed, getItem throws.
            seeAllCallback.invoke(this$0.getItem(item.getId()));
        }
    }

    private final HomeTemplateSeeAllItemViewModel seeAllTemplate(HomeTemplateCategory item) {
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = new HomeTemplateSeeAllItemViewModel();
        // The prefix keeps this id distinct from the tiles in the same carousel, which use
        // template ids.
        homeTemplateSeeAllItemViewModel.id("See all " + item.getId());
        CategoryClickListener seeAllClickListener = new CategoryClickListener(this, item, 1);
        homeTemplateSeeAllItemViewModel.notifyMutation();
        homeTemplateSeeAllItemViewModel.clickListener = seeAllClickListener;
        return homeTemplateSeeAllItemViewModel;
    }

    private static final void handleMoreClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.functions.Function1 moreCallback = this$0.getMoreCallback();
        if (moreCallback != null) {
            // Same lookup as the see-all handler, but the result goes to moreCallback.
            moreCallback.invoke(this$0.getItem(item.getId()));
        }
    }

    private static final void handleNormalTemplateClick(
            HomeEpoxyController this$0,

            HomeTemplateCategory item,
            Template templateItem,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(templateItem, "$templateItem");
        // Only ids are passed, so the template is resolved against the current items at click
        // time.
        this$0.onTemplateSelected(item.getId(), templateItem.getId());
    }

    private final HomeTemplateItemViewModel normalTemplate(HomeTemplateCategory item, Template template) {
        HomeTemplateItemViewModel homeTemplateItemViewModel = new HomeTemplateItemViewModel();
        homeTemplateItemViewModel.id(template.getId());
        BitSet assignedAttributes = homeTemplateItemViewModel.assignedAttributes;
        assignedAttributes.set(0);
        homeTemplateItemViewModel.notifyMutation();
        homeTemplateItemViewModel.item = template;
        // A category without gridCol falls back to "2.5" for normal tiles; white tiles use "3.5".
        // The value is stored as a string, unparsed.
        String gridCol = item.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }

        assignedAttributes.set(1);
        homeTemplateItemViewModel.notifyMutation();
        homeTemplateItemViewModel.gridCol = gridCol;
        TemplateClickListener clickListener = new TemplateClickListener(this, item, template, 1);
        homeTemplateItemViewModel.notifyMutation();
        homeTemplateItemViewModel.clickListener = clickListener;
        return homeTemplateItemViewModel;
    }

    private static final void handleWhiteTemplateClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            Template templateItem,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(templateItem, "$templateItem");
        this$0.onTemplateSelected(item.getId(), templateItem.getId());
    }

    private final HomeTemplateWhiteItemViewModel whiteTemplate(HomeTemplateCategory item, Template template) {
        // maxDimension comes from the category template with the smallest templateSize. The scan
        // is repeated for every white tile, and every tile of one category gets the same value.
        List<Template> items = item.getItems();
        if (items == null) {
            items = EmptyList.INSTANCE;
        }

        Template smallest = null;

        // Pick the template of the category with the smallest ratio
        Iterator<Template> it = items.iterator();
        if (it.hasNext()) {
            smallest = it.next();

            if (it.hasNext()) {
                float smallestRatio = TemplateRatioKt.templateSize(smallest);

                do {
                    Template next = it.next();

                    float nextRatio = TemplateRatioKt.templateSize(next);

                    // The strict comparison keeps the earliest template on ties. Example: sizes
                    // 1.5, 0.75, 0.75 select the second template.
                    if (Float.compare(smallestRatio, nextRatio) > 0) {
                        smallestRatio = nextRatio;
                        smallest = next;
                    }
                } while (it.hasNext());
            }
        }
        Template smallestTemplate = smallest;

        // maxDimension is null only when the category has no templates or a null template list.
        String maxDimension = smallestTemplate != null ? TemplateRatioKt.templateRatio(smallestTemplate) : null;

        HomeTemplateWhiteItemViewModel homeTemplateWhiteItemViewModel = new HomeTemplateWhiteItemViewModel();
        homeTemplateWhiteItemViewModel.id(template.getId());
        BitSet assignedAttributes = homeTemplateWhiteItemViewModel.assignedAttributes;
        assignedAttributes.set(0);
        homeTemplateWhiteItemViewModel.notifyMutation();
        homeTemplateWhiteItemViewModel.item = template;
        String gridCol = item.getGridCol();
        if (gridCol == null) {
            gridCol = "3.5";
        }

        assignedAttributes.set(1);
        homeTemplateWhiteItemViewModel.notifyMutation();
        homeTemplateWhiteItemViewModel.gridCol = gridCol;
        homeTemplateWhiteItemViewModel.notifyMutation();
        homeTemplateWhiteItemViewModel.maxDimension = maxDimension;
        // The model has no contentPadding: the 24 dp is the square thumbnail size (the list uses 32).
        Float thumbnailSize = 24.0F;
        homeTemplateWhiteItemViewModel.notifyMutation();
        homeTemplateWhiteItemViewModel.thumbnailSize = thumbnailSize;
        TemplateClickListener clickListener = new TemplateClickListener(this, item, template, 0);
        homeTemplateWhiteItemViewModel.notifyMutation();
        homeTemplateWhiteItemViewModel.clickListener = clickListener;
        return homeTemplateWhiteItemViewModel;
    }

    private final void addCategoryCarousel(HomeTemplateCategory item) {
        HomeCarouselModel homeCarouselModel = new HomeCarouselModel();
        homeCarouselModel.id("home_service_carousel_" + item.getId());
        // Padding.dp takes left, top, right, bottom and item spacing. Tiles therefore get 16 dp at
        // both ends of the row and 12 dp between each other.
        Carousel.Padding padding = Carousel.Padding.dp(16, 0, 16, 0, 12);
        BitSet assignedAttributes = homeCarouselModel.assignedAttributes;
        // Choosing the Padding object sets bit 1, clears the resource and dp bits and puts
        // paddingDp back to -1, because HomeCarouselModel applies only one padding choice.
        assignedAttributes.set(1);
        assignedAttributes.clear(5);
        assignedAttributes.clear(6);
        homeCarouselModel.paddingDp = -1;
        homeCarouselModel.notifyMutation();
        homeCarouselModel.padding = padding;
        Template moreTemplateRef = HomeTemplateGridSizes.moreTemplate;
        List<Template> items = item.getItems();
        if (items == null) {
            items = EmptyList.INSTANCE;
        }

        // Show at most six templates, followed by a "see all" entry
        if (items.size() > 6) {
            // Example: ten templates give the first six plus the moreTemplate sentinel, seven
            // entries in all. Exactly six give six entries and no see-all. The sublist is copied
            // before appending, so the category's own list is not changed.
            List<Template> firstSix = items.subList(0, 6);
            ArrayList shownItems = (ArrayList) CollectionsKt.toMutableList(firstSix);
            shownItems.add(moreTemplateRef);
            items = shownItems;
        }

        Iterable iterable = items;
        // The initial capacity is the list size, or 10 for an iterable of unknown size.
        ArrayList carouselModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Template template = (Template) it.next();

            Template moreTemplate = HomeTemplateGridSizes.moreTemplate;

            Intrinsics.checkNotNullParameter(template, "template");

            // The sentinel is recognised by id, so a category template sharing its id also becomes
            // a see-all entry. Any category with the id template_white gets white tiles, and all
            // others get normal ones.
            EpoxyModel modelItem = Intrinsics.areEqual(template.getId(), moreTemplate.getId()) ? seeAllTemplate(item) : Intrinsics.areEqual(item.getId(), "template_white") ? whiteTemplate(item, template) : normalTemplate(item, template);

            carouselModels.add(modelItem);
        }

        // Bit 0 must be set before add, because HomeCarouselModel.addTo throws when the models
        // were never assigned.
        assignedAttributes.set(0);
        homeCarouselModel.notifyMutation();
        homeCarouselModel.models = carouselModels;
        add(homeCarouselModel);
    }

    public final List<HomeTemplateCategory> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setItems(List<HomeTemplateCategory> list) {
        // Null is rejected. Assigning through the delegate then schedules a model build.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final kotlin.jvm.functions.Function1 getCallback() {
        return (kotlin.jvm.functions.Function1) this.callbackDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallback(kotlin.jvm.functions.Function1 callback) {
        // Assigning a callback also triggers a rebuild, even though callbacks are read only at
        // click time.
        this.callbackDelegate.setValue(this, delegatedProperties[1], callback);
    }

    public final kotlin.jvm.functions.Function1 getSeeAllCallback() {
        return (kotlin.jvm.functions.Function1) this.seeAllCallbackDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setSeeAllCallback(kotlin.jvm.functions.Function1 seeAllCallback) {
        this.seeAllCallbackDelegate.setValue(this, delegatedProperties[2], seeAllCallback);
    }

    public final kotlin.jvm.functions.Function1 getMoreCallback() {
        return (kotlin.jvm.functions.Function1) this.moreCallbackDelegate.getValue(this, delegatedProperties[3]);
    }

    public final void setMoreCallback(kotlin.jvm.functions.Function1 moreCallback) {
        this.moreCallbackDelegate.setValue(this, delegatedProperties[3], moreCallback);
    }
}
