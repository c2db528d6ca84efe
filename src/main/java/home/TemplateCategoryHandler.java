/*
 * A one-argument Kotlin function for HomeBaseActivity callbacks; kind, fixed at construction,
 * decides how invoke treats its argument. Kind 0 casts it to Template, logs templateClicked with
 * the template's id and passes it to onTemplateSelected. Kinds 1 and 2 pass a HomeTemplateCategory
 * to onCategorySelected. Any other kind casts it to Boolean and swaps the pro badge image. Every
 * path returns Unit, and an argument of the wrong type fails with a ClassCastException.
 */
package home;

import android.content.Intent;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A one-argument function whose behaviour depends on kind. 0 handles a template tap, 1 and
 * 2 handle a category, and any other value takes a Boolean premium flag.
 */
public final class TemplateCategoryHandler extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeBaseActivity activity;

    /**
     * Reached from invoke only for kinds 1 and 2. Kind 1 logs categoryClicked; kind 2 falls to
     * default and logs categoryMoreClicked. Both open TemplateListActivity with the category under
     * the "data" extra.
     */
    public final void onCategorySelected(HomeTemplateCategory homeTemplateCategory) {
        int i = this.kind;
        HomeBaseActivity homeBaseActivity = this.activity;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
                homeBaseActivity.getScreen().categoryClicked(homeTemplateCategory.getId()).log();
                Intent putExtra = new Intent(homeBaseActivity, (Class<?>) TemplateListActivity.class).putExtra("data", homeTemplateCategory);
                // putExtra returns the same Intent it was called on, so this check passes for the
                // intent just built.
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                homeBaseActivity.startActivity(putExtra);
                return;
            default:
                Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
                homeBaseActivity.getScreen().categoryMoreClicked(homeTemplateCategory.getId()).log();
                Intent intent = new Intent(homeBaseActivity, (Class<?>) TemplateListActivity.class).putExtra("data", homeTemplateCategory);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                homeBaseActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeBaseActivity homeBaseActivity = this.activity;
        switch (i) {
            case 0:
                Template template = (Template) obj;
                Intrinsics.checkNotNullParameter(template, "item");
                // Logging happens before onTemplateSelected, so the tap is recorded even if
                // selection throws.
                homeBaseActivity.getScreen().templateClicked(template.getId()).log();
                homeBaseActivity.onTemplateSelected(template);
                return unit;
            case 1:
                onCategorySelected((HomeTemplateCategory) obj);
                return unit;
            case 2:
                onCategorySelected((HomeTemplateCategory) obj);
                return unit;
            default:
                // A null argument throws a NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageView previewView = homeBaseActivity.getProBadgeView();
                // getProBadgeView is already typed as ImageView, so this check only rules out
                // null; with no view, the image is not updated.
                if (!(previewView instanceof ImageView)) {
                    previewView = null;
                }
                if (previewView != null) {
                    // true shows the premium chip and false the not-premium chip.
                    if (booleanValue) {
                        previewView.setImageResource(R.drawable.im_home_premium_chip);
                        return unit;
                    }
                    previewView.setImageResource(R.drawable.im_home_not_premium_chip);
                }
                return unit;
        }
    }

    public /* synthetic */ TemplateCategoryHandler(HomeBaseActivity homeBaseActivity, int kind) {
        // super(1) sets the function's arity to one.
        super(1);
        this.kind = kind;
        this.activity = homeBaseActivity;
    }
}
