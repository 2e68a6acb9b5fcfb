package cache

/*
 * Caches the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built with.
 * The view model only keeps them; no code calls a member of theirs, so each holds nothing but its
 * constructor.
 */

/** The builder's cache of meal items. */
class MealItemCache

/** The builder's store of regular (food and recipe) items. */
class RegularItemStore
