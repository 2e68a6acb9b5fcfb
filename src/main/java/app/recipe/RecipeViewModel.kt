package app.recipe

import android.content.Context
import android.util.Log
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.ChangeMacroValueData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import app.recipe.RecipeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import units.UnitConverter

class RecipeViewModel(val repository: RecipeRepository): BaseViewModel(){

    var isActive: Boolean = false

    /** The meal of the plan the recipe is added to (null: none chosen yet; reading). */
    val selectedMeal = MutableStateFlow<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal?>(null)

    /** How many times the user asked to improve the recipe in this sheet (0: never; reading). */
    var improveCount: Int = 0

    /** Whether the recipe shown was improved (the improve answer was kept; RecipeActionCallback 2). */
    val isRecipeImproved = MutableStateFlow(false)

    fun setRecipeImproved(improved: Boolean) {
        isRecipeImproved.value = improved
    }

    private val _uiState = MutableStateFlow(RecipeUiState())
    val uiState: StateFlow<RecipeUiState> = _uiState

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    companion object {

        /**
         * Cooking states in English ("Raw", "Boiled") and Spanish ("Crudo", "Cocido") map to the
         * same string pairs. A non-empty selectedCokkingState overrides cookingState, and any
         * other value yields "" with no parentheses.
         */
        private fun buildCookingStateText(
            food: Food,
            isEnglish: Boolean,
            context: Context
        ): String {
            var first: String
            var second: String
            when {
                food.selectedCokkingState.isEmpty() -> when (food.cookingState) {
                    "Raw" -> {
                        // The English order puts the state before the cooked string. Every other
                        // language swaps the two words.
                        first  = if (isEnglish) context.getString(R.string.raw_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)               else context.getString(R.string.raw_ingredient_value)
                    }
                    "Boiled" -> {
                        first  = if (isEnglish) context.getString(R.string.boiled_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)                   else context.getString(R.string.boiled_ingredient_value)
                    }
                    "Crudo" -> {
                        first  = if (isEnglish) context.getString(R.string.raw_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)               else context.getString(R.string.raw_ingredient_value)
                    }
                    "Cocido" -> {
                        first  = if (isEnglish) context.getString(R.string.boiled_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)                   else context.getString(R.string.boiled_ingredient_value)
                    }
                    else -> return ""
                }

                else -> when (food.selectedCokkingState) {
                    "Raw" -> {
                        first  = if (isEnglish) context.getString(R.string.raw_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)               else context.getString(R.string.raw_ingredient_value)
                    }
                    "Boiled" -> {
                        first  = if (isEnglish) context.getString(R.string.boiled_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)                   else context.getString(R.string.boiled_ingredient_value)
                    }
                    "Crudo" -> {
                        first  = if (isEnglish) context.getString(R.string.raw_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)               else context.getString(R.string.raw_ingredient_value)
                    }
                    "Cocido" -> {
                        first  = if (isEnglish) context.getString(R.string.boiled_ingredient_value) else context.getString(R.string.cooked)
                        second = if (isEnglish) context.getString(R.string.cooked)                   else context.getString(R.string.boiled_ingredient_value)
                    }
                    else -> return ""
                }
            }

            return "($first $second)"
        }

        /**
         * Splits at the first "(". For example, "2 cups (240 g)" gives ("2 cups", "240 g"). Text
         * without "(" gives (text, "").
         */
        fun splitPortionText(portionText: String): Pair<String, String> {
            val qty = if (portionText.contains("(")) {
                portionText.substringBefore("(").trim()
            } else portionText
            val corner = if (portionText.contains("(")) {
                portionText.substringAfter("(", portionText).replace(")", "").trim()
            } else ""
            return Pair(qty, corner)
        }
    }

    // --- Intenciones / acciones ---

    fun finishLoading() {
        // This sets isLoadingRecipe and loading to false. Neither flag is set to true anywhere in this
        // class.
        _uiState.update {
            it.copy(
                  isLoading = false,
                )
        }
        _loading.value = false
    }

    fun resetState() {_uiState.update {it.copy(isMenuExpanded = false) }}
    fun clearState() { _uiState.update { it.copy(isMenuExpanded = false) } }

