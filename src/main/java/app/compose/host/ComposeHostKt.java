/*
 * Installs a Compose content lambda as an activity's content view. If the first child of the
 * window's content frame is already a ComposeView, that view is reused and only its content is
 * replaced. Otherwise a new ComposeView is created, the activity is registered on the decor view
 * as lifecycle, ViewModel-store and saved-state owner wherever none exists, and the view is set as
 * content with wrap-content size.
 */
package app.compose.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeHostKt {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the new ComposeView is sized to its content in
     * both directions.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, Function2 content) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        // getChildAt(0) yields null when the content frame is empty, so the instanceof check below
        // fails and a new ComposeView is created.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // A null parent composition context makes the view compose on its own rather than as a
            // child of another composition.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newComposeView = new ComposeView(componentActivity, null, 0);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView = componentActivity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Attach the activity as view-tree owner wherever the decor view has none yet
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, componentActivity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
            }
            // The owners are set before this call, so they are already on the decor view when the
            // new ComposeView is attached under it.
            componentActivity.setContentView(newComposeView, wrapContentParams);
        }
    }
}
