package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass

import android.view.View

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition

import java.io.Serializable

@Keep
data class FoodUiState(
    val isLoading : Boolean = false,
    val macrosOrder : List<MacroPosition> = arrayListOf(),
    val isCompareFood : Boolean = false,
    val isAddingFoodToRecipe : Boolean = false,
    val isImperialVolumeMass : Boolean = false,
    val isFromTallariaAdd : Boolean = false,
    val isIngredient : Boolean = false,
    val isFromCompareFoodAndTallaria : Boolean = false,
    val isFromCreateRecipe : Boolean = false,
    val isUpdateAndAddToRecipe : Boolean = false,
    val isFromRecientesArgs : Boolean = false,
    val isUpdatingFoodArgs : Boolean = false,
    val isFromPlannerTutorial : Boolean = false,

    val  kcalToShow : String = "",
    val labelCaloriesOrKj : String = "",
    val isKJ : Boolean = false,
    val forceShowFavoriteLottie : Boolean? = null,
    val nutritionalLabelCalculated : NutritionLabel? = null,
    val nutritionalLabelDefault : NutritionLabel? = null,
    val kcalMacroText : String? = null,
    val protMacroText : String? = null,
    val carbsMacroText : String? = null,
    val fatsMacroText : String? = null,
    val kcalBasicTextEnabled : Boolean = false,
    val proteinBasicTextEnabled : Boolean = false,
    val carbsBasicTextEnabled : Boolean = false,
    val fatsBasicTextEnabled : Boolean = false,
    val selectedServingText : String? = null,
    val selectedNumberOfServingsText : String? = null,
    val addFoodText: String? = null,
    val foodCookingState : String? = null,
    val selectedCookingStateText : String? = null,
    val servingOptions : List<String> = arrayListOf(),
    val canApplyRollingNumber : Boolean = false,
    val scrollToPosition : Int? = null,
    val foodName: String? = null,
    val foodBrand: String? = null,
    val isQuantityFocused : Boolean = false,
    val isFoodCalorieBreakdownVisible : Boolean = false,
    val isFoodCalorieBreakdownByUserInput : Boolean = false,
    /** The entry of the calorie breakdown shown (0 is the first). */
    val calorieBreakdownIndex : Int = 0,
    val foodCategoryIcon : Int = 0,
    val foodImageUrl: String? = null,
    val foodCategory : String? = null,
    val isPlannerFood : Boolean = false,
    val canPlayFavoriteAnimation : Boolean = false,
    val runFavoriteAnimation : Boolean = false,
    val realServingSize : String? = null,
    val isNumberSelected : Boolean = false,
    val userCountry : String = "",
    val isGeneratedByAI : Boolean = false,
    val isCreatedByUser : Boolean = false,
    val isRestaurantsFromDraleto : Boolean = false,
    val isScrollingLazyColumn : Boolean = false,
    val isVerified : Boolean = true,
    val canShowDraletoInsightsCompleteAnimation : Boolean = true,
    val forceUnlock : Boolean = false,
    val isEaten : Boolean = false,
    /** Set when the paywall was opened from the food sheet's brand card, food card or serving card, or from the category search. */
    val isFirstPaywallFromDatabaseOpenFoodDetailBrandCard : Boolean = false,
    val isFirstPaywallFromDatabaseOpenFoodDetailFoodCard : Boolean = false,
    val isFirstPaywallFromDatabaseOpenFoodDetailServingCard : Boolean = false,
    val isFirstPaywallFromDatabaseCategorySearch : Boolean = false,
    val onClickRemoveFoodFromPlan : () -> Unit = {},
    val onClickAddFood : () -> Unit = {},
    val onClickedMealOptionsMenu : (view : View) -> Unit = {},
    val onClickCompareFoodBtn : () -> Unit = {},
    val onClickedReportOption : () -> Unit = {},
    val onClickSpinnerServing : (String) -> Unit = {},
    val onClickRestaurantBanner : () -> Unit = {},
    val onClickShowGiveFeedbackFoodAI : () -> Unit = {},
    val saveFoodInFavorite : (Boolean, Food) -> Unit = { _, _ -> },
    val openFoodMenu : (Food, View) -> Unit = { _, _ -> },
    val checkInternetConnectionError : () -> Unit = {},
    val navigateToPaywall : () -> Unit = {},
    val hideKeyboard : () -> Unit = {},
    val updateFoodBrand : () -> Unit = {},
    val macroValueGainFocus : () -> Unit = {},
    val onCaloriesBreakdownVisibilityChange : (isFoodCalorieBreakdownByUserInput : Boolean) -> Unit = {},
    val openDraletoCoach : () -> Unit = {},
    val showInsightButton : Boolean = true,
    val mealListSize : Int? = null,
    val shareFood : (Food, String) -> Unit = { _, _ -> },
    /** The foods of the food list (FoodViewModel mirrors its foodListState here). */
    val foodList : List<Food> = emptyList(),
    /** Whether the food's chip is selected; null while none was chosen. */
    val isChipSelected : Boolean? = null,
    /** The tag of the food shown after its serving changed. */
    val currentlyDisplayedFood : String? = null,
    /** The amount of servings shown after the serving changed (the food's raw number of servings). */
    val displayedNutritionalInfo : String? = null,
    /** The text of the food sheet's search (FoodViewModel.searchFoods). */
    val searchQuery : String? = null,
): Serializable {
    companion object {
        // The body of the default onCaloriesBreakdownVisibilityChange (merged into
        // app.ui.actions.ActionHandler as its case 0).
        @JvmStatic
        fun fromBoolean(isFoodCalorieBreakdownByUserInput: Boolean): Any = Unit

        // The bodies of the default actions that take nothing, as the merged provider
        // (app.ui.actions.DefaultProviderSupplier) returns their result.
        @JvmStatic
        fun noOpSecond(): Any = Unit

        @JvmStatic
        fun noOpFourth(): Any = Unit

        @JvmStatic
        fun noOpFifth(): Any = Unit

        @JvmStatic
        fun noOpSixth(): Any = Unit

        @JvmStatic
        fun noOpSeventh(): Any = Unit

        @JvmStatic
        fun noOpNinth(): Any = Unit

        @JvmStatic
        fun noOpTenth(): Any = Unit

        @JvmStatic
        fun noOpEleventh(): Any = Unit
    }
}
