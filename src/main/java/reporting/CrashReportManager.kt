package reporting

/**
 * The crash reporting the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is
 * built with. The view model only keeps it; no code calls a member of it, so it declares none.
 */
class CrashReportManager
