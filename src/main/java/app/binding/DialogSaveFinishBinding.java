/*
 * Binds the saved popup's views in two passes. bind first requires six ids that no field keeps,
 * then looks up ten stored views and hands them to the constructor, which stores several under
 * names other than their ids. inflate is the usual entry; bind also works on a view inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.magiccut.R;

/**
 * Binding of dialog_save_finish, the "saved" popup. Fields carry the names SaveImageActivity
 * reads: adView is the banner ad container, btnClose closes, vNew saves, tvShare shares and
 * btnHome is the OK button.
 */
public final class DialogSaveFinishBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public final FrameLayout bannerContainer;

    public final ImageView banner;

    public final ImageView closeButton;

    public final ImageView okButton;

    public final ShapeableImageView imgResult;

    public final View statusBar;

    public final TextView txtOutputInfo;

    public final LinearLayout shareButton;

    public final LinearLayout saveButton;

    public final View viewDivider;

    /**
     * Parameters carry the layout ids and fields the names callers use, e.g. tvOutputSize becomes
     * txtOutputInfo and tvShare becomes shareButton; nothing is checked here.
     */
    public DialogSaveFinishBinding(LinearLayout rootView, FrameLayout adView, ImageView banner,
                                   ImageView btnClose, ImageView btnHome,
                                   ShapeableImageView imgResult, View statusBar,
                                   TextView tvOutputSize, LinearLayout tvShare, LinearLayout vNew,
                                   View viewDivider) {
        this.root = rootView;
        this.bannerContainer = adView;
        this.banner = banner;
        this.closeButton = btnClose;
        this.okButton = btnHome;
        this.imgResult = imgResult;
        this.statusBar = statusBar;
        this.txtOutputInfo = tvOutputSize;
        this.shareButton = tvShare;
        this.saveButton = vNew;
        this.viewDivider = viewDivider;
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's own layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.dialog_save_finish, null, false));
    }

    /** Looks the views up as ViewBindingFactory does, the unstored ones included. */
    public static DialogSaveFinishBinding bind(View view) {
        // The results are dropped. The loop's only effect is to throw when the layout lacks any of
        // these six ids, just as a missing stored view does.
        for (int id : new int[]{R.id.content_layout, R.id.imgNew, R.id.ivAction, R.id.tvAction,
                R.id.tvNewImage, R.id.vBottom}) {
            find(view, id);
        }
        // Lookups run left to right, so the first missing id in this order is the one reported.
        // The root must be a LinearLayout for the cast.
        return new DialogSaveFinishBinding((LinearLayout) view, find(view, R.id.adView),
                find(view, R.id.banner), find(view, R.id.btnClose), find(view, R.id.btnHome),
                find(view, R.id.imgResult), find(view, R.id.status_bar),
                find(view, R.id.tvOutputSize), find(view, R.id.tvShare), find(view, R.id.vNew),
                find(view, R.id.viewDivider));
    }

    private static <T extends View> T find(View view, int id) {
        // findChildViewById is generic, so T comes from the parameter it fills and needs no cast
        // here.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
