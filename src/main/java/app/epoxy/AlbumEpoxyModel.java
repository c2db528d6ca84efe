/*
 * Describes one album row for an Epoxy list. The controller sets album and listener, then Epoxy
 * creates an AlbumHolder and calls bind, which routes to bindViews to fill the name, item count,
 * thumbnail and row click. addTo registers the model for debug validation, and the pre- and
 * post-bind hooks check that the model still matches the state recorded then, so album and
 * listener must not change after the model is added. equals and hashCode decide whether Epoxy
 * treats a model as changed and rebinds its row.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import gallery.Album;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class AlbumEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    public Album album;
    public View.OnClickListener listener;

    /** Epoxy's onMutation is protected: the controller, which sets the fields itself, calls this. */
    public final void notifyMutation() {
        onMutation();
    }

    /**
     * Each view is read through its ViewProperty with the matching KProperty from
     * AlbumHolder.properties (0 title, 1 thumbnail, 2 count, 3 root). album is read three times,
     * and each read throws UninitializedPropertyAccessException if it was never set.
     */
    public final void bindViews(AlbumHolder albumHolder) {
        Intrinsics.checkNotNullParameter(albumHolder, "holder");
        KProperty[] properties = AlbumHolder.properties;
        TextView titleView = (TextView) albumHolder.titleView.getValue(albumHolder, properties[0]);
        Album titleAlbum = this.album;
        if (titleAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        titleView.setText(titleAlbum.name);
        TextView countView = (TextView) albumHolder.countView.getValue(albumHolder, properties[2]);
        Album countAlbum = this.album;
        if (countAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        countView.setText(String.valueOf(countAlbum.count));
        ((ConstraintLayout) albumHolder.rootView.getValue(albumHolder, properties[3])).setOnClickListener(this.listener);
        ImageView imageView = (ImageView) albumHolder.thumbnailView.getValue(albumHolder, properties[1]);
        Album thumbnailAlbum = this.album;
        if (thumbnailAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        // Coil loads the thumbnail into the ImageView asynchronously, showing the placeholder
        // drawable first and fading the image in over 100 ms once it has loaded.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(thumbnailAlbum.thumbnail);
        requestBuilder.target(imageView);
        requestBuilder.transitionFactory(new coil.transition.CrossfadeTransition.Factory(100));
        requestBuilder.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(requestBuilder.build());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj) {
        bindViews((AlbumHolder) obj);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Nothing is released on unbind; the listener stays on the view until the next bind replaces
     * it.
     */
    @Override
    public final void unbind(Object obj) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // i is the adapter position; the check fails when the model no longer matches the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new AlbumHolder();
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bindViews((AlbumHolder) holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlbumEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AlbumEpoxyModel albumEpoxyModel = (AlbumEpoxyModel) obj;
        // album is compared by equals, but listener only by whether it is set, so replacing one
        // non-null listener with another leaves the models equal and Epoxy does not rebind for
        // that change alone.
        if (this.album != null ? !this.album.equals(albumEpoxyModel.album) : albumEpoxyModel.album != null) {
            return false;
        }
        if ((this.listener == null) != (albumEpoxyModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the super hash is scaled, album's hash is added, then the sum is
        // multiplied by 31 plus 1 if a listener is set. For example, super 2, album 5 and a
        // listener set give (2*28629151+5)*31+1 = 1775007518; larger values wrap on overflow.
        int hashCode = super.hashCode() * 28629151;
        Album album = this.album;
        int i = 0;
        int hashCode2 = hashCode + (album != null ? album.hashCode() : 0);
        if (this.listener != null) {
            i = 1;
        }
        return (hashCode2 * 31) + i;
    }

    @Override
    public final String toString() {
        return "AlbumEpoxyModel_{album=" + this.album + ", listener=" + this.listener + "}" + super.toString();
    }
}
