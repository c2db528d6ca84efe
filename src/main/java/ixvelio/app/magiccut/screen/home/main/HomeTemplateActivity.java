/*
 * Template screen activity that needs a RemovingImageData in the "data" extra and throws if it is
 * missing. onCreate stores that data in the view model's state flow and then starts
 * OpenTemplateCoroutine once the lifecycle reaches STARTED. observeState collects the view model's
 * read-only flow while the screen is started. setListeners wires the image container and the back
 * button on top of the base listeners. The getters give HomeBaseActivity this layout's views and
 * the tracked screen, with the binding and view model built lazily on first access.
 */
package ixvelio.app.magiccut.screen.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.facebook.internal.UiHelpers;
import androidx.lifecycle.LifecycleOwnerKt;

import dk.TrackedScreen;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.subscription.ActivityResultHandler;
import app.subscription.ViewModelProvider;
import app.subscription.SubscriptionViewModel;

import home.HomeBaseActivity;
import home.HomeTemplateClickHandler;
import home.OpenTemplateCoroutine;
import home.SubscriptionStateViewModel;

import app.binding.HomeTemplateBinding;

import app.binding2.ViewBindingFactory;

import kotlin.LazyKt;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.jvm.internal.Intrinsics;

import w7.TemplateScreen;

public class HomeTemplateActivity
extends HomeBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModelLazy;
    public final TemplateScreen screen;
    public final Lazy bindingLazy;
    public final ActivityResultLauncher resultLauncher;

    public HomeTemplateActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = LazyKt.lazy(mode, new ViewModelProvider(this, 3));
        this.screen = TemplateScreen.INSTANCE;
        this.bindingLazy = LazyKt.lazy(mode, new ViewBindingFactory(this, 5));
        StartActivityForResult contract = new StartActivityForResult();
        // The launcher is registered during construction, as registerForActivityResult requires,
        // and its results go to handler 5.
        this.resultLauncher = this.registerForActivityResult(contract, new ActivityResultHandler(this, 5));
    }

    @Override
    public final SubscriptionViewModel getViewModel() {
        // The same lazily built view model instance is also read directly in observeState and
        // onCreate.
        return (SubscriptionStateViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void setListeners() {
        super.setListeners();
        ConstraintLayout constraintLayout = this.getBinding().imageContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "imageContainer");
        com.bumptech.glide.AppHelpers.setOnClick(constraintLayout, new HomeTemplateClickHandler(this, 0));
        ImageView imageView = this.getBinding().back;
        Intrinsics.checkNotNullExpressionValue(imageView, "back");
        com.bumptech.glide.AppHelpers.setOnClick(imageView, new HomeTemplateClickHandler(this, 1));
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

    @Override
    public final void observeState() {
        super.observeState();
        // Collection runs only while the activity is at least STARTED, and each emitted value goes
        // to the click handler built with argument 2.
        UiHelpers.collectWhileStarted(((SubscriptionStateViewModel) this.viewModelLazy.getValue()).readOnlyStateFlow, this, new HomeTemplateClickHandler(this, 2));
    }

    public final HomeTemplateBinding getBinding() {
        return (HomeTemplateBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view is set before the extra is checked, so a missing extra throws after the
        // layout is in place.
        this.setContentView(this.getBinding().root);
        Intent intent = this.getIntent();
        RemovingImageData parcelableExtra;
        Unit result;
        // A null intent or a missing extra leaves result null, which the check below turns into an
        // exception.
        if (intent != null && (parcelableExtra = (RemovingImageData) intent.getParcelableExtra("data")) != null) {
            MutableStateFlow stateFlow = ((SubscriptionStateViewModel) this.viewModelLazy.getValue()).stateFlow;
            Object current;
            // Replace the current value atomically
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(current, parcelableExtra));
            // result serves only as a marker that the data was stored.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Missing RemovingImageData".toString());
        }
        // The coroutine is tied to this activity's lifecycle scope and starts only once the
        // activity is STARTED, after the state above is set.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new OpenTemplateCoroutine(null));
    }
}
