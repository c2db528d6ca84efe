/*
 * Suspend block that cuts a rectangle out of a bitmap, giving the new bitmap or null when the
 * rectangle doesn't fit the source.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CropBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect region;
    public final Bitmap source;

    public CropBitmapCoroutine(Bitmap bitmap, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.source = bitmap;
        this.region = rect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once; the scope
        // is cast but otherwise unused.
        return ((CropBitmapCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropBitmapCoroutine(this.source, this.region, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmapCreateBitmap;
        Rect rect = this.region;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was started with a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // createBitmap throws when the rectangle leaves the source or has zero width or
            // height; e.g. a 100x100 source with rect (50,50,150,120) fails and yields null.
            bitmapCreateBitmap = Bitmap.createBitmap(this.source, rect.left, rect.top, rect.width(), rect.height());
        } catch (Exception unused) {
            bitmapCreateBitmap = null;
        }
        return bitmapCreateBitmap;
    }
}
