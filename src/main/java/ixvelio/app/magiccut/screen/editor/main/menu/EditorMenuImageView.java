/*
 * Layer menu panel for an image layer, built the same way as the background menu. The constructor
 * inflates the layout, looks up each required child, registers two activity-result launchers and
 * attaches an ImageMenuListener to each of eight controls. setItem stores the EditorMenuImageItem,
 * loads its uri into the preview through Coil, shows the title and refreshes the inherited dot and
 * lock state. The shadow, outline and lock controls are handed to LayerActionsLayout through
 * overridden getters. The owner plugs in behaviour through callback, replaceCallback and
 * setDoneClickListener.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.net.Uri;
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

import binding.EditorMenuImageBinding;

import androidx.viewbinding.ViewBindings;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.editor.layer3.ImageMenuListener;
import app.editor.layer3.LayerActionsLayout;
import app.editor.layer3.LayerItem;
import app.editor.layer3.RemoveBackgroundResultHandler;
import app.editor.layer3.ViewClickAdapter;

import kotlin.jvm.functions.Function2;

import app.subscription.ActivityResultHandler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMenuImageView extends LayerActionsLayout {

    public final EditorMenuImageBinding binding;

    /**
     * Null until setItem runs; getMenuItem throws while it is.
     */
    public EditorMenuImageItem item;

    /**
     * Null when the context is not an AppCompatActivity. Its results go to a
     * RemoveBackgroundResultHandler built with this view and the context.
     */
    public final ActivityResultLauncher replaceLauncher;

    /**
     * Always registered during construction. Its results go to an ActivityResultHandler built with
     * index 2.
     */
    public final ActivityResultLauncher pickerLauncher;

    public Function2 replaceCallback;

    public Function2 callback;

    public EditorMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this);
        // viewId tracks the id being looked up, so the exception after the block names the first
        // missing child.
        int viewId = R.id.btn_done;
        // Each required child view is looked up in turn; a missing one falls through to the exception below.
        bindViews:
        {
            ImageView btnDone = (ImageView) ViewBindings.findChildViewById(this, viewId);
            if (btnDone == null) {
                break bindViews;
            }

            viewId = R.id.btn_outline;
            LayerActionItemView btnOutline = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (btnOutline == null) {
                break bindViews;
            }

            viewId = R.id.btn_replace;
            LayerActionItemView btnReplace = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (btnReplace == null) {
                break bindViews;
            }

            viewId = R.id.btn_reset;
            ImageView btnReset = (ImageView) ViewBindings.findChildViewById(this, viewId);
            if (btnReset == null) {
                break bindViews;
            }

            viewId = R.id.btn_shadow;
            LayerActionItemView btnShadow = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (btnShadow == null) {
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

            viewId = R.id.option_duplicate;
            LayerActionItemView optionDuplicate = (LayerActionItemView) ViewBindings.findChildViewById(this, viewId);
            if (optionDuplicate == null) {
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

            this.binding = new EditorMenuImageBinding(this, btnDone, btnOutline, btnReplace, btnReset, btnShadow, optionDelete, optionDuplicate, optionLock, optionTransform, preview, scroller, title);
            Object activity = context instanceof AppCompatActivity ? ((AppCompatActivity) context) : null;
            ActivityResultLauncher launcher = null;
            if (activity != null) {
                // Registration must happen before the activity reaches STARTED, so this view has
                // to be constructed early in the activity's lifecycle.
                launcher = ((AppCompatActivity) activity).registerForActivityResult(new StartActivityForResult(), new RemoveBackgroundResultHandler(this, context));
            }

            this.replaceLauncher = launcher;
            // This line casts without the check used above. Construction therefore requires an
            // AppCompatActivity context and throws ClassCastException otherwise, after
            // replaceLauncher has already been registered.
            this.pickerLauncher = ((AppCompatActivity) context).registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 2));
            // Each of the eight controls gets its own ImageMenuListener built with this view and a
            // distinct index, 0 to 7 in the order listed.
            com.bumptech.glide.AppHelpers.setOnClick(optionDuplicate, new ImageMenuListener(this, 0));
            com.bumptech.glide.AppHelpers.setOnClick(optionDelete, new ImageMenuListener(this, 1));
            com.bumptech.glide.AppHelpers.setOnClick(optionTransform, new ImageMenuListener(this, 2));
            com.bumptech.glide.AppHelpers.setOnClick(optionLock, new ImageMenuListener(this, 3));
            com.bumptech.glide.AppHelpers.setOnClick(btnShadow, new ImageMenuListener(this, 4));
            com.bumptech.glide.AppHelpers.setOnClick(btnOutline, new ImageMenuListener(this, 5));
            com.bumptech.glide.AppHelpers.setOnClick(btnReplace, new ImageMenuListener(this, 6));
            com.bumptech.glide.AppHelpers.setOnClick(btnReset, new ImageMenuListener(this, 7));
            return;
        }
        // Reached only when a lookup above returned null; the message carries the resource name of
        // that id.
        String resourceName = this.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public final EditorMenuImageBinding getBinding() {
        return this.binding;
    }

    public final Function2 getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        EditorMenuImageItem menuItem = this.item;
        if (menuItem == null) {
            // This call always throws; the throw null is never reached but lets the method end
            // without a return value.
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

    /**
     * Overridden so the base layout can reach the outline control; the background menu has no such
     * override.
     */
    @Override
    public LayerActionItemView getOutlineView() {
        LayerActionItemView btnOutline = this.binding.btnOutline;
        Intrinsics.checkNotNullExpressionValue(btnOutline, "btnOutline");
        return btnOutline;
    }

    public final Function2 getReplaceCallback() {
        return this.replaceCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    /**
     * Gives the base layout the shadow control, which only this menu has.
     */
    @Override
    public LayerActionItemView getShadowView() {
        LayerActionItemView btnShadow = this.binding.btnShadow;
        Intrinsics.checkNotNullExpressionValue(btnShadow, "btnShadow");
        return btnShadow;
    }

    public final void setCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ImageView btnDone = this.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // Same wiring as the background menu, but the listener is wrapped in ViewClickAdapter with
        // index 1.
        com.bumptech.glide.AppHelpers.setOnClick(btnDone, new ViewClickAdapter(1, listener));
    }

    public final void setItem(EditorMenuImageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is stored before the refresh calls, so anything they read through getMenuItem
        // sees the new item.
        this.item = item;
        EditorMenuImageBinding viewBinding = this.binding;
        EditorMenuThumbnailImageView preview = viewBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        Uri uri = item.getUri();
        // Uses Coil's image loader for the preview's context. enqueue returns at once and the
        // image appears when loading finishes, so the title and state updates below do not wait
        // for it.
        ImageLoader imageLoader = Coil.imageLoader(preview.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(preview.getContext());
        // Unlike the background menu, only the uri is used; there is no color and no color list to
        // update.
        request.data(uri);
        request.target(preview);
        imageLoader.enqueue(request.build());
        viewBinding.title.setText(item.getTitle());
        // The inherited refreshes run last, after the item and title are in place.
        this.updateDots();
        this.updateLockState();
    }

    public final void setReplaceCallback(Function2 replaceCallback) {
        this.replaceCallback = replaceCallback;
    }
}
