/*
 * Paints a circular color wheel sized to the drawable's current bounds; its draw does not call the
 * superclass, so the bitmap given to the constructor is not drawn. It draws two circles: a hue
 * sweep, then a radial fade on top.
 */
package colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class ColorWheelDrawable extends BitmapDrawable {

    public final Paint sweepPaint = new Paint(1);
    public final Paint radialPaint = new Paint(1);

    public ColorWheelDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int width = getBounds().width();
        int height = getBounds().height();
        float x = ((float) width) * 0.5f;
        float y = ((float) height) * 0.5f;
        // The radius is half the shorter side so the circle fits: bounds of 200x100 give center
        // (100, 50) and radius 50.
        float radius = (width > height ? ((float) height) : ((float) width)) * 0.5f;
        // Hue sweep overlaid with a white-to-transparent radial fade for saturation
        SweepGradient sweepGradient = new SweepGradient(x, y, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, new float[]{(float) 0.0, (float) 0.166, (float) 0.333, (float) 0.499, (float) 0.666, (float) 0.833, (float) 0.999});
        // The first and last of the seven stops share one color so the hue closes seamlessly
        // around the circle; both shaders are rebuilt on each draw because center and radius
        // follow the bounds.
        this.sweepPaint.setShader(sweepGradient);
        RadialGradient radialGradient = new RadialGradient(x, y, radius, -1, 16777215, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(radialGradient);
        canvas.drawCircle(x, y, radius, this.sweepPaint);
        canvas.drawCircle(x, y, radius, this.radialPaint);
    }
}
