/*
 * FrameLayout that inflates the "see all" item layout and checks that it contains tv_text,
 * throwing a NullPointerException naming the missing resource otherwise. clickListener is only
 * stored here; AddTextShowAllItemModel installs it as the real click handler in handlePostBind.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddTextSeeAllItemView extends FrameLayout {

    public View.OnClickListener clickListener;

    public AddTextSeeAllItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, this);
        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.tv_text) == null) {
            String resourceName = this.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        // Storing the listener alone changes no click behaviour until setOnClickListener receives
        // it.
        this.clickListener = listener;
    }
}
