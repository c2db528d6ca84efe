/*
 * A header row view that inflates its layout and gathers three required children, the more icon,
 * the title text and the badge image, into an ItemRowBinding. Construction fails with a
 * NullPointerException that names the first missing id. The view stores a category and a click
 * listener given to it by HomeTemplateTitleItemViewModel, which then fills the binding's views
 * from getItem in handlePostBind.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.ItemRowBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleView extends ConstraintLayout {
    public final ItemRowBinding binding;
    public HomeTemplateCategory item;
    public View.OnClickListener clickListener;

    public HomeTemplateTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Children attach directly to this view, so the lookups below search this view itself.
        LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
        // missingId follows each lookup in turn, so a missing tv_badge, for example, is the id
        // named in the exception.
        int missingId = R.id.iv_more;
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(this, R.id.iv_more);
        if (ivMore != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
                missingId = R.id.tv_badge;
                ImageView tvBadge = (ImageView) ViewBindings.findChildViewById(this, R.id.tv_badge);
                if (tvBadge != null) {
                    this.binding = new ItemRowBinding(this, ivMore, title, tvBadge);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws an UninitializedPropertyAccessException until setItem has been called, so reading the
     * item before the first bind fails instead of giving null.
     */
    public final HomeTemplateCategory getItem() {
        HomeTemplateCategory homeTemplateCategory = this.item;
        if (homeTemplateCategory != null) {
            return homeTemplateCategory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(HomeTemplateCategory homeTemplateCategory) {
        // Null is refused here, which keeps getItem's result non-null once it has been set.
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "<set-?>");
        this.item = homeTemplateCategory;
    }
}
