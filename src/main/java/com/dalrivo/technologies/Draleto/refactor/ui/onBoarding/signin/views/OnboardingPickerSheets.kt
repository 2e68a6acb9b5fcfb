package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import units.UnitConverter
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * The pickers of the onboarding's personal-data step. Each one edits the [data] object the step
 * passes in and, on accept, answers the step under its own result key with an empty bundle (the
 * step then rebuilds its labels from [data]). [host] is the step that opened the sheet.
 */
abstract class OnboardingPickerSheet(
    val host: Fragment,
    val data: OnBoardingUserDataPersonal,
) : BottomSheetDialogFragment() {

    /** The key the step listens to for this picker. */
    abstract val resultKey: String

    /** The picker's views, added above the accept button. */
    abstract fun buildContent(container: LinearLayout)

    /** Writes the picked value into [data]. */
    abstract fun applySelection()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        buildContent(root)
        root.addView(Button(context).apply {
            id = R.id.button
            text = getString(R.string.accept)
            setOnClickListener {
                applySelection()
                setFragmentResult(resultKey, Bundle())
                dismiss()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    /** A wheel of whole numbers from [min] to [max] starting at [value] (kept inside the range). */
    fun numberWheel(container: LinearLayout, min: Int, max: Int, value: Int): NumberPicker =
        NumberPicker(requireContext()).apply {
            minValue = min
            maxValue = max
            this.value = value.coerceIn(min, max)
            wrapSelectorWheel = false
            container.addView(this)
        }

    /** A row holding wheels side by side. */
    fun row(container: LinearLayout): LinearLayout =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            container.addView(this)
        }

    /** A unit label beside a wheel. */
    fun label(container: LinearLayout, text: String): TextView =
        TextView(requireContext()).apply {
            this.text = text
            setPadding(12, 0, 12, 0)
            container.addView(this)
        }
}

/** The birth date picker: the birthday, 30 years back when none was given yet. */
class PickerAgeBottomSheet(host: Fragment, data: OnBoardingUserDataPersonal) : OnboardingPickerSheet(host, data) {
    override val resultKey = "callback_PickerAgeBottomSheet"
    private lateinit var datePicker: DatePicker

    override fun buildContent(container: LinearLayout) {
        val calendar = Calendar.getInstance()
        val birthday = data.birthDay
        if (birthday != null) calendar.time = birthday else calendar.add(Calendar.YEAR, -DEFAULT_AGE)
        datePicker = DatePicker(requireContext()).apply {
            maxDate = System.currentTimeMillis()
            init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        }
        container.addView(datePicker)
    }

    override fun applySelection() {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        data.birthDay = calendar.time
    }

    companion object {
        const val DEFAULT_AGE = 30
    }
}

/** The sex picker: "Hombre" or "Mujer", the values the step compares against. */
class PickerSexBottomSheet(host: Fragment, data: OnBoardingUserDataPersonal) : OnboardingPickerSheet(host, data) {
    override val resultKey = "AGRS_USERS"
    private lateinit var manButton: RadioButton
    private lateinit var womanButton: RadioButton

    override fun buildContent(container: LinearLayout) {
        val group = RadioGroup(requireContext())
        manButton = RadioButton(requireContext()).apply { id = View.generateViewId(); text = getString(R.string.Man) }
        womanButton = RadioButton(requireContext()).apply { id = View.generateViewId(); text = getString(R.string.Woman) }
        group.addView(manButton)
        group.addView(womanButton)
        when (data.gender) {
            "Hombre" -> manButton.isChecked = true
            "Mujer" -> womanButton.isChecked = true
        }
        container.addView(group)
    }

    override fun applySelection() {
        when {
            manButton.isChecked -> data.gender = "Hombre"
            womanButton.isChecked -> data.gender = "Mujer"
        }
    }
}

/**
 * The height picker, in cm or in feet and inches. The height is kept in cm; the label keeps the
 * picked form ("172", or "5_8" for 5 ft 8 in), which the step shows back.
 */
class PickerHeightBottomSheet(
    host: Fragment,
    data: OnBoardingUserDataPersonal,
    val isMetric: Boolean,
) : OnboardingPickerSheet(host, data) {
    override val resultKey = "ARGS_CALLBACK"
    private lateinit var firstWheel: NumberPicker
    private var inchesWheel: NumberPicker? = null

    override fun buildContent(container: LinearLayout) {
        val heightCm = if (data.height > 0) data.height else DEFAULT_HEIGHT_CM
        val row = row(container)
        if (isMetric) {
            firstWheel = numberWheel(row, MIN_HEIGHT_CM, MAX_HEIGHT_CM, heightCm)
            label(row, "cm")
        } else {
            val (feet, inches) = UnitConverter.heightToFeetInches(heightCm)
            firstWheel = numberWheel(row, MIN_FEET, MAX_FEET, feet)
            label(row, "ft")
            inchesWheel = numberWheel(row, 0, 11, inches)
            label(row, "in")
        }
    }

    override fun applySelection() {
        val inches = inchesWheel
        if (isMetric || inches == null) {
            data.height = firstWheel.value
            data.ftsInLabel = firstWheel.value.toString()
        } else {
            val label = "${firstWheel.value}_${inches.value}"
            data.ftsInLabel = label
            data.height = UnitConverter.parseFtsLabel(label).roundToInt()
        }
        data.lengthMetricSelected = if (isMetric) "metric" else "imperial"
    }

    companion object {
        const val DEFAULT_HEIGHT_CM = 170
        const val MIN_HEIGHT_CM = 100
        const val MAX_HEIGHT_CM = 250
        const val MIN_FEET = 3
        const val MAX_FEET = 8
    }
}

/**
 * The weight picker, in kg (with one decimal) or in lb. The weight is kept in kg; lb are
 * converted with UnitConverter.convertWeight.
 */
class PickerWeightBottomSheet(
    host: Fragment,
    data: OnBoardingUserDataPersonal,
    val isMetric: Boolean,
) : OnboardingPickerSheet(host, data) {
    override val resultKey = "ARGS_CALLBACK_WEIGHT"
    private lateinit var wholeWheel: NumberPicker
    private var decimalWheel: NumberPicker? = null

    override fun buildContent(container: LinearLayout) {
        val weightKg = if (data.actualWeightInKG > 0.0) data.actualWeightInKG else DEFAULT_WEIGHT_KG
        val row = row(container)
        if (isMetric) {
            val tenths = (weightKg * 10).roundToInt()
            wholeWheel = numberWheel(row, MIN_WEIGHT_KG, MAX_WEIGHT_KG, tenths / 10)
            label(row, ".")
            decimalWheel = numberWheel(row, 0, 9, tenths % 10)
            label(row, getString(R.string.kg))
        } else {
            val pounds = UnitConverter.convertWeight(weightKg, false).roundToInt()
            wholeWheel = numberWheel(row, MIN_WEIGHT_LB, MAX_WEIGHT_LB, pounds)
            label(row, getString(R.string.lbs))
        }
    }

    override fun applySelection() {
        val decimals = decimalWheel
        data.actualWeightInKG = if (isMetric && decimals != null) {
            wholeWheel.value + decimals.value / 10.0
        } else {
            UnitConverter.roundTo(UnitConverter.convertWeight(wholeWheel.value.toDouble(), true), 1)
        }
        data.massVolumeSelected = if (isMetric) "metric" else "imperial"
    }

    companion object {
        const val DEFAULT_WEIGHT_KG = 70.0
        const val MIN_WEIGHT_KG = 30
        const val MAX_WEIGHT_KG = 300
        const val MIN_WEIGHT_LB = 66
        const val MAX_WEIGHT_LB = 660
    }
}
