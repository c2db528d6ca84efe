package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import v9.b4_2;

public final class CameraHolder extends EpoxyHolder {
    public View root;

    @Override
    public final void a(View view) {
        b4_2.k(view, "itemView");
        // root stays null until this runs, and the camera model throws if it binds a holder before
        // that.
        this.root = view;
    }
}
