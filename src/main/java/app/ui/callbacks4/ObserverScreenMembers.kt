package app.ui.callbacks4

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.CompareFoodBinding
import app.binding.ComposeHostBinding
import app.database.DatabaseViewModel
import app.dialogs2.ProgressDialogFragment
import app.paywall2.PaywallViewModel
import bindings.CrashReportManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import preferences.getSharedPreferences
import preferences.putBooleanApply
import viewmodel.TeamsViewModel

// Members SwitchObserver's and CallbackDispatcher's branches call on the screens, bindings and view
// models they act on, which those classes lack (each hands on to what the class has).

/** The teams profile screen's progress bar (SwitchObserver kind 6): the binding's fourth view. */
val CrashReportManager?.progressBar: View
    get() = this!!.fourthView

/**
 * Remembers that the user chose the interests of the teams onboarding (SwitchObserver kind 6, after
 * the name was saved). Reading: kept in the app's settings under a key of ours; nothing reads it yet.
 */
@Suppress("UnusedReceiverParameter")
fun TeamsViewModel.setPreferenceUserHasInterestSelected(userHasInterestSelected: Boolean) {
    getSharedPreferences(DraletoApplication.context)
        .putBooleanApply("USER_HAS_INTEREST_SELECTED", userHasInterestSelected)
}

/**
 * Sets the food comparison up for a user without premium (SwitchObserver, before refreshData).
 * Reading: the comparison's premium status becomes false, as the scanner's answer posts it.
 */
fun DatabaseViewModel.setupFreeUser() {
    updatePremiumStatus(false)
}

/** The comparison screen's "calculate the food's size" entry (the view with that id in its layout). */
val CompareFoodBinding?.calculateFoodSizeLayout: View?
    get() = this?.root?.findViewById(R.id.calculateFoodSizeLayout)

/** The progress dialog's percentage text (the view with that id in its layout). */
val ComposeHostBinding?.percentText: View?
    get() = this?.root?.findViewById(R.id.percentText)

/** Shows the progress dialog's content again (SwitchObserver kind 18, before it reads 100 %). */
fun ProgressDialogFragment.refreshProgressData() {
    setupViews()
}

/**
 * Asks for the shared plan's invite link (CallbackDispatcher kind 23: once a screen). Reading: no
 * endpoint makes one, so the link is the one the shared plan carries (accessDeepLink), kept for this
 * screen.
 */
fun SyncPlanFragment.requestInviteLink() {
    inviteLink = viewModel.planSyncLiveData.value?.accessDeepLink
    inviteLinkRequested = true
}

/**
 * The store product of the user's last purchase (CallbackDispatcher kind 28 logs its id): the
 * product whose id the purchase names, null while there is none.
 */
val PaywallViewModel.lastPurchase: LiveData<ProductBillingClient?>
    get() {
        val ids = purchase?.products ?: emptyList()
        return MutableLiveData(productsLiveData.value?.find { it.storeID in ids })
    }

/**
 * The switch-to-yearly offer's compose part (CallbackDispatcher kind 28). Reading: the screen's
 * prices are its own text views and nothing else tells what this part shows, so it draws nothing.
 */
@Composable
fun SwitchToOneYearCancellingContent() {
}
