package removebg.editor.state;

import app.flow.o1_2;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Any non-null string resets maskState to null. A null value leaves maskState unchanged.
 */
public final class ClearPendingTextLambda extends ih.h_2 implements ph.e_2 {

    public Object L$0;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ClearPendingTextLambda(final RemoveBackgroundMainEditorFragment fragment, final gh.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object A(Object p1, Object p2) {
        return ((ClearPendingTextLambda) l((String) p1, (gh.e_2) p2)).p(ch.n_2.a);
    }

    @Override
    public final gh.e_2 l(final Object value, final gh.e_2 completion) {
        ClearPendingTextLambda lambda = new ClearPendingTextLambda(fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object p(Object $result) {
        hh.a_2 coroutineSuspended = hh.a_2.COROUTINE_SUSPENDED;
        w7.f_2.T($result);
        String it = (String) L$0;
        if (it != null) {
            o1_2 maskState = this.fragment.getViewModel().maskState;

            // Retries until j accepts null for the value just read.
            while (true) {
                Object current = maskState.getValue();
                if (maskState.j(current, null)) {
                    break;
                }
            }
        }

        return ch.n_2.a;
    }
}
