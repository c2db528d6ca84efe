/*
 * A ConstraintLayout item view that inflates its layout and gathers five required children into a
 * HomeTemplateEmptyItemBinding. It also holds the values a caller assigns: a template item, a
 * grid-column string, an optional max dimension, an optional thumbnail size and a click listener.
 * Construction stops with a NullPointerException that names the first child it could not find. The
 * view only stores these values here, and getItem throws if it is read before setItem is called.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.HomeTemplateEmptyItemBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateEmptyItemView extends ConstraintLayout {
    public final HomeTemplateEmptyItemBinding binding;
    public Template item;
    public String gridCol;
    public String maxDimension;
    public Float thumbnailSize;
    public View.OnClickListener clickListener;

    public HomeTemplateEmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is why the findChildViewById lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
        // missingId always holds the id currently being looked up and advances after each
        // successful find, so the exception reports the first missing child; for example, if
        // container and preview_container exist but title does not, it names R.id.title.
        int missingId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.container);
        if (container != null) {
            missingId = R.id.preview_container;
            FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.preview_container);
            if (previewContainer != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (title != null) {
                    missingId = R.id.view_template;
                    HomeTemplatePreview viewTemplate = (HomeTemplatePreview) ViewBindings.findChildViewById(this, R.id.view_template);
                    if (viewTemplate != null) {
                        missingId = R.id.view_thumbnail;
                        ImageView viewThumbnail = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
                        if (viewThumbnail != null) {
                            // Every child was found, so the binding is built from them in this
                            // order and construction ends here.
                            this.binding = new HomeTemplateEmptyItemBinding(this, container, previewContainer, title, viewTemplate, viewThumbnail);
                            // gridCol starts as an empty string rather than null, matching
                            // setGridCol, which refuses null; item stays null until setItem is
                            // called.
                            this.gridCol = "";
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    /**
     * The item has no default, so reading it before setItem makes Intrinsics throw an
     * UninitializedPropertyAccessException; the throw null after it is never reached.
     */
    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final Float getThumbnailSize() {
        return this.thumbnailSize;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Unlike maxDimension and thumbnailSize, gridCol and item go through a null check before being
     * stored.
     */
    public final void setGridCol(String gridCol) {
        // A null argument throws here and the previous value stays in place.
        Intrinsics.checkNotNullParameter(gridCol, "<set-?>");
        this.gridCol = gridCol;
    }

    public final void setItem(Template template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public final void setMaxDimension(String maxDimension) {
        this.maxDimension = maxDimension;
    }

    public final void setThumbnailSize(Float thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }
}
