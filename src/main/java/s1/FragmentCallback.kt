package s1

import androidx.fragment.app.DialogFragment
import premium.PlanType
import premium.Subscription

/** Kind 25: the purchase detail dialog closes once the user is premium. */
class FragmentCallback(private val fragment: DialogFragment, private val kind: Int) : (Subscription?) -> Unit {
    override fun invoke(subscription: Subscription?) {
        if (subscription?.plan == PlanType.PRO) fragment.dismissAllowingStateLoss()
    }
}
