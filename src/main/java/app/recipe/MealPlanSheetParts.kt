package app.recipe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The pieces of the plan's recipe sheet (MealPlanFragment): its actions, callbacks and jobs by kind.

/** The recipe sheet's state holder (the recipe detail's view model). */
typealias PlanFragmentAction = RecipeViewModel

/** The ids of the recipe sheets open over the plan, in the order they opened. */
class DayTabsController : ViewModel() {
    val sheetIdsFlow = MutableStateFlow<List<String>>(emptyList())
    val sheetIds: StateFlow<List<String>> get() = sheetIdsFlow

    fun removeSheetId(id: String) {
        sheetIdsFlow.value = sheetIdsFlow.value - id
    }
}

private fun MealPlanFragment.flag(key: String): Boolean = arguments?.getBoolean(key, false) ?: false

/** The sheet's lazy readings and button actions by kind. */
class SheetAction(val fragment: MealPlanFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val f = fragment
        return when (kind) {
            0 -> f.getMUserViewModel()?.isPremium ?: false
            3 -> f.getMUserViewModel().let { u ->
                if (u != null) FoodSynonymReplacer(f.requireContext(), u.country, u.databaseLanguage) else FoodSynonymReplacer(f.requireContext())
            }
            // Opened for an item of the plan: the recipe comes in the arguments.
            5 -> f.arguments?.containsKey("ARGS_RECIPE") ?: false
            10 -> f.getMUserViewModel()?.preferences?.metricPreferences?.isImperialMassVolume() != true
            11 -> f.flag("ARGS_IS_EDIT")
            12 -> f.flag("ARGS_IS_FROM_SEARCH")
            13 -> f.getMUserViewModel()?.isPremium != true
            14 -> f.flag("ARGS_IS_REPETITIVE")
            15 -> f.flag("ARGS_IS_DELETABLE")
            16 -> f.flag("ARGS_IS_RESULT_CALLBACK")
            17 -> f.flag("ARGS_IS_MEAL_LOCKED")
            22 -> f.flag("ARGS_IS_MEAL_FULL")
            // Add: the recipe goes into the chosen meal (of the template being filled, else of the day) and is saved.
            1 -> {
                val recipe = f.recipe ?: return Unit
                val meal = f.badgeStateStore().selectedMeal.value ?: return Unit
                if (f.templateViewModel().isSelectingForTemplate.value) {
                    f.templateViewModel().addItemToMeal(recipe, meal)
                } else {
                    meal.addMealItem(recipe)
                    f.getMPlanViewmodel().saveMealItems(arrayListOf(recipe))
                }
                f.dismiss()
            }
            // Edit: the plan's item is saved as changed in the sheet.
            2 -> {
                val recipe = f.recipe ?: return Unit
                f.getMPlanViewmodel().saveMealItems(arrayListOf(recipe))
                f.dismiss()
            }
            4 -> MealPlanFragment.handleDeleteAction(f)
            6 -> ViewUtils.openPremiumFlow(f, { intent -> f.activityResultLauncher.launch(intent) }, "recipe_sheet")
            7 -> f.openCoach()
            8 -> f.recipe?.let { r ->
                f.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, r.name), null))
            }
            9, 19, 21 -> f.dismiss()
            20 -> { f.alertShown = false }
            23 -> f.toggleFavorite(false)
            24 -> if (f.hasChanges) f.showExitConfirmation() else f.dismiss()
            else -> Unit
        }
    }
}

/** The sheet's listeners and observers by kind. */
class SheetCallback(val fragment: MealPlanFragment, val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        val f = fragment
        when (kind) {
            0, 5 -> {
                val recipe = f.recipe ?: return
                val name = app.format.ServingFormat.extractServingName(value?.toString() ?: return)
                val chosen = recipe.servingsCustom.firstOrNull { it.servingFullNameWithoutQuantity(f.getMUserViewModel()!!.language) == name } ?: return
                recipe.servingsCustom.forEach { it.selected = it === chosen }
                f.hasChanges = true
                f.loadRecipeDetails()
            }
            1 -> {
                val recipe = f.recipe ?: return
                recipe.setServingsText(value?.toString() ?: return)
                f.hasChanges = true
                f.loadRecipeDetails()
            }
            2 -> f.toggleFavorite(value as? Boolean ?: (f.recipe?.isFavorite ?: false))
            3 -> f.galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            4 -> f.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            6, 7 -> f.openCoach()
            8 -> f.planAction().updateState(f.planAction().uiState.value.copy(isSaving = value == true))
            9, 16 -> (value as? Recipe)?.let { r ->
                f.recipe = r
                f.loadRecipeDetails()
            }
            17 -> (value as? Meal)?.let { f.updateSelectedMeal(it) }
            18 -> (value as? RecipeIngredientUiState)?.let { ingredient ->
                f.planAction().updateState(f.planAction().uiState.value.copy(selectedIngredients = listOf(ingredient)))
            }
            19 -> f.removeIngredient((value as? RecipeIngredientUiState)?.food as? Food ?: value as? Food)
        }
    }
}

/** The answers of the gallery (kind 0) and camera (kind 1): the picture becomes the recipe's. */
class SheetResultCallback(val fragment: MealPlanFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val bitmap: Bitmap? = if (kind == 1) {
            @Suppress("DEPRECATION") data.extras?.get("data") as? Bitmap
        } else data.data?.let { uri ->
            fragment.requireContext().contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
        }
        bitmap ?: return
        fragment.badgeStateStore().setImage(bitmap)
        fragment.badgeStateStore().pendingImage = bitmap
        fragment.hasChanges = true
        fragment.planAction().updateState(fragment.planAction().uiState.value.copy(imageBitmap = bitmap))
    }
}

