/*
 * Coroutine body that shows the host activity's loading dialog with a message taken from a string
 * resource id, then covers the editor with its block view and hides the retry button. invoke
 * creates a fresh instance bound to the given continuation and runs it with Unit.
 */
package removebg.editor.state;

import android.view.View;

import app.binding.EditorBinding;
import androidx.fragment.app.FragmentActivity;
import app.subscription.BaseActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetErrorMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Integer messageId;
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public SetErrorMessageAction(Integer messageId, RemoveBackgroundMainEditorFragment editorFragment, Continuation completion) {
        super(2, completion);
        this.messageId = messageId;
        this.editorFragment = editorFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetErrorMessageAction)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetErrorMessageAction(messageId, editorFragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        // A null id yields an empty message instead of skipping the dialog.
        String text = this.messageId != null ? editorFragment.getString(this.messageId.intValue()) : null;
        if (text == null) {
            text = "";
        }

        FragmentActivity activity = editorFragment.getActivity();
        // If the host is not a BaseActivity, or the activity is null, the dialog is skipped, but
        // the view updates below still run.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(text);
        }

        EditorBinding binding = editorFragment.binding;
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
        blockView.setVisibility(View.VISIBLE);

        EditorBinding binding2 = editorFragment.binding;
        Intrinsics.checkNotNull(binding2);
        View btnRetry = binding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
        btnRetry.setVisibility(View.GONE);

        return Unit.INSTANCE;
    }


}
