/*
 * Binds a toolbar layout's done button, title, indicator, subtitle and frame, either from views a
 * caller supplies or by looking up child IDs in the static bind. bind checks the required IDs in a
 * fixed order and builds a binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first view not found.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.magiccut.R;

public final class ToolbarActionsBinding implements ViewBinding {
    public final View root;

    /**
     * The only non-final field, so it can be assigned after construction.
     */
    public FrameLayout frame;

    public final ImageView btnDone;

    public final TextView title;

    public final View indicator;

    public final TextView subtitle;

    public ToolbarActionsBinding(View rootView, FrameLayout frame, ImageView btnDone,
                                 TextView title, TextView indicator, TextView subtitle) {
        this.root = rootView;
        this.frame = frame;
        this.btnDone = btnDone;
        this.title = title;
        this.indicator = indicator;
        this.subtitle = subtitle;
    }

    // Used by bind(View); frame stays unset for this layout.
    public ToolbarActionsBinding(ImageView btnDone, ImageView btnReset, SwitchMaterial switchOnOff, TextView title,
                                 View rootView) {
        // The reset button is stored in indicator and the on/off switch in subtitle;
        // SwitchMaterial descends from TextView, so it fits that field.
        this.btnDone = btnDone;
        this.indicator = btnReset;
        this.subtitle = switchOnOff;
        this.title = title;
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarActionsBinding bind(View rootView) {
        // id always holds the ID being looked up at that moment, so after a failed lookup it still
        // names the view that was not found.
        int id;
        id = R.id.btn_done;
        ImageView btnDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.btn_reset;
            ImageView btnReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnReset != null) {
                id = R.id.switch_on_off;
                SwitchMaterial switchOnOff = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                if (switchOnOff != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.view_indicator;
                        View viewIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (viewIndicator != null) {
                            // The cast requires the root itself to be a ConstraintLayout; any
                            // other root type makes it throw ClassCastException.
                            ConstraintLayout layoutToolbar = (ConstraintLayout) rootView;
                            return new ToolbarActionsBinding(btnDone, btnReset, switchOnOff, title, layoutToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if btn_reset is absent, id still
        // holds R.id.btn_reset and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
