/*
 * Feeds paged gallery images into the picker grid. buildItemModel turns each loaded GalleryImage
 * into a clickable image cell, and each null placeholder into a loading cell. addModels puts a
 * header titled with the selected album in front of those cells. Next comes a camera cell, or a
 * full-width empty cell when no items came in. Clicks go back to the OnImagePickedListener passed
 * to the constructor: an image cell passes its URI, and the camera and empty cells both call
 * launchCamera. The album field is read only when models are added, so it affects only the header.
 */
package ixvelio.app.magiccut.screen.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;

import kotlin.collections.CollectionsKt;

import gallery.Album;
import gallery.GalleryImage;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import picker.coroutines.ImagePickerControllerCompanion;
import picker.coroutines.OnImagePickedListener;
import picker.coroutines.PickerModelClickListener;

import app.epoxy.CameraEpoxyModel;
import app.epoxy.CameraHolder;
import app.epoxy.EmptyImageEpoxyModel;
import app.epoxy.EmptyImageHolder;
import app.epoxy.ImageEpoxyModel;
import app.epoxy.ImageHolder;
import app.epoxy.LoadingEpoxyModel;
import app.epoxy.SectionHeaderEpoxyModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import analytics.AnalyticsProvider;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingData;

public final class ImagePickerController extends PagingDataEpoxyController<GalleryImage> {
    public static final ImagePickerControllerCompanion Companion = new ImagePickerControllerCompanion();
    public static final int $stable = 8;
    private static final int FULL_ROW_SPAN_COUNT = 3;
    private final Context context;
    private final OnImagePickedListener listener;

    /**
     * Number of paged item models in the last addModels call, not counting the header or the
     * camera or empty cell; for example, 20 images give 20 here while 22 models are passed up.
     */
    private int itemCount;

    /**
     * Null means no album is selected, and the header then falls back to the all-photos title.
     */
    private Album album;

