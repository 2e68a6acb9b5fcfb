package app.billing

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The meals the user picked in the onboarding and how long each may take to cook (minutes; null
 * when not asked or not picked). Kept in OnBoardingCompleteData and handed to the onboarding as the
 * "ARGS_MEAL_DATA" extra when a paused meal choice is to be resumed.
 */
@Keep
data class MealData(
    var isBreakfastSelected: Boolean = false,
    var isLunchSelected: Boolean = false,
    var isDinnerSelected: Boolean = false,
    var isSnackSelected: Boolean = false,
    var isSnack2Selected: Boolean = false,
    var breakfastPreparationTime: Double? = null,
    var lunchPreparationTime: Double? = null,
    var dinnerPreparationTime: Double? = null,
    var snackPreparationTime: Double? = null,
    var snack2PreparationTime: Double? = null,
) : Serializable
