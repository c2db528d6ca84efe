/*
 * Lets a member function be used as a two-argument Kotlin function. invoke always treats the first
 * argument as the event, and no branch reads the second. Variant 0 forwards purchase lists to the
 * view model. Variants 1–3 pass error states through handleEvent. Variant 4 draws editor state
 * onto the fragment's views; when the save popup is requested, it also opens the save result,
 * replaces the view-model state with a copy, and increments saved-image counters in the snap_edit
 * preferences.
 */
package app.subscription;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import actions.RetryAction;

import app.billing.BillingErrorWrapper;

import removebg.editor.state.EditorUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.AdaptedFunctionReference;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import extensions.BooleanUtilsKt;

/**
 * Function reference whose variant picks the target. Variant 0 calls
 * SubscriptionViewModel.onPurchases, variant 1 calls CropImageFragment.handleError,
 * variants 2 and 3 call RemoveBackgroundMainEditorFragment.handleError, and variant 4 calls its
 * updateUi. The receiver must be of that class or the casts throw ClassCastException.
 */
public final class EventForwarder extends AdaptedFunctionReference implements Function2 {
    // Selects which member of the receiver this reference forwards to.
    public final int variant;

    public EventForwarder(Object target, int variant) {
        // Arity 2, the receiver, the owning class, the member name and its JVM signature all
        // follow the variant. Values outside 1–4 are described as onPurchases.
        super(2, target,
                variant == 1 ? CropImageFragment.class
                        : variant == 2 || variant == 3 || variant == 4 ? RemoveBackgroundMainEditorFragment.class
                        : SubscriptionViewModel.class,
                variant == 4 ? "updateUi"
                        : variant == 1 || variant == 2 || variant == 3 ? "handleError"
                        : "onPurchases",
                variant == 4 ? "updateUi(Lsnapedit/app/magiccut/screen/removebg/editor/MainEditorUiModel;)V"
                        : variant == 1 || variant == 2 || variant == 3 ? "handleError(Lsnapedit/app/magiccut/screen/base/ErrorState;)V"
                        : "onPurchases(Ljava/util/List;)V", 0);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch returns Unit, so callers get no result beyond side effects.
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.variant) {
            case 0:
                ((SubscriptionViewModel) target).onPurchases((List) p1);
                return unit;
            case 1:
                handleEvent(p1);
                return unit;
            case 2:
                handleEvent(p1);
                return unit;
            case 3:
                handleEvent(p1);
                return unit;
            // Handles variant 4. The first argument must be an EditorUiModel and the receiver a
            // RemoveBackgroundMainEditorFragment.
            default: {
                EditorUiModel model = (EditorUiModel) p1;
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                Bitmap initialImage = model.editingBitmap;
                // A null bitmap leaves the editor view's current image or mask in place instead of
                // clearing it.
                if (initialImage != null) {
                    fragment.binding.editorView.setInitialImageBitmap(initialImage);
                }
                Bitmap mask = model.maskBitmap;
                if (mask != null) {
                    fragment.binding.editorView.setMaskBitmap(mask);
                }
                fragment.binding.editorView.setBrushMode(model.brushMode);
                Bitmap image = model.editingBitmap;
                // Done can be pressed only while an editing bitmap exists.
                fragment.binding.btnDone.setEnabled(image != null);
                if (model.shouldShowSaveImagePopup) {
                    FragmentActivity activity = fragment.getActivity();
                    Boolean noValue = null;
                    // When the host is not a BaseActivity, the save result is not opened, but the
                    // state update and the counters below still run.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        SaveResultNavigator.open(baseActivity, model.saveImageResult);
                    }
                    // compareAndSet fails if another writer changed the value after getValue, so
                    // the loop reads again and retries until its copy replaces the exact value it
                    // read.
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    // Atomically replace the UI state with an updated copy.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            EditorUiModel.copy((EditorUiModel) value, null, null, null, null, null, null, null, 383))) {
                    }
                    MagicCutApplication application = MagicCutApplication.instance;
                    // Read, add one, write. A missing key reads as 0, so the first save stores 1.
                    int removeBgCount = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0)
                            .getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1;
                    MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).edit()
                            .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", removeBgCount).apply();
                    FragmentActivity currentActivity = fragment.getActivity();
                    BaseActivity currentBaseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
                    // The general saved count is skipped when the host BaseActivity has
                    // isSampleImage set.
                    if (!BooleanUtilsKt.isTrue(currentBaseActivity != null ? Boolean.valueOf(currentBaseActivity.isSampleImage) : noValue)) {
                        int savedCount = MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0) + 1;
                        MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", savedCount)
                                .apply();
                    }
                }
                // A null editing bitmap clears the result image.
                fragment.binding.resultImage.setImageBitmap(image);
                AppCompatImageView cutoutImage = fragment.binding.cutoutImage;
                Uri cutoutUri = model.rmbgUri;
                cutoutImage.setImageURI(cutoutUri);
                // The cutout image and its label are shown only when rmbgUri is non-null. GONE
                // also frees their layout space.
                fragment.binding.cutoutImage.setVisibility(cutoutUri != null ? View.VISIBLE : View.GONE);
                fragment.binding.tvCutoutLayer.setVisibility(cutoutUri != null ? View.VISIBLE : View.GONE);
                return unit;
            }
        }
    }

    /**
     * Variant 1 reacts only to BillingErrorWrapper events on a BaseActivity host and ignores every
     * other event. Variants 2 and 3, and any other value, delegate to the fragment's static
     * handleError.
     */
    public final Unit handleEvent(Object errorState) {
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.variant) {
            case 1: {
                Fragment fragment = (CropImageFragment) target;
                if (errorState instanceof BillingErrorWrapper) {
                    FragmentActivity activity = fragment.getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        BillingErrorWrapper error = (BillingErrorWrapper) errorState;
                        // RetryAction keeps the fragment and the original error, so the dialog's
                        // retry button can act on them.
                        RetryAction retryAction = new RetryAction(7, fragment, errorState);
                        // Passing a null message makes showErrorDialog use the default body for
                        // the error kind.
                        baseActivity.showErrorDialog(error.getKind(), null, retryAction);
                    }
                }
                return unit;
            }
            case 2:
                RemoveBackgroundMainEditorFragment.handleError((RemoveBackgroundMainEditorFragment) target, errorState);
                return unit;
            default:
                RemoveBackgroundMainEditorFragment.handleError((RemoveBackgroundMainEditorFragment) target, errorState);
                return unit;
        }
    }
}
