package coachui

/**
 * The kinds of action the coach (Gemini) proposes, by the type value of its reply. CoachViewModel
 * dispatches on the ordinal, so the order of the constants is the order of its branches: the coach
 * actions switch, two actions the screen carries out itself (open a screen, navigate), the meal,
 * water, weight and body-measure reminders (enable, then edit), copying and pasting a day or a
 * meal, and [UNKNOWN] for any value the app does not know.
 */
enum class GeminiActionType(val value: String) {
    TOGGLE_ACTIONS("toggle_actions"),
    OPEN_VIEW("open_view"),
    NAVIGATE("navigate"),
    ENABLE_REMINDERS("enable_reminders"),
    ENABLE_MEAL_REMINDERS("enable_meal_reminders"),
    ENABLE_MEAL_REMINDER("enable_meal_reminder"),
    ENABLE_WATER_REMINDER("enable_water_reminder"),
    ENABLE_WEIGHT_REMINDER("enable_weight_reminder"),
    ENABLE_BODY_MEASURES_REMINDER("enable_body_measures_reminder"),
    EDIT_MEAL_REMINDERS("edit_meal_reminders"),
    EDIT_WATER_REMINDER("edit_water_reminder"),
    EDIT_WEIGHT_REMINDER("edit_weight_reminder"),
    EDIT_BODY_MEASURES_REMINDER("edit_body_measures_reminder"),
    COPY_DAY("copy_day"),
    PASTE_DAY("paste_day"),
    COPY_MEAL("copy_meal"),
    PASTE_MEAL("paste_meal"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): GeminiActionType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
