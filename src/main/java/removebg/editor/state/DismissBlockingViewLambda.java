package removebg.editor.state;

import android.view.View;

import app.binding.EditorBinding;
import app.subscription.BaseActivity;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import v9.b4_2;

/**
 * Runs when there is no progress state: closes the activity's loading dialog if one is present,
 * then hides the blocking overlay.
 */
public final class DismissBlockingViewLambda extends ih.h_2 implements ph.e_2 {

    public final RemoveBackgroundMainEditorFragment fragment;

    public DismissBlockingViewLambda(final RemoveBackgroundMainEditorFragment fragment, final gh.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object A(Object p1, Object p2) {
        return ((DismissBlockingViewLambda) l((bi.b0_2) p1, (gh.e_2) p2)).p(ch.n_2.a);
    }

    @Override
    public final gh.e_2 l(final Object value, final gh.e_2 completion) {
        DismissBlockingViewLambda lambda = new DismissBlockingViewLambda(fragment, completion);
        return lambda;
    }

    @Override
    public final Object p(final Object $result) {
        hh.a_2 coroutineSuspended = hh.a_2.COROUTINE_SUSPENDED;
        w7.f_2.T($result);
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        // The dialog step is skipped, without error, when h() is null or is not a BaseActivity.
        androidx.fragment.app.z_2 activity = fragment.h();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            androidx.fragment.app.p_2 loadingDialog = baseActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.W();
            }
        }

        EditorBinding binding = fragment.binding;
        b4_2.f(binding);
        View blockView = binding.blockView;
        b4_2.i(blockView, "blockView");
        // 8 is View.GONE, so the overlay also stops taking up layout space.
        blockView.setVisibility(8);
        return ch.n_2.a;
    }
}
