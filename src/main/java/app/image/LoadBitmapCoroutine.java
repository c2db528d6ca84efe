/*
 * Suspend block that decodes the image file at a path, run by ImageLoader.loadImage on the IO
 * dispatcher; a missing or unreadable file gives null.
 */
package app.image;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoader loader;
    public final String path;

    public LoadBitmapCoroutine(ImageLoader imageLoader, String path, Continuation continuation) {
        super(2, continuation);
        this.loader = imageLoader;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy tied to the given continuation and runs its body at once.
        return ((LoadBitmapCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBitmapCoroutine(this.loader, this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap decodeBitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // decodeBitmap rethrows IO and decode failures unchecked; catching Exception turns
            // them into null, while errors such as OutOfMemoryError still propagate.
            decodeBitmap = ImageFiles.decodeBitmap(this.path);
        } catch (Exception unused) {
            decodeBitmap = null;
        }
        return decodeBitmap;
    }
}
