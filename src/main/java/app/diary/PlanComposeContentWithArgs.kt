/*
 * Turns the result of a meal plan generation run into feedback on the day screen. A successful
 * true result only prints a console line, while a false result or an error opens an alert dialog
 * chosen by the failure kind. Nothing happens unless the fragment is at least STARTED, the plan
 * view model is not processing and a response is present. Error handling checks the day's target
 * calories before the failure type, so a low target hides every specific failure.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import app.ui.actions2.showAlertDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

suspend fun planComposeContentWithArgs(fragment: MealPlanBuilderDayFragment, it: Response<Boolean>?) {
   // The lifecycle test uses isAtLeast, so STARTED and RESUMED both pass, and no dialog is shown
   // on a stopped fragment or while a run is still processing.
   if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                !fragment.mPlanViewmodel.isProcessing) {
                if (it != null) {
                    when (it) {
                        is Response.Success -> {
                            val data: Boolean = it.data
                            if (data){
                                println("El algoritmo corrio de manera correcta")
                            }else{
                                // When the user view model is null, a false result shows nothing
                                // and leaves pendingRecord untouched.
                                if (fragment.mUserViewModel != null) {
                                    // The message reads the calorie text from the user's metric
                                    // preferences, and the `!!` requires those preferences to be
                                    // present. Confirm sets navigateToAddManualMeal to LIBRARY and
                                    // closes the popup; cancel does nothing and the dismiss button
                                    // is disabled.
                                    fragment.showAlertDialog(
                                        AlertDialogObject(
                                            title = fragment.getString(R.string.NoMealPlanAvailable),
                                            message = fragment.getString(R.string.IncompatibleMealCriteriaDescription, fragment.mUserViewModel?.preferences?.metricPreferences!!.fetchStringCalorieToShow(fragment.requireContext())),
                                            cancelButtonText = fragment.getString(R.string.generic_cancel),
                                            confirmButtonText = fragment.getString(R.string.AreMealPlanSettings),
                                            onCancelAction = {
                                            },
                                            onConfirmAction = {
                                                fragment.navigateToAddManualMeal =
                                                    AddManualMealEnum.LIBRARY
                                                fragment.dismissPopup()
                                            },
                                            enableDismissButton = false
                                        )
                                    )
                                    // pendingRecord is cleared right after the dialog is shown,
                                    // before the user answers it, so the choice made in the dialog
                                    // does not affect it.
                                    fragment.planViewModel.pendingRecord.value = null
                                }
                            }
                        }
                        is Response.Error -> {
                            // A missing record, progress or target counts as 0.0. Example: a
                            // target of 1000 is below 1100, so the low-calorie dialog shows and
                            // the function returns; a target of 1500 goes on to the failure
                            // switch; with no record at all, 0.0 is below 1100 and it also returns
                            // here.
                            if ((fragment.planViewModel.dailyRecordLive?.value?.mealProgress?.targetCalories ?: 0.0) < 1100.0) {
                                // Title and button text switch between kilojoules and kilocalories
                                // through isKJ; both buttons are given empty actions.
                                fragment.showAlertDialog(
                                    AlertDialogObject(
                                        title = fragment.getString(R.string.ltCaloriesTitle),
                                        message = fragment.getString(if (fragment.isKJ()) R.string.COLab_kj else R.string.number_caloriesAndroid),
                                        confirmButtonText = fragment.getString(if (fragment.isKJ()) R.string.COG_setKJ else R.string.COG_setKCAL ),
                                        cancelButtonText = fragment.getString(R.string.generic_cancel),
                                        onConfirmAction = {
                                        },
                                        onCancelAction = {
                                        },
                                        enableDismissButton = false
                                    )
                                )
                                // Returning here skips the failure switch, so a low target masks
                                // timeouts, network errors and every other failure.
                                return;
                            }
                            // Obter a falha e determinar o tipo de erro
                            val failure = it.failure
                            when (failure) {
                                is Failure.MealCombinationNotPossible -> {
                                    // Same title and message as the false-success dialog, but
                                    // confirm calls goToMealPlanView instead of setting
                                    // navigateToAddManualMeal; no check on mUserViewModel precedes
                                    // it, so the `!!` requires the user view model and its
                                    // preferences to be present.
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.NoMealPlanAvailable),
                                        message = fragment.getString(R.string.IncompatibleMealCriteriaDescription, fragment.mUserViewModel?.preferences?.metricPreferences!!.fetchStringCalorieToShow(fragment.requireContext())),
                                        cancelButtonText = fragment.getString(R.string.generic_cancel),
                                        confirmButtonText = fragment.getString(R.string.AreMealPlanSettings),
                                        onCancelAction = {
                                        },
                                        onConfirmAction = {
                                            fragment.goToMealPlanView()
                                            fragment.dismissPopup()
                                        },
                                        enableDismissButton = false
                                    ))
                                }
                                is Failure.TimeOutError -> {
                                    // Timeouts and the network connection error below share one
                                    // layout: a try-again label, the alert icon and an enabled
                                    // dismiss button; no confirm action is passed, so the dialog
                                    // object's default applies.
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.generic_ops),
                                        message = fragment.getString(R.string.timeout_error_message),
                                        confirmButtonText = fragment.getString(R.string.generic_try_again),
                                        enableDismissButton = true,
                                        completedButtonDrawable = R.drawable.icon_alert
                                    ))
                                }
                                is Failure.NetworkConnectionError -> {
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.generic_ops),
                                        message = fragment.getString(R.string.networkConnectionError),
                                        confirmButtonText = fragment.getString(R.string.generic_try_again),
                                        enableDismissButton = true,
                                        completedButtonDrawable = R.drawable.icon_alert
                                    ))
                                }
                                is Failure.NoInternetConnection -> {
                                    // Unlike the two cases above, no internet uses a continue
                                    // label and passes -1 as completedButtonDrawable.
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.no_internetConnection),
                                        message = fragment.getString(R.string.networkConnectionError),
                                        confirmButtonText = fragment.getString(R.string.generic_continue),
                                        completedButtonDrawable = -1,
                                        enableDismissButton = true
                                    ))
                                }
                                is Failure.FirebaseError -> {
                                    // The cast repeats what the `is` check already established; a
                                    // null customMessage becomes an empty message.
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.something_went_wrong),
                                        message = (it.failure as Failure.FirebaseError).customMessage?:"",
                                        confirmButtonText = fragment.getString(R.string.generic_continue),
                                        completedButtonDrawable = -1,
                                        enableDismissButton = true
                                    ))
                                }
                                else -> {
                                    // Any other failure shows its own message, or an empty string
                                    // when that message is null.
                                    fragment.showAlertDialog(AlertDialogObject(
                                        title = fragment.getString(R.string.something_went_wrong),
                                        message = it.failure.message?:"",
                                        confirmButtonText = fragment.getString(R.string.generic_continue),
                                        completedButtonDrawable = -1,
                                        enableDismissButton = true
                                    ))
                                }
                            }
                        }
                    }
                }
            }
}
