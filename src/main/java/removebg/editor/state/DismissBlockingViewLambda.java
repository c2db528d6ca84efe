/*
 * Takes down the editor's busy indicators: the hosting activity's loading dialog, if one exists,
 * and then the fragment's blockView overlay. It ignores the value it is created with, so launching
 * it needs only the fragment. The dialog step tolerates a missing activity or dialog, while the
 * overlay step needs the binding to be present.
 */
package removebg.editor.state;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;

import app.binding.EditorBinding;
import app.subscription.BaseActivity;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissBlockingViewLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoveBackgroundMainEditorFragment fragment;

    public DismissBlockingViewLambda(final RemoveBackgroundMainEditorFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DismissBlockingViewLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // The incoming value is not stored; the body uses only the fragment.
        DismissBlockingViewLambda lambda = new DismissBlockingViewLambda(fragment, completion);
        return lambda;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        // The dialog step is skipped, without error, when getActivity() is null or is not a BaseActivity.
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            DialogFragment loadingDialog = baseActivity.loadingDialog;
            // A null loadingDialog is skipped, and the overlay below is still hidden.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        EditorBinding binding = fragment.binding;
        // Throws NullPointerException when binding is null; by then the dialog has already been
        // dismissed.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
        // GONE, so the overlay also stops taking up layout space.
        blockView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