    public ImagePickerController(Context context, OnImagePickedListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns 3 whatever the arguments, which spans the full row of the three-column grid the
     * activity sets up.
     */
    private static final int fullRowHeaderSpan(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static final int fullRowEmptyImageSpan(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    /**
     * The public static methods here are entry points for span overrides and click wrappers that
     * call the private methods.
     */
    public static int emptyImageSpanSize(int totalSpanCount, int position, int itemCount) {
        return fullRowEmptyImageSpan(totalSpanCount, position, itemCount);
    }

    public static void onEmptyImageClick(ImagePickerController controller, EmptyImageEpoxyModel model, EmptyImageHolder holder, View view, int position) {
        onEmptyImageClicked(controller, model, holder, view, position);
    }

    public static void onImageClick(ImagePickerController controller, ImageEpoxyModel model, ImageHolder holder, View view, int position) {
        onImageClicked(controller, model, holder, view, position);
    }

    public static int headerSpanSize(int totalSpanCount, int position, int itemCount) {
        return fullRowHeaderSpan(totalSpanCount, position, itemCount);
    }

    public static void onCameraClick(ImagePickerController controller, CameraEpoxyModel model, CameraHolder holder, View view, int position) {
        onCameraClicked(controller, model, holder, view, position);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        
        // Counted before the header and camera or empty cell are added, so only paged items count.
        this.itemCount = models.size();

        ArrayList newModels = new ArrayList();

        SectionHeaderEpoxyModel headerModel = new SectionHeaderEpoxyModel();
        // A fixed id keeps the header's identity across rebuilds, so diffing updates it in place.
        headerModel.id("SELECTED_ALBUM_IMAGE_ID");
        
        Album selectedAlbumTmp = this.album;
        String headerTitle = selectedAlbumTmp != null ? selectedAlbumTmp.name : null;
        
        // Also covers an album whose name is null, not only a missing album.
        if (headerTitle == null) {
            headerTitle = this.context.getString(R.string.image_picker_section_all_photos);
            Intrinsics.checkNotNullExpressionValue(headerTitle, "getString(...)");
        }
        headerModel.notifyMutation();
        headerModel.title = headerTitle;

        headerModel.notifyMutation();
        headerModel.selectedIndex = -1;
        
        selectedAlbumTmp = this.album;
        // bucketId becomes a decimal string; with no album it falls back to an empty string.
        String selectedAlbumId = selectedAlbumTmp != null ? Integer.valueOf(selectedAlbumTmp.bucketId).toString() : null;
        if (selectedAlbumId == null) {
            selectedAlbumId = "";
        }
        headerModel.notifyMutation();
        headerModel.albumId = selectedAlbumId;

        headerModel.spanSizeOverride(ImagePickerController::headerSpanSize);
        newModels.add(headerModel);
        
        // With no items, the empty cell takes the camera cell's place, so the camera cell shows
        // only while images exist.
        if (models.isEmpty()) {
            EmptyImageEpoxyModel emptyModel = new EmptyImageEpoxyModel();
            emptyModel.id("EmptyImageEpoxyModel");
            emptyModel.spanSizeOverride(ImagePickerController::emptyImageSpanSize);
            PickerModelClickListener onClick = new PickerModelClickListener(this, 1);
            
            emptyModel.notifyMutation();
            emptyModel.clickListener = new WrappedEpoxyModelClickListener(onClick);
            newModels.add(emptyModel);
        } else {
            CameraEpoxyModel cameraModel = new CameraEpoxyModel();
            cameraModel.id("CameraModelView");
            PickerModelClickListener onClick = new PickerModelClickListener(this, 2);
            cameraModel.notifyMutation();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener(onClick);
            newModels.add(cameraModel);
        }

        // Final order: header, then the camera or empty cell, then the paged items.
        newModels.addAll((Collection) models);
        
        // filterNotNull drops any null entries before the list is handed to the paging controller.
        super.addModels(CollectionsKt.toList(CollectionsKt.filterNotNull(newModels)));
    }

    private static final void onEmptyImageClicked(ImagePickerController this$0, EmptyImageEpoxyModel model, EmptyImageHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.launchCamera();
    }

    private static final void onCameraClicked(ImagePickerController this$0, CameraEpoxyModel model, CameraHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.launchCamera();
    }

    @Override
    public EpoxyModel buildItemModel(int currentPosition, GalleryImage item) {
        EpoxyModel epoxyModel;
        // PagingDataEpoxyController passes null for a position whose item is not loaded yet, which
        // gets a loading cell here.
        if (item != null) {
            ImageEpoxyModel imageModel = new ImageEpoxyModel();
            imageModel.notifyMutation();
            
            imageModel.imageUri = item.uri;

            Long id = item.id;
            long hash;
            // A null id hashes as 0, and Long.hashCode folds the id to 32 bits first, so ids that
            // fold alike end with the same model id.
            if (id == null) {
                hash = 0L;
            } else {
                hash = id.hashCode();
            }
            // mix the bits of the hash into a 64-bit model id
            long mixed = hash ^ hash << 21;
            long mixedAgain = mixed ^ mixed >>> 35;
            // Example: id 5 gives hash 5; mixed is 5 ^ (5 << 21) = 10485765. The 35-bit shift adds
            // nothing for a value this small, and 10485765 ^ (10485765 << 4) gives the model id
            // 178258005.
            imageModel.id((mixedAgain ^ mixedAgain << 4) + 0L);

            PickerModelClickListener onClick = new PickerModelClickListener(this, 0);
            imageModel.notifyMutation();
            imageModel.clickListener = new WrappedEpoxyModelClickListener(onClick);

            epoxyModel = imageModel;
        } else {
            LoadingEpoxyModel loadingEpoxyModel = new LoadingEpoxyModel();
            loadingEpoxyModel.id("LoadingEpoxyModel");
            
            epoxyModel = loadingEpoxyModel;
        }
        return epoxyModel;
    }

    /**
     * Handles an image click. It forwards the URI to the activity, then logs the click.
     */
    private static final void onImageClicked(ImagePickerController this$0, ImageEpoxyModel model, ImageHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        OnImagePickedListener listener = this$0.listener;
        Uri imageUri = model.imageUri;
        // Throws if the model has no URI, so the listener is never called with null.
        Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri(...)");
        listener.onImagePicked(imageUri);

        Bundle bundle = new Bundle();
        AnalyticsProvider.getInstance().logEvent("IMAGE_PICKER_CLICK_IMAGE", bundle);
    }

    /**
     * Counts only paged items from the last addModels call, unlike the adapter's item count.
     */
    public final int getItemCount() {
        return this.itemCount;
    }

    public final Album getAlbum() {
        return this.album;
    }

    /**
     * Only stores the album; the header changes on the next addModels.
     */
    public final void setAlbum(Album album) {
        this.album = album;
    }

    @Override
    public Object submitData(PagingData<GalleryImage> pagingData, Continuation<Unit> $completion) {
        // Returns COROUTINE_SUSPENDED when the superclass call suspends, following Kotlin's
        // suspend convention; otherwise it returns Unit.
        Object result = super.submitData(pagingData, $completion);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
