/*
 * A single flow collector serves several screens. Its kind selects how each emitted value is
 * handled, and target is cast to the screen or view model that branch needs. Branches show an
 * offer expiry date, start chat paging near the end of a list, or finish or pop a screen once a
 * result arrives. Each of those result branches skips empty values (null, or false for kind 4) and
 * resets its source afterward so the same result is not acted on twice. Any unlisted kind forwards
 * the value to a ProducerScope's channel, sending the NULL marker in place of null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks5

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.chat.ui.toTitleCase
import app.coach.CoachViewModel
import app.coach.LoadMoreChatsCoroutine
import app.dialogs2.PlanBottomSheetFragment
import app.paywall2.BackPressCallback
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.firebase.auth.FirebaseUser
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CheckImageFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

class ResultCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null date does nothing, so the label keeps its previous text and visibility.
                val endDate = value as Date?
                if (endDate != null) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = endDate.time
                    val day = cal.get(Calendar.DAY_OF_MONTH)
                    // Calendar.MONTH is zero-based (0 is January) and read in the default time
                    // zone; the label text takes the form "<Month> <day>, <year>".
                    val month = cal.get(Calendar.MONTH)
                    val year = cal.get(Calendar.YEAR)
                    val fragment = target as PayWallSwitchOneYearCancellingFragment
                    val monthName = toTitleCase(AppUtils.getMonthName(month, fragment.requireContext()))
                    val dateStr = "$monthName $day, $year"
                    (fragment.binding!!.textView37 as TextView).text = fragment.getString(R.string.offer_expire_date, dateStr)
                    ViewUtils.setVisible(fragment.binding!!.textView37 as TextView, true)
                }
            }
            1 -> {
                val layoutInfo = value as LazyListLayoutInfo
                val totalItems = layoutInfo.totalItemsCount
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                // lastIndex counts items up to and including the last visible one; with 40 items
                // and last visible index 34 it is 35, which is >= 35, so a load starts, while an
                // empty list never loads.
                val lastIndex = (lastVisible?.index ?: 0) + 1
                // Start loading the next page once the last visible item is within 5 of the end
                if (lastIndex >= totalItems - 5 && totalItems > 0) {
                    val viewModel = target as CoachViewModel
                    // Both flags must be clear; isRetrying is set before launching so layout
                    // updates that arrive while this load is pending do not start a second one.
                    if (!viewModel.isLoadingMore && !viewModel.isRetrying) {
                        viewModel.isRetrying = true
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadMoreChatsCoroutine(viewModel, null))
                    }
                }
            }
            2 -> {
                // Only a non-null user completes the email change; a null emission is ignored.
                val user = value as FirebaseUser?
                if (user != null) {
                    val fragment = target as CheckYourEmailVerificationFragment
                    fragment.loadingDialog?.run {
                        dismiss()
                        fragment.loadingDialog = null
                    }
                    ViewUtils.showProgress(fragment, false)
                    Log.d("CheckYourEmail2", user.email.toString())
                    // The back-press callback is bound to the view lifecycle, so it is removed
                    // when the view is destroyed.
                    fragment.activity?.onBackPressedDispatcher?.addCallback(
                        fragment.viewLifecycleOwner,
                        BackPressCallback(fragment, 4),
                    )
                    val intent = Intent()
                    intent.putExtra("ARGS_CHANGE_PROVIDER_RESULT", "CHANGE_EMAIL_SUCCESS")
                    fragment.activity?.setResult(Activity.RESULT_OK, intent)
                    fragment.activity?.finish()
                    // Cleared after finishing so a later collection does not replay the same user.
                    fragment.getViewModel().updatedUser.value = null
                }
            }
            3 -> {
                val result = value as ScanFoodNutritionLabelWithImage?
                if (result != null) {
                    val activity = target as CameraDefaultActivity
                    // Cleared before finishing so the scan result is not delivered again if
                    // collection restarts.
                    activity.cameraViewModel.scanResult.value = null
                    val resultIntent = Intent().apply {
                        putExtra("ARGS_URI", result.toString())
                        putExtra("SCAN_FOOD_DATA_SUCCESS", result)
                    }
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            4 -> {
                if (value as Boolean) {
                    val fragment = target as CheckImageFragment
                    // Reset before popping so the same true value cannot pop twice; false does
                    // nothing.
                    fragment.viewModel.value.shouldGoBack.value = false
                    fragment.findNavController().popBackStack()
                }
            }
            5 -> {
                // null means there is no outcome yet; true dismisses the sheet, false keeps it
                // open, and both clear dismissEvent.
                val isSuccess = value as Boolean?
                if (isSuccess != null) {
                    val dialog = target as PlanBottomSheetFragment
                    if (isSuccess) dialog.dismiss()
                    dialog.mPlanViewmodel.dismissEvent.value = null
                }
            }
            else -> (target as ProducerScope<Any>).channel.send(value ?: NULL)
        }
    }
}
