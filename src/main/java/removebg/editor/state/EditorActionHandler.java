package removebg.editor.state;

import android.graphics.Bitmap;
import android.view.View;

import app.binding.RemoveBackgroundEditorBinding;

import k6.a_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import l9.g_2;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ua.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback shared by several call sites. actionId decides whether the argument is a View (ids 1
 * and 2) or a Bitmap (id 0, id 3 and any other value).
 */
public final class EditorActionHandler extends Lambda implements Function1 {

    public final int actionId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorActionHandler(RemoveBackgroundMainEditorFragment fragment, int actionId) {
        super(1);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    public final void handleClick(View view) {
        switch (actionId) {
            case 1: {
                // Id 1 runs the action returned by toolbar.f(1), and any other id the one from
                // toolbar.f(0). A null result does nothing.
                Intrinsics.checkNotNullParameter(view, "it");
                RemoveBackgroundEditorBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                e_2 action = binding4.toolbar.f(1);
                if (action != null) {
                    action.a();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                RemoveBackgroundEditorBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                e_2 action = binding2.toolbar.f(0);
                if (action != null) {
                    action.a();
                }
                break;
            }
        }
    }

    public final void handleBitmap(Bitmap bitmap) {
        switch (actionId) {
            case 0: {
                // A null bitmap is ignored and no task starts.
                if (bitmap != null) {
                    int clinit = RemoveBackgroundMainEditorFragment.CLINIT_TRIGGER;
                    RemoveBackgroundEditorViewModel viewModel2 = fragment.getEditorViewModel();
                    // getClass() here only makes a null view model fail early with a
                    // NullPointerException.
                    viewModel2.getClass();

                    CoroutineScope scope = g_2.q(viewModel2);
                    a_2.y(scope,null,0,
                            (Function2)(new ApplyBitmapTask(viewModel2, bitmap, null)), 3);
                }
                break;
            }
            // Same as id 0; the done button in EditorToolbarClickListener uses this id.
            case 3: {
                if (bitmap != null) {
                    int clinit = RemoveBackgroundMainEditorFragment.CLINIT_TRIGGER;
                    RemoveBackgroundEditorViewModel viewModel2 = fragment.getEditorViewModel();
                    viewModel2.getClass();

                    CoroutineScope scope = g_2.q(viewModel2);
                    a_2.y(scope,null,0,
                            (Function2)(new ApplyBitmapTask(viewModel2, bitmap, null)), 3);
                }
                break;
            }
            // Any other id applies the bitmap as a mask through ApplyMaskTask; the crop button
            // uses id 4.
            default: {
                if (bitmap != null) {
                    int clinit = RemoveBackgroundMainEditorFragment.CLINIT_TRIGGER;
                    RemoveBackgroundEditorViewModel viewModel2 = fragment.getEditorViewModel();
                    viewModel2.getClass();

                    CoroutineScope scope = g_2.q(viewModel2);
                    a_2.y(scope,null,0,
                            (Function2)(new ApplyMaskTask(viewModel2, bitmap, null)), 3);
                }
                break;
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to the type the id expects, so passing the wrong type throws
        // ClassCastException.
        switch (actionId) {
            case 0: {
                handleBitmap((Bitmap) p1);
                break;
            }
            case 1: {
                handleClick((View) p1);
                break;
            }
            case 2: {
                handleClick((View) p1);
                break;
            }
            case 3: {
                handleBitmap((Bitmap) p1);
                break;
            }
            default: {
                handleBitmap((Bitmap) p1);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
