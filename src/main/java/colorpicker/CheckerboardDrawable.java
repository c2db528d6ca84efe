/*
 * Fills any bounds with a repeating checkerboard, a backdrop that translucent colors can be drawn
 * over. The constructor paints a single tile bitmap once and hands it to a repeating BitmapShader,
 * so draw only needs one drawPaint call over the whole canvas.
 */
package colorpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckerboardDrawable extends Drawable {

    public final Paint paint = new Paint(1);

    public CheckerboardDrawable() {
        // One 2x2 tile of white and light grey squares, repeated by the shader
        Bitmap bitmap = Bitmap.createBitmap(50, 50,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each 25-pixel square is placed by moving this one rect: white at the top-left and, after
        // offset(25, 25), the bottom-right; grey at the bottom-left and then the top-right.
        Rect rect = new Rect(0, 0, 25, 25);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        rect.offset(0,0);
        canvas.drawRect(rect, paint);
        rect.offset(25, 25);
        canvas.drawRect(rect, paint);
        paint.setColor(-3421237);
        rect.offset(-25, 0);
        canvas.drawRect(rect,paint);
        rect.offset(25, -25);
        canvas.drawRect(rect, paint);
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public int getOpacity() {
        // Matches PixelFormat.OPAQUE, so the drawable reports that it covers its whole bounds.
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPaint(this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
