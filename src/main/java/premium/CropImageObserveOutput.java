package premium;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Starts the premium screen's collectors (PremiumPlanCollector) each time the screen is started. */
public final class CropImageObserveOutput implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The activity whose lifecycle drives the collectors.
     */
    public final PremiumPlanActivity activity;

    public CropImageObserveOutput(PremiumPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each time the activity reaches STARTED, repeatOnLifecycle launches a new
        // PremiumPlanCollector, and it cancels that collector when the activity stops. The call
        // suspends until the activity is destroyed.
        return RepeatOnLifecycleKt.repeatOnLifecycle(activity, Lifecycle.State.STARTED, new PremiumPlanCollector(null, this, activity), (Continuation) continuation);
    }
}
