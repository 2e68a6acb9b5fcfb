package app.recipe.detail

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

// The clicks of the recipe's unlock panels (RecipeUnlockContent). The panel is
// what a free user sees on a locked recipe; each of its taps opens the paywall the sheet hands in
// as navigateToPaywall (readings: no caller shows another target).

/** The unlock pill of the panel. */
fun onUnlockRecipeClick(uiState: RecipeUiState) {
    uiState.navigateToPaywall()
}

/** The premium link under the pill. */
fun onPremiumLinkClick(uiState: RecipeUiState) {
    uiState.navigateToPaywall()
}

/** The pill of the older single-state panel. */
fun onOldUnlockRecipeClick(uiState: RecipeUiState) {
    uiState.navigateToPaywall()
}
