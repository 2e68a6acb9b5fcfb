/*
 * Calls fetchSubscription on the paywall view model only when the given list exists and is empty.
 */
package app.ui.compose4

import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref

class EmptyPurchasesCheck(
    private val source: ArrayList<*>?,
    private val planTypes: Ref.ObjectRef<PaywallViewModel?>
) {
    suspend fun check() {
        if (source?.isEmpty() == true) {
            planTypes.element?.fetchSubscription()
        }
    }
}
