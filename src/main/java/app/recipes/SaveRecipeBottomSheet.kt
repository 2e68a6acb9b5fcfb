package app.recipes

/**
 * The sheet that saves a plan meal's items as a new recipe (the meal menu's "save as recipe"): the
 * recipe editor, given the items under MEAL_ITEMS_FROM_PLANNER ([CustomRecipeFragment.plannerItems]).
 */
typealias SaveRecipeBottomSheet = CustomRecipeFragment
