/*
 * Routes UI events from the recipe bottom sheet to the fragment and its view models, and the kind
 * given at construction picks the handler. Each branch casts arg to the type its event carries,
 * then reads or changes fragment.recipe. Serving changes rebuild the whole UI state with
 * buildRecipeUiState, override a few fields with copy, and push the result through updateUiState.
 * Some branches create further instances with other kinds, such as 13 for the premium-flow intent
 * and 12 for meal picks from the popup menu, so these kinds depend on each other.
 */
package app.recipe

import app.planner2.isPremium
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.compose.util.AppUtils
import app.helpers2.DraletoHelpers
import app.locale.AppConfig
import app.locale.NutritionNames
import app.numbers.formatDecimals
import app.numbers.formatRounded
import app.numbers.isNumeric
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.ChangeMacroValueData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class RecipeDescriptionCallback(
    private val fragment: RecipeBottomSheet,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Each kind expects one argument type, such as a row state, View, String, Boolean or Intent. A
     * value of another type, or null where the cast is non-nullable, throws during the cast.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val rowState = arg as RecipeIngredientUiState
                // A locked recipe opens the premium flow instead of the ingredient detail.
                if (!fragment.recipeUiStateViewModel.uiState.value.isRecipeUnlock()) {
                    // The premium flow hands its resulting Intent to kind 13, which launches it
                    // through galleryLauncher.
                    ViewUtils.openPremiumFlow(
                        fragment,
                        onIntent = RecipeDescriptionCallback(fragment, 13),
                        origin = "DRALETO_GEASS"
                    )
                } else {
                    // Nothing opens when the fragment has no recipe or the row holds no food.
                    fragment.recipe?.let { recipeData ->
                        rowState.getFood()?.let { food ->
                            val newFoodBottomSheet = DraletoHelpers.newFoodDescriptionSheet()
                            // The food is tagged with the owning recipe's uid before it is
                            // converted to a MealItem and put into the sheet arguments.
                            food.recipeUID = recipeData.uid
                            // The flags are only written when the new sheet already has an
                            // arguments bundle, because a null bundle skips the whole apply block.
                            newFoodBottomSheet.arguments?.apply {
                                putBoolean("actualizarAlimento", true)
                                putSerializable("MEAL_ITEM", SerializationUtils.toMealItem(food))
                                putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                                putBoolean("ARGS_IS_INGREDIENT", true)
                            }
                            newFoodBottomSheet.show(fragment.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                        }
                    }
                }
            }
            1 -> {
                val rowState = arg as RecipeIngredientUiState
                // Rows without a food are ignored, so nothing is removed for them.
                rowState.getFood()?.let { fragment.removeFood(it) }
            }
            2 -> {
                val data = arg as ChangeMacroValueData
                fragment.recipe?.let { recipe ->
                    recipe.selectedNumberOfServingType = "number"
                    Log.d("RecipeDescriptionAdapter", "--------------")
                    Log.d("RecipeDescriptionAdapter", "newMacro -> ${data.newMacro}")
                    Log.d("RecipeDescriptionAdapter", "currentMacro -> ${data.currentMacro}")
                    // Recomputes the raw serving count from the edited macro value for the tagged
                    // macro. The last flag is true when the user's country is in
                    // AppConfig.countryCodes().
                    recipe.selectedNumberOfServingsRaw = recipe.setSelectedNumberOfServingRawByNutritionValue(
                        data.currentMacro,
                        data.newMacro,
                        data.tagMacro,
                        AppConfig.countryCodes().contains(fragment.mUserViewModel!!.country)
                    )
                    // A raw value that AppUtils.endsWithSlash accepts is treated as a fraction and
                    // shown as is. Otherwise the numeric selectedNumberOfServing is shown with
                    // formatDecimals at 2 decimals.
                    val text = if (AppUtils.endsWithSlash(recipe.selectedNumberOfServingsRaw)) {
                        recipe.selectedNumberOfServingType = "fraction"
                        recipe.selectedNumberOfServingsRaw
                    } else {
                        recipe.selectedNumberOfServingType = "number"
                        formatDecimals(recipe.selectedNumberOfServing, 2)
                    }
                    // Unlike the other serving branches, this one passes the macro change data and
                    // needKills = false. The text and the natural-number flag computed above
                    // replace what the builder produced.
                    val updatedState = fragment.recipeUiStateViewModel
                        .buildRecipeUiState(
                            context = fragment.requireContext(),
                            language = fragment.mUserViewModel!!.language,
                            recipeData = recipe,
                            isImperialVolumeMass = fragment.isImperialVolumeMass(),
                            isKj = fragment.isKJ(),
                            data = data,
                            needKills = false,
                            useTaco = fragment.shouldUseTaco()
                        )
                        .copy(
                            selectedNumberOfServingsText = text,
                            isNaturalNumberOfServing = recipe.selectedNumberOfServingType == "number"
                        )
                    fragment.recipeUiStateViewModel.updateUiState(updatedState)
                }
            }
            3 -> {
                val view = arg as View
                // The popup appears only while the fixed-data menu is not disabled in preferences.
                // Its single entry forwards clicks to RecipeActionCallback kind 18 and shows the
                // user's premium status.
                if (!fragment.getSharedPreferences().isFixedDataMenuDisabled()) {
                    val itemsList: ArrayList<PopupMenuItem> = ArrayList()
                    itemsList.add(
                        PopupMenuItem(
                            id = 1,
                            title = fragment.getString(R.string.see_fixed_data_results),
                            icon = R.drawable.icon_cardiology,
                            onMenuItemClick = RecipeActionCallback(fragment, 18),
                            showDivider = true,
                            isPremium = fragment.mUserViewModel!!.isPremium(),
                            colorResId = ContextCompat.getColor(fragment.requireContext(), R.color.colorSeeResultFixButton)
                        )
                    )
                    if (itemsList.isNotEmpty()) {
                        ViewUtils.showPopupMenu(fragment, fragment.requireContext(), itemsList, view, 48)
                    }
                }
            }
            4 -> {
                // The Boolean payload is not used. The toggle is driven by the recipe's current
                // isFavorite value, and only when ViewUtils.canShow allows it.
                arg as Boolean
                if (ViewUtils.canShow(fragment)) {
                    fragment.recipe?.let { fragment.toggleFavorite(it.isFavorite) }
                }
            }
            5 -> {
                arg as String
                // The dialog shows even without a recipe, but the analytics event and the badge
                // refresh need one.
                ViewUtils.showGeassDialog(fragment, fragment.getSharedPreferences().getGeassSetting())
                fragment.recipe?.let { recipe ->
                    fragment.getDraletoAnalyticManager().logEvent("geass")
                    fragment.recipeViewModel.refreshBadgeState(recipe, fragment.isMealItemMode())
                }
            }
            6 -> {
                val identifier = arg as String
                fragment.recipe?.let { recipe ->
                    recipe.selectedNumberOfServingType = identifier
                    recipe.selectedNumberOfServingsRaw = "1"
                    val uiState = fragment.recipeUiStateViewModel.buildRecipeUiState(
                        context = fragment.requireContext(),
                        language = fragment.mUserViewModel!!.language,
                        recipeData = recipe,
                        isImperialVolumeMass = fragment.isImperialVolumeMass(),
                        isKj = fragment.isKJ(),
                        data = null,
                        needKills = true,
                        useTaco = fragment.shouldUseTaco()
                    ).copy(
                        selectedNumberOfServingsText = "",
                        isNaturalNumberOfServing = recipe.selectedNumberOfServingType != "fraction"
                    )
                    fragment.recipeUiStateViewModel.updateUiState(uiState)
                }
            }
            7 -> {
                val name = arg as String
                fragment.recipe?.let { recipe ->
                    recipe.setName(name)
                    // Only the name fields change, so the state is copied instead of rebuilt and
                    // the nutrition values stay as they are.
                    val uiState = fragment.recipeUiStateViewModel.uiState.value.copy(recipeData = recipe, recipeName = name)
                    fragment.recipeUiStateViewModel.updateUiState(uiState)
                }
            }
            8 -> {
                arg as Recipe?
            }
            9 -> {
                // A null payload means there is nothing to apply, and pendingRecipe is then left
                // untouched.
                val wasUpdated = arg as Boolean?
                if (wasUpdated != null) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        // In meal-item mode, the updated recipe is copied into the matching meal
                        // item: the one in the initialTipoComida meal whose recipeUID equals the
                        // recipe uid. recipe!! requires the recipe to still be set when the
                        // coroutine runs.
                        if (fragment.isMealItemMode()) {
                            val currentMeal = fragment.mealsOfDay.find { it.time == fragment.initialTipoComida }
                            val mealItemSelected = currentMeal?.meals?.find { it.recipeUID == fragment.recipe!!.uid }
                            mealItemSelected?.updateAllRecipeAttributes(fragment.recipe!!, fragment.mUserViewModel!!.language)
                        }
                    }
                    // This line runs right after launch returns and does not wait for the launched
                    // block to finish.
                    fragment.getRecipeActionsViewModel().pendingRecipe.value = null
                }
            }
            10 -> {
                val intentGaleria = arg as Intent
                // Kinds 10, 11, 13, 14 and 15 all hand their Intent to galleryLauncher, including
                // the photo-capture intent of kind 11.
                fragment.galleryLauncher.launch(intentGaleria)
            }
            11 -> {
                val intentCapturarFoto = arg as Intent
                fragment.galleryLauncher.launch(intentCapturarFoto)
            }
            12 -> {
                val selectedMealId = arg as Int
                // When no meal of the day has the selected id, the label stays unchanged.
                fragment.mealsOfDay.firstOrNull { it.mealTypeModel.id == selectedMealId }
                    ?.let { fragment.updateMealLabel(it) }
            }
            13 -> {
                val intent = arg as Intent
                fragment.galleryLauncher.launch(intent)
            }
            14 -> {
                val intent = arg as Intent
                fragment.galleryLauncher.launch(intent)
            }
            15 -> {
                val intent = arg as Intent
                fragment.galleryLauncher.launch(intent)
            }
            16 -> {
                val recipe = arg as Recipe?
                if (recipe != null) {
                    fragment.mPlanViewmodel.applyTextPremiumTestState(recipe)
                }
            }
            17 -> {
                val view = arg as View
                // The menu gets one entry per meal of the day, and each entry forwards its id to
                // kind 12.
                fragment.recipe?.let { recipe ->
                    val items = ArrayList<PopupMealItemMenu>()
                    fragment.mealsOfDay.forEach { meal ->
                        items.add(
                            PopupMealItemMenu(
                                id = meal.mealTypeModel.id,
                                title = meal.mealTypeModel.fetchMealNameWithSelectedLanguage(fragment.requireContext(), fragment.mUserViewModel!!),
                                icon = R.drawable.icon_master_meals_24,
                                onMenuItemClick = RecipeDescriptionCallback(fragment, 12)
                            )
                        )
                    }
                    // The menu opens only when a meal is selected, and that meal's id is passed
                    // along with the entries.
                    fragment.recipeViewModel.selectedMeal.value?.let { meal ->
                        AppUtils.showMealItemMenu(
                            fragment,
                            fragment.requireContext(),
                            items,
                            meal.mealTypeModel.id,
                            view,
                            {},
                            recipe,
                            fragment.mealMenuState.value,
                            false
                        )
                    }
                }
            }
            18 -> {
                val selectedServingWithPortionAndNumber = arg as String
                // Labels that are not in servingOptions are ignored.
                if (fragment.servingOptions.indexOf(selectedServingWithPortionAndNumber) != -1) {
                    fragment.recipe?.let { recipeData ->
                        val servingNameFoodCompose =
                            recipeData.servingsCustom.find {
                                val fullNameShortName = NutritionNames.localizeUnit(it.name, fragment.mUserViewModel!!.language)
                                val fullNameWithoutQuantity = it.servingFullNameWithoutQuantity(fragment.mUserViewModel!!.language)
                                Log.d("RECIPE_DEBUG", " fullNameShortName : $fullNameShortName")
                                Log.d("RECIPE_DEBUG", " fullNameWithoutQuantity : $fullNameWithoutQuantity")
                                if (fullNameShortName == it.name && it.validateIfItIsServingsDefault()) {
                                    false
                                } else {
                                    val servingWithoutPortionAndNumber = AppUtils.cleanServingName(selectedServingWithPortionAndNumber)
                                    Log.d("servingWithoutPortionAndNumber", servingWithoutPortionAndNumber.toString())
                                    fullNameWithoutQuantity == servingWithoutPortionAndNumber
                                }
                            }
                        servingNameFoodCompose?.let { servingToSet ->
                            recipeData.servingsCustom.forEach { itx ->
                                itx.setSelected(false)
                                if (itx.name == servingToSet.name) {
                                    itx.setSelected(true)
                                }
                            }
                            // The serving's own quantity becomes the text when it is numeric,
                            // above 1 and not a default serving; for example, "3" goes through
                            // formatRounded(3.0, 1). A quantity of "1" or a non-numeric one keeps
                            // the current text.
                            val selectedNumberOfServingsText = if (isNumeric(servingToSet.quantityWithoutName) && servingToSet.quantityWithoutName.toDouble() > 1.0 && !servingToSet.validateIfItIsServingsDefault()) {
                                formatRounded(servingToSet.quantityWithoutName.toDouble(), 1)
                            } else {
                                fragment.recipeUiStateViewModel.uiState.value.selectedNumberOfServingsText
                            }
                            // When the current text is null, no state is rebuilt, even though the
                            // selection flags above have already changed.
                            selectedNumberOfServingsText?.let { servingText ->
                                recipeData.selectedNumberOfServingsRaw = servingText
                                val uiState = fragment.recipeUiStateViewModel
                                    .buildRecipeUiState(
                                        context = fragment.requireContext(),
                                        language = fragment.mUserViewModel!!.language,
                                        recipeData = recipeData,
                                        isImperialVolumeMass = fragment.isImperialVolumeMass(),
                                        isKj = fragment.isKJ(),
                                        data = null,
                                        needKills = true,
                                        useTaco = fragment.shouldUseTaco()
                                    )
                                    .copy(
                                        selectedNumberOfServingsText = servingText,
                                        selectedServing = selectedServingWithPortionAndNumber
                                    )
                                fragment.recipeUiStateViewModel.updateUiState(uiState)
                            }
                        }
                    }
                }
            }
            else -> {
                // The else branch covers every kind not matched above, and it carries the serving
                // count typed by the user as a String.
                var numberstring = arg as String
                fragment.recipe?.let { recipeData ->
                    if (recipeData.selectedNumberOfServingType == "fraction") {
                        val result = MealItem.fetchSelectedNumberOfServingAsStringAndDouble(numberstring)
                        numberstring = result.first
                        result.second.toDouble()
                    }
                    // The stored raw value and the text shown after the rebuild are the same
                    // string.
                    recipeData.selectedNumberOfServingsRaw = numberstring
                    val uiState = fragment.recipeUiStateViewModel
                        .buildRecipeUiState(
                            context = fragment.requireContext(),
                            language = fragment.mUserViewModel!!.language,
                            recipeData = recipeData,
                            isImperialVolumeMass = fragment.isImperialVolumeMass(),
                            isKj = fragment.isKJ(),
                            data = null,
                            needKills = true,
                            useTaco = fragment.shouldUseTaco()
                        )
                        .copy(selectedNumberOfServingsText = numberstring)
                    fragment.recipeUiStateViewModel.updateUiState(uiState)
                }
            }
        }
        // Every kind returns Unit to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
