package app.image;

import android.app.Application;
import android.graphics.Bitmap;

import kotlin.Unit;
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

    /** Saves bitmap as a temp PNG and gives its path, or null when it can't be written. Blocks: call it off the main thread. */
    public final String saveBitmap(Bitmap bitmap, String suffix) {
        return (String) new SaveBitmapCoroutine(this, bitmap, suffix, null).invokeSuspend(Unit.INSTANCE);
    }
}
