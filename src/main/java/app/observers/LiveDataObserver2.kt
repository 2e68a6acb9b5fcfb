package app.observers

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.animation2.BarcodeScanFragment
import app.paywall2.SubscriptionFragmentSupplier
import app.ui.actions2.ViewUtils
import checkin.CheckInFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse

/**
 * One observer class for several screens (the minifier merged their observers): [view] is the
 * screen, [value] what the screen captured when it started observing, [type] which handler runs.
 * Each branch casts the emission to what its screen's LiveData emits, so a type paired with the
 * wrong LiveData throws ClassCastException.
 *
 * - 1: the scan dialog's barcode lookup ([view] BarcodeScanFragment, [value] the scanned item).
 * - 2: the barcode screen's product search ([view] BarcodeFragment, [value] the scan result).
 * - 13: the fasting screen's deactivation saved ([view] FasticMainFragment, [value] the clicked view).
 * - 14: the what's-allowed screen's fasting preferences after a save ([view] WhatsAllowedFragment).
 * - 15: the check-in's weight and chart saved ([view] CheckInFragment, [value] the last stored weight).
 * - 19: Health Connect availability ([view] GoogleFitIntegrationFragment, [value] the settings intent).
 * - 25: the cancellation feedback sent ([view] SubscriptionExpiredAndCancelFragment, [value] the answer).
 * - 28: the plan page's day read again after the user import screen returned ([view] the
 *   ActivityResult, [value] the PlanFragment).
 */
class LiveDataObserver2(
    val view: Any,
    val value: Any?,
    val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                // The lookup of a code read three times: found foods are shown (or handed back when
                // the scanner was opened from the log); an unknown product goes back to the caller
                // with no foods, so it can offer to upload it.
                val fragment = view as BarcodeScanFragment
                val response = value as SearchProductByBarcodeResponse? ?: run {
                    // No answer yet: scanning is released again.
                    fragment.isPaused = false
                    return
                }
                val foods = response.food
                if (fragment.isFromLog || foods.isNullOrEmpty()) {
                    fragment.returnBarcodeResult(response)
                } else {
                    fragment.showScannedFoods(response.barcode, foods, fragment.isFromFavorites)
                }
            }
            2 -> {
                // Same for the barcode screen: from a log item the answer is returned as it is;
                // otherwise found foods open the picker, and an unknown product is returned with
                // the upload popup.
                val fragment = view as BarcodeFragment
                val response = (if (value is Response<*>) (value as? Response.Success<*>)?.data else value) as SearchProductByBarcodeResponse? ?: run {
                    // The lookup failed: scanning is released again.
                    fragment.isBarcodeSearchPaused = false
                    return
                }
                val foods = response.food
                if (fragment.isFromLogItemValue() || foods.isNullOrEmpty()) {
                    fragment.returnResult(response)
                } else {
                    fragment.showFoodOrMealPicker(response.barcode, foods, false)
                }
            }
            13 -> {
                // The copy with fasting turned off was saved: the fasting screen now shows it off.
                val fragment = view as FasticMainFragment
                when (val response = value as Response<*>) {
                    is Response.Success<*> ->
                        FasticMainFragment.deactivateFasting(this.value as View, fragment, isDeactivateSuccess = true)
                    is Response.Error -> {
                        response.failure.printStackTrace()
                        ViewUtils.showMessage(fragment, fragment.getString(R.string.error))
                    }
                }
            }
            14 -> {
                // Once the saved fasting preferences reach the shared view model, the screen goes
                // back to the fasting screen it was opened from.
                val fragment = view as WhatsAllowedFragment
                if (value == null) return
                fragment.findNavController().popBackStack()
            }
            15 -> {
                // The weight and its chart were saved (like WeightInsertObserver kind 2, with the
                // last stored weight [value] as the one compared against).
                val f = view as CheckInFragment
                val previousWeight = this.value as Weight?
                val response = value as InsertWeightResponse
                if (!f.getFeatureFlag()) {
                    val current = f.currentWeight
                    if (current != null && current.value != 0.0) {
                        f.insertWeightIfNew(f.currentWeight, f.selectedDate, previousWeight)
                    }
                }
                val current = f.currentWeight
                if (current != null && current.value != 0.0) {
                    if (f.getFromPlanView()) {
                        if (f.isProgressIncreased(response.advancePercentage)) {
                            f.getPrefs().setProgressAlertEnabled(false)
                        }
                    } else if (f.isProgressIncreased(response.advancePercentage)) {
                        f.showProgressAlert(response.advancePercentage)
                    }
                }
                f.getPrefs().saveAdvancePercentage(response.advancePercentage)
                val binding = f.binding!!
                binding.saveButton.setAlpha(1.0f)
                binding.saveButton.setEnabled(true)
                ViewUtils.setVisible(binding.progressBar, false)
                if (response.hasChanged) {
                    f.handleInsertResponse(response)
                } else {
                    f.finishCheckIn()
                }
                f.getCheckInViewModel().submitCheckIn(
                    CheckInData(
                        f.currentWeight!!,
                        null,
                        f.currentWeight!!.fetchRealRegistrationDate(f.requireContext())
                    )
                )
            }
            19 -> {
                // Health Connect available: its settings open (where the permissions are granted);
                // when nothing handles them, or it is unavailable, the switch goes back off.
                val fragment = view as GoogleFitIntegrationFragment
                val intent = this.value as Intent
                val available = value as Boolean? ?: return
                if (available && intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    if (!available) {
                        ViewUtils.showMessage(fragment, fragment.getString(R.string.sdk_unavailable))
                    }
                    fragment.setSwitchChecked(false)
                }
            }
            25 -> {
                // The cancellation feedback was sent: the loading shown before the request goes,
                // and the screen goes on as the confirmed cancellation does (subscription marked
                // inactive, then the day's meals are read and the screen closes).
                val fragment = view as SubscriptionExpiredAndCancelFragment
                ViewUtils.setLoading(fragment, false)
                Log.d("SubscriptionFeedback", "answer ${this.value}")
                if (value is Response.Error) {
                    value.failure.printStackTrace()
                    ViewUtils.showMessage(fragment, fragment.getString(R.string.error))
                    return
                }
                SubscriptionFragmentSupplier(fragment, 3).invoke()
            }
            28 -> {
                val record = value as? DailyRecord ?: return
                val result = view as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) return
                (this.value as PlanFragment).planViewModel
                    .setDailyRecordDefaults(record, updatePlanData = true, notifyDailyRecordLoaded = true)
            }
            else -> throw IllegalStateException("LiveDataObserver2: no handler for type $type")
        }
    }
}
