package app.tallaria

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseViewModel
import app.dialog.ShareAsTemplateViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.ViewUtils
import app.ui.listeners.TallariaResultsAdapter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import kotlinx.coroutines.flow.StateFlow

/*
 * The text-to-food screens' members under the names their collectors and suppliers (this package)
 * call them by. Each hands on to the member that does it.
 */

/** [TallariaResultsAdapter.addRegularItem] with the collectors' argument names. */
fun TallariaResultsAdapter.addRegularItem(
    regularItem: RegularItem,
    mealID: Int,
    addedResultsList: ArrayList<Any>,
    typeTextInput: String
) = addRegularItem(regularItem, mealID, addedResultsList, typeTextInput)

/** Whether the results are the ingredients of a recipe being created (the fragment's argument). */
fun TallariaResultsFragment.isRecipeMode(): Boolean = isRecipeMode

/** The text-to-food view model's first load, as the add collector starts it. */
fun TallariaViewModel.launchInitialLoad() = initialLoad()

/** The ids of the recipes already added from the results ([TallariaViewModel.usedRecipeIds]). */
val TallariaViewModel.addedItemIds: StateFlow<List<String>>
    get() = usedRecipeIds

/** Where the results were opened from ("createRecipe", ...): [DatabaseViewModel.fragmentSource]. */
var DatabaseViewModel.currentQuery: String
    get() = fragmentSource
    set(value) {
        fragmentSource = value
    }

/** A food found by the search as a results row. */
fun Food.toTallariaFood(): FoodTallariaItem = FoodTallariaItem(this)

/** A recipe found by the search as a results row. */
fun Recipe.toRecipeTallaria(): RecipeTallaria = RecipeTallaria(this)

/** Whether the log sheet adds ingredients to a recipe ([TallariaLogItemsBottomSheet.addToRecipe]). */
fun TallariaLogItemsBottomSheet.isAddingIngredientsToRecipe(): Boolean = addToRecipe

/** The sheet's text-to-food view model. */
fun TallariaLogItemsBottomSheet.getTallariaViewModel(): TallariaViewModel = tallariaLogViewModel

/** The sheet's context, resolved once. */
fun TallariaLogItemsBottomSheet.getAppContext(): Context = appContext

/** The activity's template view model, the one the sheet shares with the template screens. */
val TallariaLogItemsBottomSheet.templateViewModel: ShareAsTemplateViewModel
    get() = ViewModelProvider(requireActivity())[ShareAsTemplateViewModel::class.java]

/** The activity's user view model, the one the sheet reads the user from. */
val TallariaLogItemsBottomSheet.userViewModel: HomeViewModel
    get() = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

/** Whether the template screens are in template mode ([ShareAsTemplateViewModel.isTemplateMode]). */
val ShareAsTemplateViewModel.isEnabled: LiveData<Boolean>
    get() = isTemplateMode

/** The paywall opened from [fragment] with [source] as where it comes from ([ViewUtils.showPaywall]). */
fun ViewUtils.openWithSource(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String) =
    showPaywall(fragment, intent, launch, source)
