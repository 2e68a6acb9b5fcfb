/*
 * Carries out one of five settings-screen click actions, chosen by a number fixed when the object
 * is built. Each action uses the shared context, a Compose state whose value type depends on the
 * action, and the screen parameters. Two actions show a spinner fragment held in the state and
 * then observe a view-model result on the fragment's view lifecycle, handing that result to a
 * separate observer object. The others copy the user id, open a logout or no-internet dialog, or
 * open the terms page in a web view. Most actions read params.fragment with !!, so it must be set
 * before the click.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity
import app.dialogs.DialogAction as DefaultCallback
import app.dialogs2.SpinnerFragment
import app.ui.actions2.ViewUtils
import utils.AppUtils
import java.util.Date

/**
 * Click actions of the settings screens; [caseIndex] selects the action.
 */
class DialogActionLambda private constructor(
    val caseIndex: Int,
    val context: Context,
    val state: MutableState<*>,
    val params: ComposeParams,
) : () -> Unit {

    /**
     * Fixes case 1, copying the user id; the other two constructors take the case number and
     * differ only in argument order.
     */
    constructor(state: MutableState<*>, context: Context, params: ComposeParams) :
        this(1, context, state, params)

    constructor(params: ComposeParams, state: MutableState<*>, context: Context, caseIndex: Int) :
        this(caseIndex, context, state, params)

    constructor(params: ComposeParams, context: Context, state: MutableState<*>, caseIndex: Int) :
        this(caseIndex, context, state, params)

    override fun invoke() {
        when (caseIndex) {
            // The state must hold a SpinnerFragment here. It is shown before the account fetch
            // starts, and the result goes to an OptionClickListener built with the same params,
            // context and state.
            0 -> {
                (state.value as SpinnerFragment).show(params.fragment!!.parentFragmentManager, "")
                val accountViewModel = params.accountViewModel!!
                AppUtils.observe(
                    accountViewModel.fetchAccountData(),
                    params.fragment!!.viewLifecycleOwner,
                    OptionClickListener(params, context, state, 0)
                )
            }

            1 -> {
                // Here the state must hold a User, whose userID is copied.
                ViewUtils.copyToClipboard(
                    context,
                    (state.value as User).userID,
                    context
                )
                // Below Android 13 a message is also shown after copying; from Android 13 on, only
                // the copy happens.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ViewUtils.showMessage(params.fragment!!, context.getString(R.string.no_email_options))
                }
            }

            2 -> {
                // Without a connection, the logout confirmation is replaced by a no-internet
                // dialog with a close button.
                if (ViewUtils.isOnline(params.fragment!!)) {
                    ViewUtils.showAlertDialog(
                        params.fragment!!,
                        AlertDialogObject(
                            title = context.getString(R.string.logout_dialog_title),
                            message = context.getString(R.string.logout_dialog_message),
                            positiveText = context.getString(R.string.logout_dialog_title),
                            negativeText = context.getString(R.string.bottom_sheet_cancel),
                            onPositiveClick = DefaultCallback(19),
                            onNegativeClick = ConfirmDialogAction(params, state, 2)
                        ),
                        false,
                        6
                    )
                } else {
                    ViewUtils.showAlertDialog(
                        params.fragment!!,
                        AlertDialogObject(
                            title = context.getString(R.string.no_internet),
                            message = context.getString(R.string.no_internet_message),
                            positiveText = context.getString(R.string.close),
                            onPositiveClick = DefaultCallback(19),
                            onNegativeClick = DefaultCallback(19),
                            hasNegativeOption = true
                        ),
                        false,
                        6
                    )
                }
            }

            3 -> {
                if (ViewUtils.isOnline(params.fragment!!)) {
                    // Picks the Spanish page only when the language is exactly "ES"; any other
                    // value, including other letter cases, gets the default page.
                    val url = when ((state.value as User).language) {
                        "ES" -> "https://app.example/es/terminos-condiciones/"
                        else -> "https://app.example/terms-of-service/"
                    }
                    // Any exception while building or starting the web view activity is caught and
                    // shown as an error message instead of ending the app.
                    try {
                        val intent = Intent(context, WebViewOnboardingActivity::class.java)
                        intent.putExtra("url", url)
                        params.fragment!!.startActivity(intent)
                    } catch (e: Exception) {
                        ViewUtils.showMessage(params.fragment!!, context.getString(R.string.alert_message_error))
                    }
                } else {
                    ViewUtils.showMessage(
                        params.fragment!!,
                        context.getString(R.string.no_internet)
                    )
                }
            }

            else -> {
                // Any other caseIndex turns the meal plan off: the loading state and the spinner
                // are set first, an analytics event is logged, and then the result of
                // disableMealPlan is observed on the fragment's view lifecycle.
                ViewUtils.setLoadingState(params.fragment!!, true)
                (state.value as SpinnerFragment).show(params.fragment!!.parentFragmentManager, "")
                FirebaseAnalytics.getInstance(context).logEvent("meal_plan_off_accept", Bundle())
                val planViewModel = params.planViewModel!!
                AppUtils.observe(
                    planViewModel.disableMealPlan(Date(), Date()),
                    params.fragment!!.viewLifecycleOwner,
                    PlanResultObserver(params, state, 2)
                )
            }
        }
    }
}
