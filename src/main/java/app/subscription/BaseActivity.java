/*
 * Base activity for the subscription screens. It shows alert, error, loading and rating dialogs,
 * and records the ones it must dismiss later in openDialogs, which clearDialogs empties. It gets a
 * SubscriptionViewModel lazily through getViewModel. In onCreate it starts three lifecycle-bound
 * coroutines, reads the sample-image flag from the intent, and checks the remote version config.
 * That check either shows a forced or optional update dialog, or schedules DelayedRefresh or
 * DelayedRetry. Pause and resume are passed on to the IronSource SDK, and the constructor
 * registers saveImageLauncher.
 */
package app.subscription;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import actions.RetryAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.ironsource.mediationsdk.IronSource;

import app.image.RemoteConfig;

import app.binding2.AlertDialogFragment;
import app.binding2.LoadingDialogFragment;
import app.binding2.RatingDialogFragment;
import app.binding2.TierSelectionListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import timber.log.Timber;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import runnables.ActivityRunnable;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.data.VersionConfig;

import app.billing.BillingError;
import app.billing.BillingErrorKind;

import extensions.BooleanUtilsKt;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Passed as the last constructor argument of the OK button in showAlertDialog and of the
     * force-update link button; the cancel button and the optional-update buttons pass 1 there
     * instead.
     */
    public static final int defaultFlags = 0;

    /**
     * Points at the last loading dialog shown. It is never reset, so it may refer to a dialog
     * already dismissed by clearDialogs.
     */
    public LoadingDialogFragment loadingDialog;

    /**
     * Set only by showAlertDialog. Error and update dialogs bypass this field and openDialogs, so
     * clearDialogs never dismisses them.
     */
    public AlertDialogFragment alertDialog;
    /**
     * Set in onCreate from the ARG_IS_SAMPLE_IMAGE intent extra, which defaults to false.
     * EventForwarder reads it to decide whether a save counts toward SAVED_IMAGE_COUNT.
     */
    public boolean isSampleImage;

    /**
     * NONE mode means the lazy value is created without locking, so first access must not race
     * across threads. The view model is built on the first getViewModel call, not at construction.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, 0));
    /**
     * Holds the DialogFragments shown by showAlertDialog and showLoadingDialog. Entries are typed
     * Object and cast back in clearDialogs.
     */
    public final ArrayList<Object> openDialogs = new ArrayList<>();

    /**
     * The first call triggers creation through viewModelDelegate; later calls return the same
     * instance.
     */
    public SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) this.viewModelDelegate.getValue();
    }

    public final ActivityResultLauncher<Intent> saveImageLauncher;

    /**
     * Empty in this class, so billing UI events are ignored unless a subclass overrides it.
     */
    public void onUiEvent(BillingError billingError) {
    }

    /**
     * Dismisses each non-null tracked dialog, then empties the list so a later call does not
     * dismiss them again.
     */
    public final void clearDialogs() {
        Iterator<Object> it = this.openDialogs.iterator();
        while (true) {
            while (it.hasNext()) {
                Object next = it.next();
                if (next != null) {
                    ((DialogFragment) next).dismiss();
                }
            }
            this.openDialogs.clear();
            return;
        }
    }

    /**
     * Builds a bottom-aligned dialog that back or outside taps cannot cancel. The buttons pair
     * okText with onOk and cancelText with onCancel. Existing dialogs are not cleared first, so
     * several alerts can stack. Each new alert replaces the alertDialog reference but stays in
     * openDialogs until clearDialogs.
     */
    public final void showAlertDialog(Integer iconRes, String title, String message, String cancelText, String okText, Function0 onOk, Function0 onCancel) {
        // title, cancelText and okText must be non-null. message, iconRes and both callbacks may
        // be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        Intrinsics.checkNotNullParameter(okText, "okText");
        CallbackButton okButtonData = new CallbackButton(okText, onOk, defaultFlags);
        CallbackButton cancelButtonData = new CallbackButton(cancelText, onCancel, 1);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.title = title;
        dialog.positiveButton = okButtonData;
        dialog.negativeButton = cancelButtonData;
        dialog.setCancelable(false);
        dialog.iconRes = iconRes;
        dialog.gravity = Gravity.BOTTOM;
        dialog.onDismiss = null;
        this.alertDialog = dialog;
        dialog.show(getSupportFragmentManager(), null);
        this.openDialogs.add(this.alertDialog);
    }

    // Bits of mask select which arguments take their default values.
    public static void showAlertDialog$default(BaseActivity activity, String title, String message, Function0 onOk, Function0 onCancel, int mask) {
        // Example: mask 0x5A (0x40|0x10|0x8|0x2) gives an empty title, the common_cancel and
        // common_ok strings, and drops onCancel, keeping the given message and onOk.
        String resolvedTitle = (mask & 2) != 0 ? "" : title;
        String cancelText;
        if ((mask & 8) != 0) {
            cancelText = activity.getString(R.string.common_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
        } else {
            cancelText = null;
        }
        String okText;
        if ((mask & 0x10) != 0) {
            okText = activity.getString(R.string.common_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
        } else {
            okText = null;
        }
        activity.showAlertDialog(null, resolvedTitle, message, cancelText, okText, onOk, (mask & 0x40) != 0 ? null : onCancel);
    }

    /**
     * Maps the error kind's ordinal to a title, a default body, an icon and button labels.
     * Ordinals 0 and 1 get Retry and Close buttons; ordinal 2 gets Got it and a negative button
     * labelled R.string.empty. Any other ordinal throws NoWhenBranchMatchedException before a
     * dialog is built.
     */
    public final void showErrorDialog(BillingErrorKind errorType, String message, RetryAction retryAction) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        int titleRes = 0;
        int ordinal = errorType.ordinal();
        if (ordinal == 0) {
            titleRes = R.string.popup_error_no_connection_title;
        } else if (ordinal == 1) {
            titleRes = R.string.popup_error_unknown_title;
        } else if (ordinal == 2) {
            titleRes = R.string.popup_error_timeout_title;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // A non-null message always replaces the default body. Example: ordinal 2 with a null
        // message shows popup_error_timeout_body.
        String displayMessage = errorType.ordinal() == 0 ? message == null ? getString(R.string.popup_error_no_connection_body) : message : errorType.ordinal() == 1 ? message == null ? getString(R.string.popup_error_unknown_body) : message : errorType.ordinal() == 2 ? message == null ? getString(R.string.popup_error_timeout_body) : message : message;
        int iconOrdinal = errorType.ordinal();
        int iconRes;
        // Example: ordinal 0 gets ic_connection_lost, ordinal 1 ic_connectivity_error and ordinal
        // 2 ic_server_outage.
        if (iconOrdinal != 0) {
            if (iconOrdinal == 1) {
                iconRes = R.drawable.ic_connectivity_error;
            } else if (iconOrdinal == 2) {
                iconRes = R.drawable.ic_server_outage;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else iconRes = R.drawable.ic_connection_lost;

        int buttonRes = (errorType.ordinal() == 0 || errorType.ordinal() == 1) ? R.string.common_retry : R.string.common_got_it;


        int resId = (errorType.ordinal() == 0 || errorType.ordinal() == 1) ? R.string.common_close : R.string.empty;
        Intrinsics.checkNotNullParameter(displayMessage, "message");
        String titleString = getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(titleString, "getString(...)");
        // ErrorButton receives the kind and retryAction, so what the positive button does is
        // decided there.
        TierSelectionListener okButtonData = new ErrorButton(this, buttonRes, errorType, retryAction);
        TierSelectionListener cancelButtonData = new DismissButton(this, resId);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = titleString;
        dialog.message = displayMessage;
        dialog.title = titleString;
        dialog.positiveButton = okButtonData;
        dialog.negativeButton = cancelButtonData;
        dialog.setCancelable(false);
        dialog.iconRes = Integer.valueOf(iconRes);
        dialog.gravity = Gravity.BOTTOM;
        dialog.onDismiss = null;
        // This dialog is not added to openDialogs, so it survives clearDialogs and
        // showLoadingDialog.
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Does nothing below STARTED. show() commits a fragment transaction, and committing after the
     * state has been saved throws IllegalStateException.
     */
    public final void showLoadingIfStarted(final String withTitle) {
        Intrinsics.checkNotNullParameter(withTitle, "withTitle");
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        showLoadingDialog(withTitle);
    }

    /**
     * Clears tracked dialogs first, so the loading dialog replaces any earlier alert or loading
     * dialog. The title goes into the fragment arguments under dialog_title, which are restored if
     * the fragment is recreated.
     */
    public final void showLoadingDialog(String withTitle) {
        Intrinsics.checkNotNullParameter(withTitle, "withTitle");
        clearDialogs();
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", withTitle);
        dialog.setArguments(bundle);
        this.loadingDialog = dialog;
        dialog.show(getSupportFragmentManager(), "LoadingDialogFragment");
        this.openDialogs.add(this.loadingDialog);
    }

    /**
     * The rating dialog is shown untracked after clearing the others. The current time in
     * milliseconds is then stored as TIMESTAMP_RATING in the snap_edit preferences, and apply
     * writes it asynchronously.
     */
    public final void showRatingPrompt() {
        clearDialogs();
        new RatingDialogFragment().show(getSupportFragmentManager(), "");

        long timeMs = System.currentTimeMillis();
        MagicCutApplication companion = MagicCutApplication.instance;
        MagicCutApplication.instance.getSharedPreferences("snap_edit", 0).edit().putLong("TIMESTAMP_RATING", timeMs).apply();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // All three jobs run in lifecycleScope, so destroying the activity cancels them. The first
        // job uses lifecycleScope's own main-thread dispatcher; the other two name
        // Dispatchers.Main explicitly.
        LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(this);
        RepeatingCollector repeatingCollector = new RepeatingCollector(this);
        BuildersKt.launch(lifecycleCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, repeatingCollector);

        LifecycleCoroutineScope lifecycleCoroutineScope2 = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        DataCollector dataCollector = new DataCollector(this);
        BuildersKt.launch(lifecycleCoroutineScope2, mainDispatcher, CoroutineStart.DEFAULT, dataCollector);

        LifecycleCoroutineScope lifecycleCoroutineScope3 = LifecycleOwnerKt.getLifecycleScope(this);
        AdsInitializer adsInitializer = new AdsInitializer(this);
        BuildersKt.launch(lifecycleCoroutineScope3, mainDispatcher, CoroutineStart.DEFAULT, adsInitializer);

        Intent intent = getIntent();
        // Stays false when there is no intent or the extra is missing.
        this.isSampleImage = BooleanUtilsKt.isTrue(intent != null ? Boolean.valueOf(intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)) : null);

        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        // Title, message and URL come from this first read, while the force and new-update flags
        // are checked on fresh reads of the config.
        VersionConfig loadVersionConfig = RemoteConfig.loadVersionConfig();
        final Lifecycle lifecycle = getLifecycle();
        // Order matters here. A forced update blocks everything else, an optional update is
        // offered only on HomeActivity, and DelayedRefresh runs only when neither prompt appears.
        // Without a config, DelayedRetry runs instead.
        if (loadVersionConfig != null) {
            VersionConfig loadVersionConfig1 = RemoteConfig.loadVersionConfig();
            if (BooleanUtilsKt.isTrue(loadVersionConfig1 != null ? Boolean.valueOf(loadVersionConfig1.isForceUpdate()) : null)) {
                String title = loadVersionConfig.getTitle();
                String message = loadVersionConfig.getMessage();
                String url = loadVersionConfig.getUrl();
                // A null title or message from the config falls back to the force-update strings.
                // url is passed on as is, even when null.
                if (title == null) {
                    String string = getString(R.string.popup_force_update_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    title = string;
                }
                if (message == null) {
                    String string2 = getString(R.string.popup_force_update_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    message = string2;
                }
                // The force-update dialog has no cancel button and cannot be cancelled. This
                // branch launches neither DelayedRefresh nor DelayedRetry.
                TierSelectionListener okButtonData = new LinkButton(this, url, defaultFlags);
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.title = title;
                dialog.message = message;
                dialog.title = title;
                dialog.positiveButton = okButtonData;
                dialog.negativeButton = null;
                dialog.setCancelable(false);
                dialog.iconRes = null;
                dialog.gravity = Gravity.BOTTOM;
                dialog.onDismiss = null;
                dialog.show(getSupportFragmentManager(), null);

            } else {
                VersionConfig loadVersionConfig2 = RemoteConfig.loadVersionConfig();
                // Only HomeActivity offers the optional update. Other subclasses, and HomeActivity
                // without a new update, go on to DelayedRefresh.
                if (BooleanUtilsKt.isTrue(loadVersionConfig2 != null ? Boolean.valueOf(loadVersionConfig2.isNewUpdate()) : null) && this instanceof HomeActivity) {
                    String title2 = loadVersionConfig.getTitle();
                    CharSequence message2 = loadVersionConfig.getMessage();
                    String url2 = loadVersionConfig.getUrl();
                    if (title2 == null) {
                        String string3 = getString(R.string.popup_update_available_title);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        title2 = string3;
                    }
                    if (message2 == null) {
                        // The default body formats the latest version into the string resource (an
                        // empty string if the version is unknown) and parses it as compact HTML,
                        // which is why message2 is a CharSequence.
                        String latestAppVersion = RemoteConfig.loadFetchConfig().getLatestAppVersion();
                        if (latestAppVersion == null) {
                            latestAppVersion = "";
                        }
                        message2 = HtmlCompat.fromHtml(getString(R.string.popup_update_available_body, latestAppVersion), HtmlCompat.FROM_HTML_MODE_COMPACT);
                        Intrinsics.checkNotNullExpressionValue(message2, "fromHtml(...)");
                    }
                    TierSelectionListener okButtonData = new LinkButton(this, url2, 1);
                    TierSelectionListener cancelButtonData = new CancelButton(this, 1);
                    ActivityRunnable dismissListener = new ActivityRunnable(this, 10);
                    AlertDialogFragment dialog = new AlertDialogFragment();
                    dialog.title = title2;
                    dialog.message = message2;
                    dialog.title = title2;
                    dialog.positiveButton = okButtonData;
                    dialog.negativeButton = cancelButtonData;
                    // Unlike the forced update, this dialog can be cancelled, and the
                    // ActivityRunnable set as onDismiss runs when it closes.
                    dialog.setCancelable(true);
                    dialog.iconRes = null;
                    dialog.gravity = Gravity.BOTTOM;
                    dialog.onDismiss = dismissListener;
                    dialog.show(getSupportFragmentManager(), null);
                    // Returning here skips DelayedRefresh for this launch.
                    return;
                }

                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                // lifecycle.coroutineScope is the same lifecycle-bound scope used above, so
                // DelayedRefresh is cancelled on destroy.
                LifecycleCoroutineScope lifecycleCoroutineScope4 = LifecycleKt.getCoroutineScope(lifecycle);
                BuildersKt.launch(lifecycleCoroutineScope4, mainDispatcher, CoroutineStart.DEFAULT, new DelayedRefresh(this));
            }

        } else {
            Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            LifecycleCoroutineScope lifecycleCoroutineScope5 = LifecycleKt.getCoroutineScope(lifecycle);
            // Without a version config no prompt is possible, so DelayedRetry is scheduled instead
            // of DelayedRefresh.
            BuildersKt.launch(lifecycleCoroutineScope5, mainDispatcher, CoroutineStart.DEFAULT, new DelayedRetry(this));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception from the ad SDK is logged and swallowed, so a failure there cannot
            // break the activity's pause handling.
            IronSource.onPause(this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // As in onPause, SDK exceptions are logged instead of propagating out of onResume.
            IronSource.onResume(this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public BaseActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registration has to happen before the activity reaches STARTED, and the constructor
        // meets that. ActivityResultHandler receives each result of saveImageLauncher.
        this.saveImageLauncher = registerForActivityResult(contract, new ActivityResultHandler(this, 0));
    }
}
