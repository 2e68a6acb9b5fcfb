package app.paywall

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose3.ComposeSupport
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import loading.LoadingOverlay

/*
 * Names the paywall's composables and purchase steps use for classes that stand in the tree under
 * other names.
 */

/**
 * What runs once a purchase was processed (renderPaywallScreen, bannerReactivatePurchase, the
 * subscription change): SplashRedirectAction, whose cases 0 to 4 restart the app from the splash.
 */
typealias ChartEffectBlock = SplashRedirectAction

/** The paywall's loading layer (app.ui.compose3.ComposeSupport.LoadingIndicator): the app's LoadingOverlay. */
@Suppress("UnusedReceiverParameter")
@Composable
fun ComposeSupport.LoadingIndicator() = LoadingOverlay()

/** The signed-in user as the main screen's view model keeps it (renderPaywallScreen observes it). */
val HomeViewModel.liveData: LiveData<User?>
    get() = messageState

/**
 * The user's current subscription as the subscription change reads and updates it
 * (SubscriptionChangeContinuation): [PaywallViewModel.productState].
 */
val app.paywall2.PaywallViewModel.paymentInfo: kotlinx.coroutines.flow.MutableStateFlow<app.pricing.ProductPriceState?>
    get() = productState

/** Sets the state flow's value, as the subscription change does with [paymentInfo]. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.k(value: T) {
    this.value = value
}
