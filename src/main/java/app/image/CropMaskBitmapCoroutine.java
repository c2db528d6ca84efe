/*
 * Suspend block that crops the source bitmap to the bounding box of the given rectangles and keeps
 * only the pixels where the mask is opaque, giving the result or null on failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.List;

import kotlin.Unit;
import fb.DisplayUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CropMaskBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List rects;
    public final Bitmap sourceBitmap;
    public final Bitmap maskBitmap;

    public CropMaskBitmapCoroutine(Bitmap bitmap, Bitmap bitmap2, List list, Continuation continuation) {
        super(2, continuation);
        this.rects = list;
        this.sourceBitmap = bitmap;
        this.maskBitmap = bitmap2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropMaskBitmapCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropMaskBitmapCoroutine(this.sourceBitmap, this.maskBitmap, this.rects, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmapCreateBitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Rect rectUnionRects = DisplayUtils.unionRects(this.rects);
        Bitmap bitmap = this.sourceBitmap;
        // With no union, the whole source bitmap is the crop area.
        if (rectUnionRects == null) {
            rectUnionRects = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        // The destination starts at the origin with the union's size; e.g. union (40,60,240,160)
        // gives a 200x100 output holding that area.
        Rect rect = new Rect(0, 0, rectUnionRects.width(), rectUnionRects.height());
        try {
            bitmapCreateBitmap = Bitmap.createBitmap(rectUnionRects.width(), rectUnionRects.height(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = this.maskBitmap;
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, rectUnionRects, rect, paint);
            // DST_IN keeps the drawn source pixels weighted by the mask's alpha, so transparent
            // mask areas become transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The mask is sampled with the same union rect, so it must share the source's
            // coordinates and size.
            canvas.drawBitmap(bitmap2, rectUnionRects, rect, paint);
        } catch (Exception unused) {
            bitmapCreateBitmap = null;
        }
        return bitmapCreateBitmap;
    }
}
