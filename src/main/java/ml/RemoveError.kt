package ml

import app.billing.BillingError

/** The error the removal screen reports; the dialog is chosen by the code that comes with it. */
enum class RemoveError : BillingError { UNKNOWN }
