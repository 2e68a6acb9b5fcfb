/*
 * Drives the later steps of saving a check-in for CheckInFragment f, with kind picking the step.
 * Kinds 0 and 1 take the Boolean result of the measurements insert. On success they either finish
 * right away or dim the save button, request buildWeightChart for pendingWeight and observe that
 * result with a new instance of kind 4 or 3. Kinds 2, 3 and all others take an
 * InsertWeightResponse: they may insert the weight, handle the progress alert, store the advance
 * percentage, restore the save button, submit a CheckInData and either handle the response or
 * finish. Each chained instance gets the two weights in swapped order.
 */
package checkin

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse
import livedata.LiveDataUtils
import app.ui.actions2.ViewUtils

class WeightInsertObserver(
    val f: CheckInFragment,
    val pendingWeight: Weight,
    val sourceWeight: Weight,
    val kind: Int,
) : Observer<Any?> {
    /**
     * weight is pendingWeight and weight2 is sourceWeight in every branch below.
     */
    override fun onChanged(p0: Any?) {
        val weight: Weight = pendingWeight
        val weight2: Weight = sourceWeight
        when (kind) {
            0 -> {
                val success: Boolean = p0 as Boolean
                CheckInFragment.imageSizer
                // Logged before success is checked, so it also prints on failure.
                System.out.println("Se insert\u00f3 medidas correctameante")
                if (success) {
                    val currentValue = f.currentWeight?.value
                    val isZero = currentValue == 0.0
                    val urls = f.imageUris
                    var shouldClearImages = true
                    // Example: a value of 70.0 gives true, and so does a value of 0.0 with at
                    // least one image. A value of 0.0 with no images gives false. A null
                    // currentWeight gives false through the last test, even though isZero is
                    // false.
                    val canShowChart = (!isZero || (!urls.isEmpty() && f.currentWeight?.value == 0.0)) && f.currentWeight != null
                    if (canShowChart) {
                        shouldClearImages = false
                        val binding = f.binding!!
                        binding.saveButton.setAlpha(0.5f)
                        binding.saveButton.setEnabled(false)
                        val chartResult = f.getCheckInViewModel().buildWeightChart(weight)
                        // The new observer receives weight2 as its pendingWeight and weight as its
                        // sourceWeight; kind 4 is handled by the else branch.
                        LiveDataUtils.observeLiveData(chartResult, f.getViewLifecycleOwner(), WeightInsertObserver(f, weight2, weight, 4))
                    }
                    if (shouldClearImages) {
                        val binding = f.binding!!
                        ViewUtils.setVisible(binding.progressBar, false)
                        // finishCheckIn is called before the null-weight submit below.
                        f.finishCheckIn()
                    }
                    // This runs only when the chart path was not taken. With no images, the body
                    // measure is submitted with a null weight, and a null zalreTec or
                    // registration date throws.
                    if (shouldClearImages && urls.isEmpty()) {
                        f.getCheckInViewModel().submitCheckIn(
                            CheckInData(
                                null,
                                f.zalreTec!!,
                                f.zalreTec!!.fetchRealRegistrationDate(f.requireContext())!!
                            )
                        )
                    }
                }
            }
            // Unlike kind 0, the chart is requested whenever the early exit below is not taken,
            // even when currentWeight is null or hasWeight is true.
            1 -> {
                val success: Boolean = p0 as Boolean
                CheckInFragment.imageSizer
                System.out.println("Se insert\u00f3 medidas correctameante")
                if (success) {
                    if (!f.hasWeight) {
                        val currentValue = f.currentWeight?.value
                        // Example: with hasWeight false, a value of 0.0 and no images, this
                        // submits a check-in with a null weight, calls finishCheckIn and returns.
                        // A value of 0.0 with one image falls through to the chart request.
                        if (currentValue == 0.0 && f.imageUris.isEmpty()) {
                            val urls = f.imageUris
                            if (urls.isEmpty()) {
                                f.getCheckInViewModel().submitCheckIn(
                                    CheckInData(
                                        null,
                                        f.zalreTec!!,
                                        f.zalreTec!!.fetchRealRegistrationDate(f.requireContext())!!
                                    )
                                )
                            }
                            f.finishCheckIn()
                            // Leaves onChanged, so the save button change and the chart request
                            // below are skipped.
                            return
                        }
                    }
                    val binding = f.binding!!
                    binding.saveButton.setAlpha(0.5f)
                    binding.saveButton.setEnabled(false)
                    val chartResult = f.getCheckInViewModel().buildWeightChart(weight)
                    // Chains kind 3 with the weights swapped, as kind 0 does.
                    LiveDataUtils.observeLiveData(chartResult, f.getViewLifecycleOwner(), WeightInsertObserver(f, weight2, weight, 3))
                }
            }
            // Kind 2 is not created here; it submits currentWeight with a null second field, and
            // it does so after handleInsertResponse or finishCheckIn has run.
            2 -> {
                val response: InsertWeightResponse = p0 as InsertWeightResponse
                CheckInFragment.imageSizer
                // With the feature flag off, a non-zero current weight is also passed to
                // insertWeightIfNew together with the selected date and this observer's
                // pendingWeight.
                if (!f.getFeatureFlag()) {
                    val current = f.currentWeight
                    if (current != null && current.value != 0.0) {
                        f.insertWeightIfNew(f.currentWeight, f.selectedDate, weight)
                    }
                }
                val current = f.currentWeight
                // When opened from the plan view, a progress increase turns the progress alert
                // preference off instead of showing the alert; elsewhere the alert is shown with
                // the new percentage.
                if (current != null && current.value != 0.0) {
                    if (f.getFromPlanView()) {
                        if (f.isProgressIncreased(response.advancePercentage)) {
                            f.getPrefs().setProgressAlertEnabled(false)
                        }
                    } else if (f.isProgressIncreased(response.advancePercentage)) {
                        f.showProgressAlert(response.advancePercentage)
                    }
                }
                // Stored for every response, after the progress checks above have run.
                f.getPrefs().saveAdvancePercentage(response.advancePercentage)
                val binding = f.binding!!
                binding.saveButton.setAlpha(1.0f)
                binding.saveButton.setEnabled(true)
                ViewUtils.setVisible(binding.progressBar, false)
                // hasChanged picks between handleInsertResponse and finishCheckIn.
                if (response.hasChanged) {
                    f.handleInsertResponse(response)
                } else {
                    f.finishCheckIn()
                }
                // Replaces the current weight's images with sourceWeight's before submitting;
                // currentWeight!! below throws if the current weight is null.
                f.currentWeight?.images?.clear()
                f.currentWeight?.images?.addAll(weight2.images)
                f.getCheckInViewModel().submitCheckIn(
                    CheckInData(
                        f.currentWeight!!,
                        null,
                        f.currentWeight!!.fetchRealRegistrationDate(f.requireContext())
                    )
                )
            }
            // Same as kind 2 up to restoring the save button, but it submits sourceWeight with
            // zalreTec before hiding the progress bar and leaves currentWeight's images alone.
            3 -> {
                val response: InsertWeightResponse = p0 as InsertWeightResponse
                CheckInFragment.imageSizer
                System.out.println("Se insert\u00f3 peso correctamente")
                if (!f.getFeatureFlag()) {
                    val current = f.currentWeight
                    if (current != null && current.value != 0.0) {
                        f.insertWeightIfNew(f.currentWeight, f.selectedDate, weight)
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
                // weight2 is submitted together with zalreTec, and both !! assertions throw on
                // null.
                f.getCheckInViewModel().submitCheckIn(
                    CheckInData(
                        weight2,
                        f.zalreTec!!,
                        f.zalreTec!!.fetchRealRegistrationDate(f.requireContext())!!
                    )
                )
                // Hidden only after the submit call returns, so a null zalreTec throws before the
                // progress bar is hidden.
                ViewUtils.setVisible(binding.progressBar, false)
                if (response.hasChanged) {
                    f.handleInsertResponse(response)
                } else {
                    f.finishCheckIn()
                }
            }
            else -> {
                // Same steps as kind 3; reached by kind 4 from the chain in kind 0 and by any
                // other kind not handled above.
                val response: InsertWeightResponse = p0 as InsertWeightResponse
                CheckInFragment.imageSizer
                System.out.println("Se insert\u00f3 peso correctamente")
                if (!f.getFeatureFlag()) {
                    val current = f.currentWeight
                    if (current != null && current.value != 0.0) {
                        f.insertWeightIfNew(f.currentWeight, f.selectedDate, weight)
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
                f.getCheckInViewModel().submitCheckIn(
                    CheckInData(
                        weight2,
                        f.zalreTec!!,
                        f.zalreTec!!.fetchRealRegistrationDate(f.requireContext())!!
                    )
                )
                ViewUtils.setVisible(binding.progressBar, false)
                if (response.hasChanged) {
                    f.handleInsertResponse(response)
                } else {
                    f.finishCheckIn()
                }
            }
        }
    }
}
