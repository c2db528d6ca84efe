/*
 * Builds and holds the views of the tier sheet. inflate is the way in: it inflates the layout,
 * looks up each child by id and hands them to the constructor. The fields then stay fixed, and
 * getRoot returns the root as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.R;

/**
 * Binding of sheet_select_tier, the choice before saving: firstTier is the standard tier (watch
 * an ad), secondTier the pro tier with its saleBadge, icClose closes.
 */
public final class SelectTierBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView firstTier;
    public final TextView secondTier;
    public final ImageView icClose;
    public final TextView saleBadge;

    public SelectTierBinding(ConstraintLayout root, TextView firstTier, TextView secondTier, ImageView icClose, TextView saleBadge) {
        this.root = root;
        this.firstTier = firstTier;
        this.secondTier = secondTier;
        this.icClose = icClose;
        this.saleBadge = saleBadge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing false leaves the inflated view unattached to parent, which only supplies layout
     * params, so the caller adds the root itself. The root is cast to ConstraintLayout, so a
     * layout with another root type throws ClassCastException. findViewById gives null for an
     * absent id, and that null is stored as is.
     */
    public static SelectTierBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sheet_select_tier, parent, false);
        return new SelectTierBinding((ConstraintLayout) view, view.findViewById(R.id.firstTier),
                view.findViewById(R.id.secondTier), view.findViewById(R.id.icClose), view.findViewById(R.id.saleBadge));
    }
}
