/*
 * A single LiveData observer serves several screens: caseIndex picks which branch of onChanged
 * runs, owner is cast to the fragment type that branch expects, and data carries that branch's
 * extra context, such as copied meal data, an activity result, a daily record, an error animation
 * or a barcode. Each branch casts the emitted value to its own type, so the owner, data and
 * caseIndex passed together must match or the casts throw. Results are pushed back into the
 * fragment's adapter, view model, views or navigation.
 */
package app.planner2

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_common.a_2 as DebugLogger
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.insertFoodCompareFood
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.showFreelancerAlert
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdateEmailFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdateEmailFragmentDirections
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdatePasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.actionUpdateEmailFragmentToUpdateEmailOtpPage
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.emailEditText
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.passwordEditText
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.passwordErrorLayout
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.ShowBenefitsLostFragment
import analytics2.CrashLogger
import app.paywall2.BackPressCallback
import benefitslost.BenefitsLostDialogListener
import mealutils.flattenMealItems
import plan.ui.models.CopyMealData
import plan.ui.models.MealViewParams
import app.ui.actions2.ViewUtils
import Ia.confirmPasswordEditText
import Ia.currentPasswordEditText
import Ia.newPasswordEditText
import Ia.currentPasswordErrorLayout
import Ia.newPasswordErrorLayout
import Ia.failureMessageLayout

