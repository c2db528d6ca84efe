/*
 * Holds direct references to a card layout's root ConstraintLayout, its image and its two text
 * views, so callers reach them as fields instead of looking them up; getRoot returns the stored
 * root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public CardBinding(ConstraintLayout rootView, ImageView image, TextView title,
                       TextView subtitle) {
        this.root = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
