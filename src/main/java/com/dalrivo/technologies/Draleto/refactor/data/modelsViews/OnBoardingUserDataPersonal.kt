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
    val country: String
        get() = countrySelected
}
