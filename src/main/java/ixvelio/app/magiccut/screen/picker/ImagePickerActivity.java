/*
 * Runs the gallery image picker. onCreate inflates the layout and binds it by hand, then wires two
 * Epoxy controllers to their recycler views: a paged three-column image grid and a vertical album
 * list. It then loads the gallery at once or asks for storage permission first. Image taps and
 * album choices come back through the OnImagePickedListener and OnAlbumSelectedListener methods,
 * which launch coroutines on the lifecycle scope. The two Job fields let a new gallery or album
 * load cancel one that is still running, and camera results return through cameraLauncher. A
 * banner ad is added on resume when remote config allows it and destroyed on pause.
 */
package ixvelio.app.magiccut.screen.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwnerKt;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import app.subscription.ActivityResultHandler;
import app.subscription.BaseActivity;
import app.subscription.CancelButton;
import app.subscription.ViewModelProvider;

import picker.coroutines.AlbumSelectCoroutine;
import picker.coroutines.ImagePickedCoroutine;
import picker.coroutines.ImagePickerViewModel;
import picker.coroutines.OnAlbumSelectedListener;
import picker.coroutines.OnImagePickedListener;
import picker.coroutines.PickerCallback;
import picker.coroutines.PickerViewClickListener;
import picker.coroutines.StartPickerCoroutine;
import picker.coroutines.StoragePermission;

import app.binding.ActivityImagePickerBinding;

import gallery.Album;

import insets.InsetsApplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import analytics.AnalyticsProvider;

import kotlin.LazyKt;

import app.image.ImageFiles;
import app.image.RemoteConfig;

import app.ads.InterstitialAds;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import paging.ActivityRunnable;

import ixvelio.app.magiccut.R;

import java.io.File;
import java.io.IOException;

public class ImagePickerActivity extends BaseActivity implements OnImagePickedListener, OnAlbumSelectedListener {
    public static final int $stable;

    /**
     * Holds the ImagePickerViewModel, created on first read by getViewModel.
     */
    private final Lazy viewModel;
    
    /**
     * Last album-image load started by loadAlbumImages; an active one is cancelled before the next
     * starts.
     */
    public Job albumLoadJob;
    /**
     * Last gallery load started by reloadGallery, cancelled the same way before a new one.
     */
    public Job imageLoadJob;
    
