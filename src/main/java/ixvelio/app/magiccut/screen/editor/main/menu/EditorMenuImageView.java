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

import com.facebook.appevents.g_2;

import contract.ResultContract;

import d5.l_2;

import app.editor.layer3.ImageMenuListener;
import app.editor.layer3.LayerActionsLayout;
import app.editor.layer3.LayerItem;
import app.editor.layer3.RemoveBackgroundResultHandler;
import app.editor.layer3.ViewClickAdapter;

import ph.e_2;

import app.subscription.ActivityResultHandler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import v9.b4_2;

/**
 * Layer menu for an image. Beyond the background menu's actions it adds outline, shadow,
 * duplicate, reset and a second result launcher.
 */
public final class EditorMenuImageView extends LayerActionsLayout {

    public final EditorMenuImageBinding binding;

    public EditorMenuImageItem item;

    public final ActivityResultLauncher replaceLauncher;

    public final ActivityResultLauncher pickerLauncher;

    public e_2 replaceCallback;

    public e_2 callback;

    public EditorMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b4_2.k(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this);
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

            viewId = R.id.btn_outline;
            LayerActionItemView btnOutline = (LayerActionItemView) g_2.g(viewId, this);
            if (btnOutline == null) {
                break bindViews;
            }

            viewId = R.id.btn_replace;
            LayerActionItemView btnReplace = (LayerActionItemView) g_2.g(viewId, this);
            if (btnReplace == null) {
                break bindViews;
            }

            viewId = R.id.btn_reset;
            ImageView btnReset = (ImageView) g_2.g(viewId, this);
            if (btnReset == null) {
                break bindViews;
            }

            viewId = R.id.btn_shadow;
            LayerActionItemView btnShadow = (LayerActionItemView) g_2.g(viewId, this);
            if (btnShadow == null) {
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

            viewId = R.id.option_duplicate;
            LayerActionItemView optionDuplicate = (LayerActionItemView) g_2.g(viewId, this);
            if (optionDuplicate == null) {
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

            // This is reached only when every lookup above returned non-null.
            this.binding = new EditorMenuImageBinding(this, btnDone, btnOutline, btnReplace, btnReset, btnShadow, optionDelete, optionDuplicate, optionLock, optionTransform, preview, scroller, title);
            // The replace launcher is registered only for an AppCompatActivity context and is null
            // otherwise.
            Object activity = context instanceof AppCompatActivity ? ((AppCompatActivity) context) : null;
            ActivityResultLauncher launcher = null;
            if (activity != null) {
                launcher = ((AppCompatActivity) activity).p(new RemoveBackgroundResultHandler(this, context), new ResultContract());
            }

            this.replaceLauncher = launcher;
            // This cast is unguarded. Unlike replaceLauncher, a context that is not an
            // AppCompatActivity throws ClassCastException here, so this view in effect requires
            // one.
            this.pickerLauncher = ((AppCompatActivity) context).p(new ActivityResultHandler(this, 2), new ResultContract());
            // ImageMenuListener indices 0 to 7 are each used once, one per action button.
            com.bumptech.glide.c_2.F(optionDuplicate, new ImageMenuListener(this, 0));
            com.bumptech.glide.c_2.F(optionDelete, new ImageMenuListener(this, 1));
            com.bumptech.glide.c_2.F(optionTransform, new ImageMenuListener(this, 2));
            com.bumptech.glide.c_2.F(optionLock, new ImageMenuListener(this, 3));
            com.bumptech.glide.c_2.F(btnShadow, new ImageMenuListener(this, 4));
            com.bumptech.glide.c_2.F(btnOutline, new ImageMenuListener(this, 5));
            com.bumptech.glide.c_2.F(btnReplace, new ImageMenuListener(this, 6));
            com.bumptech.glide.c_2.F(btnReset, new ImageMenuListener(this, 7));
            return;
        }
        // This is reached only by a break above, and viewId still holds the id that failed.
        String resourceName = this.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public final EditorMenuImageBinding getBinding() {
        return this.binding;
    }

    public final e_2 getCallback() {
        return this.callback;
    }

    @Override
    public LayerItem getMenuItem() {
        EditorMenuImageItem menuItem = this.item;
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

    @Override
    public LayerActionItemView getOutlineView() {
        LayerActionItemView btnOutline = this.binding.btnOutline;
        b4_2.i(btnOutline, "btnOutline");
        return btnOutline;
    }

    public final e_2 getReplaceCallback() {
        return this.replaceCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        b4_2.i(scroller, "scroller");
        return scroller;
    }

    @Override
    public LayerActionItemView getShadowView() {
        LayerActionItemView btnShadow = this.binding.btnShadow;
        b4_2.i(btnShadow, "btnShadow");
        return btnShadow;
    }

    public final void setCallback(e_2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        b4_2.k(listener, "listener");
        ImageView btnDone = this.binding.btnDone;
        b4_2.i(btnDone, "btnDone");
        com.bumptech.glide.c_2.F(btnDone, new ViewClickAdapter(1, listener));
    }

    public final void setItem(EditorMenuImageItem item) {
        b4_2.k(item, "item");
        // item is assigned before refreshOptions and refreshState, so getMenuItem returns the new
        // item if they read it.
        this.item = item;
        EditorMenuImageBinding viewBinding = this.binding;
        EditorMenuThumbnailImageView preview = viewBinding.preview;
        b4_2.i(preview, "preview");
        // Only the Uri feeds the preview request. Unlike the background menu, no colour is passed.
        Uri uri = item.getUri();
        l_2 imageLoader = r7.f_2.d(preview.getContext());
        n5.g_2 request = new n5.g_2(preview.getContext());
        request.c = uri;
        request.b(preview);
        imageLoader.b(request.a());
        viewBinding.title.setText(item.getTitle());
        this.refreshOptions();
        this.refreshState();
    }

    public final void setReplaceCallback(e_2 replaceCallback) {
        this.replaceCallback = replaceCallback;
    }
}
