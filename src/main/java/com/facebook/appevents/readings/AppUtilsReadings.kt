// The members AppUtils' compiled screens read under names the minifier left, on the app's own classes
// (readings, each from the callers that agree on it: ActionDispatcher, ViewAction, ClickActionRunner,
// PurchaseUpdateHandler, CancelFlowOfferShowLogger read the same values by their readable names).
package com.facebook.appevents.readings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.data.preferences.AppPreferences
import app.paywall.OfferType
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import app.pricing.ProductPriceState
import app.sync.Sentinel
import coachui.FeedbackMessage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlinx.coroutines.flow.StateFlow

/** The offer state flow the discount screen collects (PaywallViewModel.productState). */
typealias OfferStateFlow = StateFlow<ProductPriceState?>

/** The purchase answers the discount screen collects (PaywallViewModel.purchaseStateFlow). */
typealias PurchaseStateFlow = StateFlow<Sentinel?>

/** The like/dislike row's liked flag. */
val FeedbackMessage.c: Boolean get() = liked

/** The like/dislike row's disliked flag. */
val FeedbackMessage.d: Boolean get() = disliked

/** ProductPriceState.fetchOfferType(context) */
fun ProductPriceState.b(context: Context): OfferType? = fetchOfferType(context)

/** The offer shown (productState). */
val PaywallViewModel.y0: OfferStateFlow get() = productState

/** The store's products (products). */
val PaywallViewModel.R: LiveData<ArrayList<ProductBillingClient>> get() = products

/** The preferences a purchase answer updates (sharedPreferencesDraleto; PurchaseUpdateHandler's profile). */
val PaywallViewModel.z: AppPreferences get() = sharedPreferencesDraleto

/** The user's name the offer cards greet (userState's name; null before the user is loaded). */
fun PaywallViewModel.e(): String? = userState.value?.name

/** The store's answers to purchase flows (purchaseStateFlow). */
val PaywallViewModel.b0: PurchaseStateFlow get() = purchaseStateFlow

/** Whether the plan's settings sheet shows (showShortcutsSettingsBottomSheet: the settings row toggles it). */
val PlannerViewModel.x2: LiveData<Boolean> get() = showShortcutsSettingsBottomSheet

/** liveData.observeAsState(initial) in its compiled form (the state is the remembered mutable state). */
@Suppress("UNCHECKED_CAST")
fun C7.m_2.o0(liveData: LiveData<*>, initial: Any?, composer: Composer, changed: Int): androidx.compose.runtime.MutableState<Any?> {
    val content: @Composable () -> State<Any?> = { (liveData as LiveData<Any?>).observeAsState(initial) }
    return (content as (Composer, Int) -> State<Any?>).invoke(composer, changed) as androidx.compose.runtime.MutableState<Any?>
}
