package app.recipe

import com.dalrivo.technologies.Draleto.R
import app.food.viewmodel.addMealItemToMeal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.database.DatabaseViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import java.util.Date

/**
 * The sheet that shows one recipe: its name, the portion, the energy and macros of that portion
 * and its ingredients with their amounts. It is opened from the recipes tab, the plan and the
 * coach with the recipe in MEAL_ITEM (RecipeSheets and RecipeBottomSheets write the arguments);
 * the detail state is built by [recipeViewModel] from the recipe and the user's units.
 */
class RecipeBottomSheet : Hilt_BaseBottomSheet() {

    /** The detail state of the recipe shown (RecipeViewModel.buildRecipeUiState). */
    val recipeViewModel: RecipeViewModel by viewModels {
        viewModelFactory { initializer { RecipeViewModel(RecipeRepository()) } }
    }

    /**
     * The food database's view model of the host activity: its current query is the search the
     * recipe was opened from, which the sheet's analytics send (reading).
     */
    val recipeActionsViewModel: DatabaseViewModel by activityViewModels()

    /** The activity's badge store: the recipe's loaded picture and badge states (RecipeImageCollector, RecipeStateCollector). */
    val viewModelBadge: badges.BadgeStateStore by activityViewModels()

    /** The recipe's detail state holder under the name the sheet's observers use: [recipeViewModel]. */
    val recipeUiStateViewModel: RecipeViewModel
        get() = recipeViewModel

    /** The coach chat the recipe's question opened (the coach hands its id back with result 110); null before. */
    var aiChatId: Long? = null

    /** The plan of the host activity (the day the recipe is added to). */
    val planViewModel: PlannerViewModel
        get() = mPlanViewmodel

    /** The main screen's shared view model (user, premium state). */
    val menuSharedViewModel: HomeViewModel
        get() = mMenuSharedViewModels

    /** Opens the recipe's photo full screen (MealItemFullScreenPhotoActivity). */
    val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The recipe shown; from MEAL_ITEM. */
    val recipe: Recipe by lazy {
        arguments?.getSerializable("MEAL_ITEM") as? Recipe
            ?: throw IllegalStateException("RecipeBottomSheet opened without a recipe")
    }

    /** Where the sheet was opened from ("recipesTab", "mealPlanBuilder", "draletoCoach", ...). */
    val origin: String?
        get() = arguments?.getString(ARGS_ORIGIN)

    /** Whether the sheet was opened from the plan (IS_FROM_PLAN_VIEW). */
    val isFromPlanView: Boolean
        get() = arguments?.getBoolean("IS_FROM_PLAN_VIEW", false) ?: false

    /** The day the recipe is added to, when opened to add it to the plan. */
    val dateToAddInPlan: Date?
        get() = arguments?.getSerializable("DATE_TO_ADD_IN_PLAN") as? Date

    private var titleText: TextView? = null
    private var servingText: TextView? = null
    private var nutrientsText: TextView? = null
    private var ingredientsText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply { textSize = 20f }
        val serving = TextView(context)
        val nutrients = TextView(context)
        val ingredients = TextView(context).apply { setPadding(0, padding / 2, 0, padding / 2) }
        val add = Button(context).apply {
            text = context.getString(R.string.add)
            setOnClickListener { addMealItemToMeal(recipe.copyRecipe(), dateToAddInPlan, null, this) }
        }
        val close = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { dismiss() }
        }
        column.addView(title)
        column.addView(serving)
        column.addView(nutrients)
        column.addView(ingredients)
        column.addView(add)
        column.addView(close)
        titleText = title
        servingText = serving
        nutrientsText = nutrients
        ingredientsText = ingredients
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Builds the detail state of the recipe with the user's language, units and energy unit. */
    override fun setupViews() {
        val user = mUserViewModel
        val language = user?.databaseLanguage ?: "EN"
        val replacer = FoodSynonymReplacer(requireContext(), user?.country ?: "", language)
        val state = recipeViewModel.buildRecipeUiState(
            requireContext(), language, recipe, isImperialVolumeMass, isKJ, null, true, replacer
        )
        recipeViewModel.updateUiState(state.copy(recipeName = replacer.replaceKeywords(recipe.name, true), kcalToShow = kcalToShow))
        render(recipeViewModel.uiState.value)
    }

    override fun setupListeners() {
        titleText?.setOnClickListener { recipeViewModel.resetState() }
    }

    override fun setupObservers() {
        recipeViewModel.isActive = true
    }

    /** The recipe's name, portion, totals and one line per ingredient. */
    private fun render(state: RecipeUiState) {
        titleText?.text = state.recipeName
        servingText?.text = state.recipeServingDescription
        nutrientsText?.text = "${state.kcalMacroText} ${state.kcalToShow} · P ${state.protMacroText} g · " +
            "C ${state.carbsMacroText} g · F ${state.fatsMacroText} g"
        ingredientsText?.text = state.foodList.joinToString("\n") { ingredient ->
            val cooking = if (ingredient.cookingStateText.isBlank()) "" else " ${ingredient.cookingStateText}"
            "${ingredient.quantity} ${ingredient.portionCornerText} ${ingredient.name}$cooking".trim()
        }
    }

    /** True once the question about leaving was shown during the current drag (SheetSlideCallback 7). */
    var exitDialogShown = false

    /** Opened for an item of the plan (IS_FROM_PLAN_VIEW): dragging the sheet away then asks nothing. */
    fun isMealItemMode(): Boolean = isFromPlanView

    /** Whether the user is premium, read once. */
    val isPremiumLazy: Lazy<Boolean> = lazy { mUserViewModel?.isPremium == true }

    /**
     * Asks whether to leave the recipe: leaving closes the sheet; staying lets the sheet be dragged
     * and hidden again, and asks again on the next drag.
     */
    fun showExitDialog() {
        app.ui.actions2.ViewUtils.showAlertDialog(
            this,
            com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialobOject(
                title = getString(com.dalrivo.technologies.Draleto.R.string.discard_recipe_alert_title),
                description = getString(com.dalrivo.technologies.Draleto.R.string.discard_alert_message),
                btn_positive = getString(com.dalrivo.technologies.Draleto.R.string.ok),
                btn_negative = getString(com.dalrivo.technologies.Draleto.R.string.cancel),
                positiveAction = { dismiss() },
                negativeAction = {
                    exitDialogShown = false
                    mBottomSheetBehavior.isHideable = true
                    mBottomSheetBehavior.isDraggable = true
                },
                isCancelable = false,
            ),
            false,
        )
    }

    override fun onDestroyView() {
        recipeViewModel.isActive = false
        titleText = null
        servingText = null
        nutrientsText = null
        ingredientsText = null
        super.onDestroyView()
    }

    companion object {
        /** The argument naming where the sheet was opened from. */
        const val ARGS_ORIGIN = "ARGS_ORIGIN"

        /** A sheet for [recipe] opened from [origin] (the recipes tab, the coach, the plan builder). */
        @JvmStatic
        fun newInstance(recipe: Recipe?, origin: String?): RecipeBottomSheet =
            RecipeBottomSheet().apply {
                arguments = Bundle().apply {
                    recipe?.let { putSerializable("MEAL_ITEM", it) }
                    putString(ARGS_ORIGIN, origin)
                }
            }
    }
}
