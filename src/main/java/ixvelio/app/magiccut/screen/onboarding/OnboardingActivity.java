/*
 * Hosts the onboarding screen: it lets the window draw behind the system bars, then hands the
 * whole screen to a Compose lambda built around OnboardingContent, while the page list in
 * onboardingState is built only on its first read.
 */
package ixvelio.app.magiccut.screen.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;

import app.compose.host.ComposeHostKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import onboardingui.OnboardingContent;
import onboardingui.OnboardingKt;

public final class OnboardingActivity extends ComponentActivity {
    public final Lazy onboardingState;

    public OnboardingActivity() {
        onboardingState = LazyKt.lazy(OnboardingKt::onboardingPages);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Both SDK branches turn off decor fitting, so content is laid out edge to edge on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        ComposeHostKt.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(-108187319, true, new OnboardingContent(this, 1)));
    }
}
