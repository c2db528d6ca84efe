package ixvelio.app.magiccut.screen.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.b1_2;

import app.compose.host.ComposeHostKt;

import composables.ComposableLambdas;

import onboardingui.OnboardingContent;

import stdlib.LazyHolder;

import windowinsets.Api30WindowInsets;
import windowinsets.LegacyWindowInsets;

public final class OnboardingActivity extends ComponentActivity {
    public final LazyHolder onboardingState;

    public OnboardingActivity() {
        onboardingState = new LazyHolder(b1_2.D);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // API 30 and above use the platform call and older versions use the legacy path. Both pass
        // false so the content draws behind the system bars instead of being inset by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30WindowInsets.setDecorFitsSystemWindows(window, false);
        } else {
            LegacyWindowInsets.setDecorFitsSystemWindows(window, false);
        }

        // Content is set only after the window inset mode is chosen, so the first composition
        // already lays out edge to edge.
        ComposeHostKt.setContent(this, ComposableLambdas.lambdaInstance(-108187319, new OnboardingContent(this, 1), true));
    }
}
