/*
 * Adapts one callback object to two kinds of input, chosen by an integer id fixed at construction:
 * view clicks that select a toolbar tab, and exported bitmaps that are applied to the editor view
 * model on a coroutine. invoke is the entry point; it casts its argument by id and hands it to
 * handleClick or handleBitmap, then returns Unit. The fragment's binding must be set when a click
 * arrives, because a null binding throws.
 */
package removebg.editor.state;

import android.graphics.Bitmap;
import android.view.View;

import app.binding.EditorBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extending Lambda with arity 1 and implementing Function1 lets an instance be passed where a
 * one-argument callback is expected, such as exportMask.
 */
public final class EditorActionHandler extends Lambda implements Function1 {

    public final int actionId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorActionHandler(RemoveBackgroundMainEditorFragment fragment, int actionId) {
        super(1);
        this.actionId = actionId;
        this.fragment = fragment;
    }

    /**
     * Only ids 1 and 2 reach this method through invoke; id 2 takes the default branch.
     */
    public final void handleClick(View view) {
        switch (actionId) {
            case 1: {
                // Id 1 runs the action returned by toolbar.getTabAt(1), and any other id the one from
                // toolbar.getTabAt(0). A null result does nothing.
                Intrinsics.checkNotNullParameter(view, "it");
                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TabLayout.Tab action = binding.toolbar.getTabAt(1);
                if (action != null) {
                    action.select();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                EditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TabLayout.Tab action = binding.toolbar.getTabAt(0);
                if (action != null) {
                    action.select();
                }
                break;
            }
        }
    }

    /**
     * Ids 0 and 3 use ApplyBitmapTask and every other id uses ApplyMaskTask; a null bitmap
     * launches nothing. For example, id 4 from the crop button with a non-null bitmap falls to
     * default and starts ApplyMaskTask.
     */
    public final void handleBitmap(Bitmap bitmap) {
        switch (actionId) {
            case 0: {
                if (bitmap != null) {
                    RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
                    // getClass() only dereferences viewModel, so a null view model throws
                    // NullPointerException before any coroutine starts.
                    viewModel.getClass();

                    // viewModelScope ties the task to the view model's lifetime, so it is
                    // cancelled when the view model is cleared, not when the fragment's view is
                    // destroyed.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2)(new ApplyBitmapTask(viewModel, bitmap, null)));
                }
                break;
            }
            case 3: {
                if (bitmap != null) {
                    RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();

                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2)(new ApplyBitmapTask(viewModel, bitmap, null)));
                }
                break;
            }
            default: {
                if (bitmap != null) {
                    RemoveBackgroundEditorViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();

                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2)(new ApplyMaskTask(viewModel, bitmap, null)));
                }
                break;
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        // Ids 1 and 2 expect a View and all others a Bitmap, so an argument of the wrong type
        // throws ClassCastException.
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
