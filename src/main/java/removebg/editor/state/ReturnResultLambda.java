/*
 * Delivers an emitted Uri back as the activity's result and closes that activity. The Uri becomes
 * the data of an otherwise empty Intent, which is set as the result before the activity finishes.
 * A null Uri does nothing.
 */
package removebg.editor.state;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Intent;
import android.net.Uri;

import app.subscription.BaseActivity;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ReturnResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ReturnResultLambda(final RemoveBackgroundMainEditorFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs at once; nothing in the body suspends, so Unit is returned straight away.
        return ((ReturnResultLambda) create((Uri) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        ReturnResultLambda lambda = new ReturnResultLambda(fragment, completion);
        // Each emission gets its own instance holding the Uri in L$0.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Uri uri = (Uri) L$0;
        if (uri == null) {
            return Unit.INSTANCE;
        } else {
            FragmentActivity activity = this.fragment.getActivity();
            BaseActivity baseActivity;
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            } else {
                baseActivity = null;
            }

            // The result is only delivered when getActivity() is a BaseActivity. Otherwise the URI is
            // silently ignored.
            if (baseActivity != null) {
                Intent intent = new Intent();
                intent.setData(uri);
                // -1 is Activity.RESULT_OK, so the caller sees a successful result carrying the
                // Uri in getData().
                baseActivity.setResult(-1, intent);
                // finish() comes after setResult so the result is in place before the activity
                // closes.
                baseActivity.finish();
            }

            return Unit.INSTANCE;
        }
    }
}
