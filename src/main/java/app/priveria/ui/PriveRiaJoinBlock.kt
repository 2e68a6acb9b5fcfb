package app.priveria.ui

import android.app.Activity
import app.billing.PromotionalValue2
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaymentStartDate
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The family plan's join in the form app.ui.compose2.ActivityLevelAction launches it: a coroutine
 * block built with the user itself (not the home view model's holder) and the unused continuation
 * of a suspend lambda. It joins as the class of this name does: the stored plan id and invite code,
 * then on success the user's products and purchase start date; each outcome runs its callback on
 * the main thread.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun PriveRiaJoinAction(
    viewModelRef: Ref.ObjectRef<PaywallViewModel?>,
    priveRiaState: MutableStateFlow<CreatePriveRiaMetadataResponse?>,
    activity: Activity?,
    userRef: Ref.ObjectRef<User>,
    onSuccess: kotlin.jvm.functions.Function0<Unit>,
    onError: kotlin.jvm.functions.Function0<Unit>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val viewModel = viewModelRef.element!!
    val metadata = priveRiaState.value!!
    when (viewModel.fetchResponse(metadata.priveRiaId!!, metadata.inviteCode!!)) {
        is Response.Success -> {
            viewModel.loadProducts(activity!!.application, false, userRef.element, PromotionalValue2.MENU_ACTIVITY)
            viewModel.purchaseResultLiveData.postValue(PaymentStartDate(true))
            withContext(Dispatchers.Main) { onSuccess() }
        }
        is Response.Error -> withContext(Dispatchers.Main) { onError() }
    }
}
