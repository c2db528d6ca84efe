/*
 * Suspend block that copies the base bitmap, keeping only the pixels where the mask bitmap is
 * opaque, and gives the copy or null if allocation or drawing fails.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MaskBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap base;
    public final Bitmap mask;

    public MaskBitmapCoroutine(Bitmap bitmap, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.base = bitmap;
        this.mask = bitmap2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskBitmapCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaskBitmapCoroutine(this.base, this.mask, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        Bitmap bitmap2 = this.base;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Same size as the base, in ARGB_8888 so it can hold the alpha the mask introduces.
            bitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap3 = this.mask;
            Canvas canvas = new Canvas(bitmap);
            // Flag 1 turns on anti-aliasing for both draws.
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
            // DST_IN multiplies what is already drawn by the mask's alpha; e.g. a mask pixel at
            // alpha 128 leaves the base pixel at about half opacity.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The mask is drawn unscaled at the origin, so it has to match the base's size to line
            // up.
            canvas.drawBitmap(bitmap3, 0.0f, 0.0f, paint);
        } catch (Exception unused) {
            bitmap = null;
        }
        return bitmap;
    }
}
