/*
 * Reacts to LiveData changes on the subscription expired screen, with the branch chosen by type.
 * Type 0 gets a store ID, looks it up among the available products and, on a match, logs the
 * reactivation tap, selects that product and observes its state with type 1. Any other type
 * expects a Boolean and reloads the subscription when it is false.
 */
package app.paywall2

import androidx.lifecycle.Observer

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

import app.compose.util.observeLiveData

// Observers of the subscription expired screen, selected by type
class SubscriptionObserver(private val fragment: SubscriptionExpiredAndCancelFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val storeID = value as String?
                storeID?.let { id ->
                    val products = fragment.subscriptionViewModel.availableProductsLiveData.value
                    // A null ID, a null product list or no product with that storeID ends the
                    // handler without action.
                    val selectedProduct = products?.find { it.storeID == id }
                    selectedProduct?.let { product ->
                        fragment.draletoAnalyticsManager.setSubscriptionReactivedTap()
                        fragment.subscriptionViewModel.setProductSelected(product.storeID)
                        fragment.subscriptionViewModel.observeProductState(fragment.requireActivity(), product)
                            .observeLiveData(fragment.viewLifecycleOwner, SubscriptionObserver(fragment, 1))
                    }
                }
            }
            else -> {
                // The cast requires a non-null Boolean; true leaves the current state unchanged.
                val booleanValue = value as Boolean
                if (!booleanValue) {
                    fragment.subscriptionViewModel.loadSubscription()
                }
            }

        }
    }
}
