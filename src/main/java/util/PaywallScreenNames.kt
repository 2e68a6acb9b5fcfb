package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import kotlinx.coroutines.flow.MutableStateFlow

// The paywall view model's flows under the names the paywall screen of AppUtils reads (readings: each
// points at the nearest value the view model holds).

/** The success state the subscribe button hands on: the view model's showSuccessFlow. */
val PaywallViewModel.successFlow: MutableStateFlow<Any?>
    get() = showSuccessFlow

/** The dismiss event: the paywall's dismiss/coupon answer (couponResponse, PayWallDismissEvent.globalFlow). */
val PaywallViewModel.errorFlow: MutableStateFlow<Any?>
    get() = couponResponse

/** The screen handled the dismiss event: the flow goes back to no event (null, its start value). */
fun PaywallViewModel.onDismissEventHandled() {
    couponResponse.value = null
}

/**
 * The family screen's subscribe button: opens the paywall (PayWallActivity), where the store's
 * purchase is made and checked, through [launcher] for its result. [product] (the success state,
 * which nothing writes yet) is not read: the paywall reads no product from its intent.
 */
fun PaywallViewModel.purchase(@Suppress("UNUSED_PARAMETER") product: Any?, launcher: ActivityResultLauncher<Intent>) {
    launcher.launch(Intent(context, PayWallActivity::class.java))
}

/**
 * The paywall's answer to [purchase]: when it ends with RESULT_OK the subscription is asked from
 * the memberships host again (refreshSubscription; nothing is granted here). [context] and
 * [activity] are the screen's, kept for its callers.
 */
fun PaywallViewModel.onPurchaseResult(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") activity: Activity?,
    result: ActivityResult,
) {
    if (result.resultCode == Activity.RESULT_OK) refreshSubscription()
}
