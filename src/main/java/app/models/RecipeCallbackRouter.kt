/*
 * Dispatches one-argument callbacks by an integer kind fixed at construction, so a single class
 * can stand in for many different lambdas. Each call casts its argument to the type its kind
 * expects and forwards it to a recipe, meal-log, dialog, bottom-sheet or food-serving handler,
 * returning that handler's result. Kinds 12 and 13 instead build screen transitions from other
 * routers, and kinds 14 to 16 negate an integer.
 */
package app.models

import android.view.View

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheetRounded
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.ChangeMacroValueData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog

import e0.I_2

import app.importdata.ui.ScreenActionMapper

class RecipeCallbackRouter(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The argument's runtime type must match the kind, so kind 9 called with a String throws
     * ClassCastException at the cast before any handler runs.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> RecipeUiState.handleIngredient(p1 as RecipeIngredientUiState)
        1 -> RecipeUiState.handleIngredientState(p1 as RecipeIngredientUiState)
        2 -> RecipeUiState.handleRecipe(p1 as Recipe)
        3 -> RecipeUiState.handleView(p1 as View)
        4 -> RecipeUiState.handleText(p1 as String)
        5 -> RecipeUiState.handleTextInput(p1 as String)
        6 -> RecipeUiState.handleMacroChange(p1 as ChangeMacroValueData)
        7 -> RecipeUiState.handleViewEvent(p1 as View)
        8 -> RecipeUiState.handleViewAction(p1 as View)
        9 -> RecipeUiState.handleToggle(p1 as Boolean)
        10 -> RecipeUiState.handleTextValue(p1 as String)
        11 -> MealLog.handleLogText(p1 as String)
        // Both halves use 650 ms tweens. Kind 12 pairs ScreenActionMapper(4) with a kind-15
        // router, and kind 13 below swaps the order, pairing a kind-14 router with
        // ScreenActionMapper(4).
        12 -> ContentTransform(
            I_2.j(tween(650), ScreenActionMapper(4) as (Int) -> Int),
            I_2.m(tween(650), RecipeCallbackRouter(15) as (Int) -> Int)
        )
        13 -> ContentTransform(
            I_2.j(tween(650), RecipeCallbackRouter(14) as (Int) -> Int),
            I_2.m(tween(650), ScreenActionMapper(4) as (Int) -> Int)
        )
        // Negates the integer, so 120 becomes -120. Kinds 14 and 15 are the functions handed to
        // the transitions above.
        14 -> -(p1 as Int)
        15 -> -(p1 as Int)
        16 -> -(p1 as Int)
        // Ignores the argument and returns Unit.
        17 -> Unit
        18 -> AlertDialogObject.getShareMenuUnitAction(p1 as ShareMenuFunctionalities)
        19 -> BaseBottomSheet.handleToggleState(p1 as Boolean)
        20 -> BaseBottomSheetRounded.returnUnitForNavigatorValue(p1 as Double)
        21 -> BaseBottomSheetRounded.returnUnitForKeyboardHeight(p1 as Double)
        22 -> BaseBottomSheetRounded.returnUnitForBoolean(p1 as Boolean)
        23 -> Food.handleServing(p1 as Serving)
        24 -> Food.handleServingOption(p1 as Serving)
        25 -> Food.handleServingChoice(p1 as Serving)
        26 -> Food.handleServingUnit(p1 as Serving)
        // Kinds 27 and 28, and any kind not listed above, including negative ones, answer through
        // RegularItem serving checks on the cast Serving.
        27 -> RegularItem.isLeoGramServing(p1 as Serving)
        28 -> RegularItem.isServingSelected(p1 as Serving)
        else -> RegularItem.isOneOzServing(p1 as Serving)
    }
}