    fun updateUiState(recipeUiStateCopy: RecipeUiState) = _uiState.update { recipeUiStateCopy }

    /**
     * The detail state as the sheet's callbacks (RecipeDescriptionCallback) build it: [recipeData] in
     * [language]; [data] a macro value typed (null: none); [needKills] rounds the totals; [useTaco]
     * names the foods as the Brazilian table (TACO) does (the user is in Brazil). Only built.
     */
    fun buildRecipeUiState(
        context: Context,
        language: String,
        recipeData: Recipe,
        isImperialVolumeMass: Boolean,
        isKj: Boolean,
        data: ChangeMacroValueData?,
        needKills: Boolean,
        useTaco: Boolean,
    ): RecipeUiState = buildRecipeUiState(
        context, language, recipeData, isImperialVolumeMass, isKj, data, needKills,
        FoodSynonymReplacer(context, if (useTaco) "BR" else "", language),
    )

    /** Shows the Geass state of [recipe] (the sheet's Geass button was used); [isMealItemMode]: the recipe is an item of the plan. */
    fun refreshBadgeState(recipe: Recipe, isMealItemMode: Boolean) = _uiState.update {
        it.copy(recipe = recipe, isGeassRecipe = recipe.isGeassRecipe)
    }

    /** [updateUiState] under the name the sheet's event handler uses. */
    fun update(state: RecipeUiState) = updateUiState(state)

    /**
     * The detail state as the sheet's event handler builds it after an ingredient edit: the
     * [recipe] in the user's [locale] and units, with the sheet's [interactionState]. Only built.
     */
    fun buildRecipeUiState(
        context: Context,
        locale: String,
        recipe: Recipe,
        isImperialMode: Boolean,
        isKJ: Boolean,
        exerciseBurnedMinutes: Int?,
        hasEditRecipePermission: Boolean,
        interactionState: app.models.RecipeInterfaceState?,
    ): RecipeUiState = buildRecipeUiState(
        context, locale, recipe, isImperialMode, isKJ, null, hasEditRecipePermission,
        FoodSynonymReplacer(context, "", locale),
    ).copy(status = interactionState)

    /** Opens or closes the recipe sheet's calorie breakdown section. */
    fun setRecipeCalorieBreakdownVisible(visible: Boolean) = _uiState.update { it.copy(isRecipeCalorieBreakdownVisible = visible) }

    /** Opens or closes the recipe sheet's cooking steps section. */
    fun setRecipeCookingStepsVisible(visible: Boolean) = _uiState.update { it.copy(isRecipeCookingStepsVisible = visible) }

    /** The recipe's picture could not be loaded (the sheet shows its placeholder). */
    fun onImageLoadFailed() = _uiState.update { it.copy(loadImageFailed = true) }

    /** The picture's load ended, whatever its result. */
    fun finishImageLoading() = _uiState.update { it.copy(isLoadingImageUrl = false) }

    /** The recipe's picture is shown. */
    fun onImageLoaded() = _uiState.update { it.copy(isLoadingImageUrl = false, loadImageFailed = false) }

    /** updateUiState under the name the recipe sheet's actions use. */
    fun updateState(recipeUiStateCopy: RecipeUiState) = updateUiState(recipeUiStateCopy)

    /** The loading flag, writable by the recipe sheet (a picture being loaded). */
    val mutableLoading: MutableStateFlow<Boolean> get() = _loading

    /** The loading flag as the recipe sheet collects it. */
    val loadingFlow: StateFlow<Boolean> get() = loading

    /** Set once the user changed the portion through a macro value. */
    var macroValueChanged: Boolean = false

    /** buildRecipeUiState under the name the recipe sheet's callbacks use. */
    fun buildUiState(
        context: Context,
        appLanguage: String,
        recipe: Recipe,
        useGrams: Boolean,
        isKcalUs: Boolean,
        pendingMacros: ChangeMacroValueData?,
        formatDecimals: Boolean,
        refactorText: FoodSynonymReplacer
    ): RecipeUiState = buildRecipeUiState(context, appLanguage, recipe, useGrams, isKcalUs, pendingMacros, formatDecimals, refactorText)

