/*
 * Routes each value delivered to a fragment observer into the handler chosen by caseId, which is
 * fixed when the callback is built. Cases 0 and 3 turn a Throwable into a single-button alert
 * dialog, case 1 reacts to a User and case 2 to a Boolean. Any other id expects a View tap: it
 * logs analytics and opens the filters bottom sheet. Every handler runs inside the fragment's
 * apply scope, so it reads and writes the fragment's view models and fields directly.
 */
package app.meal.suggestions

import android.os.Bundle
import android.util.Log
import app.sync.logEvent
import android.view.View

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

import app.ui.actions2.showAlertDialog

/**
 * Implements the function type (Any?) -> Unit, so an instance can be passed wherever such a lambda
 * is expected, with one instance per observed case.
 */
class MealFragmentCallback(
    private val fragment: RechangeFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        caseId.switch(fragment, it)
    }

    // caseId selects which observer of the fragment this callback serves
    private fun Int.switch(fragment : RechangeFragment, it: Any?) = when(this){
        0 -> handle0(fragment,it)
        1 -> handle1(fragment,it)
        2 -> handle2(fragment,it)
        3 -> handle3(fragment,it)
        else -> {
            // Negative ids and ids of 4 or more all fall through to the filter-tap handler.
            handleElse(fragment,it)
        }
    }

    /**
     * A null value does nothing here. Time-out and network errors show the sad-face image, while
     * the no-internet and fallback branches pass img = -1. The fallback uses the throwable's
     * message as the body, or an empty body when it has none.
     */
    private fun handle0(fragment : RechangeFragment, it: Any?){
        fragment.apply {
            (it as Throwable?)?.let { throwable: Throwable ->
                when (throwable) {
                    is Failure.TimeOutError -> {
                        val title = getString(R.string.title_error)
                        val subTitle =
                            getString(R.string.time_out_error_subscribe)
                        val titleButtonYes =
                            getString(R.string.understood)
                        val modal = AlertDialogObject(
                            title = title,
                            titleBody = subTitle,
                            img = R.drawable.sad_face_icon,
                            textButtonYes = titleButtonYes,
                            isSingleButton = true
                        )
                        showAlertDialog(modal)
                    }

                    is Failure.NetworkConnectionError -> {
                        val title = getString(R.string.title_error)
                        val subTitle =
                            getString(R.string.network_connection_error_subscribe)
                        val titleButtonYes =
                            getString(R.string.understood)
                        val modal = AlertDialogObject(
                            title = title,
                            titleBody = subTitle,
                            img = R.drawable.sad_face_icon,
                            textButtonYes = titleButtonYes,
                            isSingleButton = true
                        )
                        showAlertDialog(modal)
                    }
                    is Failure.NoInternetConnection -> {
                        val title = getString(R.string.without_internet_connection)
                        val subTitle =
                            getString(R.string.network_connection_error_subscribe)
                        val titleButtonYes =
                            getString(R.string.try_again)
                        val modal = AlertDialogObject(
                            title = title,
                            titleBody = subTitle,
                            img = -1,
                            textButtonYes = titleButtonYes,
                            isSingleButton = true
                        )
                        showAlertDialog(modal)
                    }

                    else -> {
                        val title = getString(R.string.sync_error)
                        val subTitle = throwable.message ?: ""
                        val titleButtonYes = getString(R.string.try_again)
                        val modal = AlertDialogObject(
                            title = title,
                            titleBody = subTitle,
                            img = -1,
                            textButtonYes = titleButtonYes,
                            isSingleButton = true
                        )
                        showAlertDialog(modal)
                    }
                }
                // Runs after whichever of the four branches fired, so it follows every non-null
                // throwable.
                recipesViewModel.deactivateFailureObserver()
            }
        }
    }

    /**
     * Content is initialized only when isRefreshPending is exactly false (null fails the check),
     * the user is premium and the animation flag is unset. Setting the flag before
     * initializeContent keeps later User emissions from repeating it.
     */
    private fun handle1(fragment : RechangeFragment, it: Any?){
        fragment.apply {
            (it as User?)?.let { user ->
                if (recipesViewModel.isRefreshPending.value == false && user.isPremium && !isAnimationShown) {
                    isAnimationShown = true
                    initializeContent()
                }
            }
        }
    }

    private fun handle2(fragment : RechangeFragment, it: Any?){
        fragment.apply {
            (it as Boolean?)?.let {
                // The Boolean's value itself is ignored, so any non-null emission reselects the
                // current daily record id. The !! throws if dailyRecordLive holds no value.
                mPlanViewmodel.selectDailyRecordId(
                    mPlanViewmodel.dailyRecordLive.value!!.dailyRecordID
                )
                // The let above skips null, so clearing the value keeps a redelivery of it from
                // triggering the reselection again.
                recipesViewModel.messageLiveData.value = null
            }
        }
    }

    /**
     * Only a time-out failure shows the save-failed dialog and any other throwable is ignored.
     * Unlike case 0, the failure observer is not deactivated here.
     */
    private fun handle3(fragment : RechangeFragment, it: Any?){
        fragment.apply {

            (it as Throwable?)?.let { throwable: Throwable ->

                when (throwable) {
                    is Failure.TimeOutError -> {
                        val title = getString(R.string.save_fail)
                        val subTitle = getString(R.string.change_saved_failed_try_again)
                        val titleButtonYes =
                            getString(R.string.understood)
                        val modal = AlertDialogObject(
                            title = title,
                            titleBody = subTitle,
                            img = R.drawable.sad_face_icon,
                            textButtonYes = titleButtonYes,
                            isSingleButton = true
                        )
                        showAlertDialog(modal)
                    }

                }

            }
        }
    }

    private fun handleElse(fragment : RechangeFragment, it: Any?){
        fragment.apply {

            (it as View).let {

                // Inside this let, it refers to draletoAnalyticManager and shadows the View.
                draletoAnalyticManager.let {
                    val tabName = "recipes"
                    val logEventParams = Bundle()
                    logEventParams.putString("tab", tabName)
                    // The !! throws here if mUserViewModel is null.
                    logEventParams.putBoolean("premium",
                        mUserViewModel!!.isPremium)

                    Log.d("LogEvent","======== logevent setSuggestionsTapFilters ========== $logEventParams")
                    it.firebaseAnalytics.logEvent(
                        logEventParams,"suggestionsTapFilters")
                }



                // The meal is published before prepareFilters runs and before the sheet is shown.
                recipesViewModel.selectedMeal.value = meal
                prepareFilters()
                val modalBar = MealSuggestionsSheet()
                val args = Bundle()
                // The sheet receives an empty Bundle, so nothing is passed to it through its
                // arguments.
                modalBar.arguments = args
                modalBar.show(parentFragmentManager, "FilterRechangeBottomSheet")

                // A true isBusy logs the tap as "saved" and false logs it as "for you"; a null
                // value throws at the !!.
                when(recipesViewModel.isBusy.value!!){
                    true -> {
                        draletoAnalyticManager.logTapForYouFilter("saved")
                    }
                    false -> {
                        draletoAnalyticManager.logTapForYouFilter("for you")
                    }
                }
            }
        }
    }
}
