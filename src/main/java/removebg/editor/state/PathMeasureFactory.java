/*
 * A no-argument function whose result depends on mode: mode 0 returns Unit, and every other mode
 * returns a new Compose AndroidPathMeasure wrapping a new android.graphics.PathMeasure. The two
 * shared instances use modes 0 and 1.
 */
package removebg.editor.state;

import android.graphics.PathMeasure;

public final class PathMeasureFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final PathMeasureFactory UNIT_INSTANCE;

    static {
        UNIT_INSTANCE = new PathMeasureFactory(0);
        PATH_MEASURE_INSTANCE = new PathMeasureFactory(1);
    }

    public static final PathMeasureFactory PATH_MEASURE_INSTANCE;

    public final int mode;

    public PathMeasureFactory(final int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return new androidx.compose.ui.graphics.AndroidPathMeasure(new PathMeasure());
        }
    }
}
