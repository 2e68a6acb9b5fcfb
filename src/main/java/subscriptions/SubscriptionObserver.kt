package subscriptions

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.Cuenta.ChangeSubscriptionFragment

/**
 * The answer to a change of plan started on [fragment] (kind 0: the subscription as the memberships
 * host answers it after the store's purchase flow): once it arrives, the change screen closes.
 */
class SubscriptionObserver(
    private val fragment: ChangeSubscriptionFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
