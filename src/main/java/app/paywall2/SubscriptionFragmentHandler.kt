/*
 * Runs one of three callbacks, chosen by type, on a value. Type 0 takes a View: if the fragment
 * should show the expired state, it reloads the subscription and observes a liveData that emits
 * through StoreIdLiveDataEmitter into SubscriptionObserver type 0; otherwise it finishes the
 * activity. Type 1 runs after daily records are handled: it hides loading, then opens MenuActivity
 * or finishes.
 */
package app.paywall2

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.lifecycle.liveData

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

import app.livedata.observeLiveData
import app.ui.actions2.ViewUtils.setLoadingVisible

// Callbacks of the subscription expired screen, selected by type
class SubscriptionFragmentHandler(private val fragment: SubscriptionExpiredAndCancelFragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(type) {
            0 -> {
                val view = it as View
                if (fragment.shouldShowExpiredState()) {
                    fragment.subscriptionViewModel.loadSubscription()

                    val viewModel = fragment.subscriptionViewModel
                    // The builder block runs in the view model's coroutine context once the
                    // LiveData has an active observer.
                    liveData<Any?>(viewModel.coroutineContext) {
                        StoreIdLiveDataEmitter(viewModel).emit(this)
                    }.also { it.observeLiveData(fragment.viewLifecycleOwner, SubscriptionObserver(fragment, 0)) }
                } else {
                    fragment.activity?.finish()
                }
            }
            1 -> {
                val record = it as DailyRecord
                println("deleteItems")
                setLoadingVisible(fragment, false)
                // originArg must hold a Boolean; true opens the menu and false closes the hosting
                // activity.
                if (fragment.originArg as Boolean) {
                    fragment.startActivity(Intent(fragment.requireContext(), MenuActivity::class.java))
                } else {
                    fragment.activity?.finish()
                }
            }
            else -> {
                Log.d("QonversionProductsAfter",fragment.subscriptionViewModel.qonversionProductsLiveData.value.toString())
                // The flag makes listeners and views set up once, even if this callback fires
                // again.
                if (!fragment.isExpiredFragmentShown) {
                    fragment.isExpiredFragmentShown = true

                    fragment.setupListeners()
                    fragment.setupViews()
                }
            }
        }
    }
}
