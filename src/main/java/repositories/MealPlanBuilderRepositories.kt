package repositories

/*
 * Repositories the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built
 * with. The view model only keeps them; no code calls a member of theirs, so each holds nothing
 * but its constructor.
 */

/** The user's meal groups. */
class MealGroupRepository

/** The plan templates. */
class PlanTemplateRepository

/** The builder's settings. */
class SettingsStore
