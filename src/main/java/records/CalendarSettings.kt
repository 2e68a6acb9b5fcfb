package records

/**
 * The calendar settings the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is
 * built with. The view model takes it as a plain constructor parameter and reads nothing of it.
 */
class CalendarSettings
