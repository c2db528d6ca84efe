/*
 * Home screen activity that sends the first launch to onboarding and accepts an image shared into
 * the app or named by a "uri" deep-link parameter. It also starts image picking for templates that
 * need a photo. Both result launchers are registered at construction, and the binding and view
 * model are built lazily on first access. onCreate and onNewIntent both pass intents to
 * handleIntent, which hands the chosen Uri to imagePickerCoroutine. onTemplateSelected uses the
 * same coroutine after storing pendingTemplate. The getters give views and the tracked screen to
 * HomeBaseActivity, and onDestroy writes false to "first_launch".
 */
package ixvelio.app.magiccut.screen.home.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import action.ActionWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.android.facebook.ads;

import dk.TrackedScreen;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.subscription.ViewModelProvider;
import app.subscription.SubscriptionViewModel;

import home.HomeActivityClickListener;
import home.HomeActivityResultHandler;
import home.HomeBaseActivity;
import home.HomeClickHandler;

import picker.coroutines.ImagePickerCoroutine;

import app.binding.HomeBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import androidx.core.content.ContextCompat;

import app.binding2.ViewBindingFactory;

import extensions.BooleanUtilsKt;

import ok.PermissionHelper;

import kotlin.LazyKt;

import app.image.RemoteConfig;

import common.AppPrefs;

import timber.log.Timber;

import app.ui.core.ActionDispatcher;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;
import ixvelio.app.magiccut.util.OnboardingCheckTask;

import u7.HomeScreen;

import kotlin.jvm.internal.Intrinsics;


import runnables.ActivityRunnable;

import intents.IntentFactory;

