/*
 * Runs the family-plan join as a suspend call through the paywall view model. It then picks a
 * callback based on whether the response is Success or Error. On success, it refreshes products
 * with the current user from the home view model and posts a new payment start date. Both
 * references are read through Ref holders at call time, so they must be filled before invoking.
 */
package app.priveria.ui

import android.app.Activity
import app.billing.PromotionalValue2
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaymentStartDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Joins the family plan with the stored plan id and invite code. On success it reloads
 * the user's products and purchase start date; each outcome runs its callback on the main thread.
 */
internal class PriveRiaJoinAction(
    private val viewModelRef: Ref.ObjectRef<PaywallViewModel>,
    private val priveRiaState: MutableStateFlow<CreatePriveRiaMetadataResponse?>,
    private val activity: Activity?,
    private val userHolder: Ref.ObjectRef<HomeViewModel?>,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) {
    suspend operator fun invoke() {
        // Both values come from the flow's current value. If that value, its priveRiaId or its
        // inviteCode is null, `!!` throws before any request is made.
        val priveRiaId = priveRiaState.value!!.priveRiaId!!
        val inviteCode   = priveRiaState.value!!.inviteCode!!
        when (val response = viewModelRef.element.fetchResponse(priveRiaId, inviteCode)) {
            is Response.Success -> {
                // The user is read from the home view model at this moment and may be null. That
                // null is passed on to loadProducts unchanged.
                val user = userHolder.element!!.user.value as User?
                viewModelRef.element.loadProducts(activity!!.application, false, user, PromotionalValue2.MENU_ACTIVITY)
                // postValue is used because this suspend function may still be on a background
                // dispatcher at this point, before the switch to Main below.
                viewModelRef.element.purchaseResultLiveData.postValue(PaymentStartDate(true))
                // Only the callbacks run on the main thread. The request, product loading and
                // posting above run on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }
            is Response.Error -> {
                withContext(Dispatchers.Main) {
                    onError()
                }
            }
        }
    }
}
