package removebg.editor.state;

import android.graphics.PathMeasure;

/**
 * Mode 0 yields the unit value. Any other mode, not only 1, yields a new PathMeasure wrapper on
 * every call.
 */
public final class PathMeasureFactory extends qh.l_2 implements ph.a_2 {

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
                return ch.n_2.a;
            default:
                return new u0.h_2(new PathMeasure());
        }
    }
}
