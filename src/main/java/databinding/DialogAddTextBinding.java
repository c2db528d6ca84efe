/*
 * Inflates the add-text dialog layout without a parent and looks up each view once by id. The
 * views are exposed as public final fields for the dialog to wire up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.R;

/**
 * Binding of dialog_add_text: the text field, Cancel and Done, the gravity buttons and size slider
 * with the style row over the keyboard, and the grid of all styles with its close button.
 */
public final class DialogAddTextBinding implements ViewBinding {
    public final View root;
    public final EditText edtText;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView btnClose;
    public final TextView gravityCenter;
    public final TextView gravityStart;
    public final TextView gravityEnd;
    public final Slider sliderTextSize;
    public final EpoxyRecyclerView rvStyles;
    public final EpoxyRecyclerView rvAllStyles;
    /**
     * AddTextFocusListener hides llBottomList and shows this panel when the text field regains
     * focus, so the two panels swap rather than stack.
     */
    public final LinearLayout llBottomKeyboard;
    public final LinearLayout llBottomList;

    /**
     * Each lookup runs once here; an id absent from the inflated layout leaves its field null
     * instead of failing.
     */
    private DialogAddTextBinding(View root) {
        this.root = root;
        this.edtText = root.findViewById(R.id.edt_text);
        this.tvCancel = root.findViewById(R.id.tv_cancel);
        this.tvDone = root.findViewById(R.id.tv_done);
        this.btnClose = root.findViewById(R.id.btn_close);
        this.gravityCenter = root.findViewById(R.id.gravity_center);
        this.gravityStart = root.findViewById(R.id.gravity_start);
        this.gravityEnd = root.findViewById(R.id.gravity_end);
        this.sliderTextSize = root.findViewById(R.id.slider_text_size);
        this.rvStyles = root.findViewById(R.id.rv_styles);
        this.rvAllStyles = root.findViewById(R.id.rv_all_styles);
        this.llBottomKeyboard = root.findViewById(R.id.ll_bottom_keyboard);
        this.llBottomList = root.findViewById(R.id.ll_bottom_list);
    }

    public static DialogAddTextBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root get no LayoutParams until the
        // view is attached somewhere. Passing false returns the inflated root itself.
        return new DialogAddTextBinding(inflater.inflate(R.layout.dialog_add_text, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the same view as the public root field.
        return root;
    }
}
