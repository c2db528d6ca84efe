/*
 * Vertical, centered layout for the see-all tile. It inflates its layout into itself, then looks
 * up the image and title children and wraps them in a binding. If either child is missing, it
 * fails at construction.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.R;

import app.binding.DividerRowBinding;
import androidx.viewbinding.ViewBindings;

public final class SeeAllView extends LinearLayout {
    public View.OnClickListener clickListener;
    public final DividerRowBinding binding;

    public SeeAllView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);

        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {

            missingId = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {

                binding = new DividerRowBinding(this, imageView, textView);

                setOrientation(LinearLayout.VERTICAL);
                setGravity(Gravity.CENTER);
                return;
            }
        }
        // Example: if image_view is found but title is not, missingId is the title id, and the
        // exception names that resource.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
