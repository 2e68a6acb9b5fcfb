package app.coroutines

/**
 * Why a daily record is being fetched or generated, handed to PlannerViewModel.fetchDailyRecordData
 * and logged with the record request: opened automatically from the plan tab, right after the
 * onboarding, from the meal plan builder, by the automatic meal plan button, or from the plan's
 * three-dots menu (the day copied to the clipboard).
 */
enum class RecordSource(val value: String) {
    AUTOMATIC("automatic"),
    ONBOARDING("onboarding"),
    MPB("mpb"),
    AUTOMATIC_MEAL_PLAN_BUTTON("automatic_meal_plan_button"),
    PLAN_THREE_DOTS("plan_three_dots");
}
