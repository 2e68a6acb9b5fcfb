package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * The personal data screen of the onboarding: sex, current weight (kg), the mass unit
 * ("metric"/"imperial"), height (cm), the length unit, the suggestion type, the energy unit
 * ("kcal"/"kj"), the birthday, the goal of the first screen and the country.
 */
@Keep
data class OnBoardingUserDataPersonal(
    var gender: String,
    var actualWeightInKG: Double,
    var massVolumeSelected: String,
    var height: Int,
    var lengthSelected: String,
    var suggestionType: String,
    var energyUnitSelected: String,
    var birthday: Date?,
    var objectiveData: OnBoardingUserData,
    var countrySelected: String = "",
    var email: String = "",
    var language: String = ""
) : Serializable {
    /** [countrySelected] under the name the foods step writes it by. */
    var country: String
        get() = countrySelected
        set(value) {
            countrySelected = value
        }

    /** [birthday] under the name the personal-data screen uses. */
    var birthDay: Date?
        get() = birthday
        set(value) { birthday = value }

    /** [lengthSelected] under the name the personal-data screen uses ("metric"/"imperial"). */
    var lengthMetricSelected: String
        get() = lengthSelected
        set(value) { lengthSelected = value }

    /**
     * The height as the height picker labelled it: "feet_inches" (for example "5_9") when picked
     * in feet, else the cm ("172"); "" until a height is picked.
     */
    var ftsInLabel: String = ""

    /** Name and photo address of the account the user signed up with ("" until one is chosen). */
    var name: String = ""
    var pictureURL: String = ""

    /** Whole years from [birthday] to today (0 without a birthday). */
    val ageCalculated: Int
        get() {
            val birth = birthday ?: return 0
            return maxOf(app.helpers.AppHelpers.getAge(birth), 0)
        }
}