    /**
     * Banner created in onResume and destroyed in onPause; it stays null while ads are off or no
     * banner was created.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Null before onCreate finishes and again after onDestroy. Every Intrinsics.checkNotNull(binding) check
     * fails outside that window.
     */
    public ActivityImagePickerBinding binding;
    /**
     * Created in onCreate, so getImagePickerController returns null before that.
     */
    public ImagePickerController imagePickerController;
    public AlbumPickerController albumPickerController;
    /**
     * Registered in the constructor, because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher cameraLauncher;

    public final Lazy permissionState;

    static {
        $stable = 0;
    }

    public ImagePickerActivity() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, 4);
        // NONE skips all locking, so the view model must be first read from one thread, in
        // practice the main thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        viewModel = LazyKt.lazy(mode, viewModelProvider);

        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 6));
        
        permissionState = LazyKt.lazy(new ActivityRunnable(this, 23));
    }

    @Override
    public final ImagePickerViewModel getViewModel() {
        return (ImagePickerViewModel) viewModel.getValue();
    }

    @Override
    public final ImagePickerController getImagePickerController() {
        return imagePickerController;
    }

    @Override
    public final ActivityImagePickerBinding getBinding() {
        return binding;
    }

    public final void onImagePicked(Uri uri) {
        // Clears isSampleImage first, so a flag from an earlier selection is not carried over to
        // this pick.
        getViewModel().isSampleImage = false;
        
        // The work runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImagePickedCoroutine(this, uri));
    }

    public final void reloadGallery() {
        Job job = this.imageLoadJob;
        // Cancels a still-running load so two gallery loads never feed the controller at once; a
        // finished job is left alone.
        if (job != null && job.isActive()) {
            Job previousLoad = this.imageLoadJob;
            if (previousLoad != null) {
                previousLoad.cancel(null);
            }
        }
        
        // EmptyCoroutineContext adds nothing, so the coroutine runs on lifecycleScope's own
        // dispatcher, the main thread.
        this.imageLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartPickerCoroutine(this));
    }

    public final void loadAlbumImages(Album album) {
        Job job = this.albumLoadJob;
        // Same pattern as reloadGallery: picking a second album while the first is loading cancels
        // the first load.
        if (job != null && job.isActive()) {
            Job previousLoad = this.albumLoadJob;
            if (previousLoad != null) {
                previousLoad.cancel(null);
            }
        }

        this.albumLoadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumSelectCoroutine(this, album));
    }

    public final void toggleAlbumList(boolean visible) {
        ActivityImagePickerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Visibility changes at once; only the toggle arrow is animated.
        binding.layoutAlbum.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Showing turns the arrow from 0 to -180 degrees about its centre over 200 ms, and hiding
        // turns it back from -180 to 0. setFillAfter keeps the final angle after the animation
        // ends.
        float fromDegree = visible ? 0.0F : -180.0F;
        float toDegree = visible ? -180.0F : 0.0F;

        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(200L);
        rotateAnimation.setFillAfter(true);

        binding.ivToggle.startAnimation(rotateAnimation);
    }

    public final void launchCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Nothing happens when no app can handle the capture intent.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                ImagePickerViewModel pickerViewModel = getViewModel();
                
                // A null suffix gives the file a ".tmp" ending. If getExternalFilesDir returns
                // null, Java falls back to its default temp directory.
                File file = File.createTempFile("snap_edit_camera", null,
                        ImageFiles.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Intrinsics.checkNotNullExpressionValue(file.getAbsolutePath(), "getAbsolutePath(...)");
                // The file is kept in the view model so it outlives this call and can be found
                // again when the camera result arrives.
                pickerViewModel.cameraFile = file;
                photoFile = file;
            } catch (IOException e) {
                Timber.Forest logger = Timber.Forest;
                logger.tag("LogService");
                // If the file cannot be created, the error is logged and the camera is not
                // launched.
                logger.e(e, "Unable to create camera temp file");
            }
            
            if (photoFile != null) {
                // The camera app gets a content URI for the file instead of a file path, and
                // writes the photo to it through the "output" extra, which is
                // MediaStore.EXTRA_OUTPUT.
                Uri uriForFile = FileProvider.getUriForFile(this, "ixvelio.app.magiccut.fileprovider", photoFile);
                Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
                cameraIntent.putExtra("output", uriForFile);
                cameraLauncher.launch(cameraIntent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityImagePickerBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        
        ConstraintLayout constraintLayout = binding.layoutAlbum;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutAlbum");
        
        // An open album list takes the back press and only closes; leaving the screen needs a
        // second press.
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            toggleAlbumList(false);
        } else {
            Bundle bundle = new Bundle();
            AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_CLICK_BACK", bundle);

            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root view is attached later through setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_image_picker, null, false);
        
        // missingId always holds the id currently being looked up, so the exception at the end names the
        // view that was missing.
        int missingId = R.id.adView;
        FrameLayout adView = ViewBindings.findChildViewById(inflate, R.id.adView);
        if (adView != null) {
            missingId = R.id.divider;
            ImageView divider = ViewBindings.findChildViewById(inflate, R.id.divider);
            if (divider != null) {
                missingId = R.id.ibBack;
                ImageButton ibBack = ViewBindings.findChildViewById(inflate, R.id.ibBack);
                if (ibBack != null) {
                    missingId = R.id.ivToggle;
                    ImageView ivToggle = ViewBindings.findChildViewById(inflate, R.id.ivToggle);
                    if (ivToggle != null) {
                        missingId = R.id.layoutAlbum;
                        ConstraintLayout layoutAlbum = ViewBindings.findChildViewById(inflate, R.id.layoutAlbum);
                        if (layoutAlbum != null) {
                            // The inflated root is itself the ConstraintLayout passed into the
                            // binding as root.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            missingId = R.id.layoutSelectedAlbum;
                            LinearLayout layoutSelectedAlbum = ViewBindings.findChildViewById(inflate, R.id.layoutSelectedAlbum);
                            if (layoutSelectedAlbum != null) {
                                missingId = R.id.rvAlbum;
                                EpoxyRecyclerView rvAlbum = ViewBindings.findChildViewById(inflate, R.id.rvAlbum);
                                if (rvAlbum != null) {
                                    missingId = R.id.rvGallery;
                                    EpoxyRecyclerView rvGallery = ViewBindings.findChildViewById(inflate, R.id.rvGallery);
                                    if (rvGallery != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.tvTitle;
                                            TextView tvTitle = ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                // Reached only when every view lookup above found
                                                // its view.
                                                this.binding = new ActivityImagePickerBinding(root, adView, ibBack, ivToggle, layoutAlbum, layoutSelectedAlbum, rvAlbum, rvGallery, tvTitle);

                                                Bundle bundle = new Bundle();
                                                // Logged on every onCreate, so a recreated activity
                                                // logs the launch again.
                                                AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_LAUNCH", bundle);

                                                ActivityImagePickerBinding binding = this.binding;
                                                Intrinsics.checkNotNull(binding);
                                                setContentView(binding.root);

                                                InsetsApplier insetsApplier = new InsetsApplier();
                                                // Insets are applied to the root after
                                                // setContentView has attached it.
                                                insetsApplier.apply(binding.root);

                                                // The gallery controller gets the application
                                                // context for string lookups and this activity as
                                                // its click listener.
                                                ImagePickerController imagePickerController = new ImagePickerController(getApplicationContext(), this);
                                                this.imagePickerController = imagePickerController;
                                                this.albumPickerController = new AlbumPickerController();

                                                AlbumPickerController albumPickerController = this.albumPickerController;
                                                // Routes album row clicks back into this activity's
                                                // toggleAlbumList and loadAlbumImages.
                                                albumPickerController.setListener(this);

                                                imagePickerController = this.imagePickerController;
                                                if (imagePickerController == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                                                    throw null;
                                                }
                                                binding.rvGallery.setController(imagePickerController);
                                                binding.rvGallery.setItemSpacingRes(R.dimen.space_tiny);
                                                
                                                // Three columns; the header and empty cells override
                                                // their span to 3 so they fill a whole row.
                                                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                                                binding.rvGallery.setLayoutManager(gridLayoutManager);

                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                                binding.rvAlbum.setLayoutManager(linearLayoutManager);

                                                albumPickerController = this.albumPickerController;
                                                if (albumPickerController == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("albumPickerController");
                                                    throw null;
                                                }
                                                binding.rvAlbum.setController(albumPickerController);

                                                // The three listeners share one class and differ
                                                // only by the int passed in.
                                                binding.layoutSelectedAlbum.setOnClickListener(new PickerViewClickListener(this, 0));
                                                binding.layoutAlbum.setOnClickListener(new PickerViewClickListener(this, 1));
                                                binding.ibBack.setOnClickListener(new PickerViewClickListener(this, 2));

                                                PagingDataEpoxyController pagingController = this.imagePickerController;
                                                if (pagingController != null) {
                                                    // The load-state listener is added before any data
                                                    // is requested, so it sees the first load.
                                                    pagingController.addLoadStateListener(new PickerCallback(this, 1));
                                                    
                                                    StoragePermission permission = (StoragePermission) permissionState.getValue();
                                                    // Without permission, the request gets a callback
                                                    // and no load starts here; with permission, the
                                                    // gallery loads at once.
                                                    if (!permission.isGranted()) {
                                                        ((StoragePermission) permissionState.getValue()).request(new PickerCallback(this, 0));
                                                    } else {
                                                        reloadGallery();
                                                    }
                                                    // Returns so the missing-view exception below runs
                                                    // only when a lookup failed.
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        
        // Later binding accesses, such as from onResume or callbacks, fail the Intrinsics.checkNotNull check
        // after this.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        
        IronSourceBannerLayout bannerLayout = this.bannerLayout;
        if (bannerLayout != null) {
            // The field is not cleared here; the next onResume replaces it when it adds a new
            // banner.
            IronSource.destroyBanner(bannerLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // While ads are off, no banner is added and bannerLayout is left as it was.
        if (RemoteConfig.shouldEnableAds()) {
            IronSourceBannerLayout createBanner = InterstitialAds.createBanner(this, "Banner_GallerySelect", new CancelButton(this, 1));

            if (createBanner != null) {
                ActivityImagePickerBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = binding.adView;
                
                // Clears the container first so a banner from an earlier resume is not left next
                // to the new one.
                frameLayout.removeAllViews();
                binding.adView.addView(createBanner);
            } else {
                createBanner = null;
            }
            // Kept so onPause can destroy this banner.
            this.bannerLayout = createBanner;
        }
    }
}
