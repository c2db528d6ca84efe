package app.compose.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import com.facebook.appevents.g_2;

import app.media.f_2;

import kotlin.jvm.internal.Intrinsics;

import l0.c_2;

import n1.q_2;

import p7.d_2;

import yh.l_2;

public abstract class ComposeHostKt {
    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, c_2 content) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        // Only the first child of the content frame is checked for reuse.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // An existing ComposeView just receives new content, without a second view being
            // added.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newComposeView = new ComposeView(componentActivity, null, 6);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView = componentActivity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Attach the activity as view-tree owner wherever the decor view has none yet
            if (g_2.h(decorView) == null) {
                g_2.H(decorView, componentActivity);
            }
            // Same check for the next two owners; each is attached only when missing, so owners
            // already set are kept.
            if (yh.k_2.c0(yh.k_2.d0(l_2.a0(decorView, q_2.n), q_2.o)) == null) {
                d_2.j(decorView, componentActivity);
            }
            if (yh.k_2.c0(yh.k_2.d0(l_2.a0(decorView, q_2.D), f_2.e)) == null) {
                wf.g_2.E(decorView, componentActivity);
            }
            // Added last, so the owners above are in place when the view attaches.
            componentActivity.setContentView(newComposeView, wrapContentParams);
        }
    }
}
