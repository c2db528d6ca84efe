/*
 * Kotlin one-argument function object whose behaviour is chosen by delegateID. IDs 0 and 1 fill an
 * Epoxy controller with one model per template of the activity's current category. Any other ID
 * logs a back-click event and finishes the activity. Each model gets the template id as its Epoxy
 * id, plus the template, an empty gridCol, a click listener and a span size callback before it is
 * added to the controller.
 */
package app.template.list;

import app.callbacks.SpanSizeCallback;
import kotlin.collections.CollectionsKt;
import app.prefs.AppPrefs;

import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;
import ixvelio.app.magiccut.screen.home.view.HomeTemplateItemViewModel;
import ixvelio.app.magiccut.screen.home.view.HomeTemplateWhiteItemViewModel;

public final class TemplateListController extends Lambda implements Function1 {
    public final TemplateListActivity activity;
    public final int delegateID;

    public TemplateListController(TemplateListActivity templateListActivity, int delegateID) {
        super(1);
        this.delegateID = delegateID;
        this.activity = templateListActivity;
    }

    /**
     * delegateID 0 builds standard item models whose listener opens without logging. Any other
     * value builds white item models with a 32 thumbnail size and a listener that logs before
     * opening. A category with null items adds no models.
     */
    public final void buildModels(EpoxyController controller) {
        int i = this.delegateID;
        TemplateListActivity templateListActivity = this.activity;
        switch (i) {
            case 0:
                List<Template> items = templateListActivity.getCategory().getItems();
                if (items == null) items = CollectionsKt.emptyList();
                for (Template template : items) {
                    HomeTemplateItemViewModel homeTemplateItemViewModel = new HomeTemplateItemViewModel();
                    homeTemplateItemViewModel.id(template.getId());
                    // Bits 0 and 1 are set as the item and gridCol are assigned. notifyMutation
                    // runs before each field write, as Epoxy requires for changes to a model.
                    BitSet assignedAttributes = homeTemplateItemViewModel.assignedAttributes;
                    assignedAttributes.set(0);
                    homeTemplateItemViewModel.notifyMutation();
                    homeTemplateItemViewModel.item = template;
                    assignedAttributes.set(1);
                    String gridCol = "";
                    homeTemplateItemViewModel.notifyMutation();
                    homeTemplateItemViewModel.gridCol = gridCol;
                    // Listener ID 0 selects the open-without-logging branch of
                    // TemplateClickListener.
                    TemplateClickListener templateClickListener = new TemplateClickListener(templateListActivity, template, 0);
                    homeTemplateItemViewModel.notifyMutation();
                    homeTemplateItemViewModel.clickListener = templateClickListener;
                    homeTemplateItemViewModel.spanSizeOverride(new SpanSizeCallback(29));
                    homeTemplateItemViewModel.addTo(controller);
                }
                return;
            default:
                List<Template> items2 = templateListActivity.getCategory().getItems();
                if (items2 == null) items2 = CollectionsKt.emptyList();
                // The index is only counted so that a count past Integer.MAX_VALUE, which wraps
                // negative, is caught. throwIndexOverflow throws, so the following throw is never
                // reached.
                int index = 0;
                for (Object item : items2) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Template template = (Template) item;
                    HomeTemplateWhiteItemViewModel homeTemplateWhiteItemViewModel = new HomeTemplateWhiteItemViewModel();
                    homeTemplateWhiteItemViewModel.id(template.getId());
                    BitSet assignedAttributes = homeTemplateWhiteItemViewModel.assignedAttributes;
                    assignedAttributes.set(0);
                    homeTemplateWhiteItemViewModel.notifyMutation();
                    homeTemplateWhiteItemViewModel.item = template;
                    assignedAttributes.set(1);
                    String gridCol = "";
                    homeTemplateWhiteItemViewModel.notifyMutation();
                    homeTemplateWhiteItemViewModel.gridCol = gridCol;
                    Float thumbnailSize = 32f;
                    homeTemplateWhiteItemViewModel.notifyMutation();
                    homeTemplateWhiteItemViewModel.thumbnailSize = thumbnailSize;
                    // Listener ID 1 selects the branch that logs the template click before
                    // opening.
                    TemplateClickListener templateClickListener = new TemplateClickListener(templateListActivity, template, 1);
                    homeTemplateWhiteItemViewModel.notifyMutation();
                    homeTemplateWhiteItemViewModel.clickListener = templateClickListener;
                    homeTemplateWhiteItemViewModel.spanSizeOverride(new SpanSizeCallback(0));
                    homeTemplateWhiteItemViewModel.addTo(controller);
                    index = nextIndex;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // IDs 0 and 1 both call buildModels, which branches on delegateID again, so they still
        // produce different model types.
        switch (this.delegateID) {
            case 0:
                buildModels((EpoxyController) obj);
                return Unit.INSTANCE;
            case 1:
                buildModels((EpoxyController) obj);
                return Unit.INSTANCE;
            default:
                TemplateListActivity templateListActivity = this.activity;
                // The back-click is logged before finish so the event is recorded even as the
                // activity closes.
                AppPrefs.backClickEvent(templateListActivity.tracker).log();
                templateListActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