/** Matches the food of the recipe that [food] is (kind 1: by its unique id). */
class FoodMatcher(val kind: Int, val food: Food) : java.util.function.Predicate<Food> {
    override fun test(t: Food): Boolean = t.uniqueID == food.uniqueID
}

/** Undoes an ingredient's removal: the recipe as it was ([backup]) is shown again. */
class UndoAction(val fragment: MealPlanFragment, val backup: Recipe, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.recipe = backup
        fragment.loadRecipeDetails()
    }
}

/** The delete confirmation's cancel button (kind 1): runs [negative]. */
class ConfirmDeleteAction(val fragment: MealPlanFragment, val negative: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = negative()
}

/** The activity's shared-element callback while the sheet is open (kind 1): no element is kept. */
class SheetSharedElementCallback(val fragment: MealPlanFragment, val kind: Int) : SharedElementCallback() {
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, android.view.View>) {
        sharedElements.clear()
    }
}

/** The sheet's jobs: they follow the meal chosen and the repeated-item delete answer. */
class MainListenerJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.badgeStateStore().selectedMeal.state.collect { meal -> if (meal != null) fragment.updateSelectedMeal(meal) }
    }
}

class ScopeListenerJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A repeated item's delete option chosen in DeleteRepetitiveRegularItemDialogFragment deletes it.
        fragment.databaseViewModel().pendingRepetitiveAction.collect { option ->
            if (option != null && fragment.isRepetitiveLazy.value != true) MealPlanFragment.handleDeleteAction(fragment)
        }
    }
}

class UiStateObserverJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.planAction().uiState.collect { state -> if (state.isModified) fragment.hasChanges = true }
    }
}

class EventObserverJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.badgeStateStore().recipeImage.collect { image ->
            if (image != null) fragment.planAction().updateState(fragment.planAction().uiState.value.copy(imageBitmap = image))
        }
    }
}

class StatusObserverJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.badgeStateStore().repository.sheetState.collect { }
    }
}

class FlowObserverJob(val fragment: MealPlanFragment, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.planViewModel.sheetIds.collect { ids -> fragment.planAction().updateState(fragment.planAction().uiState.value.copy(isFirstBottomSheet = ids.firstOrNull() == fragment.pendingRecipeLabel || ids.isEmpty())) }
    }
}

/** Opens the coach chat over the plan. */
fun MealPlanFragment.openCoach() {
    app.dispatch2.DraletoCoachBottomSheet().show(parentFragmentManager, "DraletoCoachBottomSheet")
}

// The recipe detail's view model as the plan's sheet calls it.
fun RecipeViewModel.splitPortion(portionText: String): Pair<String, String> = RecipeViewModel.splitPortionText(portionText)

fun RecipeViewModel.servingText(food: Food, isEnglish: Boolean, context: Context): String =
    food.generateNumberForMainPortion(false)

@Suppress("UNUSED_PARAMETER")
fun RecipeViewModel.buildState(
    context: Context, language: String, recipe: Recipe, isImperialVolumeMass: Boolean, isKJ: Boolean,
    data: Any?, roundTotals: Boolean, translator: FoodSynonymReplacer,
): RecipeUiState = uiState.value.copy(
    recipe = recipe,
    isImperialVolumeMass = isImperialVolumeMass,
    isKJ = isKJ,
    name = translator.replaceKeywords(recipe.name, true).trim(),
    nutritionLabel = recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()),
)

// The food names' translator as the sheet calls it.
fun FoodSynonymReplacer.translate(text: String, mealPlanItem: Boolean): String = replaceKeywords(text, mealPlanItem)

val FoodSynonymReplacer.synonyms: Any? get() = words

@Suppress("UNUSED_PARAMETER")
fun FoodSynonymReplacer.replace(text: String, synonyms: Any?, mealPlanItem: Boolean): String = replaceKeywords(text, mealPlanItem)

/** The meal (position of the day) the item belongs to. */
val MealItem.mealID2: Int get() = mealID

/**
 * The serving options of [recipe] as the sheet's serving menu lists them ("name (grams)"): the
 * recipe's servings named in the user's language.
 */
@Suppress("UNUSED_PARAMETER")
fun Recipe.setSpinnerPortionTypeData(recipe: Recipe, withGrams: Boolean, isMealItemMode: Boolean, isMetric: Boolean, user: User, context: Context): Array<String> =
    recipe.servingsCustom.map { it.servingFullNameWithoutQuantity(user.language) }.distinct().toTypedArray()

// The plan's template view model as the sheet calls it.
val app.dialog.ShareAsTemplateViewModel.isSelectingForTemplate: MutableStateFlow<Boolean> get() = isEditingTemplate

fun app.dialog.ShareAsTemplateViewModel.addToTemplate(item: MealItem, meal: Meal) = addItemToMeal(item, meal)

/** The number of portions typed ("2", "1/2"), kept as typed (the recipe reads its number from it). */
fun Recipe.setServingsText(text: String) {
    selectedNumberOfServingsRaw = text
}

/** Whether energy is shown in kilojoules, as the sheet reads it. */
val com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.isKj: Boolean get() = isKj()
