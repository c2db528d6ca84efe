package actions

import android.app.Dialog
import app.billing.BillingErrorWrapper
import app.subscription.BaseActivity

/**
 * The Retry button of an error dialog. Kind 1 (BaseActivity, the error event): closes the dialog
 * and hands the event's error back to the screen through onUiEvent.
 */
class RetryAction(private val kind: Int, private val owner: Any, private val event: Any) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        when (kind) {
            1 -> {
                dialog?.dismiss()
                (owner as BaseActivity).onUiEvent((event as BillingErrorWrapper).error)
            }
        }
    }
}
