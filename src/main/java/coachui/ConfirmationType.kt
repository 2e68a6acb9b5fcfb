package coachui

/**
 * What a ConfirmationMessage asks the user to confirm, by its type value. CoachViewModel.confirmAction
 * dispatches on the ordinal: logging foods, editing a logged food, a coach action, a meal plan, four
 * diary entries (water, exercise, weight, body measures), confirming the coach message itself on the
 * coach API ([REPLY]), and [NONE] for any value the app does not know (nothing to do).
 */
enum class ConfirmationType(val value: String) {
    FOOD_LOG("food_log"),
    FOOD_EDIT("food_edit"),
    ACTION("action"),
    PLAN("plan"),
    WATER_LOG("water_log"),
    EXERCISE_LOG("exercise_log"),
    WEIGHT_LOG("weight_log"),
    BODY_MEASURES_LOG("body_measures_log"),
    REPLY("reply"),
    NONE("none");

    companion object {
        fun fromValue(value: String?): ConfirmationType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
