package app.image;

import android.app.Application;

import gh.Continuation;

public final class ImageLoader {
    public final ImageFiles imageFiles;

    public ImageLoader(Application application, ImageFiles imageFiles) {
        this.imageFiles = imageFiles;
    }

    public final Object loadImage(String path, Continuation continuation) {
        // Returns null through the coroutine when the file cannot be read or decoded.
        return k6.a_2.K(continuation, bi.k0_2.b, new LoadBitmapCoroutine(this, path, null));
    }
}
