package app.models

import android.view.View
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

// The bodies of the empty one-argument default actions (`(T) -> Unit = {}`) in compiled form, under
// the names the merged lambda RecipeCallbackRouter calls them by (as ProviderLambda's no-argument
// ones in the classes' companions): each does nothing and yields Unit.

// RecipeUiState's defaults, in the order the state declares them (kinds 0-10).
fun RecipeUiState.Companion.handleIngredient(ingredient: RecipeIngredientUiState) = Unit
fun RecipeUiState.Companion.handleIngredientState(ingredient: RecipeIngredientUiState) = Unit
fun RecipeUiState.Companion.handleRecipe(recipe: Recipe) = Unit
fun RecipeUiState.Companion.handleView(view: View) = Unit
fun RecipeUiState.Companion.handleText(text: String) = Unit
fun RecipeUiState.Companion.handleTextInput(text: String) = Unit
fun RecipeUiState.Companion.handleMacroChange(data: ChangeMacroValueData) = Unit
fun RecipeUiState.Companion.handleViewEvent(view: View) = Unit
fun RecipeUiState.Companion.handleViewAction(view: View) = Unit
fun RecipeUiState.Companion.handleToggle(value: Boolean) = Unit
fun RecipeUiState.Companion.handleTextValue(text: String) = Unit

// onClickListenerShareButton, onKeyboardOpened, onNavigatorValue, onKeyboardHeight (kinds 18-22).
fun AlertDialogObject.CREATOR.getShareMenuUnitAction(option: ShareMenuFunctionalities) = Unit
fun BaseBottomSheet.Companion.handleToggleState(value: Boolean) = Unit
fun BaseBottomSheetRounded.Companion.returnUnitForNavigatorValue(value: Double) = Unit
fun BaseBottomSheetRounded.Companion.returnUnitForKeyboardHeight(value: Double) = Unit
fun BaseBottomSheetRounded.Companion.returnUnitForBoolean(value: Boolean) = Unit

// A food's serving callbacks (kinds 23-26).
fun Food.Companion.handleServing(serving: Serving) = Unit
fun Food.Companion.handleServingOption(serving: Serving) = Unit
fun Food.Companion.handleServingChoice(serving: Serving) = Unit
fun Food.Companion.handleServingUnit(serving: Serving) = Unit

// The serving tests of an item's serving lists (kinds 27 and up).
/** A serving measured in grams. */
fun RegularItem.Companion.isLeoGramServing(serving: Serving): Boolean = serving.unit == "g"

/** The serving the item has selected. */
fun RegularItem.Companion.isServingSelected(serving: Serving): Boolean = serving.selected

/** A serving measured in ounces. */
fun RegularItem.Companion.isOneOzServing(serving: Serving): Boolean = serving.unit == Serving.OUNCE
