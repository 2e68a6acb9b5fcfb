package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.classes

/**
 * Which features the user has not tried yet (teams, the recipe tab, registering a weight, creating
 * a recipe, the shopping list); the plan view model keeps them as UNUSED_FEATURE_* flags, true
 * until the feature is used.
 */
data class UnusedFeaturesParameter(
    var isUnusedFeatureTeam: Boolean,
    var isUnusedFeatureRecipeTab: Boolean,
    var isUnusedFeatureRegisterWeight: Boolean,
    var isUnusedFeatureCreateRecipe: Boolean,
    var isUnusedFeatureShoppingList: Boolean
) {
    /** The recipe-tab flag under the name the recipes screen writes it. */
    var unusedFeatureRecipeTab: Boolean
        @JvmName("getUnusedFeatureRecipeTabFlag") get() = isUnusedFeatureRecipeTab
        @JvmName("setUnusedFeatureRecipeTabFlag") set(value) {
            isUnusedFeatureRecipeTab = value
        }

    /** The shopping-list flag under the name the shopping list screen writes it. */
    var unusedFeatureShoppingList: Boolean
        @JvmName("getUnusedFeatureShoppingListFlag") get() = isUnusedFeatureShoppingList
        @JvmName("setUnusedFeatureShoppingListFlag") set(value) {
            isUnusedFeatureShoppingList = value
        }
}