    /**
     * This only builds a copy of the current state and does not publish it. Callers must pass the
     * result to updateUiState.
     */
    fun buildRecipeUiState(
        context: Context,
        appLanguage: String,
        recipe: Recipe,
        useGrams: Boolean,
        isKcalUs: Boolean,
    pendingMacros: ChangeMacroValueData?,
    formatDecimals: Boolean,
    refactorText: FoodSynonymReplacer
    ): RecipeUiState {

        // The same scaled foods feed both the ingredient rows and the nutrition label, so the
        // totals match the quantities shown.
        val updatedFoods = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()

        // Texto de porción receta
        val recipeServingDescription = recipe.generateNumberForMainPortion(useGrams)

        // Ingredientes
        val ingredientsUi: List<RecipeIngredientUiState> = updatedFoods.map { food ->
            val split = splitPortionText(food.generateNumberForMainPortion(useGrams))
            val qty = split.first
            val corner = split.second

            // getIdentifier returns 0 when no drawable has the generated name.
            RecipeIngredientUiState(
                uniqueID = food.uniqueID,
                iconRes = context.resources.getIdentifier(
                    "${context.packageName}:drawable/${food.generateIconFoodName()}", null, null
                ),
                name = refactorText.replaceKeywords(food.name, true),
                cookingStateText = buildCookingStateText(food, appLanguage == "EN", context),
                quantity = qty,
                portionCornerText = corner,
                food = food
            )
        }

        // Labels totales
        val recipeLabel = recipe.fetchNutritionLabelCalculated(updatedFoods)
        // Formateo de totales según decimales / unidad
        fun formatNumber(value: Double) =
            if (formatDecimals && value > 1.0) UnitConverter.roundToInteger(value).toString() else UnitConverter.formatWithDecimals(value, 1)
        // A pending edit for the matching tag is shown through toString as is. It is not rounded
        // and not passed through convertEnergyUnit.
        val totalCaloriesText = if (pendingMacros?.tagMacro == "TAG_CALORIES") {
            pendingMacros.newMacro.toString()
        } else if (formatDecimals) {
            // Calories are converted before rounding. When formatDecimals is set they are always
            // rounded, unlike the macros, which keep a decimal at 1.0 or below.
            if (isKcalUs) UnitConverter.roundToInteger(UnitConverter.convertEnergyUnit(recipeLabel.calories)).toString()
            else UnitConverter.roundToInteger(recipeLabel.calories).toString()
        } else {
            if (isKcalUs) UnitConverter.formatWithDecimals(UnitConverter.convertEnergyUnit(recipeLabel.calories), 1)
            else UnitConverter.formatWithDecimals(recipeLabel.calories, 1)
        }
        // With formatDecimals, 12.6 becomes roundToInteger(12.6) while 0.8 stays
        // formatWithDecimals(0.8, 1). The cutoff keeps small amounts from rounding to 0 or 1.
        val totalProteinsText = if (pendingMacros?.tagMacro == "TAG_PROTEINS") {
            pendingMacros.newMacro.toString()
        } else {formatNumber(recipeLabel.proteins)}
        val totalCarbsText = if (pendingMacros?.tagMacro == "TAG_CARBS") {
            pendingMacros.newMacro.toString()
        } else {formatNumber(recipeLabel.carbs)}
        val totalFatsText = if (pendingMacros?.tagMacro == "TAG_FATS") {
            pendingMacros.newMacro.toString()
        } else {formatNumber(recipeLabel.fats)}

        Log.i("FetchRecipeMainData", "recipeServingDescription=$recipeServingDescription")

        // hasPendingMacro is true for any non-null pendingMacros, even if its tag matches none of
        // the four totals.
        return _uiState.value.copy(
            recipe = recipe,
            recipeServingDescription = recipeServingDescription,
            foodList = ingredientsUi,
            nutritionalLabelCalculated = recipeLabel,
            kcalMacroText = totalCaloriesText,
            protMacroText = totalProteinsText,
            carbsMacroText = totalCarbsText,
            fatsMacroText = totalFatsText,
            hasPendingMacro = pendingMacros != null
        )
    }
}
