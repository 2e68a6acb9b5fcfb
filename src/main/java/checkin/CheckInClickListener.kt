/*
 * Routes every click on the check-in screen to one branch chosen by a numeric action code fixed at
 * construction. Most branches only adjust the fragment's UI: they clear focus, show info or
 * measure dialogs, toggle the measures section, open the camera or check-ins list, or add a date
 * picker. The save branch reads the weight and measure inputs from the fragment's binding into the
 * fragment's currentWeight and zalreTec, and finds the previous weight on or before the selected
 * date. It then saves either the body measures or the weight through fragment.viewModel and hands
 * the LiveData result to an observer with a mode number. The listener holds no state of its own,
 * and every branch that touches binding needs the fragment's view to exist.
 */
package checkin

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import app.util.dates.AppUtils
import app.locale.WeightSource
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.actions2.ViewUtils.visible
import app.observers.LiveDataObserver2
import app.onboarding.weight.DatePickerFragment
import storage.SharedPreferencesManager
import java.util.Date

/**
 * One listener class serves many views. The same fragment is wired to several instances, each with
 * its own action code, and codes without a branch (anything other than 0 to 14) fall through to
 * the date picker.
 */
class CheckInClickListener(
    private val fragment: CheckInFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The view argument is only used by action 12, which needs it as the popup anchor. Every other
     * branch ignores it, so a null view only matters there.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Action 0 hides the keyboard and clears focus from all seven body-measure fields
                // at once, so none of them keeps a cursor after the tap.
                ViewUtils.hideKeyboard(fragment)
                fragment.binding!!.apply {
                    arm.clearFocus()
                    thigh.clearFocus()
                    fatPercentage.clearFocus()
                    neck.clearFocus()
                    waist.clearFocus()
                    hip.clearFocus()
                    chest.clearFocus()
                }
            }
            1 -> {
                // Action 1 is the save flow. It logs an analytics event with the screen name
                // first, so the event is sent even when the flow later stops at the
                // nothing-to-save dialog or a failed validation.
                ViewUtils.sendAnalyticsEvent(fragment, fragment.prefs.getScreenName())
                val currentWeight = fragment.currentWeight
                val zalreTec = fragment.zalreTec
                // Check if there's nothing to save
                if (currentWeight == null && zalreTec == null) {
                    // The dialog's positive action is an empty lambda, so tapping OK only closes
                    // it. The return keeps every later step, including the preference write, from
                    // running.
                    ViewUtils.showAlertDialog(
                        fragment = fragment,
                        alertDialog = AlertDialogObject(
                            title = fragment.getString(R.string.nothing_to_save_title),
                            description = fragment.getString(R.string.nothing_to_save),
                            positiveBttnText = fragment.getString(R.string.OK),
                            positiveAction = {},
                            isCancellable = true
                        )
                    )
                    return
                }
                // This write of false runs on every save attempt that gets past the
                // nothing-to-save check, before any validation, so it also happens when validation
                // later fails.
                SharedPreferencesManager.saveBooleanPref(
                    fragment.prefs.preferences,
                    "UNUSED_FEATURE_REGISTER_WEIGHT",
                    false
                )
                val oldWeight = fragment.lastWeight // Peso previo
                val tempImgUris = fragment.imageUris
                // This is the same list reference as fragment.imageUris, not a separate list. The
                // empty checks below therefore reflect the fragment's current images.
                val tempUris = tempImgUris

                // A previous weight with no images selected now means the user removed all photos.
                // The deletion of that weight's stored images starts here, independent of which
                // save branch follows, and its result goes to ResultObserver mode 0.
                if (oldWeight != null && tempUris.isEmpty()) {
                    //OPCIÓN BORRAR
                    fragment.viewModel.deleteWeightImagesRoom(oldWeight)
                        .observe(fragment.viewLifecycleOwner, ResultObserver(fragment, 0))
                }

                // May be null. In that case sortedWeight below is null too, and the observers
                // receive finalWeightToRegister in its place.
                val mUserViewModel = fragment.mUserViewModel

                // Latest non-zero weight registered up to the selected date
                val sortedWeight = mUserViewModel?.weights?.let { allWeights ->
                    val fromDate = AppUtils.endOfDay(
                        fragment.selectedDate
                    )
                    // Only weights whose real registration date is at or before the end of the
                    // selected day are kept. The end of day is used so a weight logged at 21:00 on
                    // the selected date still counts.
                    allWeights.filter { measure ->
                        val realDate = measure.fetchRealRegistrationDate(fragment.requireContext())
                        fromDate >= realDate
                    }.sortedByDescending {
                        val realDate = it.fetchRealRegistrationDate(fragment.requireContext())
                        realDate
                    }
                }?.firstOrNull {
                    (it.value ?: 0.0) != 0.0
                }
                // Photos without a weight: a placeholder weight with value 0.0 is created so the
                // images have a record to attach to. It is dated at the start of the selected day
                // with the app's own source key, and its image list is a new ArrayList built from
                // tempUris.
                if (tempUris.isNotEmpty() && fragment.currentWeight == null) {
                    //Si este es el caso es cuando registra solo la imgen entonces crea un peso vacío
                    fragment.currentWeight = Weight(
                        id = WeightModel.generateWeightID(
                            fragment.selectedDate,
                            fragment.mUserViewModel!!.userID
                        ),
                        value = 0.0,
                        registrationDate = AppUtils.startOfDay(
                            fragment.selectedDate
                        ),
                        images = ArrayList(tempUris),
                        source = WeightSource.DRALETO.key
                    )
                } else if (tempUris.isNotEmpty()) {
                    // Photos with an existing weight: that weight's image list is replaced by the
                    // current selection. Clear before addAll keeps earlier photos from being
                    // duplicated.
                    fragment.currentWeight?.images?.clear()
                    fragment.currentWeight?.images?.addAll(tempUris)
                }
                // The typed weight overwrites the value from the input text. The " unit" suffix
                // and then any remaining spaces are stripped, so with a unit label of kg the text
                // "72.5 kg" becomes 72.5. Text that is not a number becomes 0.0, and nothing
                // happens when currentWeight is still null.
                fragment.currentWeight?.value = fragment.binding!!.weightInput.text.toString()
                    .replace(" ${fragment.getUnitLabel()}", "")
                    .replace(" ", "")
                    .toDoubleOrNull() ?: 0.0

                // True only when the current weight came from one of the two health-platform
                // source keys. A null currentWeight gives false.
                val isHcSource = fragment.currentWeight?.source.let { source ->
                    source == WeightSource.HEALTH_CONNECT.key || fragment.currentWeight?.source == WeightSource.HEALTH_KIT.key
                }
                // The original source is kept when the typed value still equals
                // fragment.currentWeightValue, or when the weight was not from a health platform.
                // Only an edited health-platform weight is re-sourced to the app, for example a
                // stored 70.0 edited to 71.0. Both branches build the weight dated at selectedDate
                // itself, not the start of day, with an ID from the selected date and user.
                val finalWeightToRegister = if ((fragment.currentWeight?.value ?: 0.0) == fragment.currentWeightValue || !isHcSource) {
                    Weight(
                        id = WeightModel.generateWeightID(
                            fragment.selectedDate,
                            fragment.mUserViewModel!!.userID
                        ),
                        value = fragment.currentWeight?.value ?: 0.0,
                        registrationDate = fragment.selectedDate,
                        images = tempUris,
                        source = fragment.currentWeight?.source ?: WeightSource.DRALETO.key
                    )
                } else {
                    //Fue modificado el peso por lo q se podria decir q el usuario registro un nuevo peso
                    //editando un peso existente de hc o hk
                    Weight(
                        id = WeightModel.generateWeightID(
                            fragment.selectedDate,
                            fragment.mUserViewModel!!.userID
                        ),
                        value = fragment.currentWeight?.value ?: 0.0,
                        registrationDate = fragment.selectedDate,
                        images = tempUris,
                        source = WeightSource.DRALETO.key
                    )
                }
                Log.d("HealthConnect", "checkin weight source " + finalWeightToRegister.source)
                // Each measure field is parsed like the weight: its " unit" suffix is stripped and
                // unparsable text falls back to 0.0. When zalreTec is null these assignments are
                // skipped, which the existing comment below relies on.
                fragment.zalreTec?.arm = fragment.binding!!.arm.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                fragment.zalreTec?.chest = fragment.binding!!.chest.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                fragment.zalreTec?.thigh = fragment.binding!!.thigh.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                fragment.zalreTec?.neck = fragment.binding!!.neck.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                fragment.zalreTec?.hip = fragment.binding!!.hip.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                fragment.zalreTec?.waist = fragment.binding!!.waist.text.toString()
                    .replace(" ${fragment.getMeasureUnit()}", "")
                    .toDoubleOrNull() ?: 0.0

                // The fat field carries a percent sign instead of a measure unit, so only "%" is
                // removed, for example "18.5%" becomes 18.5.
                fragment.zalreTec?.fatPercentage = fragment.binding!!.fatPercentage.text.toString()
                    .replace("%", "")
                    .toDoubleOrNull() ?: 0.0

                // True when every field is zero. This includes the case where zalreTec is null,
                // because the null-safe assignments above then skip and each value falls back to
                // 0.0.
                val isEmptyFields = (fragment.zalreTec?.neck ?: 0.0) == 0.0
                        && (fragment.zalreTec?.waist ?: 0.0)          == 0.0
                        && (fragment.zalreTec?.hip ?: 0.0)            == 0.0
                        && (fragment.zalreTec?.chest ?: 0.0)          == 0.0
                        && (fragment.zalreTec?.arm ?: 0.0)            == 0.0
                        && (fragment.zalreTec?.thigh ?: 0.0)          == 0.0
                        && (fragment.zalreTec?.fatPercentage ?: 0.0)  == 0.0

                // The omitted flow means the fragment has neither a stored measure record nor a
                // stored weight for this check-in. Each of its two cases decides between saving
                // measures and saving the weight.
                val isOmittedFlow = !fragment.hasZalreTec && !fragment.hasWeight
                when (isOmittedFlow) {
                    // Neither body measures nor weight registered yet
                    true -> {
                        // At least one measure was typed, so the measures are saved. A record is
                        // created first when none exists, so the let below always runs here.
                        if (!isEmptyFields) {
                            if (fragment.zalreTec == null) {
                                // Empty body measure for the selected date
                                fragment.zalreTec = ZalreTec(
                                    id = WeightModel.generateWeightID(
                                        fragment.selectedDate,
                                        fragment.mUserViewModel!!.userID
                                    ),
                                    registrationDate = AppUtils.startOfDay(
                                        fragment.selectedDate
                                    ),
                                )
                            }
                            // Validation happens after parsing, so it sees the values just typed.
                            // Its message is shown as-is when the check fails.
                            val (isValid, message) = fragment.validateBodyMeasures()
                            if (isValid) {
                                // The value passed on is whatever SerializationUtils.clone returns
                                // for the measure record. The progress bar is shown before the
                                // save starts.
                                val body = fragment.zalreTec?.let { SerializationUtils.clone(it) }
                                println(body.toString())
                                fragment.binding!!.progressBar.visible(true)
                                // WeightInsertObserver mode 0 receives the weight to register and
                                // the previous weight. When no previous non-zero weight exists,
                                // the new weight stands in for it.
                                fragment.viewModel.saveZalreTec(
                                    body = body!!
                                ).observe(fragment.viewLifecycleOwner, WeightInsertObserver(fragment, finalWeightToRegister, sortedWeight ?: finalWeightToRegister, 0))
                            } else {
                                ViewUtils.showAlertDialog(
                                    fragment,
                                    AlertDialogObject(
                                        title = fragment.getString(R.string.incomplete_data),
                                        description = message,
                                        positiveBttnText = fragment.getString(R.string.OK),
                                        isCancellable = true
                                    )
                                )
                            }
                        } else {
                            // No measure was typed, so only the weight can be saved, and it still
                            // passes through the same measure validation first.
                            val (isValid, message) = fragment.validateBodyMeasures()
                            if (isValid) {
                                // A zero weight with no photos ends the flow silently: no dialog
                                // and no save. With photos selected, the flow continues to the
                                // save below.
                                if (fragment.currentWeight?.value == 0.0) {
                                    if (tempUris.isEmpty()) {
                                        return
                                    } else {
                                        if (
                                            fragment.currentWeight?.value != 0.0
                                        ) {
                                            return
                                        }
                                    }
                                }

                                // With no weight object at all nothing is saved and no message is
                                // shown. Otherwise the save button is dimmed and disabled while
                                // the weight is stored.
                                if (fragment.currentWeight != null) {
                                    fragment.binding!!.saveButton.alpha = 0.5f
                                    fragment.binding!!.saveButton.isEnabled = false
                                    //Se valido bien todo
                                    fragment.binding!!.progressBar.visible(true)
                                    // Unlike the measure saves, this one is observed with the
                                    // fragment itself as lifecycle owner, and LiveDataObserver2
                                    // mode 15 gets sortedWeight directly, which may be null.
                                    fragment.viewModel.saveWeightChart(
                                        finalWeightToRegister
                                    ).observe(fragment, LiveDataObserver2(fragment, sortedWeight, 15))//Register weight & chart
                                }
                            } else {
                                ViewUtils.showAlertDialog(
                                    fragment,
                                    AlertDialogObject(
                                        title = fragment.getString(R.string.incomplete_data),
                                        description = message,
                                        positiveBttnText = fragment.getString(R.string.OK),
                                        isCancellable = true
                                    )
                                )
                            }
                        }
                    }
                    false -> {
                        // The fragment already has a weight or measures, but no measure record
                        // exists and none was typed. The case is treated as a weight-only save,
                        // guarded by the same zero-weight and null checks as the omitted flow.
                        if (!fragment.hasZalreTec && isEmptyFields) {
                            val (isValid, message) = fragment.validateBodyMeasures()
                            if (isValid) {
                                if (fragment.currentWeight?.value == 0.0) {
                                    if (tempUris.isEmpty()) {
                                        return
                                    } else {
                                        if (
                                            fragment.currentWeight?.value != 0.0
                                        ) {
                                            return
                                        }
                                    }
                                }

                                if (fragment.currentWeight != null) {
                                    fragment.binding!!.saveButton.alpha = 0.5f
                                    fragment.binding!!.saveButton.isEnabled = false
                                    //Se valido bien todo
                                    fragment.binding!!.progressBar.visible(true)
                                    // Mode 2 passes the previous weight first and the weight to
                                    // register second, which is the opposite order to the two
                                    // saveZalreTec calls.
                                    fragment.viewModel.saveWeightChart(
                                        finalWeightToRegister
                                    ).observe(fragment, WeightInsertObserver(fragment, sortedWeight ?: finalWeightToRegister, finalWeightToRegister, 2))//Register weight & chart
                                }
                            } else {
                                ViewUtils.showAlertDialog(
                                    fragment,
                                    AlertDialogObject(
                                        title = fragment.getString(R.string.incomplete_data),
                                        description = message,
                                        positiveBttnText = fragment.getString(R.string.OK),
                                        isCancellable = true
                                    )
                                )
                            }
                        } else {
                            // The fields are parsed again after the record is created. The earlier
                            // parse skipped a null zalreTec, so a newly created record would
                            // otherwise keep zeros.
                            if (fragment.zalreTec == null) {
                                // Empty body measure for the selected date
                                fragment.zalreTec = ZalreTec(
                                    id = WeightModel.generateWeightID(
                                        fragment.selectedDate,
                                        fragment.mUserViewModel!!.userID
                                    ),
                                    registrationDate = AppUtils.startOfDay(
                                        fragment.selectedDate
                                    ),
                                )
                            }

                            fragment.zalreTec?.arm = fragment.binding!!.arm.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.chest = fragment.binding!!.chest.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.thigh = fragment.binding!!.thigh.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.neck = fragment.binding!!.neck.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.hip = fragment.binding!!.hip.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.waist = fragment.binding!!.waist.text.toString()
                                .replace(" ${fragment.getMeasureUnit()}", "")
                                .toDoubleOrNull() ?: 0.0

                            fragment.zalreTec?.fatPercentage =
                                fragment.binding!!.fatPercentage.text.toString()
                                    .replace("%", "")
                                    .toDoubleOrNull() ?: 0.0

                            // Validation runs on the freshly parsed values. A failed check shows
                            // its message and starts no save, so the progress bar stays hidden.
                            val (isValid, message) = fragment.validateBodyMeasures()
                            if (isValid) {
                                val body = fragment.zalreTec?.let { SerializationUtils.clone(it) }
                                println(body.toString())
                                fragment.binding!!.progressBar.visible(true)
                                fragment.viewModel.saveZalreTec(
                                    body = body!!
                                ).observe(fragment.viewLifecycleOwner, WeightInsertObserver(fragment, finalWeightToRegister, sortedWeight ?: finalWeightToRegister, 1))
                            } else {
                                ViewUtils.showAlertDialog(
                                    fragment,
                                    AlertDialogObject(
                                        title = fragment.getString(R.string.incomplete_data),
                                        description = message,
                                        positiveBttnText = fragment.getString(R.string.OK),
                                        isCancellable = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                // Action 2 shows a plain info dialog for the body-composition section.
                val dialog = Dialog(fragment.requireContext())
                // Android requires the no-title window feature to be requested before
                // setContentView. Swapping these two calls would throw.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.info_composition_body_measure_checkin)

                dialog.window?.apply {
                    // A transparent window background lets the layout's own shape and margins show
                    // instead of the default dialog frame.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
                // The lookup runs after show() and uses a safe call, so a layout without this
                // button gives a dialog with no close button instead of a crash.
                val aceptButton = dialog.findViewById<Button>(R.id.acceptButtonComposition)
                aceptButton?.setOnClickListener {
                    dialog.dismiss()
                }
            }

            3 -> {
                // Actions 3 to 8 and 10 each open the fragment's measure dialog for one field,
                // identified by the key string passed as it stands.
                fragment.showZalreTecDialog("grasa")
            }

            4 -> {
                fragment.showZalreTecDialog("cuello")
            }

            5 -> {
                fragment.showZalreTecDialog("cintura")
            }

            6 -> {
                fragment.showZalreTecDialog("cadera")
            }

            7 -> {
                fragment.showZalreTecDialog("brazo")
            }

            8 -> {
                fragment.showZalreTecDialog("muslo")
            }

            9 -> {
                // Action 9 is the weight-input counterpart of action 0: it hides the keyboard and
                // clears focus from the weight field only.
                ViewUtils.hideKeyboard(fragment)
                fragment.binding!!.weightInput.clearFocus()
            }

            10 -> {
                fragment.showZalreTecDialog("pecho")
            }

            11 -> {
                val intent = Intent(
                    fragment.requireContext(),
                    CheckInsActivity::class.java
                )
                // The result of the check-ins screen is handled by whatever callback the fragment
                // registered on checkInLauncher, not by this listener.
                fragment.checkInLauncher.launch(intent)
            }

            12 -> {
                // The menu is offered only when photos are selected and the images area is
                // showing. With photos selected but the area hidden, the camera opens directly as
                // in the else branch.
                if (fragment.imageUris.isNotEmpty() && fragment.binding!!.imagesLayout.visibility == View.VISIBLE) {
                    val menuItems = mutableListOf<PopupMenuItem>()
                    // Both menu items use id 1. They are told apart only by their CheckInLambda
                    // action codes, 4 and 5.
                    menuItems.add(PopupMenuItem(
                        1,
                        title = fragment.getString(R.string.view_photos),
                        action = CheckInLambda(fragment, 4)
                    ))
                    menuItems.add(PopupMenuItem(
                        1,
                        title = fragment.getString(R.string.take_new_photo),
                        action = CheckInLambda(fragment, 5)
                    ))
                    // The popup is anchored to the clicked view, so this branch needs a non-null
                    // view argument.
                    ViewUtils.showPopupMenu(
                        fragment,
                        fragment.requireContext(),
                        menuItems,
                        anchor = v!!
                    )
                } else {
                    val intent = Intent(
                        fragment.requireContext(),
                        CameraDefaultActivity::class.java
                    )
                    // This extra is set before launching so the camera screen is told the photo is
                    // for a weight check-in. The picked images come back through
                    // imagePickerLauncher's callback.
                    intent.putExtra("PHOTO_WEIGHT_PROGRESS", true)
                    fragment.imagePickerLauncher.launch(intent)
                }
            }

            13 -> {
                val currentWeight = fragment.currentWeight
                if (currentWeight != null) {
                    // Action 13 maps the current weight's source key to a flag and a source. The
                    // two health-platform keys give true, and anything else gives false with the
                    // app's own source.
                    val ( isHealthConnect, healthSource ) = when (currentWeight.source) {
                        WeightSource.HEALTH_CONNECT.key -> {
                            true to WeightSource.HEALTH_CONNECT
                        }
                        WeightSource.HEALTH_KIT.key -> {
                            true to WeightSource.HEALTH_KIT
                        }
                        else -> false to WeightSource.DRALETO
                    }
                    val isFirstTimeToUse = fragment.sharedPreferences.isWeightHintShown()
                    val currentDate = Date()
                    // The weight counts as recent when AppUtils.wholeDaysBetween of now and its
                    // real registration date is at most 7. For example, a result of 3 passes and 8
                    // does not.
                    val isTheSame = AppUtils.wholeDaysBetween(
                        currentDate,
                        currentWeight.fetchRealRegistrationDate(fragment.requireContext())
                    ) <= 7
                    // The advice dialog replaces the save confirmation only when all three
                    // conditions hold, and its text is formatted with the health source's key.
                    if (isTheSame && isFirstTimeToUse && isHealthConnect) {
                        ViewUtils.showAlertDialog(
                            fragment = fragment,
                            alertDialog = AlertDialogObject(
                                title = fragment.getString(R.string.conect_weight_advise_title),
                                description = fragment.getString(R.string.conect_weight_advise, healthSource.key),
                                positiveBttnText = fragment.getString(R.string.OK),
                                isCancellable = true
                            )
                        )
                    } else {
                        // In every other case the current weight, the measure record and the
                        // selected date are bundled for the fragment's save confirmation, and
                        // either may be null.
                        val data = CheckInData(
                            currentWeight = fragment.currentWeight,
                            zalreTec = fragment.zalreTec,
                            date = fragment.selectedDate
                        )
                        fragment.showSaveConfirmation(data)
                    }
                } else {
                    // Without a current weight the confirmation is shown directly, with a null
                    // weight in the bundle.
                    val data = CheckInData(
                        currentWeight = fragment.currentWeight,
                        zalreTec = fragment.zalreTec,
                        date = fragment.selectedDate
                    )
                    fragment.showSaveConfirmation(data)
                }
            }

            14 -> {
                // Action 14 toggles the body-measures section. The arrow is set to 90 degrees when
                // the section collapses and -90 when it expands, so the arrow follows the
                // section's state.
                if (fragment.binding!!.clCheckInBodyMeasures.visibility == View.VISIBLE) {
                    fragment.binding!!.arrow.rotation = 90f
                    fragment.binding!!.clCheckInBodyMeasures.visibility = View.GONE
                } else {
                    fragment.binding!!.arrow.rotation = -90f
                    fragment.binding!!.clCheckInBodyMeasures.visible(true)
                }
            }

            else -> {
                // The default branch opens the date picker. When selectedDate is null, only the ID
                // and age-validation arguments are set, and the default date and the today-only
                // flag are omitted.
                val currentDate = fragment.selectedDate
                val datePickerFragment = DatePickerFragment()
                val args = Bundle()
                currentDate?.let {
                    args.putLong(
                        "ARGS_DEFAULT_HOUR",
                        currentDate.time
                    ) // Fecha actual como valor predeterminado
                    args.putBoolean("ARGS_TODAY_UNTIL_TODAY", true)
                }
                args.putInt("ARGS_ID", 0)
                args.putBoolean("ARGS_VALIDATE_AGE", false)
                datePickerFragment.arguments = args
                // The picker is a plain fragment: it opens over the screen on the parent manager.
                fragment.parentFragmentManager.beginTransaction().add(android.R.id.content, datePickerFragment, "").addToBackStack(null).commit()
            }
        }
    }
}
