/*
 * Pairs a row's root view with its single label TextView, both final and set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView label;

    public LabelRowBinding(View rootView, TextView label) {
        this.root = rootView;
        this.label = label;
    }
}
