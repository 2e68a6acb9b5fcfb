package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass

import android.graphics.Bitmap
import android.view.View

import androidx.annotation.Keep

import app.models.RecipeInterfaceState

import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.ChangeMacroValueData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition

@Keep
data class RecipeUiState(

    val isLoading: Boolean = false,
    val isLoadingRating: Boolean = false,
    val isLoadingImageUrl: Boolean = true,
    val interfaceState: RecipeInterfaceState? = null,
    val isRecipeCookingStepsVisible: Boolean = false,
    val isRecipeCalorieBreakdownVisible: Boolean = false,
    val macrosOrder: List<MacroPosition> = arrayListOf(),
    val isShowingFullScreenImage: Boolean = false,
    val imageUrl: String = "",
    val bitmap: Bitmap? = null,
    val recipeName: String = "",
    val recipeRating: Double? = null,
    val recipe: Recipe? = null,
    val isImperialVolumeMass: Boolean = false,
    val recipeServingDescription: String = "",
    val foodList: List<RecipeIngredientUiState> = arrayListOf(),
    val cookingSteps: List<String> = arrayListOf(),
    val nutritionalLabelCalculated: NutritionLabel = NutritionLabel(),
    val kcalToShow: String = "",
    val isRecipeUnlock: Boolean = false,
    val isScrollingLazyColumn: Boolean = false,
    val isQuantityFocused: Boolean = false,
    val selectedNumberOfServingsText: String? = null,
    val selectedServingText: String? = null,
    val isNumberSelected: Boolean = false,
    val insertBtnText: String = "",
    val isVisibleMealsOptionsArrow: Boolean = true,
    val isCompareFood: Boolean = false,
    val isUpdatingRecipeArgs: Boolean = false,
    val isFromCompareFoodAndTallaria: Boolean = false,
    val iskj: Boolean = false,
    val canApplyRollingNumber: Boolean = false,
    val servingOptions: List<String> = arrayListOf(),
    val kcalMacroText: String? = null,
    val protMacroText: String? = null,
    val carbsMacroText: String? = null,
    val fatsMacroText: String? = null,
    val kcalBasicTextEnabled: Boolean = false,
    val proteinBasicTextEnabled: Boolean = false,
    val carbsBasicTextEnabled: Boolean = false,
    val fatsBasicTextEnabled: Boolean = false,
    val forceShowFavoriteLottie: Boolean? = null,
    val unlockedRecipeIdSize: Int = 0,
    val scrollToIndex: Pair<Int, Int?> = Pair(-1, null),
    /** The first item of the recipe's list in view (reading: the recipe detail's scroll job writes it). */
    val currentItemIndex: Int = 0,
    /**
     * What the paywall is opened for from the recipe sheet: the recipe, shopping list, reminder or
     * AI shopping list id, and the flag of that entry (written by the sheet's paywall jobs before
     * navigateToPaywall; readings: stored fields, nothing else reads them yet).
     */
    val argRecipe: String? = null,
    val isPaywallRecipe: Boolean = false,
    val argShoppingList: String? = null,
    val isPaywallShoppingList: Boolean = false,
    val argPaywallReminder: String? = null,
    val isFromPaywallReminder: Boolean = false,
    val argGPTShoppingList: String? = null,
    val errorTypeGPTShoppingList: Boolean = false,
    /** The recipe was added to the plan (the sheet then closes; reading: nothing sets it yet). */
    val addedSuccessfully: Boolean = false,
    /** The premium loader shows (the user just became premium through the plan's paywall; reading). */
    val showLoaderPremium: Boolean = false,
    /** A serving quantity is being typed (the quantity field has focus). */
    val isEditingQuantity: Boolean = false,
    val isRecipeRatingInserted: Boolean = false,
    val isGeassRecipe: Boolean = false,
    val loadImageFailed: Boolean = false,
    val canAnimateFoodItem: Boolean = false,
    val bottomSheetManager: BottomSheetStateManager? = null,
    val canShowDraletoInsightsCompleteAnimation: Boolean = true,
    val showInsightButton: Boolean = true,
    /** The recipe's options menu is open. */
    val isMenuExpanded: Boolean = false,
    /** A macro value was typed and is not applied yet, so the totals show it as typed. */
    val hasPendingMacro: Boolean = false,
    /** A change of the recipe's favourite state is being saved (the menu's loader shows). */
    val isFavoriteLoader: Boolean = false,
    /** The sheet shows a recipe being created (OpenNewRecipe), not a stored one. */
    val isNewRecipe: Boolean = false,

    //ACTIONS
    val actionShowImageFullScreen: (String, View) -> Unit = { _, _ -> },
    val actionAddIngredient: () -> Unit = {},
    val actionOpenIngredient: (RecipeIngredientUiState) -> Unit = {},
    val actionDeleteIngredient: (RecipeIngredientUiState) -> Unit = {},
    val actionClickOnLeaveReviewBtn: (Recipe) -> Unit = {},
    val onClickedMealOptionsMenu: (View) -> Unit = {},
    val onClickSpinnerServing: (String) -> Unit = {},
    val onClickCompareFoodBtn: () -> Unit = {},
    val actionQuantityChange: (String) -> Unit = {},
    val onClickAddRecipe: () -> Unit = {},
    val onClickDeleteRecipe: () -> Unit = {},
    val changeMacroValue: (ChangeMacroValueData) -> Unit = {},
    val navigateToPaywall: () -> Unit = {},
    val onClickRecipeFeedback: () -> Unit = {},
    val openCoverMenuCreateByUser: (View) -> Unit = {},
    val openRecipeMenu: (View) -> Unit = {},
    val saveRecipeInFavorite: (Boolean) -> Unit = {},
    val updateSelectedNumberOfServingType: (String) -> Unit = {},
    val unlockRecipeAction: () -> Unit = {},
    val actionHideKeyboard: () -> Unit = {},
    val actionImproveResult: () -> Unit = {},


    //UTILS
    val actionEditName: (String) -> Unit = {},
    val macroValueGainFocus: (String) -> Unit = {},
    val onCaloriesBreakdownVisibilityChange: (Boolean) -> Unit = {},
    val onStepsVisibilityChange: (Boolean) -> Unit = {},
    val openDraletoCoach: () -> Unit = {},

    val canShowAddIngredientButton: Boolean = true,
    val shareRecipe: (String) -> Unit = {},
    val showShareBtn: Boolean = true,
    val isNameFocused: Boolean = false,
    /** The state of the recipe's improve request (RecipeActionCallback sets it back to IDLE). */
    val improveState: RecipeInterfaceState = RecipeInterfaceState.IDLE,
    /** The state of the sheet's request (RecipeEventHandler: LOADING while a recipe is made, IDLE after). */
    val status: RecipeInterfaceState? = null,
    /** The detail list's scroll position (first item, offset); (0, 0) when a new recipe loads. */
    val scrollPosition: Pair<Int, Int> = Pair(0, 0),
    /** The recipe's picture the badge store loaded. */
    val imageBitmap: Bitmap? = null,
    /** The recipe as its name was last edited in the sheet (RecipeDescriptionCallback kind 7). */
    val recipeData: Recipe? = null,
    /** The servings are counted in whole numbers (not a fraction). */
    val isNaturalNumberOfServing: Boolean = true,
    /** The serving label chosen in the sheet's serving menu. */
    val selectedServing: String? = null,
    // The plan's recipe sheet (app.recipe.MealPlanFragment) builds and copies its state with these.
    val isInitializing: Boolean = false,
    val isSaving: Boolean = false,
    val isContentVisible: Boolean = false,
    val loadingState: RecipeInterfaceState? = null,
    val isImageLoading: Boolean = false,
    val isEditingName: Boolean = false,
    val macroPositions: List<MacroPosition> = arrayListOf(),
    val isExpanded: Boolean = false,
    val pictureUrl: String = "",
    val name: String = "",
    val description: String? = null,
    val mainPortion: String = "",
    val ingredients: List<RecipeIngredientUiState> = arrayListOf(),
    val selectedIngredients: List<RecipeIngredientUiState> = arrayListOf(),
    val nutritionLabel: NutritionLabel? = null,
    val isPremium: Boolean = false,
    val isNumberInput: Boolean = true,
    val isMealMenuOpen: Boolean = false,
    val isMealItemMode: Boolean = false,
    val isServingMenuOpen: Boolean = false,
    val isKJ: Boolean = false,
    val portionOptions: List<String> = arrayListOf(),
    val calories: String = "",
    val proteins: String = "",
    val carbs: String = "",
    val fats: String = "",
    val showCalories: Boolean = true,
    val showProteins: Boolean = true,
    val showCarbs: Boolean = true,
    val showFats: Boolean = true,
    val isDeleting: Boolean = false,
    val bottomSheetStateManager: BottomSheetStateManager? = null,
    val servingInputListener: (String) -> Unit = {},
    val closeAction: () -> Any? = {},
    val servingTypeListener: (Any?) -> Unit = {},
    val servingAmountListener: (Any?) -> Unit = {},
    val mealSelectionListener: (Any?) -> Unit = {},
    val ingredientClickListener: (Any?) -> Unit = {},
    val ingredientRemoveListener: (Any?) -> Unit = {},
    val addAction: () -> Any? = {},
    val editAction: () -> Any? = {},
    val favoriteListener: (Any?) -> Unit = {},
    val shareAction: () -> Any? = {},
    val deleteAction: () -> Any? = {},
    val imageListener: (Any?) -> Unit = {},
    val macroListener: (Any?) -> Unit = {},
    val insightsListener: (Any?) -> Unit = {},
    val premiumAction: () -> Any? = {},
    val coachAction: () -> Any? = {},
    val chatListener: (Any?) -> Unit = {},
    val dismissAction: () -> Any? = {},
    val isFirstBottomSheet: Boolean = true,
    val portionListener: (Any?) -> Unit = {},
    val isFullAccess: Boolean = false,
    /** The number of servings as shown (a fraction kept as typed). */
    val selectedNumberOfServing: String? = null,
    /** The meal the recipe goes to, as the sheet's title says it. */
    val mealTitle: String = "",
    val isMealSelectable: Boolean = true,
    /** The recipe was changed in the sheet (an ingredient removed). */
    val isModified: Boolean = false,
    val isFavorite: Boolean = false,


    ) {
    companion object {
        // The bodies of the empty no-argument default actions above (`() -> Unit = {}`) in
        // compiled form, under the names the merged provider lambda (app.models.ProviderLambda
        // kinds 0-4) calls them by; each does nothing and yields Unit.
        @JvmStatic
        fun firstFieldSerializer(): Any = Unit

        @JvmStatic
        fun secondFieldSerializer(): Any = Unit

        @JvmStatic
        fun thirdFieldSerializer(): Any = Unit

        @JvmStatic
        fun fourthFieldSerializer(): Any = Unit

        @JvmStatic
        fun fifthFieldSerializer(): Any = Unit

        // The default actions above that take a text or a flag do nothing: these are those defaults
        // as the merged dispatcher (draleto.lambdas.FunctionDispatcher) calls them.
        @JvmStatic
        fun textSelector(text: String) = Unit

        @JvmStatic
        fun textMapper(text: String) = Unit

        @JvmStatic
        fun textTransform(text: String) = Unit

        @JvmStatic
        fun flagSelector(flag: Boolean) = Unit

        @JvmStatic
        fun flagMapper(flag: Boolean) = Unit

        // The bodies of the default actions that take nothing, as the merged provider
        // (app.ui.actions.DefaultProviderSupplier) returns their result.
        @JvmStatic
        fun noOpFirst(): Any = Unit

        @JvmStatic
        fun noOpSecond(): Any = Unit

        @JvmStatic
        fun noOpThird(): Any = Unit

        @JvmStatic
        fun noOpFourth(): Any = Unit

        @JvmStatic
        fun noOpFifth(): Any = Unit
    }
}
