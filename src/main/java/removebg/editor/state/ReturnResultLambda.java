package removebg.editor.state;

import android.content.Intent;
import android.net.Uri;

import app.subscription.BaseActivity;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Hands the result URI back to the calling activity and closes it. A null URI does nothing.
 */
public final class ReturnResultLambda extends ih.h_2 implements ph.e_2 {

    public Object L$0;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ReturnResultLambda(final RemoveBackgroundMainEditorFragment fragment, final gh.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object A(Object p1, Object p2) {
        return ((ReturnResultLambda) l((Uri) p1, (gh.e_2) p2)).p(ch.n_2.a);
    }

    @Override
    public final gh.e_2 l(final Object value, final gh.e_2 completion) {
        ReturnResultLambda lambda = new ReturnResultLambda(fragment, completion);
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object p(final Object $result) {
        hh.a_2 coroutineSuspended = hh.a_2.COROUTINE_SUSPENDED;
        w7.f_2.T($result);
        Uri uri = (Uri) L$0;
        if (uri == null) {
            return ch.n_2.a;
        } else {
            androidx.fragment.app.z_2 activity = this.fragment.h();
            BaseActivity baseActivity;
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            } else {
                baseActivity = null;
            }

            // The result is only delivered when h() is a BaseActivity. Otherwise the URI is
            // silently ignored.
            if (baseActivity != null) {
                Intent intent = new Intent();
                intent.setData(uri);
                // -1 is Activity.RESULT_OK.
                baseActivity.setResult(-1, intent);
                baseActivity.finish();
            }

            return ch.n_2.a;
        }
    }
}
