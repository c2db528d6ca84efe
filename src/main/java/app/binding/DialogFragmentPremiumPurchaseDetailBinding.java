/*
 * Inflates the plan purchase detail layout and binds its views in one step. inflate creates the
 * view tree, the private constructor looks up each of the eight child views by id, and find throws
 * at once when one is missing, so a binding that gets built holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;

/** Binding of dialog_fragment_premium_purchase_detail, the plan's purchase detail dialog. */
public final class DialogFragmentPremiumPurchaseDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvPurchaseGuideline;
    public final AppCompatButton btnSubscribe;
    public final TextView tvDayFinal;
    public final ImageView ibClose;
    public final TextView tvViewAllPlans;
    public final TextView tvTermAndPolicy;
    public final TextView tvSubscriptionAction;

    private DialogFragmentPremiumPurchaseDetailBinding(LinearLayout root) {
        this.root = root;
        this.tvTitle = find(root, R.id.tvTitle);
        this.tvPurchaseGuideline = find(root, R.id.tvPurchaseGuideline);
        this.btnSubscribe = find(root, R.id.btnSubscribe);
        this.tvDayFinal = find(root, R.id.tvDayFinal);
        this.ibClose = find(root, R.id.ibClose);
        this.tvViewAllPlans = find(root, R.id.tvViewAllPlans);
        this.tvTermAndPolicy = find(root, R.id.tvTermAndPolicy);
        this.tvSubscriptionAction = find(root, R.id.tvSubscriptionAction);
    }

    /**
     * T is fixed by the field being assigned. A view of the wrong type fails with
     * ClassCastException at that assignment rather than inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, so the message names the
            // exact missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static DialogFragmentPremiumPurchaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to LinearLayout, so the layout's root must be one.
        View root = inflater.inflate(R.layout.dialog_fragment_premium_purchase_detail, parent, attachToParent);
        return new DialogFragmentPremiumPurchaseDetailBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
