package app.image;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ImageLoader {
    public final ImageFiles imageFiles;

    public ImageLoader(Application application, ImageFiles imageFiles) {
        this.imageFiles = imageFiles;
    }

    public final Object loadImage(String path, Continuation continuation) {
        // Returns null through the coroutine when the file cannot be read or decoded.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadBitmapCoroutine(this, path, null), continuation);
    }
}
