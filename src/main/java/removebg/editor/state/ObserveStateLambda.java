package removebg.editor.state;

import com.google.android.gms.internal.measurement.g3_2;

import app.progress.ProgressState;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Maps each progress value to UI work started on t()'s scope. A non-null value shows its message;
 * null dismisses the blocking view.
 */
public final class ObserveStateLambda extends ih.h_2 implements ph.e_2 {

    public Object L$0;

    public final bi.b0_2 scope;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ObserveStateLambda(final bi.b0_2 scope, final RemoveBackgroundMainEditorFragment fragment, final gh.e_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object A(Object p1, Object p2) {
        return ((ObserveStateLambda) l((ProgressState) p1, (gh.e_2) p2)).p(ch.n_2.a);
    }

    @Override
    public final gh.e_2 l(final Object value, final gh.e_2 completion) {
        ObserveStateLambda lambda = new ObserveStateLambda(scope, fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object p(final Object $result) {
        hh.a_2 coroutineSuspended = hh.a_2.COROUTINE_SUSPENDED;
        w7.f_2.T($result);
        ProgressState it = (ProgressState) L$0;
        ch.n_2 handled = null;
        if (it != null) {
            // A message id of zero means there is no message to show.
            Integer messageId = it.messageId != 0 ? Integer.valueOf(it.messageId) : null;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            // The message id is passed through as it is, including null.
            g3_2.l(fragment.t()).f((ph.e_2) (new SetErrorMessageAction(messageId, fragment, (gh.e_2) null)));
            handled = ch.n_2.a;
        }

        // handled stays null only when the progress value was null.
        if (handled == null) {
            g3_2.l(this.fragment.t()).f((ph.e_2) (new DismissBlockingViewLambda(this.fragment, (gh.e_2) null)));
        }

        return ch.n_2.a;
    }
}
