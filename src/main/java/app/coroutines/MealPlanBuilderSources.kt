package app.coroutines

/*
 * Sources the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built with.
 * The view model only keeps them; no code calls a member of theirs, so each holds nothing but its
 * constructor.
 */

/** The daily records' flags. */
class DailyRecordFlagSource

/** The meal items' loader. */
class LoaderSource

/** The meals' updates. */
class MealUpdateRepository
