/*
 * Routes Drawable.Callback requests to target, choosing per call by mode. In mode 0, target is
 * treated as another Drawable.Callback: scheduling calls are passed on with the drawable argument,
 * invalidation is dropped, and a null target makes every call a no-op. In any other mode, target
 * is cast to AnimatedVectorDrawableCompat. The drawable argument is then ignored and the work goes
 * through that drawable's own invalidateSelf, scheduleSelf and unscheduleSelf.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Drawable.Callback that redirects drawable callbacks. mode is final and is set to 1 in the only
 * constructor, so the AnimatedVectorDrawableCompat branches always run.
 */
public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final int mode;
    /**
     * Not final, so it can be replaced after construction. Each callback casts it without a check,
     * so its runtime type must match mode or a ClassCastException follows.
     */
    public Object target;

    public DrawableCallbackDelegate(AnimatedVectorDrawableCompat animatedDrawable) {
        this.mode = 1;
        this.target = animatedDrawable;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.target).invalidateSelf();
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, j);
                    return;
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.target).scheduleSelf(runnable, j);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