public final class HomeActivity
extends HomeBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only when a selected template needs an image, so the picking flow can find which
     * template it was for.
     */
    public Template pendingTemplate;
    /**
     * Holds the last deep-link Uri handled, so the same "uri" parameter arriving again is ignored.
     */
    public Uri lastSharedUri;
    public final Lazy viewModelLazy;
    public final HomeScreen screen;
    public final Lazy bindingLazy;
    public final ActivityResultLauncher imagePickerLauncher;
    public final ActivityResultLauncher resultLauncher;
    public final PermissionHelper permissionHelper;
    public final ImagePickerCoroutine imagePickerCoroutine;

    /**
     * registerForActivityResult must run before the activity reaches CREATED, so both launchers
     * are registered here and not in onCreate.
     */
    public HomeActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = LazyKt.lazy(mode, new ViewModelProvider(this, 2));
        this.screen = HomeScreen.INSTANCE;
        this.bindingLazy = LazyKt.lazy(mode, new ViewBindingFactory(this, 4));
        StartActivityForResult pickerContract = new StartActivityForResult();
        // The picker launcher's results go to handler 0 and the other launcher's results to
        // handler 1.
        this.imagePickerLauncher = this.registerForActivityResult(pickerContract, new HomeActivityResultHandler(this, 0));
        StartActivityForResult resultContract = new StartActivityForResult();
        this.resultLauncher = this.registerForActivityResult(resultContract, new HomeActivityResultHandler(this, 1));
        this.permissionHelper = new PermissionHelper(this);
        this.imagePickerCoroutine = new ImagePickerCoroutine(this);
    }

    @Override
    public final SubscriptionViewModel getViewModel() {
        return (home.SubscriptionViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onTemplateSelected(Template item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // isTrue treats a null flag as false, so such templates fall through to the base class
        // handling.
        if (BooleanUtilsKt.isTrue(item.getShouldPickImage())) {
            this.pendingTemplate = item;
            // The runnable is wrapped and run through imagePickerCoroutine, the same path
            // handleIntent uses for incoming Uris.
            ActivityRunnable runnable = new ActivityRunnable(this, 21);
            ActionWrapper action = new ActionWrapper(2, runnable);
            this.imagePickerCoroutine.launch(action);
        } else {
            super.onTemplateSelected(item);
        }
    }

    @Override
    public final void setListeners() {
        // The base listeners are set first, then this screen's buttons and the template list are
        // added.
        super.setListeners();
        this.getBinding().photoButton.setOnClickListener(new HomeActivityClickListener(this, 1));
        LinearLayout photoView = this.getBinding().ivPhoto;
        Intrinsics.checkNotNullExpressionValue(photoView, "ivPhoto");
        com.bumptech.glide.AppHelpers.setOnClick(photoView, new HomeClickHandler(this, 0));
        LinearLayout blankCanvasView = this.getBinding().ivBlankCanvas;
        Intrinsics.checkNotNullExpressionValue(blankCanvasView, "ivBlankCanvas");
        com.bumptech.glide.AppHelpers.setOnClick(blankCanvasView, new HomeClickHandler(this, 1));
        HomeEpoxyController homeServiceEpoxyController = this.getBinding().rcvHomeService.getHomeServiceEpoxyController();
        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        // The template list comes from RemoteConfig each time listeners are set.
        homeServiceEpoxyController.setItems(RemoteConfig.loadTemplates());
    }

    @Override
    public final ImageView getProBadgeView() {
        ImageView imageView = this.getBinding().ivProBadgeSetting;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivProBadgeSetting");
        return imageView;
    }

    @Override
    public final HomeEpoxyRecyclerView getRecyclerView() {
        HomeEpoxyRecyclerView homeEpoxyRecyclerView = this.getBinding().rcvHomeService;
        Intrinsics.checkNotNullExpressionValue(homeEpoxyRecyclerView, "rcvHomeService");
        return homeEpoxyRecyclerView;
    }

    @Override
    public final ImageButton getActionButton() {
        ImageButton imageButton = this.getBinding().ibMenu;
        Intrinsics.checkNotNullExpressionValue(imageButton, "ibMenu");
        return imageButton;
    }

    @Override
    public final TrackedScreen getScreen() {
        return this.screen;
    }

    // Uses a shared stream if present, otherwise the "uri" query parameter of the launch intent
    public final void handleIntent(Intent intent) {
        // uri stays null unless a deep-link parameter is parsed; sharedUri carries whichever Uri
        // is finally dispatched.
        Uri uri = null;
        Uri sharedUri;
        block: {
            if (intent != null) {
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        sharedUri = (Uri) extras.getParcelable("android.intent.extra.STREAM");
                    } else {
                        sharedUri = null;
                    }
                } catch (Exception exception) {
                    Timber.e(exception);
                    sharedUri = null;
                }
                if (sharedUri != null) {
                    // The stream extra is removed so that handling the same intent again does not
                    // dispatch the image a second time. This path skips the lastSharedUri check.
                    intent.removeExtra("android.intent.extra.STREAM");
                    break block;
                }
            }
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                String queryParameter = data.getQueryParameter("uri");
                if (queryParameter != null) {
                    uri = Uri.parse(queryParameter);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                }
            }
            if (uri == null) {
                return;
            }
            // A deep link repeating the last handled Uri stops here, so a re-delivered link is not
            // processed twice.
            if (Intrinsics.areEqual(this.lastSharedUri, uri)) {
                return;
            }
            this.lastSharedUri = uri;
            sharedUri = uri;
        }
        // Reached either by the break with a shared stream or with a new deep-link Uri, which is
        // then copied into sharedUri.
        ActionDispatcher dispatcher = new ActionDispatcher(20, this, sharedUri);
        ActionWrapper action = new ActionWrapper(2, dispatcher);
        this.imagePickerCoroutine.launch(action);
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ads.get(this);
        super.onCreate(bundle);
        // The first launch shows the walkthrough, which comes back with KEY_FROM_ONBOARDING.
        if (AppPrefs.getBoolean("first_launch", true, AppPrefs.preferences())) {
            this.startActivity(new Intent(this, OnboardingActivity.class));
            this.finish();
            return;
        }
        this.setContentView(this.getBinding().root);
        this.getBinding().settingsButton.setOnClickListener(new HomeActivityClickListener(this, 0));
        // The launch intent goes through the same handling as later intents passed to onNewIntent.
        this.handleIntent(this.getIntent());
        PermissionHelper helper = this.permissionHelper;
        // Notification permission is a runtime permission only from API 33. A check result of 0
        // means it is granted, so a request is made only when it is not.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                helper.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        try {
            if (this.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)
                    && !(Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new OnboardingCheckTask(null))) {
                this.startActivity(IntentFactory.createIntent(this, "splash_screen"));
            }
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    @Override
    public final void onDestroy() {
        MagicCutApplication application = MagicCutApplication.instance;
        // The flag is written asynchronously with apply, on every destroy of this activity.
        SharedPreferences sharedPreferences = application.getSharedPreferences("snap_edit", 0);
        sharedPreferences.edit().putBoolean("first_launch", false).apply();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent is not stored with setIntent, so getIntent still returns the launch
        // intent.
        super.onNewIntent(intent);
        this.handleIntent(intent);
        // A null intent or a missing KEY_SHOULD_PICK_IMAGE extra counts as false; otherwise the
        // picker's result goes to handler 0.
        if (BooleanUtilsKt.isTrue(intent != null ? Boolean.valueOf(intent.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false)) : null)) {
            Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
            this.imagePickerLauncher.launch(pickerIntent);
        }
    }
}
