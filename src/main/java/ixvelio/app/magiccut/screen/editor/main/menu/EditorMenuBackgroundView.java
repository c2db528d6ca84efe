/*
 * Layer menu panel for a background layer. The constructor inflates its layout, looks up every
 * required child, and wires the replace, transform, lock and delete controls and a color list to
 * listener objects built with this view. setItem is the entry point for data: it stores the
 * EditorMenuBackgroundItem, loads its preview from color and uri, shows the title, selects the
 * item's color in the color list and refreshes the inherited dot and lock state. The owner
 * supplies behaviour through callback, replaceCallback and setDoneClickListener. getMenuItem
 * throws until setItem has run.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.EditorMenuBackgroundBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.editor.layer3.BackgroundMenuListener;
import app.editor.layer3.ColorPickerPresenter;
import app.editor.layer3.LayerActionsLayout;
import app.editor.layer3.LayerItem;
import app.editor.layer3.ViewClickAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.subscription.ActivityResultHandler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import thumbnail.ThumbnailLoader;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMenuBackgroundView extends LayerActionsLayout {

    /**
     * Holds the looked-up children and is assigned once in the constructor.
     */
    public final EditorMenuBackgroundBinding binding;

    /**
     * Null until setItem runs; getMenuItem throws while it is.
     */
    public EditorMenuBackgroundItem item;

    /**
     * Null when the view's context is not an AppCompatActivity, since registration is skipped
     * then.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    public Function1 replaceCallback;

    public Function2 callback;

    /**
     * Created on the first getColorEpoxyController call, which the constructor itself makes, so
     * the controller exists once construction ends.
     */
    public final Lazy colorEpoxyController;

    public EditorMenuBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this);
        // viewId always holds the id being looked up, so the exception after the block names the
        // first child that is missing.
        int viewId = R.id.btn_done;
        // Each required child view is looked up in turn; a missing one falls through to the exception below.
        bindViews:
        {
            ImageView btnDone = (ImageView) ViewBindings.findChildViewById(this, viewId);
            if (btnDone == null) {
                break bindViews;
            }

            viewId = R.id.btn_replace;
            LayerActionItemView btnReplace = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (btnReplace == null) {
                break bindViews;
            }

            // option_container and view_top must also be present for construction to succeed.
            viewId = R.id.option_container;
            LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
            if (optionContainer == null) {
                break bindViews;
            }

            viewId = R.id.option_delete;
            LayerActionItemView optionDelete = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (optionDelete == null) {
                break bindViews;
            }

            viewId = R.id.option_lock;
            LayerActionItemView optionLock = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (optionLock == null) {
                break bindViews;
            }

            viewId = R.id.option_transform;
            LayerActionItemView optionTransform = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (optionTransform == null) {
                break bindViews;
            }

            viewId = R.id.preview;
            EditorMenuThumbnailImageView preview = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, viewId);
            if (preview == null) {
                break bindViews;
            }

            viewId = R.id.rv_color;
            EpoxyRecyclerView rvColor = (EpoxyRecyclerView) ViewBindings.findChildViewById(this, viewId);
            if (rvColor == null) {
                break bindViews;
            }

            viewId = R.id.scroller;
            NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(this, viewId);
            if (scroller == null) {
                break bindViews;
            }

            viewId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, viewId);
            if (title == null) {
                break bindViews;
            }

            viewId = R.id.view_top;
            ConstraintLayout viewTop = (ConstraintLayout) ViewBindings.findChildViewById(this, viewId);
            if (viewTop == null) {
                break bindViews;
            }

            this.binding = new EditorMenuBackgroundBinding(this, btnDone, btnReplace, optionDelete, optionLock, optionTransform, preview, rvColor, scroller, title);
            // Kotlin's lazy defers building the controller until first access and is synchronized
            // by default.
            this.colorEpoxyController = LazyKt.lazy(ColorEpoxyController::new);
            ActivityResultLauncher launcher = null;
            Object activity = context instanceof AppCompatActivity ? ((AppCompatActivity) context) : null;

            // registerForActivityResult must run before the activity reaches STARTED, so this view
            // has to be built early, for example while the layout is inflated in onCreate; later
            // registration throws.
            if (activity != null) {
                launcher = ((AppCompatActivity) activity).registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 1));
            }

            this.imagePickerLauncher = launcher;
            // Each control gets its own BackgroundMenuListener built with this view and a distinct
            // index, 0 to 3 in the order listed; index 4 is used for the color list below.
            com.bumptech.glide.AppHelpers.setOnClick(btnReplace, new BackgroundMenuListener(this, 0));
            com.bumptech.glide.AppHelpers.setOnClick(optionTransform, new BackgroundMenuListener(this, 1));
            com.bumptech.glide.AppHelpers.setOnClick(optionLock, new BackgroundMenuListener(this, 2));
            com.bumptech.glide.AppHelpers.setOnClick(optionDelete, new BackgroundMenuListener(this, 3));
            // Puts 8dp of spacing between color swatches.
            rvColor.setItemSpacingDp(8);
            rvColor.setController(this.getColorEpoxyController());
            // Color picks from the list reach a BackgroundMenuListener with index 4 through
            // ColorPickerPresenter, which also receives this view.
            this.getColorEpoxyController().setCallbacks(new ColorPickerPresenter(new BackgroundMenuListener(this, 4), this));
            return;
        }
        // Reached only when a lookup above returned null; getResourceName turns the numeric id
        // into a readable name for the message.
        String resourceName = this.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.colorEpoxyController.getValue();
    }

    public final EditorMenuBackgroundBinding getBinding() {
        return this.binding;
    }

    public final Function2 getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        EditorMenuBackgroundItem menuItem = this.item;
        if (menuItem == null) {
            // This call always throws; the throw null after it is never reached but lets the
            // method end without a return value.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        return menuItem;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView optionLock = this.binding.optionLock;
        Intrinsics.checkNotNullExpressionValue(optionLock, "optionLock");
        return optionLock;
    }

    public final Function1 getReplaceCallback() {
        return this.replaceCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    public final void setCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageView btnDone = this.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // The listener is wrapped in ViewClickAdapter with index 0; the image menu passes index 1
        // to the same class.
        com.bumptech.glide.AppHelpers.setOnClick(btnDone, new ViewClickAdapter(0, listener));
    }

    public final void setItem(EditorMenuBackgroundItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The item is stored before the refresh calls, so anything they read through getMenuItem
        // sees the new item instead of throwing.
        this.item = menuItem;
        EditorMenuBackgroundBinding viewBinding = this.binding;
        EditorMenuThumbnailImageView preview = viewBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        // The thumbnail is built from both the item's color and its uri.
        ThumbnailLoader.load(preview, menuItem.getColor(), menuItem.getUri());
        viewBinding.title.setText(menuItem.getTitle());
        // Keeps the color list's selection in step with the item's color each time a new item is
        // set.
        this.getColorEpoxyController().setSelectedItem(menuItem.getColor());
        // The inherited refreshes run last, after the item, preview, title and color selection are
        // in place.
        this.updateDots();
        this.updateLockState();
    }

    public final void setReplaceCallback(Function1 replaceCallback) {
        this.replaceCallback = replaceCallback;
    }
}
