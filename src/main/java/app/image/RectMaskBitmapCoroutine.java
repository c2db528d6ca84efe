/*
 * Suspend block that copies the base bitmap and draws the overlay, stretched, into the given
 * rectangle, replacing the pixels there; it gives the new bitmap or null on failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RectMaskBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect area;
    public final Bitmap base;
    public final Bitmap overlay;

    public RectMaskBitmapCoroutine(Bitmap bitmap, Bitmap bitmap2, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.base = bitmap;
        this.overlay = bitmap2;
        this.area = rect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RectMaskBitmapCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RectMaskBitmapCoroutine(this.base, this.overlay, this.area, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmapCreateBitmap;
        Bitmap bitmap = this.base;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Same size as the base, in ARGB_8888 so transparency from the overlay is kept.
            bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.overlay;
            Rect rect = this.area;
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // SRC replaces rather than blends, so transparent overlay pixels leave transparent
            // holes inside the rectangle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // A null source rect takes the whole overlay; e.g. a 100x100 overlay into
            // (10,10,210,110) is drawn at 200x100.
            canvas.drawBitmap(bitmap2, (Rect) null, rect, paint);
        } catch (Exception unused) {
            // Failures such as a zero-sized base give null.
            bitmapCreateBitmap = null;
        }
        return bitmapCreateBitmap;
    }
}
