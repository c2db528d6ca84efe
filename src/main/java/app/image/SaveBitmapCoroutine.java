/*
 * Suspend block that writes a bitmap to a PNG temp file through ImageFiles.saveBitmapToTemp and
 * gives the file's path, or null when writing fails; ImageLoader.saveBitmap runs its body straight
 * on the calling thread.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String fileSuffix;
    public final ImageLoader loader;

    public SaveBitmapCoroutine(ImageLoader imageLoader, Bitmap bitmap, String fileSuffix, Continuation continuation) {
        super(2, continuation);
        this.loader = imageLoader;
        this.bitmap = bitmap;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapCoroutine(this.loader, this.bitmap, this.fileSuffix, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ImageFiles imageFiles = this.loader.imageFiles;
        Bitmap bitmap = this.bitmap;
        String str = this.fileSuffix;
        // Only a null check on the holder; the save itself is static.
        imageFiles.getClass();
        // PNG keeps transparency, and saveBitmapToTemp's quality setting has no effect on it.
        Uri uriSaveBitmapToTemp = ImageFiles.saveBitmapToTemp(bitmap, str, Bitmap.CompressFormat.PNG);
        if (uriSaveBitmapToTemp != null) {
            // The Uri was parsed from a bare path, so getPath returns that path unchanged, e.g.
            // .../images/temp_1001_mask.png.
            return uriSaveBitmapToTemp.getPath();
        }
        return null;
    }
}
