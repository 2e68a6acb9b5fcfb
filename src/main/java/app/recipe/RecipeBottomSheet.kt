package app.recipe

import app.draleto.callbacks.CallbackDispatcher
import com.dalrivo.technologies.Draleto.R
import app.food.viewmodel.addMealItemToMeal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import app.ui.compose.ComposeContentLambda2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.di.FragmentComponent
import kotlinx.coroutines.launch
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

    /** The view model the plan's changes made from the sheet are published through: [recipeActionsViewModel]. */
    val plannerViewModel: DatabaseViewModel
        get() = recipeActionsViewModel

    /** The activity's badge store: the recipe's loaded picture and badge states (RecipeImageCollector, RecipeStateCollector). */
    val viewModelBadge: badges.BadgeStateStore by activityViewModels()

    /** The detail state holder the sheet follows while started (collectRecipeSelection): [recipeViewModel]. */
    val recipeSelectionViewModel: Lazy<RecipeViewModel> = lazy { recipeViewModel }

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

    /**
     * The recipe shown; from MEAL_ITEM until the sheet's actions set another (RecipeActionCallback:
     * the recipe before an update, to undo it).
     */
    var recipe: Recipe?
        get() {
            if (!recipeRead) {
                recipeHeld = arguments?.getSerializable("MEAL_ITEM") as? Recipe
                recipeRead = true
            }
            return recipeHeld
        }
        set(value) {
            recipeHeld = value
            recipeRead = true
        }
    private var recipeHeld: Recipe? = null
    private var recipeRead = false

    /** [recipe], which the sheet's views need. */
    private val shownRecipe: Recipe
        get() = recipe ?: throw IllegalStateException("RecipeBottomSheet opened without a recipe")

    /** The recipe as the last badge success made it, without its picture. */
    var recipeCopy: Recipe? = null

    /** The detail state holder under the name the badge events use: [recipeViewModel]. */
    val viewModelState: RecipeViewModel
        get() = recipeViewModel

    /** Where the sheet was opened from and the foods added to the plan. */
    val planViewState: RecipePlanViewState by lazy { RecipePlanViewState(origin) }

    /** Whether the recipe's ingredients were changed in the sheet. */
    var hasChanges: Boolean = false

    /** The key the ingredient events are sent with to this sheet (BOTTOM_SHEET_ID, else one of its own). */
    val bottomSheetId: String by lazy {
        arguments?.getString("BOTTOM_SHEET_ID") ?: java.util.UUID.randomUUID().toString()
    }

    /** What runs after the plan refreshed for a paying user (its origin, "geass"); set by the opener. */
    var onFavoriteChanged: (String) -> Unit = {}

    /** Whether the user has no premium plan. */
    fun isFreeUser(): Boolean = !isPremiumLazy.value

    /** The open day's meals (the entries of the sheet's meal menu). */
    val mealsOfDay: List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>
        get() = mCurrentDailyRecordViewModel?.mealProgress?.meals ?: emptyList()

    /** The meal (type id) the recipe was in when the sheet opened; -1 outside the plan. */
    val initialTipoComida: Int by lazy { recipe?.mealID ?: -1 }

    /** The food database's view model of the host activity: [recipeActionsViewModel]. */
    fun getRecipeActionsViewModel(vararg unused: Unit): DatabaseViewModel = recipeActionsViewModel

    /**
     * Launches the picture pickers (gallery, camera) and the paywall of a locked recipe: a picture
     * chosen becomes the recipe's, and the detail is drawn again.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                result.data?.data?.let { uri -> recipe?.pictureUrl = uri.toString() }
                refreshRecipe()
            }
        }

    /** The meal chosen in the meal menu: the recipe is added to it. */
    fun updateMealLabel(meal: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal) {
        recipeViewModel.selectedMeal.value = meal
    }

    /** Whether the meal menu leaves out repeating the recipe on several days: for a user without premium (set by setupViews). */
    val mealMenuState = kotlinx.coroutines.flow.MutableStateFlow(true)

    /** The serving labels of the sheet's serving menu. */
    val servingOptions: List<String>
        get() = recipeViewModel.uiState.value.servingOptions

    /** The foods are named as the Brazilian food table (TACO) names them: the user is in Brazil. */
    fun shouldUseTaco(): Boolean = mUserViewModel?.country == "BR"

    /** Turns the recipe's favourite state over ([isFavorite]: its state now) and stores it. */
    fun toggleFavorite(isFavorite: Boolean) {
        recipe?.isFavorite = !isFavorite
        saveInFavorites(!isFavorite)
    }

    /** Draws the recipe's details again. */
    fun updateRecipeDetails() = refreshRecipe()

    /** The state of the sheet's request (idle when none). */
    fun recipeInteractionState(): app.models.RecipeInterfaceState =
        recipeViewModel.uiState.value.status ?: app.models.RecipeInterfaceState.IDLE

    /** The recipe with its servings recomputed becomes the shown one; drawn again unless the caller builds the state ([fromRecipeState]). */
    fun updateRecipeServings(recipe: Recipe, fromRecipeState: Boolean) {
        this.recipe = recipe
        if (!fromRecipeState) refreshRecipe()
    }

    /** Removes [food] from the shown recipe and draws it again. */
    fun removeFood(food: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food) {
        val shown = recipe ?: return
        shown.foods.removeAll { it.uniqueID == food.uniqueID }
        refreshRecipe()
    }

    /** An alert that the recipe could not be made: accepting runs [onConfirm], cancelling [onCancel]. */
    fun showConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        app.ui.actions2.ViewUtils.showDialog(
            this,
            com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject(
                title = getString(R.string.recipecard_error_improve),
                body = "",
                positiveButtonText = getString(android.R.string.ok),
                negativeButtonText = getString(android.R.string.cancel),
                onClickListenerPositiveButton = onConfirm,
                onClickListenerNegativeButton = onCancel,
            ),
        )
    }

    /** The request failed: accepting closes the sheet. */
    fun serviceFailureHandler(): () -> Unit = { if (!parentFragmentManager.isStateSaved) dismiss() }

    /** Cancelling ends the loading. */
    fun cancelHandler(): () -> Unit = {
        recipeViewModel.update(recipeViewModel.uiState.value.copy(isLoading = false, status = app.models.RecipeInterfaceState.IDLE))
    }

    /** The recipe from the meal: accepting draws the shown recipe again. */
    fun fromMealViewModelSourceHandler(): () -> Unit = { refreshRecipe() }

    /** The recipe from the generator: cancelling ends the loading. */
    fun fromRecipeGeneratorSourceHandler(): () -> Unit = cancelHandler()

    /** The sheet's root (the snackbars' parent) and its detail. */
    var binding: app.binding.RecipeBottomSheetBinding? = null

    /** Where the sheet was opened from ("recipesTab", "mealPlanBuilder", "draletoCoach", ...). */
    val origin: String?
        get() = arguments?.getString(ARGS_ORIGIN)

    /** Whether the sheet was opened from the plan (IS_FROM_PLAN_VIEW). */
    val isFromPlanView: Boolean
        get() = arguments?.getBoolean("IS_FROM_PLAN_VIEW", false) ?: false

    /** The day the recipe is added to, when opened to add it to the plan. */
    val dateToAddInPlan: Date?
        get() = arguments?.getSerializable("DATE_TO_ADD_IN_PLAN") as? Date

    /** The detail's state as the first commit's detail (RecipeDetailScreen, its list RecipeLazyColumnContent) reads it. */
    internal val detailState = mutableStateOf(RecipeUiState())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The recipe's detail: the first commit's content of this sheet (ComposeContentLambda2
        // kind 12, RecipeDetailComposables.RecipeDetailScreen), with its add or unlock panel.
        val detail = ComposeView(context).apply {
            setContent { ComposeContentLambda2(this@RecipeBottomSheet, 12).invoke(currentComposer, 0) }
        }
        val root = androidx.constraintlayout.widget.ConstraintLayout(context)
        root.addView(detail, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = app.binding.RecipeBottomSheetBinding(root, detail)
        return root
    }

    /** Draws the sheet again for [recipe] (after an action replaced it). */
    fun refreshRecipe() {
        if (view != null && recipe != null) setupViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recipe of the plan starts with its own meal chosen in the meal menu.
        if (recipeViewModel.selectedMeal.value == null) {
            recipeViewModel.selectedMeal.value = mealsOfDay.firstOrNull { it.mealTypeModel.id == initialTipoComida }
        }
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Builds the detail state of the recipe with the user's language, units and energy unit. */
    override fun setupViews() {
        val user = mUserViewModel
        val language = user?.databaseLanguage ?: "EN"
        val replacer = FoodSynonymReplacer(requireContext(), user?.country ?: "", language)
        mealMenuState.value = user?.isPremium != true
        val state = recipeViewModel.buildRecipeUiState(
            requireContext(), language, shownRecipe, isImperialVolumeMass, isKJ, null, true, replacer
        )
        recipeViewModel.updateUiState(state.copy(
            recipeName = replacer.replaceKeywords(shownRecipe.name, true), kcalToShow = kcalToShow,
            // A program (Geass) recipe is locked for a user without premium unless it is the user's own
            // (the locked detail opens the premium flow "DRALETO_GEASS", RecipeDescriptionCallback 0).
            isRecipeUnlock = !shownRecipe.isGeassRecipe || user?.isPremium == true || shownRecipe.isCreatedByUser,
            imageUrl = shownRecipe.pictureUrl.orEmpty(),
            selectedNumberOfServingsText = shownRecipe.selectedNumberOfServingsRaw,
            selectedServingText = shownRecipe.selectedServing.name,
            servingOptions = (shownRecipe.servingsCustom + shownRecipe.servings).map { it.name },
            onClickSpinnerServing = { name -> (shownRecipe.servingsCustom + shownRecipe.servings).forEach { it.selected = it.name == name }; setupViews() },
            // A number of servings typed: the amounts follow it once it is a number above zero.
            actionQuantityChange = { text ->
                if ((text.toDoubleOrNull() ?: 0.0) > 0.0) {
                    shownRecipe.selectedNumberOfServingsRaw = text
                    setupViews()
                }
            },
            // The first commit's callbacks of the recipe sheet (RecipeDescriptionCallback): the
            // favourite turned over, an ingredient opened or removed, a macro or the name edited,
            // the servings' type, the meal menu and the recipe's menu.
            saveRecipeInFavorite = { isFavorite -> RecipeDescriptionCallback(this, 4).invoke(isFavorite) },
            actionOpenIngredient = { row -> RecipeDescriptionCallback(this, 0).invoke(row) },
            actionDeleteIngredient = { row -> RecipeDescriptionCallback(this, 1).invoke(row) },
            changeMacroValue = { data -> RecipeDescriptionCallback(this, 2).invoke(data) },
            actionEditName = { name -> RecipeDescriptionCallback(this, 7).invoke(name) },
            updateSelectedNumberOfServingType = { type -> RecipeDescriptionCallback(this, 6).invoke(type) },
            onClickedMealOptionsMenu = { anchor -> RecipeDescriptionCallback(this, 17).invoke(anchor) },
            openRecipeMenu = { anchor -> RecipeDescriptionCallback(this, 3).invoke(anchor) },
            onClickAddRecipe = { view?.let { addMealItemToMeal(shownRecipe.copyRecipe(), dateToAddInPlan, recipeViewModel.selectedMeal.value?.mealTypeModel?.id, it) } },
            // The picture full screen (MealItemFullScreenPhotoActivity, through photoLauncher).
            actionShowImageFullScreen = { url, image -> CallbackDispatcher(this, 23).invoke(url, image) },
            // The "+ Add" of the user's own recipe: the log sheet's search, whose foods join the recipe.
            actionAddIngredient = { openIngredientSearch() },
        ))
        render(recipeViewModel.uiState.value)
    }

    override fun setupListeners() {
        // The foods picked in the ingredient search (the log sheet's "adding food" button) join the recipe.
        childFragmentManager.setFragmentResultListener("LIST_FOOD_TO_ADD_WITHOUTH_MODIFIED_BASE_RECIPE", viewLifecycleOwner) { _, result ->
            (result.getSerializable("LIST_FOOD_TO_ADD_WITHOUTH_MODIFIED_BASE_RECIPE") as? List<*>)?.let { addIngredients(it) }
        }
    }

    /**
     * Opens the log sheet in its mode of adding ingredients to a recipe (ARGS_ADD_INGRIDIENTS_TO_RECIPE),
     * on its database search, under the tag the recipe's detail knows it by; its button hands the foods
     * picked back (LIST_FOOD_TO_ADD_WITHOUTH_MODIFIED_BASE_RECIPE).
     */
    fun openIngredientSearch() {
        com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean("ARGS_ADD_INGRIDIENTS_TO_RECIPE", true)
                putSerializable("ARGS_LAST_ACTION", app.locale.SearchSource.SEARCH_DATABASE)
            }
        }.show(childFragmentManager, "addFoodWithoutModifiedBaseRecipe")
    }

    /**
     * Adds the [foods] picked to the shown recipe, draws it again and stores its ingredients in the
     * user's saved recipe (its favoritos document).
     */
    fun addIngredients(foods: List<*>) {
        val shown = recipe ?: return
        shown.foods.addAll(foods.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food>())
        hasChanges = true
        refreshRecipe()
        val userId = mUserViewModel?.userID ?: return
        val documentId = shown.firestoreId ?: return
        val services = (generatedComponent() as FragmentComponent).appComponent.createMealsServices()
        val stored = com.google.gson.Gson().let { gson -> gson.fromJson(gson.toJson(shown.foods), ArrayList::class.java) }
        viewLifecycleOwner.lifecycleScope.launch {
            services.updateRecipeInFavoritesHashmap(userId, documentId, hashMapOf("foods" to stored))
        }
    }

    override fun setupObservers() {
        recipeViewModel.isActive = true
        // The detail draws every state the view model takes while the sheet is started.
        lifecycleScope.launch { collectRecipeSelection() }
        // The badge states, the loaded picture and the plan's refreshes (RecipeEventHandler).
        lifecycleScope.launch { RecipeStateCollector(this@RecipeBottomSheet).collectState(this) }
        lifecycleScope.launch { RecipeImageCollector(this@RecipeBottomSheet).collectImage(this) }
        lifecycleScope.launch { PlanEventCollector(this@RecipeBottomSheet).collectPlanEvents(this) }
    }

    /** The detail's list draws [state]. */
    internal fun render(state: RecipeUiState) {
        detailState.value = state
    }

    /**
     * Stores the recipe among the user's favourites ([isFavorite]) or removes it from them; the
     * detail shows the stored state.
     */
    private fun saveInFavorites(isFavorite: Boolean) {
        val userId = mUserViewModel?.userID ?: return
        val services = (generatedComponent() as FragmentComponent).appComponent.createMealsServices()
        render(recipeViewModel.uiState.value.copy(isFavoriteLoader = true))
        viewLifecycleOwner.lifecycleScope.launch {
            services.storeFavorite(userId, shownRecipe, isFavorite)
            // The plan's copies of the recipe follow its stored favourite state (RecipeDescriptionCallback 16).
            RecipeDescriptionCallback(this@RecipeBottomSheet, 16).invoke(shownRecipe)
            recipeViewModel.updateUiState(recipeViewModel.uiState.value.copy(recipe = shownRecipe, isFavoriteLoader = false))
            render(recipeViewModel.uiState.value)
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
            com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject(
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
        binding = null
        recipeViewModel.isActive = false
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
