/*
 * Reacts to one billing state value emitted to the paywall. A purchase result resets the coupon
 * and cancellation flags, logs sign-up, refreshes the daily record, sends a shared plan request
 * for family products, records the chosen plan and hands each purchase to processPurchase. An
 * error shows its message; the remaining states only print.
 */
package app.animation3

import androidx.compose.runtime.State
import androidx.fragment.app.Fragment as C_2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import app.ui.compose2.PriveRiaActions
import app.sync.DraletoEventLogger
import app.sync.Sentinel
import app.sync.PurchasedSentinel
import app.sync.AlreadyOwnedSentinel
import app.sync.ErrorSentinel
import app.sync.LoadingSentinel
import app.sync.UserCanceledSentinel
import app.pushnotification.sheet.HomeViewModel
import app.data.preferences.AppPreferences
import app.paywall2.PaywallViewModel
import app.planner2.PlanViewModel
import app.analytics.flags.PurchaseHelper
import java.util.Date

suspend fun purchaseCoroutine(
    billingStateLive: State<Sentinel?>?,
    prefs: AppPreferences?,
    planViewModel: PlanViewModel?,
    paywallViewModel: PaywallViewModel?,
    userState: State<User?>?,
    menuSharedViewModel: HomeViewModel?,
    analyticManager: DraletoEventLogger?,
    origin: String?,
    uiState: State<PaywallUIState>,
    fragment: C_2?
) {
    // A null holder or null value means there is no billing outcome yet, so the function returns
    // without doing anything.
    val state = billingStateLive?.value ?: return

    when (state) {
        is PurchasedSentinel -> {
            // Every step below runs once per purchase in the list, so two purchases log sign-up
            // and call processPurchase twice.
            for (purchase in state.purchases) {
                prefs?.let { p ->
                    p.isPremiumFromCoupon = false
                    p.clearSubscriptionCancelledClose()

                    // Sign-up is logged only when stored subscription days exist, using their
                    // total count.
                    p.getSubscriptionDaysOrNull()?.totalDays?.let { days ->
                        analyticManager?.logSignUp(days, origin)
                    }

                    p.setLastReactivate(Date().time)
                }

                planViewModel?.let { vm ->
                    val confirmedId =
                        vm.dailyRecordLive?.value?.dailyRecordID

                    // Re-observes the record the view model already holds, whose id may be null
                    // when none is loaded.
                    vm.observeDailyRecord(confirmedId)
                }

                val productSelected = uiState.value.productSelected!!
                // Both the family plan id and its free-trial id send the request, which is built
                // from the current user's id.
                if (productSelected == "family_plan"
                    || uiState.value.productSelected!! == "family_plan_free_trial"
                ) {
                    paywallViewModel!!.createPriveRia(
                        CreatePriveRiaRequest(userState!!.value!!.userID),
                        PriveRiaActions(
                            fragment,
                            7
                        )
                    )
                }

                // The plan result and the loading flag are set before processPurchase runs.
                paywallViewModel!!.setPlanResult(uiState.value.productSelected!!)
                paywallViewModel.setLoading(true)

                if (menuSharedViewModel != null) {
                    // Only the first product id of the purchase is passed on.
                    purchase.products.first().let { skuId ->
                        menuSharedViewModel.processPurchase(
                            purchase,
                            skuId,
                            uiState.value.productSelected!!,
                            null,
                            PurchaseHelper(19)
                        )
                    }
                }

                // Clears the plan view model's record value after each purchase has been handed
                // off.
                planViewModel?.setRecordLiveValue(null)
            }
        }

        is AlreadyOwnedSentinel -> {
            println("ALREADY OWNED (se ejecuta solo una vez por cambio)")
        }

        is ErrorSentinel -> {
            // Only errors reach the user; the other non-purchase states just print to standard
            // output.
            paywallViewModel!!.showError(state.msg)
        }

        is LoadingSentinel -> {
            println("LAODINGGGGG (se ejecuta solo una vez por cambio)")
        }

        is UserCanceledSentinel -> {
            println("USER CANCELED (se ejecuta solo una vez por cambio)")
        }

        else -> {}
    }
}
