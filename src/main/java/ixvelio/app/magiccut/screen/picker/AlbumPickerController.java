/*
 * Builds one list row per album for the album chooser, and turns a row click into a change of
 * album in the picker screen. The list is stored with setAlbum and read in buildModels; setAlbum
 * only stores it, so rows change on the next model build. When a row is clicked, handleAlbumClick
 * forwards to onAlbumClicked. That method closes the album list, points the gallery controller at
 * the album, sets the title, and starts loading that album's images, all through the listener set
 * with setListener.
 */
package ixvelio.app.magiccut.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.collections.CollectionsKt;

import gallery.Album;

import listeners.ControllerClickListener;

import picker.coroutines.OnAlbumSelectedListener;

import app.epoxy.AlbumEpoxyModel;
import app.epoxy.AlbumHolder;

import app.binding.ActivityImagePickerBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumPickerController extends EpoxyController {
    public static final int $stable = 8;

    private OnAlbumSelectedListener listener;

    /**
     * Starts empty, so a build before setAlbum produces no rows.
     */
    private List<Album> album = CollectionsKt.emptyList();

    @Override
    public void buildModels() {
        for (Album album : this.album) {
            AlbumEpoxyModel albumModel = new AlbumEpoxyModel();
            // The id comes from album.key, so Epoxy diffing matches the same album across
            // rebuilds; two albums with one key would give two models the same id.
            albumModel.id(album.key);
            // notifyMutation comes before each field write, as Epoxy's generated setters do, so a
            // write after the model is added can be detected.
            albumModel.notifyMutation();
            albumModel.album = album;
            // WrappedEpoxyModelClickListener turns the View click into a call that carries the
            // model, holder, view and position.
            ControllerClickListener onClick = new ControllerClickListener(this, 3);
            albumModel.notifyMutation();
            albumModel.listener = new WrappedEpoxyModelClickListener(onClick);
            add(albumModel);
        }
    }

    /**
     * Does nothing when no listener is set. The album goes to the gallery controller before
     * loadAlbumImages runs, so the new header can show the album's name.
     */
    private static final void onAlbumClicked(AlbumPickerController this$0, AlbumEpoxyModel model, AlbumHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        OnAlbumSelectedListener listener = this$0.listener;
        if (listener != null) {
            Album selectedAlbum = model.album;
            Intrinsics.checkNotNullExpressionValue(selectedAlbum, "album(...)");
            OnAlbumSelectedListener imagePickerActivity = listener;
            imagePickerActivity.toggleAlbumList(false);

            ImagePickerController imagePickerController = imagePickerActivity.getImagePickerController();
            // The gallery controller is only created in the activity's onCreate, so a click before
            // then ends here with an exception.
            if (imagePickerController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                throw null;
            }
            imagePickerController.setAlbum(selectedAlbum);

            ActivityImagePickerBinding binding = imagePickerActivity.getBinding();
            // Fails if the activity's binding was already cleared in onDestroy.
            Intrinsics.checkNotNull(binding);
            binding.tvTitle.setText(selectedAlbum.name);
            imagePickerActivity.loadAlbumImages(selectedAlbum);
        }
    }

    /**
     * Public entry point for click wrappers, since onAlbumClicked is private.
     */
    public static void handleAlbumClick(AlbumPickerController controller, AlbumEpoxyModel model, AlbumHolder holder, View view, int position) {
        onAlbumClicked(controller, model, holder, view, position);
    }

    public final List<Album> getAlbum() {
        return this.album;
    }

    public final OnAlbumSelectedListener getListener() {
        return this.listener;
    }

    public final void setAlbum(List<Album> album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    /**
     * Passing null makes album clicks do nothing.
     */
    public final void setListener(OnAlbumSelectedListener listener) {
        this.listener = listener;
    }
}
