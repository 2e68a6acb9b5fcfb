package weightpicker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.chat.ui.extractNumbers
import app.onboarding.weight.OnboardingSettings
import app.picker.PickerWeightResponse
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import units.UnitConverter
import java.util.Locale
import kotlin.math.abs

/**
 * The weight sheet of the onboarding's last-data step (InitialOnboardingLastDataUserFragment, opened
 * by LastDataClickHandler): one wheel of weights 0.1 apart in the step's unit (kg, or lb when the
 * settings' unit is "imperial"). Version 0.0 picks the current weight among the weights it is given;
 * version 1.0 the goal weight, among the goal range of the settings (Weight.calculateGoalWeightsArray:
 * height, current weight, objective, unit) when it is given none. The wheel starts at the weight of
 * the settings' pastUnitOfMass text (the nearest one), else in the middle. Accept answers the step
 * under "ARGS_CALLBACK_WEIGHT" with a PickerWeightResponse (id 0 current, 1 goal; the weight in kg)
 * and closes the sheet.
 */
class CustomKgPickerFragment : BottomSheetDialogFragment() {

    private val weights = ArrayList<Double>()
    private lateinit var wheel: NumberPicker

    private val version: Double get() = requireArguments().getDouble(ARGS_VERSION)

    private val settings: OnboardingSettings
        get() = BundleCompat.getSerializable(requireArguments(), ARGS_SETTINGS, OnboardingSettings::class.java)
            ?: OnboardingSettings()

    private val isMetric: Boolean get() = settings.massVolumeSelected != "imperial"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val settings = settings
        fillWeights(settings)
        val context = requireContext()
        val padding = ViewUtils.dpToPx(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = getString(if (settings.isGoalWeightPicker) R.string.goal_weight else R.string.current_weight_label)
            textSize = 18f
        })
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        wheel = NumberPicker(context).apply {
            minValue = 0
            maxValue = weights.size - 1
            displayedValues = weights.map { label(it) }.toTypedArray()
            value = startIndex(settings)
            wrapSelectorWheel = false
        }
        row.addView(wheel)
        row.addView(TextView(context).apply {
            text = getString(if (isMetric) R.string.kg else R.string.lbs)
            setPadding(12, 0, 12, 0)
        })
        root.addView(row)
        root.addView(Button(context).apply {
            text = getString(R.string.accept)
            setOnClickListener { answer() }
        })
        return root
    }

    /** The weights of the wheel: the ones given, else the goal range or the whole range. */
    private fun fillWeights(settings: OnboardingSettings) {
        weights.clear()
        requireArguments().getDoubleArray(ARGS_POSSIBLE_WEIGHTS)?.let { given -> weights.addAll(given.toList()) }
        if (weights.isEmpty() && settings.isGoalWeightPicker) {
            Weight.calculateGoalWeightsArray(
                weights, settings.height, settings.actualWeightInKG, settings.objective, settings.massVolumeSelected
            )
        }
        if (weights.isEmpty()) {
            Weight.calculateCurrentWeightArray(weights, "", settings.objective, settings.massVolumeSelected)
        }
    }

    /** The wheel position nearest to the weight of pastUnitOfMass; the middle without one. */
    private fun startIndex(settings: OnboardingSettings): Int {
        val start = settings.pastUnitOfMass.extractNumbers().toDoubleOrNull() ?: return weights.size / 2
        return weights.indices.minByOrNull { abs(weights[it] - start) } ?: 0
    }

    private fun label(weight: Double): String = String.format(Locale.US, "%.1f", weight)

    private fun answer() {
        val picked = weights[wheel.value]
        val weightInKg = if (isMetric) picked else UnitConverter.roundTo(UnitConverter.convertWeight(picked, true), 1)
        val response = PickerWeightResponse(version.toInt(), label(picked), weightInKg, isMetric)
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_RESPONSE to response))
        dismiss()
    }

    companion object {
        const val ARGS_VERSION = "ARGS_VERSION"
        const val ARGS_POSSIBLE_WEIGHTS = "ARGS_POSSIBLE_WEIGHTS"
        const val ARGS_SETTINGS = "ARGS_SETTINGS"
        const val RESULT_KEY = "ARGS_CALLBACK_WEIGHT"
        const val RESULT_RESPONSE = "CALLBACK_PICKER_WEIGHT_RESPONSE"

        /**
         * The sheet picking the current weight ([version] 0.0) or the goal weight (1.0) among
         * [possibleDates] (weights in the step's unit; null for the goal range of the settings).
         */
        @JvmStatic
        fun newInstance(
            version: Double,
            possibleDates: List<Double>?,
            onboardingSettings: OnboardingSettings,
        ): CustomKgPickerFragment = CustomKgPickerFragment().apply {
            arguments = Bundle().apply {
                putDouble(ARGS_VERSION, version)
                possibleDates?.let { putDoubleArray(ARGS_POSSIBLE_WEIGHTS, it.toDoubleArray()) }
                putSerializable(ARGS_SETTINGS, onboardingSettings)
            }
        }
    }
}
