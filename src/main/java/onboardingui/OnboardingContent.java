/*
 * Connects OnboardingActivity to Compose: when invoke is called with the composer, it runs the
 * Onboarding composable for the stored activity.
 */
package onboardingui;

import androidx.compose.runtime.Composer;

import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * OnboardingActivity's content lambda (kind 1 is the only kind): composes {@link OnboardingKt#Onboarding}.
 */
public final class OnboardingContent implements Function2<Composer, Integer, Unit> {
    /**
     * The activity that is passed to Onboarding each time this content composes.
     */
    public final OnboardingActivity activity;

    public OnboardingContent(OnboardingActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Passes 0 as Onboarding's changed flags instead of forwarding the incoming value.
        OnboardingKt.Onboarding(activity, composer, 0);
        return Unit.INSTANCE;
    }
}
