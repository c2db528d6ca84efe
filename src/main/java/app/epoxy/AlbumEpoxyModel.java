package app.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.GeneratedModel;

import gallery.Album;

import ixvelio.app.magiccut.R;

import v9.b4_2;

import xh.g_2;

/**
 * Album row model showing the name, image count and thumbnail, with a click listener on the root
 * layout.
 */
public final class AlbumEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {
    public Album album;
    public View.OnClickListener listener;

    /**
     * album must be set before binding. Each read of it throws if it is still null, before that
     * view is touched.
     */
    public final void bindViews(AlbumHolder albumHolder) {
        b4_2.k(albumHolder, "holder");
        g_2[] properties = AlbumHolder.properties;
        TextView titleView = (TextView) albumHolder.titleView.getValue(albumHolder, properties[0]);
        Album titleAlbum = this.album;
        if (titleAlbum == null) {
            b4_2.T("album");
            throw null;
        }
        titleView.setText(titleAlbum.name);
        TextView countView = (TextView) albumHolder.countView.getValue(albumHolder, properties[2]);
        Album countAlbum = this.album;
        if (countAlbum == null) {
            b4_2.T("album");
            throw null;
        }
        // The count is converted to text first. Passing an int to setText would be taken as a
        // string resource id.
        countView.setText(String.valueOf(countAlbum.count));
        ((ConstraintLayout) albumHolder.rootView.getValue(albumHolder, properties[3])).setOnClickListener(this.listener);
        ImageView imageView = (ImageView) albumHolder.thumbnailView.getValue(albumHolder, properties[1]);
        Album thumbnailAlbum = this.album;
        if (thumbnailAlbum == null) {
            b4_2.T("album");
            throw null;
        }
        // The loader and the request both use the thumbnail view's own context.
        d5.l_2 imageLoader = r7.f_2.d(imageView.getContext());
        n5.g_2 requestBuilder = new n5.g_2(imageView.getContext());
        requestBuilder.c = thumbnailAlbum.thumbnail;
        requestBuilder.b(imageView);
        requestBuilder.m = new r5.a_2(100);
        requestBuilder.z = R.drawable.ic_image_place_holder;
        requestBuilder.A = null;
        // The request is built only after all of its fields above are set.
        imageLoader.b(requestBuilder.a());
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void f(Object obj) {
        // f and t both call bindViews, so any binding change applies to both paths.
        bindViews((AlbumHolder) obj);
    }

    @Override
    public final int i() {
        return R.layout.view_album_layout;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object obj) {
    }

    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        s(i, "The model was changed during the bind call.");
    }

    @Override
    public final EpoxyHolder u() {
        return new AlbumHolder();
    }

    @Override
    public final void t(EpoxyHolder holder) {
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
        if (this.album != null ? !this.album.equals(albumEpoxyModel.album) : albumEpoxyModel.album != null) {
            return false;
        }
        // Only whether each listener is present is compared. Replacing one listener with another
        // therefore leaves the models equal.
        if ((this.listener == null) != (albumEpoxyModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = p8.c_2.h(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Album album = this.album;
        int i = 0;
        int hashCode2 = hashCode + (album != null ? album.hashCode() : 0);
        // The listener adds only 1 or 0, consistent with equals. For example, with the album hash
        // in hashCode2, the result is hashCode2 × 31 + 1 when a listener is set.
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
