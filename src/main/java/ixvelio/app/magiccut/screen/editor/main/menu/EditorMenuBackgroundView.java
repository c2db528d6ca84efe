package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.EditorMenuBackgroundBinding;

import ch.k_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.appevents.g_2;

import contract.ResultContract;

import app.editor.layer3.BackgroundMenuListener;
import app.editor.layer3.ColorPickerPresenter;
import app.editor.layer3.LayerActionsLayout;
import app.editor.layer3.LayerItem;
import app.editor.layer3.ViewClickAdapter;

import ph.c_2;
import ph.e_2;

import app.subscription.ActivityResultHandler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import thumbnail.ThumbnailLoader;

import v9.b4_2;

/**
 * Layer menu for the background. It has a preview, a title, a colour picker and the replace,
 * transform, lock and delete actions.
 */
public final class EditorMenuBackgroundView extends LayerActionsLayout {

    public final EditorMenuBackgroundBinding binding;

    public EditorMenuBackgroundItem item;

    public final ActivityResultLauncher imagePickerLauncher;

    public c_2 replaceCallback;

    public e_2 callback;

    public final k_2 colorEpoxyController;

    public EditorMenuBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b4_2.k(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this);
        // viewId is updated before each lookup, so the exception names the first id that came back
        // null.
        int viewId = R.id.btn_done;
        // Each required child view is looked up in turn; a missing one falls through to the exception below.
        bindViews:
        {
            ImageView btnDone = (ImageView) g_2.g(viewId, this);
            if (btnDone == null) {
                break bindViews;
            }

            viewId = R.id.btn_replace;
            LayerActionItemView btnReplace = (LayerActionItemView) g_2.g(viewId, this);
            if (btnReplace == null) {
                break bindViews;
            }

            viewId = R.id.option_container;
            LinearLayout optionContainer = (LinearLayout) g_2.g(viewId, this);
            if (optionContainer == null) {
                break bindViews;
            }

            viewId = R.id.option_delete;
            LayerActionItemView optionDelete = (LayerActionItemView) g_2.g(viewId, this);
            if (optionDelete == null) {
                break bindViews;
            }

            viewId = R.id.option_lock;
            LayerActionItemView optionLock = (LayerActionItemView) g_2.g(viewId, this);
            if (optionLock == null) {
                break bindViews;
            }

            viewId = R.id.option_transform;
            LayerActionItemView optionTransform = (LayerActionItemView) g_2.g(viewId, this);
            if (optionTransform == null) {
                break bindViews;
            }

            viewId = R.id.preview;
            EditorMenuThumbnailImageView preview = (EditorMenuThumbnailImageView) g_2.g(viewId, this);
            if (preview == null) {
                break bindViews;
            }

            viewId = R.id.rv_color;
            EpoxyRecyclerView rvColor = (EpoxyRecyclerView) g_2.g(viewId, this);
            if (rvColor == null) {
                break bindViews;
            }

            viewId = R.id.scroller;
            NestedScrollView scroller = (NestedScrollView) g_2.g(viewId, this);
            if (scroller == null) {
                break bindViews;
            }

            viewId = R.id.title;
            TextView title = (TextView) g_2.g(viewId, this);
            if (title == null) {
                break bindViews;
            }

            viewId = R.id.view_top;
            ConstraintLayout viewTop = (ConstraintLayout) g_2.g(viewId, this);
            if (viewTop == null) {
                break bindViews;
            }

            // The binding is built only when every lookup above returned non-null. Otherwise no
            // field is assigned and construction throws.
            this.binding = new EditorMenuBackgroundBinding(this, btnDone, btnReplace, optionDelete, optionLock, optionTransform, preview, rvColor, scroller, title);
            this.colorEpoxyController = new k_2(b1_2.v);
            ActivityResultLauncher launcher = null;
            // Only an AppCompatActivity context gets a launcher. Any other context leaves
            // imagePickerLauncher null, and code that launches the picker has to allow for that.
            Object activity = context instanceof AppCompatActivity ? ((AppCompatActivity) context) : null;

            if (activity != null) {
                launcher = ((AppCompatActivity) activity).p(new ActivityResultHandler(this, 1), new ResultContract());
            }

            this.imagePickerLauncher = launcher;
            // Each action gets a BackgroundMenuListener with its own index: 0 to 3 here, and 4 for
            // the colour callbacks below.
            com.bumptech.glide.c_2.F(btnReplace, new BackgroundMenuListener(this, 0));
            com.bumptech.glide.c_2.F(optionTransform, new BackgroundMenuListener(this, 1));
            com.bumptech.glide.c_2.F(optionLock, new BackgroundMenuListener(this, 2));
            com.bumptech.glide.c_2.F(optionDelete, new BackgroundMenuListener(this, 3));
            rvColor.setItemSpacingDp(8);
            // The colour controller is attached to rvColor before its callbacks are set.
            rvColor.setController(this.getColorEpoxyController());
            this.getColorEpoxyController().setCallbacks(new ColorPickerPresenter(new BackgroundMenuListener(this, 4), this));
            return;
        }
        // This is reached only by a break above, and viewId still holds the id that failed.
        String resourceName = this.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.colorEpoxyController.getValue();
    }

    public final EditorMenuBackgroundBinding getBinding() {
        return this.binding;
    }

    public final e_2 getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        EditorMenuBackgroundItem menuItem = this.item;
        // This never returns null. Called before setItem, it throws.
        if (menuItem == null) {
            b4_2.T("item");
            throw null;
        }

        return menuItem;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView optionLock = this.binding.optionLock;
        b4_2.i(optionLock, "optionLock");
        return optionLock;
    }

    public final c_2 getReplaceCallback() {
        return this.replaceCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        b4_2.i(scroller, "scroller");
        return scroller;
    }

    public final void setCallback(e_2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        b4_2.k(listener, "listener");
        ImageView btnDone = this.binding.btnDone;
        b4_2.i(btnDone, "btnDone");
        com.bumptech.glide.c_2.F(btnDone, new ViewClickAdapter(0, listener));
    }

    public final void setItem(EditorMenuBackgroundItem menuItem) {
        b4_2.k(menuItem, "menuItem");
        // item is assigned before the refresh calls, so getMenuItem already yields the new item if
        // they read it.
        this.item = menuItem;
        EditorMenuBackgroundBinding viewBinding = this.binding;
        EditorMenuThumbnailImageView preview = viewBinding.preview;
        b4_2.i(preview, "preview");
        // The preview gets both the item's colour and its Uri.
        ThumbnailLoader.load(preview, menuItem.getColor(), menuItem.getUri());
        viewBinding.title.setText(menuItem.getTitle());
        // The picker's selection follows the item's colour.
        this.getColorEpoxyController().setSelectedItem(menuItem.getColor());
        this.refreshOptions();
        this.refreshState();
    }

    public final void setReplaceCallback(c_2 replaceCallback) {
        this.replaceCallback = replaceCallback;
    }
}