class ObserverCallback(
    val owner: Fragment,
    val data: Any?,
    val caseIndex: Int
) : Observer<Any?> {

    /**
     * Builds the case 1 observer, pairing a finished activity result with the planner fragment
     * that will receive the refreshed daily record.
     */
    constructor(result: ActivityResult, fragment: PlanFragment2) : this(
        owner = fragment,
        data = result,
        caseIndex = 1
    )

    override fun onChanged(value: Any?) {
        // Cases 0 to 2 serve the planner fragment, 3 and 4 the email and password update screens,
        // and 5 the benefits-lost screen; any other index, negative ones included, falls through
        // to the database barcode handler.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as InsertMealItemMealResponse?
                val fragment = owner as PlanFragment2
                val copyData = data as CopyMealData
                // A null response, or a response without a daily record, leaves the screen
                // untouched.
                val dailyRecord = (response)?.dailyrecord
                if (dailyRecord!=null) {
                    val mealItemsFromDB = dailyRecord.mealProgress.meals.flattenMealItems()
                    // Keeps only the stored items whose uniqueID matches a copied item, so the
                    // meal's other existing items are not inserted again; for example, copying
                    // items a and b into a record that now holds a, b and c yields a and b.
                    val listItemsInserted = mealItemsFromDB.filter { mealItem ->
                        copyData.items.map { it.uniqueID }.contains(mealItem.uniqueID)
                    }
                    // Everything in this block, including the view model update at the end, is
                    // skipped when the adapter is null.
                    fragment.rvAdapter?.apply {
                        listItemsInserted.sortedWith(MealItemComparator(0)).forEach {
                            fragment.rvAdapter?.insertMealItem(it, copyData.meal, toMeal = null)
                        }
                        // Finds the meal of the target type in the fresh record; if none matches
                        // (index -1) the header stays as it was, otherwise it is redrawn from the
                        // stored meal and marked as a copy.
                        val index = dailyRecord.mealProgress.meals.indexOfFirst { it.mealTypeModel.id ==  copyData.mealTypeId }
                        if (index != -1) {
                            val meal = dailyRecord.mealProgress.meals[index]
                            fragment.rvAdapter?.replaceHeaderMeal(HeaderMeal(mealModel =  meal, isCopy = true))
                        }
                        val vm = fragment.getPlannerViewModel()
                        vm.setDailyRecordDefaults(dailyRecord, calculateResources = false, updateAll = true)
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val dailyRecord = value as DailyRecord?
                val result = data as ActivityResult
                val fragment = owner as PlanFragment2
                // The premium check depends only on the activity result, so it runs even when no
                // daily record was emitted; a missing extra counts as false.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val goToPremium = data?.getBooleanExtra("ARGS_GO_TO_PREMIUM", false) ?: false
                    if (goToPremium) {
                        ViewUtils.navigateToPremium(fragment, triggerPoint = "SMART_TEST")
                    }
                }
                println("SmoothScroll1  ")
                // With a record present, the list jumps back to the top, the view model takes the
                // record with resource calculation on, and consumed calories are recomputed from
                // it; binding must be non-null here.
                dailyRecord?.let {
                    println("SmoothScroll2")
                    fragment.binding!!.recyclerViewPlanner.scrollToPosition(0)

                    val viewModelInstance = fragment.getPlannerViewModel()
                    viewModelInstance.setDailyRecordDefaults(it, true)
                    fragment.calculateConsumedCalories(it)
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val userUpdate = value as User?
                val fragment = owner as PlanFragment2
                // The daily record is the one captured at construction, not the emitted value;
                // only the user changes between emissions.
                val dailyRecord = data as DailyRecord?
                userUpdate?.let { user ->
                    DebugLogger.w("USER PREMIUM ", "QONVERSION_RESTORE", user.isPremium())
                    // A null user or a null adapter means nothing is redrawn; otherwise the
                    // fragment's current view params are copied with the captured record and the
                    // updated user, then handed to the adapter together with that user.
                    fragment.rvAdapter?.let {
                        val params: MealViewParams = MealViewParams.from(
                            fragment.createMealViewParams(),
                            dailyRecord = dailyRecord,
                            premiumUser = user
                        )
                        it.setPlanData(params, user)
                    }
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as Response<Unit>
                val fragment = owner as UpdateEmailFragment
                val errorAnimation = data as Animation
                // The progress view and loading dialog are cleared before branching, so every
                // outcome, including the early returns below, leaves no spinner on screen; nulling
                // the field keeps a later emission from dismissing the same dialog again.
                ViewUtils.setProgressVisible(fragment, false)
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                when (response) {
                    is Response.Success -> {
                        // On success the trimmed email and password are stored in the view model
                        // before navigating to the OTP page.
                        fragment.viewModel.newEmail = fragment.binding!!.emailEditText.text.toString().trim()
                        fragment.viewModel.password = fragment.binding!!.passwordEditText.text.toString().trim()
                        val action = UpdateEmailFragmentDirections.actionUpdateEmailFragmentToUpdateEmailOtpPage()
                        fragment.findNavController().navigate(action)
                    }
                    is Response.Error -> {
                        val failure = response.failure
                        // Known failure codes are matched by string, and each one returns from
                        // onChanged; an unmatched code falls through to the localized message
                        // below.
                        if (failure is Failure.ErrorWithMessage) {
                            when (failure.customMessage) {
                                "networkConnection" -> {
                                    ViewUtils.showSnackbar(
                                        fragment,
                                        fragment.binding!!.root, fragment.getString(R.string.snackbar_No_network_alert)
                                    )
                                    return
                                }
                                "cannotReauthenticate" -> {
                                    ViewUtils.setVisible(fragment.binding!!.passwordErrorLayout, true)
                                    fragment.binding!!.passwordEditText.startAnimation(errorAnimation)
                                    return
                                }
                                "newPasswordsAreDifferent" -> {
                                    // This code produces no feedback on the email screen; handling
                                    // simply ends.
                                    return
                                }
                                "noFirebaseUserAvailable", "noUserAvailable" -> {
                                    // With no signed-in user the app restarts at the splash screen
                                    // and this activity is finished, so back does not return here.
                                    val intent = Intent(fragment.requireContext(),
                                        SplashActivity::class.java)
                                    fragment.startActivity(intent)
                                    fragment.activity?.finish()
                                    return
                                }

                            }
                            // The localized message is shown as a snackbar unless it equals the
                            // emailerror2 string, in which case nothing is shown.
                            val message = ViewUtils.localizeFailureMessage(fragment.requireContext(), fragment.getFailureMessage(failure))
                            if (message != fragment.getString(R.string.emailerror2)) {
                                ViewUtils.showSnackbar(fragment, fragment.binding!!.root, message)
                            }
                        }
                        else if (failure is FirebaseAuthUserCollisionException) {
                            // A Firebase user-collision failure means the new email is already in
                            // use by another account.
                            ViewUtils.showSnackbar(fragment, fragment.binding!!.root,
                                fragment.getString(R.string.email_exists_error)
                            )
                        }
                        else {
                            // Any other failure is reported to the crash logger before a generic
                            // error snackbar is shown.
                            CrashLogger.getInstance().recordException(failure)
                            ViewUtils.showSnackbar(fragment, fragment.binding!!.root, fragment.getString(R.string.snackbar_Unknown_error_alert))
                        }
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as Response<Unit>
                val fragment = owner as UpdatePasswordFragment
                val errorAnimation = data as Animation
                ViewUtils.setProgressVisible(fragment, false)

                // The back press callback is bound to the fragment's view lifecycle, so it is
                // removed when the view is destroyed; it is added on every emission, success or
                // error.
                fragment.activity?.let {
                    it.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, BackPressCallback(fragment, 5))
                }
                // The spinner is dismissed and cleared before branching, so the early returns
                // below leave no spinner showing.
                fragment.spinner?.dismiss()
                fragment.spinner = null
                when (response) {
                    is Response.Success -> {
                        // Success goes back to whichever activity started this one, carrying the
                        // outcome in an extra, and closes this screen.
                        val intent = Intent()
                        intent.putExtra("ARGS_CHANGE_PROVIDER_RESULT", "CHANGE_PASSWORD_SUCCESS")
                        fragment.activity?.setResult(Activity.RESULT_OK, intent)
                        fragment.activity?.finish()
                    }
                    is Response.Error -> {
                        val failure = response.failure
                        if (failure is Failure.ErrorWithMessage) {
                            when (failure.customMessage) {
                                "networkConnection" -> {
                                    ViewUtils.showSnackbar(
                                        fragment,
                                        fragment.binding!!.root, fragment.getString(R.string.snackbar_No_network_alert)
                                    )
                                    return
                                }
                                "cannotReauthenticate" -> {
                                    // A reauthentication failure points at the current password
                                    // field.
                                    ViewUtils.setVisible(fragment.binding!!.currentPasswordErrorLayout, true)
                                    fragment.binding!!.currentPasswordEditText.startAnimation(errorAnimation)
                                    return
                                }
                                "newPasswordsAreDifferent" -> {
                                    // A mismatch between the new and confirmation passwords shows
                                    // the new password error and shakes both fields.
                                    ViewUtils.setVisible(fragment.binding!!.newPasswordErrorLayout, true)
                                    fragment.binding!!.newPasswordEditText.startAnimation(errorAnimation)
                                    fragment.binding!!.confirmPasswordEditText.startAnimation(errorAnimation)
                                    return
                                }
                                "noFirebaseUserAvailable", "noUserAvailable" -> {
                                    val intent = Intent(fragment.requireContext(),
                                        SplashActivity::class.java)
                                    fragment.startActivity(intent)
                                    fragment.activity?.finish()
                                    return
                                }

                            }
                            val message = ViewUtils.localizeFailureMessage(fragment.requireContext(), fragment.getFailureMessage(failure))
                            // Unlike the email screen, the emailerror2 message is shown inline
                            // through failureMessageLayout, and the new password error is hidden
                            // so only one error shows; any other message becomes a snackbar.
                            if (message == fragment.getString(R.string.emailerror2)) {
                                ViewUtils.setVisible(fragment.binding!!.failureMessageLayout, true)
                                ViewUtils.setVisible(fragment.binding!!.newPasswordErrorLayout, false)
                            }
                            else {
                                ViewUtils.showSnackbar(fragment, fragment.binding!!.root, message)
                            }
                        }
                        else {
                            // Failures without a custom message skip the code checks, go to the
                            // crash logger and end in a generic snackbar; this screen has no
                            // separate collision branch.
                            CrashLogger.getInstance().recordException(failure)
                            ViewUtils.showSnackbar(fragment, fragment.binding!!.root, fragment.getString(R.string.snackbar_Unknown_error_alert))
                        }
                    }
                }
            }

            5 -> {
                // The cast result is discarded; it only requires the emission to be a non-null
                // Boolean, otherwise the cast throws before any UI change.
                value as Boolean
                val fragment = owner as ShowBenefitsLostFragment
                val itemConsume = data as String
                ViewUtils.setLoadingVisible(fragment, false)
                // The loading view is always hidden, but the dialog opens only when it can be
                // shown and the fragment is still added, so a late emission changes nothing else.
                if (ViewUtils.canShowDialog(fragment) && fragment.isAdded) {
                    ViewUtils.showAlertDialog(
                        fragment,
                        alertDialog = AlertDialogObject(
                        title = fragment.getString(R.string.seguro_que_quieres_cancelar_la_suscripcion),
                        body = if(itemConsume != "" ) {
                            fragment.getString(R.string.cancel_subscription_popup_body_3)
                        } else {
                            fragment.getString(R.string.cancel_subscription_popup_body_2)
                        },
                        titleButton1 = fragment.getString(R.string.entendido_cancel_subscription_popup),
                        listener2 = BenefitsLostDialogListener(fragment, 2), isVertical = true)
                    )
                }
            }
            else -> {
                // Handles a barcode lookup for the database screen; the barcode comes from data,
                // and every outcome ends in a dialog.
                @Suppress("UNCHECKED_CAST")
                val response = value as Response<Any>
                val fragment = owner as DatabaseFragment
                val barcode = data as String

                when (response) {
                    is Response.Success -> {
                        // While comparing foods, a found food raises an exclusivity alert whose
                        // first button does nothing and whose second, titled with a single space,
                        // inserts the barcode into the comparison; otherwise the freelancer alert
                        // is shown.
                        if(fragment.isComparingFoods()){
                            ViewUtils.showAlertDialog(
                                fragment,
                                alertDialog = AlertDialogObject(
                                    title = fragment.getString(R.string.exclusive_food_secure),
                                    body = fragment.getString(R.string.exclusive_food_alert),
                                    titleButton1 = fragment.getString(R.string.exclusive_food_accept),
                                    titleButton2 = " ",listener1 = {  },
                                    listener2 = { fragment.insertFoodCompareFood(barcode) },
                                    isVertical = true)
                            )
                        }else{
                            fragment.showFreelancerAlert(barcode)
                        }
                    }
                    is Response.Error -> {
                        // A failed lookup also falls back to the freelancer alert with the same
                        // barcode.
                        fragment.showFreelancerAlert(barcode)
                    }
                }
            }
        }
    }
}
