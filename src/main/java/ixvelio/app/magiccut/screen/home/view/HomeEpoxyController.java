package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import checks.ArgumentChecks;

import collectionutil.CollectionSizes;
import collectionutil.EmptyItemList;
import collectionutil.MutableLists;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import propertysupport.StringFormatter;

import reflectutil.PropertyRefFactory;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import templatemetrics.AppPrefs;

/**
 * Builds the home list: for each category a title row, then a horizontal carousel of its
 * templates. Changing the items or any of the three callbacks requests a new model build.
 */
public final class HomeEpoxyController extends EpoxyController {

    static final propertymeta.DelegatedProperty[] delegatedProperties;
    public static final int $stable;
    private final delegates.PropertyDelegate itemsDelegate;
    private final delegates.PropertyDelegate callbackDelegate;
    private final delegates.PropertyDelegate seeAllCallbackDelegate;
    private final delegates.PropertyDelegate moreCallbackDelegate;

    static {
        reflectutil.MutablePropertyRef itemsProperty = new reflectutil.MutablePropertyRef(HomeEpoxyController.class, "items", "getItems()Ljava/util/List;", 0);
        PropertyRefFactory reflectionFactory = reflectutil.ReflectionHolder.factory;
        reflectionFactory.getClass();
        // The getters and setters below read this array by position (0 items, 1 callback, 2
        // see-all, 3 more), so its order must match the index passed to each ModelBuildDelegate.
        delegatedProperties = new propertymeta.DelegatedProperty[]{
                itemsProperty,
                StringFormatter.propertyReference(HomeEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function1;", 0, reflectionFactory),
                StringFormatter.propertyReference(HomeEpoxyController.class, "seeAllCallback", "getSeeAllCallback()Lkotlin/jvm/functions/Function1;", 0, reflectionFactory),
                StringFormatter.propertyReference(HomeEpoxyController.class, "moreCallback", "getMoreCallback()Lkotlin/jvm/functions/Function1;", 0, reflectionFactory)
        };
        $stable = 8;
    }

    /**
     * Public forwarders to the private click handlers below.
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

    /**
     * Items start as the shared empty list and every callback as null, so nothing is built and
     * clicks do nothing until they are set.
     */
    public HomeEpoxyController() {
        EmptyItemList emptyItems = EmptyItemList.INSTANCE;
        this.itemsDelegate = new ModelBuildDelegate(emptyItems, this, 0);
        this.callbackDelegate = new ModelBuildDelegate(null, this, 1);
        this.seeAllCallbackDelegate = new ModelBuildDelegate(null, this, 2);
        this.moreCallbackDelegate = new ModelBuildDelegate(null, this, 3);
    }

    /**
     * Returns the first category in the current items with this id, so a duplicate id resolves to
     * the earlier one. Throws NoSuchElementException if none matches, for example when the items
     * were replaced after the clicked model was built.
     */
    private final HomeTemplateCategory getItem(
            String sectionId
    ) {
        for (HomeTemplateCategory element : getItems()) {
            if (ArgumentChecks.areEqual(element.getId(), sectionId)) {
                return element;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * With no callback set, nothing happens. Otherwise the template lookup may throw if the
     * template is no longer present.
     */
    private final void onTemplateSelected(String sectionId, String templateId) {
        functions.Callback1 callback1 = getCallback();
        if (callback1 != null) {
            callback1.invoke(getTemplate(sectionId, templateId));
        }
    }

    /**
     * A category with a null template list is treated as empty, so a missing template throws
     * NoSuchElementException rather than a NullPointerException.
     */
    private final Template getTemplate(String sectionId, String templateId) {
        List<Template> items = getItem(sectionId).getItems();
        if (items == null) {
            items = EmptyItemList.INSTANCE;
        }

        for (Template element : items) {
            if (ArgumentChecks.areEqual(element.getId(), templateId)) {
                return element;
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public void buildModels() {
        // Order matters: each title model is added directly before its category's carousel. The
        // title's id is the bare category id; the carousel's id carries a prefix, so the two never
        // clash.
        for (HomeTemplateCategory item : getItems()) {
            HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = new HomeTemplateTitleItemViewModel();
            homeTemplateTitleItemViewModel.m(item.getId());
            homeTemplateTitleItemViewModel.assignedAttributes.set(0);
            homeTemplateTitleItemViewModel.o();
            homeTemplateTitleItemViewModel.category = item;
            CategoryClickListener moreClickListener = new CategoryClickListener(this, item, 0);
            homeTemplateTitleItemViewModel.o();
            homeTemplateTitleItemViewModel.clickListener = moreClickListener;
            add(homeTemplateTitleItemViewModel);
            homeItemView(item);
        }
    }

    /**
     * The category is looked up again by id, so the callback receives the instance in the current
     * items rather than the one captured when the models were built. It throws if that category
     * has since been removed.
     */
    private static final void handleSeeAllClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            View it
    ) {
        ArgumentChecks.checkParameterNotNull(this$0, "this$0");
        ArgumentChecks.checkParameterNotNull(item, "$item");
        functions.Callback1 seeAllCallback = this$0.getSeeAllCallback();
        if (seeAllCallback != null) {
            seeAllCallback.invoke(this$0.getItem(item.getId()));
        }
    }

    /**
     * The "See all " prefix keeps this id apart from the title model, which uses the bare category
     * id.
     */
    private final HomeTemplateSeeAllItemViewModel seeAllTemplate(HomeTemplateCategory item) {
        HomeTemplateSeeAllItemViewModel homeTemplateSeeAllItemViewModel = new HomeTemplateSeeAllItemViewModel();
        homeTemplateSeeAllItemViewModel.m("See all " + item.getId());
        CategoryClickListener seeAllClickListener = new CategoryClickListener(this, item, 1);
        homeTemplateSeeAllItemViewModel.o();
        homeTemplateSeeAllItemViewModel.clickListener = seeAllClickListener;
        return homeTemplateSeeAllItemViewModel;
    }

    private static final void handleMoreClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            View it
    ) {
        ArgumentChecks.checkParameterNotNull(this$0, "this$0");
        ArgumentChecks.checkParameterNotNull(item, "$item");
        functions.Callback1 moreCallback = this$0.getMoreCallback();
        if (moreCallback != null) {
            moreCallback.invoke(this$0.getItem(item.getId()));
        }
    }

    /**
     * Only ids are passed on, so the template is resolved from the current items at click time.
     */
    private static final void handleNormalTemplateClick(
            HomeEpoxyController this$0,

            HomeTemplateCategory item,
            Template templateItem,
            View it
    ) {
        ArgumentChecks.checkParameterNotNull(this$0, "this$0");
        ArgumentChecks.checkParameterNotNull(item, "$item");
        ArgumentChecks.checkParameterNotNull(templateItem, "$templateItem");
        this$0.onTemplateSelected(item.getId(), templateItem.getId());
    }

    /**
     * A category without a grid column value gets "2.5" here; white cards use "3.5" instead.
     */
    private final HomeTemplateItemViewModel normalTemplate(HomeTemplateCategory item, Template template) {
        HomeTemplateItemViewModel homeTemplateItemViewModel = new HomeTemplateItemViewModel();
        homeTemplateItemViewModel.m(template.getId());
        BitSet assignedAttributes = homeTemplateItemViewModel.assignedAttributes;
        assignedAttributes.set(0);
        homeTemplateItemViewModel.o();
        homeTemplateItemViewModel.template = template;
        String gridCol = item.getGridCol();
        if (gridCol == null) {
            gridCol = "2.5";
        }

        assignedAttributes.set(1);
        homeTemplateItemViewModel.o();
        homeTemplateItemViewModel.gridCol = gridCol;
        TemplateClickListener clickListener = new TemplateClickListener(this, item, template, 1);
        homeTemplateItemViewModel.o();
        homeTemplateItemViewModel.clickListener = clickListener;
        return homeTemplateItemViewModel;
    }

    /**
     * Same path as a normal template click: ids only, resolved from the current items.
     */
    private static final void handleWhiteTemplateClick(
            HomeEpoxyController this$0,
            HomeTemplateCategory item,
            Template templateItem,
            View it
    ) {
        ArgumentChecks.checkParameterNotNull(this$0, "this$0");
        ArgumentChecks.checkParameterNotNull(item, "$item");
        ArgumentChecks.checkParameterNotNull(templateItem, "$templateItem");
        this$0.onTemplateSelected(item.getId(), templateItem.getId());
    }

    /**
     * maxDimension comes from the template with the smallest ratio in the whole category, so every
     * white card in the category gets the same value. With an empty list it is null.
     */
    private final HomeTemplateWhiteItemViewModel whiteTemplate(HomeTemplateCategory item, Template template) {
        List<Template> items = item.getItems();
        if (items == null) {
            items = EmptyItemList.INSTANCE;
        }

        Template template2 = null;

        // Pick the template of the category with the smallest ratio
        Iterator<Template> it = items.iterator();
        if (it.hasNext()) {
            template2 = it.next();

            if (it.hasNext()) {
                float template2Ratio = AppPrefs.templateRatio(template2);

                do {
                    Template next = it.next();

                    float nextRatio = AppPrefs.templateRatio(next);

                    // A strict comparison keeps the earlier template on ties. For ratios 1.5, 0.8,
                    // 0.8, the second template is picked.
                    if (Float.compare(template2Ratio, nextRatio) > 0) {
                        template2Ratio = nextRatio;
                        template2 = next;
                    }
                } while (it.hasNext());
            }
        }
        Template smallestTemplate = template2;

        String maxDimension = smallestTemplate != null ? AppPrefs.templateMaxDimension(smallestTemplate) : null;

        HomeTemplateWhiteItemViewModel homeTemplateWhiteItemViewModel = new HomeTemplateWhiteItemViewModel();
        homeTemplateWhiteItemViewModel.m(template.getId());
        BitSet assignedAttributes = homeTemplateWhiteItemViewModel.assignedAttributes;
        assignedAttributes.set(0);
        homeTemplateWhiteItemViewModel.o();
        homeTemplateWhiteItemViewModel.template = template;
        String gridCol = item.getGridCol();
        if (gridCol == null) {
            gridCol = "3.5";
        }

        assignedAttributes.set(1);
        homeTemplateWhiteItemViewModel.o();
        homeTemplateWhiteItemViewModel.gridCol = gridCol;
        homeTemplateWhiteItemViewModel.o();
        homeTemplateWhiteItemViewModel.maxDimension = maxDimension;
        Float contentPadding = 24.0F;
        homeTemplateWhiteItemViewModel.o();
        homeTemplateWhiteItemViewModel.contentPadding = contentPadding;
        TemplateClickListener clickListener = new TemplateClickListener(this, item, template, 0);
        homeTemplateWhiteItemViewModel.o();
        homeTemplateWhiteItemViewModel.clickListener = clickListener;
        return homeTemplateWhiteItemViewModel;
    }

    /**
     * Builds one carousel for the category. Its padding is the padding object: bit 1 is set, and
     * bits 5 and 6, the other padding forms, are cleared.
     */
    private final void homeItemView(HomeTemplateCategory item) {
        HomeCarouselModel homeCarouselModel = new HomeCarouselModel();
        homeCarouselModel.m("home_service_carousel_" + item.getId());
        com.airbnb.epoxy.m_2 padding = new com.airbnb.epoxy.m_2();
        BitSet assignedAttributes = homeCarouselModel.assignedAttributes;
        assignedAttributes.set(1);
        assignedAttributes.clear(5);
        assignedAttributes.clear(6);
        homeCarouselModel.paddingDp = -1;
        homeCarouselModel.o();
        homeCarouselModel.padding = padding;
        Template moreTemplateRef = HomeTemplateGridSizes.moreTemplate;
        List<Template> items = item.getItems();
        if (items == null) {
            items = EmptyItemList.INSTANCE;
        }

        // Show at most six templates, followed by a "see all" entry
        if (items.size() > 6) {
            List<Template> items2 = items.subList(0, 6);
            ArrayList arrayList = MutableLists.toMutableList(items2);
            // The see-all sentinel is added to the new list, never to the category's own list.
            arrayList.add(moreTemplateRef);
            items = arrayList;
        }

        Iterable iterable = items;
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(iterable));

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Template template = (Template) it.next();

            Template moreTemplateRef2 = HomeTemplateGridSizes.moreTemplate;

            ArgumentChecks.checkParameterNotNull(template, "template");

            // Any entry whose id equals the sentinel's id becomes the see-all model. The
            // "template_white" category uses white cards for every template; all others use normal
            // cards.
            EpoxyModel modelItem = ArgumentChecks.areEqual(template.getId(), moreTemplateRef2.getId()) ? seeAllTemplate(item) : ArgumentChecks.areEqual(item.getId(), "template_white") ? whiteTemplate(item, template) : normalTemplate(item, template);

            arrayList2.add(modelItem);
        }

        // Bit 0 marks the models as assigned. It must be set before add, because addTo throws
        // IllegalStateException without it.
        assignedAttributes.set(0);
        homeCarouselModel.o();
        homeCarouselModel.models = arrayList2;
        add(homeCarouselModel);
    }

    public final List<HomeTemplateCategory> getItems() {
        return (List) this.itemsDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setItems(List<HomeTemplateCategory> list) {
        ArgumentChecks.checkParameterNotNull(list, "<set-?>");
        this.itemsDelegate.setValue(this, list, delegatedProperties[0]);
    }

    public final functions.Callback1 getCallback() {
        return (functions.Callback1) this.callbackDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallback(functions.Callback1 callback1) {
        this.callbackDelegate.setValue(this, callback1, delegatedProperties[1]);
    }

    public final functions.Callback1 getSeeAllCallback() {
        return (functions.Callback1) this.seeAllCallbackDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setSeeAllCallback(functions.Callback1 seeAllCallback) {
        this.seeAllCallbackDelegate.setValue(this, seeAllCallback, delegatedProperties[2]);
    }

    public final functions.Callback1 getMoreCallback() {
        return (functions.Callback1) this.moreCallbackDelegate.getValue(this, delegatedProperties[3]);
    }

    public final void setMoreCallback(functions.Callback1 moreCallback) {
        this.moreCallbackDelegate.setValue(this, moreCallback, delegatedProperties[3]);
    }
}
