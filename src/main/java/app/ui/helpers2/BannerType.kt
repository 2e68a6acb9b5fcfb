package app.ui.helpers2

import app.chat.ui.extractNumbers
import app.onboarding.weight.OnboardingSettings
import weightpicker.CustomKgPickerFragment

/**
 * The class the minifier merged the calories screen's sheet factories into, with the one member
 * that screen calls: the weight sheet of its weight fields.
 */
object BannerType {
    /**
     * The weight sheet ([CustomKgPickerFragment]) over [records] (the weights the field offers, as
     * the diet writes them): [version] 1.0 the initial weight, 2.0 the target weight (the sheet's
     * current and goal pickers).
     */
    fun newInstance(version: Double, records: ArrayList<String>, settings: OnboardingSettings): CustomKgPickerFragment =
        CustomKgPickerFragment.newInstance(
            version - 1.0,
            records.mapNotNull { it.extractNumbers().toDoubleOrNull() },
            settings,
        )
}
