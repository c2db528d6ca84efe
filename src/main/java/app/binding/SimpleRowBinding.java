/*
 * Wraps a row whose root is a ConstraintLayout and whose only bound child is one TextView; getRoot
 * narrows its return type to ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final TextView text;

    public SimpleRowBinding(ConstraintLayout rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }
}
