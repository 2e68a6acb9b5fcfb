/*
 * Shows a recipe or meal item in a bottom sheet with its servings, ingredients and nutrition, and
 * lets the user pick a meal of the day, remove ingredients with undo, toggle the favorite flag and
 * delete the item. The recipe comes from the fragment arguments. loadRecipeDetails turns it into
 * one RecipeUiState and pushes it through PlanFragmentAction.updateState. The Compose content
 * renders that state and calls back through the listener objects stored as fields. Selected meal,
 * pending item, image and the open-sheet id list live in activity-scoped view models, so
 * onStart/onStop register this sheet and onDestroyView resets that shared state. onViewCreated
 * must run setupViews before setupListeners and setupObservers.
 */
package app.recipe

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.dialog.ShareAsTemplateViewModel
import app.categories.BottomSheetShowListener
import app.binding.RecipeBottomSheetBinding
import app.compose.RecipeSheetContent
import app.composelambda.ComposableContent
import app.database.DailyRecordViewModel
import app.database.DatabaseViewModel
import app.dialog.RecipeBottomSheetDialog
import app.dispatch2.BadgeStateStore
import app.dispatch2.IdleState
import app.format.ServingFormat
import app.handlers.ActivityResultHandler
import app.input.SheetInputCallback
import app.locale.NutritionNames
import app.models.RecipeInterfaceState
import app.models.UiStateHolder
import app.numbers.NumberUtils
import app.observers.MealDeletedCallback
import app.records.DailyRecordExtensions
import app.repetitive.DeleteRepetitiveRegularItemDialogFragment
import app.tallaria.TallariaViewModel
import app.ui.actions2.FoodSynonymReplacer
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.callbacks.KeyDismissListener
import app.ui.compose3.ComposeSupport
import app.wrappers.ActionWrapper

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fetchRepetitiveRegularItemSelected
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.UUID

import kotlin.math.roundToInt

/**
 * Bottom sheet fragment that owns the shown recipe and feeds its fragment-scoped UI state; most
 * user actions arrive through the SheetAction and SheetCallback fields handed to the Compose
 * content.
 */
class MealPlanFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView and dereferenced with !! by setupViews and the snackbar calls, so
     * those calls rely on the view having been created.
     */
    var binding: RecipeBottomSheetBinding? = null

    /**
     * lateinit: onDestroyView reads it to clear the "insights" chat messages, so it must be
     * assigned before the view is destroyed or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var draletoCoachSharedDataRepository: DraletoCoachSharedDataRepository

    /**
     * Snapshot of planViewModel.sheetIds size taken in onViewCreated; loadRecipeDetails treats a
     * value below 1 as this being the first sheet.
     */
    var bottomsheetCount: Int = 0

    /**
     * Set from the "ARGS_RECIPE" argument only in meal-item or edit mode; removeIngredient and the
     * favorite logic mutate this object in place.
     */
    var recipe: Recipe? = null
    var pendingFlag: Boolean = false
    var selectedTimestamp: Long? = null
    var pendingRecipe: Recipe? = null
    /**
     * lateinit: onDestroyView sets its callback to null, so it must be initialized before the view
     * is destroyed.
     */
    lateinit var recipeData: UiStateHolder
    var recipeCopy: Recipe? = null
    /**
     * Set to true by removeIngredient once an ingredient has actually been removed.
     */
    var hasChanges = false

    /**
     * Guard for showExitConfirmation; while true, further calls return without opening a second
     * dialog.
     */
    var alertShown = false


    /**
     * Activity-scoped, like the other activityViewModels here, so selected meal, image and pending
     * item are shared with other screens; reached through badgeStateStore().
     */
    val recipeViewModel: BadgeStateStore by activityViewModels()

    val recipeActionsViewModel: DatabaseViewModel by activityViewModels()

    val mealPlanViewModel: TallariaViewModel by activityViewModels()

    val addToMealViewModel: ShareAsTemplateViewModel by activityViewModels()

    /**
     * Fragment-scoped, unlike the others, so each sheet instance has its own UI state; reached
     * through planAction().
     */
    val recipeUiStateViewModel: PlanFragmentAction by viewModels()

    val planViewModel: DayTabsController by activityViewModels()

    val dailyRecordViewModel: DailyRecordViewModel by activityViewModels()


    /**
     * Random per instance, so each sheet has a distinct entry in the controller's sheet id list;
     * added in onStart and removed in onStop.
     */
    val pendingRecipeLabel: String = UUID.randomUUID().toString()

    /**
     * Each lazy value is computed once, on first read, by its SheetAction initializer and then
     * cached for the fragment's lifetime. Later changes to whatever it reads are not seen. Callers
     * cast the untyped result, here to FoodSynonymReplacer and elsewhere to Boolean.
     */
    val translatorHolder = lazy(SheetAction(this, 3))

    val isPremiumLazy = lazy(SheetAction(this, 0))

    val isMealItemModeLazy = lazy(SheetAction(this, 5))

    val isMetricLazy = lazy(SheetAction(this, 10))

    val isEditLazy = lazy(SheetAction(this, 11))

    val isFromSearchLazy = lazy(SheetAction(this, 12))

    val isFreeUserLazy = lazy(SheetAction(this, 13))

    val isRepetitiveLazy = lazy(SheetAction(this, 14))

    val isDeletableLazy = lazy(SheetAction(this, 15))

    val isResultCallbackLazy = lazy(SheetAction(this, 16))

    /**
     * Empty until updateSelectedServing rebuilds it; the option strings are matched against the
     * recipe's selected serving and copied into the UI state.
     */
    var portionTypeOptions: Array<String> = emptyArray()

    /**
     * Refilled by loadRecipeDetails with the day's meals in display order; a size of 1 disables
     * meal selection, and handleDeleteAction takes the registration date from its first element.
     */
    val mealsOfDay: ArrayList<Meal> = arrayListOf<Meal>()


    /**
     * Registered in a field initializer, so registration happens during fragment construction,
     * before the fragment is created, as registerForActivityResult requires.
     */
    val galleryLauncher = registerForActivityResult(androidx.fragment.app.X(false), SheetResultCallback(this, 0))


    val cameraLauncher = registerForActivityResult(androidx.fragment.app.X(false), SheetResultCallback(this, 1))


    val isMealLockedLazy = lazy(SheetAction(this, 17))

    val isMealFullLazy = lazy(SheetAction(this, 22))

    /**
     * Created once per fragment and passed into RecipeUiState by loadRecipeDetails, so the Compose
     * content routes user input back into this fragment.
     */
    val mealSelectionListener = SheetCallback(this, 17)
    val ingredientClickListener = SheetCallback(this, 18)
    val ingredientRemoveListener = SheetCallback(this, 19)
    val closeAction = SheetAction(this, 24)
    val servingTypeListener = SheetCallback(this, 0)
    val servingAmountListener = SheetCallback(this, 1)
    val favoriteListener = SheetCallback(this, 2)

    /**
     * Unlike the gallery and camera launchers, this result handler is not constructed with a
     * reference to this fragment.
     */
    val activityResultLauncher = registerForActivityResult(androidx.fragment.app.X(false), ActivityResultHandler(25))

    val servingInputListener = SheetInputCallback(this, 23)
    val addAction = SheetAction(this, 1)
    val editAction = SheetAction(this, 2)
    val imageListener = SheetCallback(this, 3)
    val macroListener = SheetCallback(this, 4)
    val portionListener = SheetCallback(this, 5)
    val deleteAction = SheetAction(this, 4)
    val insightsListener = SheetCallback(this, 6)
    val premiumAction = SheetAction(this, 6)
    val coachAction = SheetAction(this, 7)
    val chatListener = SheetCallback(this, 7)
    val shareAction = SheetAction(this, 8)
    val dismissAction = SheetAction(this, 9)


    // Recomputes the selected serving shown in the sheet; optionally rebuilds the portion options first.
    fun updateSelectedServing(recipe: Recipe, roundServing: Boolean = true, refreshPortionOptions: Boolean = true) {
        // When refreshing, recomputes the servings for the database language, stores them on the
        // recipe (empty list if none) and rebuilds the spinner option strings, which the search
        // below depends on.
        if (refreshPortionOptions) {
            val servings = recipe.servingsCalculated(getMUserViewModel()!!.databaseLanguage)
            recipe.servingsCustom = servings ?: emptyList()
            portionTypeOptions = recipe.setSpinnerPortionTypeData(
                recipe,
                true,
                isMealItemMode(),
                isMetricLazy.value as Boolean,
                getMUserViewModel()!!,
                requireContext()
            )
        }

        var selectedServingName: String? = null
        // Picks the first option whose extracted serving name equals the selected serving's name
        // without quantity, either directly or after translating the option name into the user's
        // language. If none matches, selectedServingName stays null and the state gets a null
        // serving.
        for (option in portionTypeOptions) {
            val optionName = ServingFormat.extractServingName(option)
            val selectedServingFullName = recipe.selectedServing.servingFullNameWithoutQuantity(getMUserViewModel()!!.language)
            println("selectedServingFullName $selectedServingFullName")
            var matches = optionName == selectedServingFullName
            if (!matches) {
                matches = NutritionNames.translateName(optionName, getMUserViewModel()!!.language) == selectedServingFullName
            }
            if (matches) {
                selectedServingName = option
                break
            }
        }

        // Fraction strings are kept as they are. Any other value is parsed as a Double: with
        // rounding it goes through roundToDecimals(…, 1); without rounding "2" becomes "2.0" via
        // Double.toString. A null or non-numeric value falls back to "1".
        val selectedNumberOfServingString = if (ServingFormat.isFraction(recipe.selectedNumberOfServingString)) {
            recipe.selectedNumberOfServingString ?: "1"
        } else if (roundServing) {
            recipe.selectedNumberOfServingString?.toDoubleOrNull()?.let { NumberUtils.roundToDecimals(it, 1) } ?: "1"
        } else {
            recipe.selectedNumberOfServingString?.toDoubleOrNull()?.toString() ?: "1"
        }

        // Copies the current state so only the serving count, serving name and portion options
        // change.
        planAction().updateState(
            planAction().uiState.value.copy(
                selectedNumberOfServing = selectedNumberOfServingString,
                selectedServing = selectedServingName,
                portionOptions = portionTypeOptions.toList()
            )
        )
    }


    /**
     * Opens a non-cancelable two-button confirmation; the SheetAction handlers decide what happens
     * after the choice. Back presses or outside taps cannot dismiss it.
     */
    fun showExitConfirmation() {
        if (alertShown) {
            return
        }
        // Set before the dialog opens, so a second call arriving while it is up returns at the
        // guard instead of stacking dialogs.
        alertShown = true
        ViewUtils.showAlertDialog(
            this,
            AlertDialogObject(
                title = getString(2132018718),
                message = getString(2132018715),
                positiveButton = getString(2132018709),
                negativeButton = getString(2132017559),
                positive = SheetAction(this, 19),
                negative = SheetAction(this, 20),
                isCancelable = false
            )
        )
    }


    /**
     * Removes every food matching the given one from the current recipe and offers undo. A null
     * recipe or food does nothing. The UI is rebuilt, marked modified and hasChanges set only when
     * removeIf reports that something was removed.
     */
    fun removeIngredient(food: Food?) {
        val recipe = recipe
        if (recipe != null && food != null) {
            // The deep copy must be taken before removeIf mutates the food list; UndoAction gets
            // this untouched copy to restore.
            val backup = SerializationUtils.deepCopy(recipe) as Recipe
            val foods = recipe.foods
            if (foods.removeIf(FoodMatcher(1, food))) {
                // Passes roundServing = false so the serving count keeps its unrounded value while
                // the portion options are rebuilt for the reduced recipe.
                updateSelectedServing(recipe, false)
                // buildState recreates the whole state from the mutated recipe; isModified is then
                // forced to true on the copy.
                val state = planAction().buildState(
                    requireContext(),
                    getMUserViewModel()!!.language,
                    recipe,
                    isImperialVolumeMass(),
                    isKJ(),
                    null,
                    true,
                    synonymReplacer()
                ).copy(isModified = true)
                planAction().updateState(state)
                hasChanges = true
                ViewUtils.showSnackbar(
                    this,
                    binding!!.root,
                    getString(2132019230),
                    2131232784,
                    true,
                    UndoAction(this, backup, 0)
                )
            }
        }
    }


    /**
     * Stores the meal in the shared store first, then picks the sheet title by priority: locked,
     * full, edit mode, meal-item mode, default. Only the locked and full cases also disable meal
     * selection.
     */
    fun updateSelectedMeal(meal: Meal) {
        badgeStateStore().selectedMeal.update(meal)
        if (isMealLockedLazy.value as Boolean) {
            planAction().updateState(
                planAction().uiState.value.copy(mealTitle = getString(2132021737), isMealSelectable = false)
            )
            return
        }
        if (isMealFullLazy.value as Boolean) {
            planAction().updateState(
                planAction().uiState.value.copy(mealTitle = getString(2132018290), isMealSelectable = false)
            )
            return
        }
        if (isEditLazy.value as Boolean) {
            planAction().updateState(
                planAction().uiState.value.copy(
                    mealTitle = getString(
                        2132018700,
                        meal.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), getMUserViewModel()!!)
                    )
                )
            )
            return
        }
        if (isMealItemMode()) {
            // Recipe is used as a MealItem here. In meal-item mode, a recipe already registered
            // under this meal type gets a separate title from the one that names the meal.
            val item: MealItem? = recipe
            val title = if (item != null && item.mealID2 == meal.mealTypeModel.id) {
                getString(2132021737)
            } else {
                getString(
                    2132018714,
                    meal.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), getMUserViewModel()!!)
                )
            }
            planAction().updateState(planAction().uiState.value.copy(mealTitle = title))
            return
        }
        planAction().updateState(
            planAction().uiState.value.copy(
                mealTitle = getString(
                    2132018700,
                    meal.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), getMUserViewModel()!!)
                )
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before onCreateDialog runs, which is why it sits in onCreate;
        // the theme resource given here is what onCreateDialog reads back as theme.
        setStyle(STYLE_NORMAL, 2132084035)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the dialog in mBottomSheetDialog and attaches this fragment's key and show
        // listeners before the dialog is shown.
        return RecipeBottomSheetDialog(requireContext(), theme, 6).apply {
            mBottomSheetDialog = this
            val shownCounter = kotlin.jvm.internal.u_2(0)
            setOnKeyListener(KeyDismissListener(this@MealPlanFragment, 2))
            setOnShowListener(BottomSheetShowListener(this@MealPlanFragment, shownCounter, 7))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is ignored and the layout is inflated without a parent. The root is cast
        // to RelativeLayout, so a different root type throws ClassCastException.
        val view = LayoutInflater.from(requireContext()).inflate(2131558867, null, false)
        // Fails fast with a NullPointerException naming the missing resource when the layout has
        // no compose_view child.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.compose_view)}")

        binding = RecipeBottomSheetBinding(view as RelativeLayout, composeView)

        return view
    }


    /**
     * Resets the activity-scoped state this sheet touched, so the next sheet starts from idle.
     * That covers pending item and count, sheet state, saved-meal flag, selected meal and premium
     * mode. It then re-enables the dialog check, clears the "insights" chat and detaches
     * recipeData's callback from this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        badgeStateStore().pendingItem = null
        badgeStateStore().pendingCount = 0
        badgeStateStore().repository.sheetState.value = IdleState
        databaseViewModel().onChangeMealSaved(0)
        badgeStateStore().selectedMeal.update(null)
        badgeStateStore().premiumMode = false
        databaseViewModel().setCheckForDialog(true)

        draletoCoachSharedDataRepository.clearChatMessages("insights")

        recipeData.callback = null
    }


    override fun onStart() {
        super.onStart()
        val controller = planViewModel
        // Assigns a new collection built with plus instead of mutating the old one, so collectors
        // of the flow receive the change.
        controller.sheetIdsFlow.value = controller.sheetIdsFlow.value + pendingRecipeLabel
    }


    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the label is listed only while the sheet is started.
        planViewModel.removeSheetId(pendingRecipeLabel)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the user or daily-record view models the sheet cannot be built, so it restarts
        // at SplashActivity and skips all setup. Later code relies on this check when it
        // dereferences getMUserViewModel() with !!.
        if (getMUserViewModel() == null || getMCurrentDailyRecordViewModel() == null) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }

        badgeStateStore().premiumMode = isPremiumLazy.value as Boolean
        // An image left in the shared store by an earlier sheet is cleared, along with the pending
        // image, before setupViews copies recipeImage into the state.
        if (badgeStateStore().recipeImage.value != null) {
            badgeStateStore().resetImage()
            badgeStateStore().pendingImage = null
        }

        requireActivity().setExitSharedElementCallback(SheetSharedElementCallback(this, 1))

        bottomsheetCount = planViewModel.sheetIds.value.size

        Log.d("RecipeManager", "countBottomsheets $bottomsheetCount")

        // setupViews must run first: it reads the recipe and publishes the initial state before
        // the listener and observer coroutines start collecting.
        setupViews()
        setupListeners()
        setupObservers()
    }


    fun databaseViewModel(): DatabaseViewModel = recipeActionsViewModel

    fun badgeStateStore(): BadgeStateStore = recipeViewModel

    fun planAction(): PlanFragmentAction = recipeUiStateViewModel


    override fun setupListeners() {
        // Both jobs run in the fragment's lifecycleScope, not the view's, so they live until the
        // fragment itself is destroyed; the first is pinned to the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main, block = MainListenerJob(this, null))
        lifecycleScope.launch(block = ScopeListenerJob(this, null))
    }


    override fun setupObservers() {
        lifecycleScope.launch(block = UiStateObserverJob(this, null))
        lifecycleScope.launch(block = EventObserverJob(this, null))
        lifecycleScope.launch(block = StatusObserverJob(this, null))

        // itemStatus stops delivering when the view is destroyed; updatedRecipe below is bound to
        // the fragment's own lifecycle instead.
        databaseViewModel().itemStatus.observe(viewLifecycleOwner, SheetCallback(this, 8))

        databaseViewModel().updatedRecipe.observe(this, SheetCallback(this, 9))

        lifecycleScope.launch(block = FlowObserverJob(this, null))
    }


    override fun setupViews() {
        // Sets the Compose content before any state is pushed, so the loading state below is the
        // first frame the content renders.
        binding!!.composeView.setContent(ComposableContent(716060507, RecipeSheetContent(this, 12), true))

        val currentRecipe = planAction().uiState.value
        val isPremium = getMUserViewModel()!!.isPremium

        planAction().updateState(
            currentRecipe.copy(
                isInitializing = true,
                loadingState = RecipeInterfaceState.LOADING,
                imageBitmap = badgeStateStore().recipeImage.value,
                isPremium = isPremium,
                isLoading = true
            )
        )

        // The recipe is read from the arguments only in meal-item or edit mode. On API 33 and
        // above the typed getSerializable is used. Older versions use the deprecated call, and the
        // safe cast yields null for a value of the wrong type.
        if (isMealItemMode() || isEditLazy.value as Boolean) {
            val savedInstanceByMealType = arguments

            recipe = if (savedInstanceByMealType != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceByMealType.getSerializable("ARGS_RECIPE", Recipe::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceByMealType.getSerializable("ARGS_RECIPE") as? Recipe
                }
            } else null

            val foods = recipe?.foods ?: emptyList()

            // Gives every ingredient without an id a random UUID, because the ingredient rows
            // built in loadRecipeDetails are keyed by uniqueID.
            for (food in foods) {
                if (food.uniqueID.isEmpty())
                    food.uniqueID = UUID.randomUUID().toString()
            }

            Log.d("RecipeDraletoGeassBottomSheet", "setupViews: ${recipe?.pictureUrl}")
        }

        if (recipe != null) {
            // Null ids are passed as empty strings; loadRecipeDetails later overwrites this flag
            // with its own favorite lookup.
            recipe!!.isFavorite = databaseViewModel().findFavorite(recipe?.objectId ?: "", recipe?.firestoreId ?: "") != null
        }

        loadRecipeDetails()
    }


    fun synonymReplacer(): FoodSynonymReplacer = translatorHolder.value as FoodSynonymReplacer

    fun templateViewModel(): ShareAsTemplateViewModel = addToMealViewModel

    fun isFreeUser(): Boolean = isFreeUserLazy.value as Boolean

    fun isMealItemMode(): Boolean = isMealItemModeLazy.value as Boolean


    /**
     * Builds the complete UI state from the recipe. That covers ingredient rows, nutrition totals,
     * visibility flags and all listeners. It then resolves the selected meal, the ordered meals of
     * the day and the favorite status, pushing partial updates after the full state.
     */
    fun loadRecipeDetails() {
        val recipe = recipe
        if (recipe != null) {
            // Macro order is looked up by the user's country, with the default macro array used
            // when the country has no entry.
            val macroPositions = MacroPosition.fetchMacroSortByCountryForMealItemName(requireContext())[getMUserViewModel()!!.country]
                ?: MacroPosition.fetchMacroArrayNullForMealItemName(requireContext())

            // Runs first so portionTypeOptions is current before it is copied into the new state.
            updateSelectedServing(recipe)

            val mainPortion = recipe.generateNumberForMainPortion(isImperialVolumeMass())
            // Ingredient values are scaled to the recipe's serving and number of servings; the
            // nutrition label below is computed from these same scaled foods.
            val foods = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()

            val recipeIngredientUIStates = mutableListOf<RecipeIngredientUiState>()

            for (ingredient in foods) {
                val nutritionLabelFood = ingredient.generateNumberForMainPortion(isImperialVolumeMass())
                // splitPortion returns a pair whose two parts fill the calorie text and serving
                // text of each ingredient row.
                val (caloriesFood, servingFood) = planAction().splitPortion(nutritionLabelFood)

                recipeIngredientUIStates.add(
                    RecipeIngredientUiState(
                        ingredient.uniqueID,
                        requireContext().resources.getIdentifier(
                            requireContext().packageName + ":drawable/" + ingredient.generateIconFoodName(),
                            null,
                            null
                        ),
                        synonymReplacer().translate(ingredient.name, true),
                        planAction().servingText(ingredient, getMUserViewModel()!!.language == "EN", requireContext()),
                        caloriesFood,
                        servingFood,
                        ingredient
                    )
                )
            }

            val label = recipe.fetchNutritionLabelCalculated(foods)

            // With the kJ preference the calorie total is converted before rounding; otherwise
            // kcal are rounded directly.
            val kcal = if (getMUserViewModel()!!.preferences!!.metricPreferences.isKj) {
                NumberUtils.toKilojoules(label.calories).roundToInt()
            } else {
                label.calories.roundToInt()
            }

            val insights = getSharedPreferences().prefs.getBoolean("canShowDraletoInsightsCompleteAnimation", true)
            val bottomSheetState = getBottomSheetStateManager()
            val loadingState = RecipeInterfaceState.IDLE
            val pictureUrl = recipe.pictureUrl ?: ""
            val image = badgeStateStore().recipeImage.value
            val translator = synonymReplacer()
            val name = translator.replace(recipe.name, translator.synonyms, true).trim()
            val imperialVolumeMass = isImperialVolumeMass()
            val calories = kcal.toString()
            // Amounts below 1 g keep one decimal through roundToDecimals; larger ones round to
            // whole numbers, so 12.6 g shows as "13".
            val proteins = if (label.proteins < 1.0) NumberUtils.roundToDecimals(label.proteins, 1) else label.proteins.roundToInt().toString()
            val carbs = if (label.carbs < 1.0) NumberUtils.roundToDecimals(label.carbs, 1) else label.carbs.roundToInt().toString()
            val fats = if (label.fats < 1.0) NumberUtils.roundToDecimals(label.fats, 1) else label.fats.roundToInt().toString()
            // All four macro flags follow the same rule: hidden in restricted mode or for free
            // users.
            val showCalories = !getSharedPreferences().isRestrictedMode() && !isFreeUser()
            val showProteins = !getSharedPreferences().isRestrictedMode() && !isFreeUser()
            val showCarbs = !getSharedPreferences().isRestrictedMode() && !isFreeUser()
            val showFats = !getSharedPreferences().isRestrictedMode() && !isFreeUser()
            val kcalToShow = getKcalToShow()
            val mealItemMode = isMealItemMode()
            val kj = isKJ()
            val portionOptions = portionTypeOptions.toList()
            // Any serving type other than "fraction" uses number input.
            val isNumberInput = recipe.selectedNumberOfServingType != "fraction"
            val premium = getMUserViewModel()!!.isPremium
            val isFirstBottomSheet = bottomsheetCount < 1
            val isFullAccess = !isFreeUser()

            val state = RecipeUiState(
                isInitializing = false,
                isSaving = false,
                isContentVisible = true,
                loadingState = loadingState,
                isImageLoading = false,
                isEditingName = false,
                macroPositions = macroPositions,
                isExpanded = false,
                pictureUrl = pictureUrl,
                imageBitmap = image,
                name = name,
                description = null,
                recipe = recipe,
                isImperialVolumeMass = imperialVolumeMass,
                mainPortion = mainPortion,
                ingredients = recipeIngredientUIStates,
                selectedIngredients = ArrayList(),
                nutritionLabel = label,
                kcalToShow = kcalToShow,
                isPremium = premium,
                isNumberInput = isNumberInput,
                isMealMenuOpen = false,
                isMealItemMode = mealItemMode,
                isServingMenuOpen = false,
                isKJ = kj,
                portionOptions = portionOptions,
                calories = calories,
                proteins = proteins,
                carbs = carbs,
                fats = fats,
                showCalories = showCalories,
                showProteins = showProteins,
                showCarbs = showCarbs,
                showFats = showFats,
                isLoading = true,
                isDeleting = false,
                bottomSheetStateManager = bottomSheetState,
                canShowDraletoInsightsCompleteAnimation = insights,
                servingInputListener = servingInputListener,
                closeAction = closeAction,
                servingTypeListener = servingTypeListener,
                servingAmountListener = servingAmountListener,
                mealSelectionListener = mealSelectionListener,
                ingredientClickListener = ingredientClickListener,
                ingredientRemoveListener = ingredientRemoveListener,
                addAction = addAction,
                editAction = editAction,
                favoriteListener = favoriteListener,
                shareAction = shareAction,
                deleteAction = deleteAction,
                imageListener = imageListener,
                macroListener = macroListener,
                insightsListener = insightsListener,
                premiumAction = premiumAction,
                coachAction = coachAction,
                chatListener = chatListener,
                dismissAction = dismissAction,
                isFirstBottomSheet = isFirstBottomSheet,
                portionListener = portionListener,
                isFullAccess = isFullAccess
            )

            planAction().updateState(state)

            // The freshly built RecipeUiState sets no selected serving or serving count, so this
            // reapplies them. It passes refreshPortionOptions = false to keep the options computed
            // above.
            updateSelectedServing(recipe, refreshPortionOptions = false)
        } else {
            badgeStateStore().recipeImage.value
        }

        // The meal id comes from the arguments unless missing or -1, then from the selected meal id.
        var selectedMeal: Meal? = null
        // Walks the daily record's meals and stops at the first one whose meal type id equals the
        // target; the target only counts when it is an Int.
        val mealIterator = DailyRecordExtensions.mealIterator(getMPlanViewmodel().currentDailyRecord.value!!)
        while (mealIterator.hasNext()) {
            val candidate = mealIterator.next()
            val mealTypeId = candidate.mealTypeModel.id
            val argumentId = arguments?.getInt("ARGS_RECIPE_ID", -1)
            val targetId: Any = if (argumentId != null && argumentId != -1) argumentId else databaseViewModel().selectedMealId.value!!
            if (targetId is Int && mealTypeId == targetId) {
                selectedMeal = candidate
                break
            }
        }

        // With no match, the first meal of the current daily record is selected, or null when the
        // record has no meals.
        if (selectedMeal != null) {
            badgeStateStore().selectedMeal.update(selectedMeal)
        } else {
            badgeStateStore().selectedMeal.update(
                getMPlanViewmodel().currentDailyRecord.value?.mealProgress?.meals?.firstOrNull()
            )
        }

        // A selected template's daily record takes precedence over the user's current daily
        // record.
        val currentRecord = if (templateViewModel().selectedTemplate.value != null) {
            templateViewModel().selectedTemplate.value!!.dailyrecord
        } else {
            getMCurrentDailyRecordViewModel()
        }

        println(currentRecord.toString())


        val mealsList = currentRecord?.mealProgress?.meals?.let {
            it.sortedWith(MealType.comparatorMealsOrder(requireContext()))
        }

        // The list is cleared only when meals were found, so when the record has no meals the
        // previous mealsOfDay contents remain.
        if (mealsList != null) {
            mealsOfDay.clear()
        }
        mealsList?.let {
            mealsOfDay.addAll(it)
        }

        println(mealsOfDay.toString())

        val temp = arrayListOf<String>()

        for (meal in mealsOfDay) {
            temp.add(meal.mealTypeModel.fetchMealNameWithSelectedLanguage(requireContext(), getMUserViewModel()!!))
        }

        val uniqueMealTypes = temp.toTypedArray().distinct()


        val currentMeal = badgeStateStore().selectedMeal.value
        if (currentMeal != null) {
            // Sets the title and selectability from whichever meal was selected above.
            updateSelectedMeal(currentMeal)
        }

        // With exactly one meal there is nothing to choose, so meal selection is turned off.
        if (mealsOfDay.size == 1) {
            planAction().updateState(planAction().uiState.value.copy(isMealSelectable = false))
        }

        val currentRecipe = this.recipe

        if (currentRecipe != null) {
            // Catalog recipes are matched by objectId. Recipes created by the user or generated by
            // AI are matched by firestoreId, and when that id is null there is no match.
            val matchingMeal =
                if (!currentRecipe.isCreatedByUser && !currentRecipe.isGeneratedByAI) {
                    databaseViewModel().findFavorite(currentRecipe.objectId, "")
                } else {
                    currentRecipe.firestoreId?.let { databaseViewModel().findFavorite("", it) }
                }

            // On a match the favorite's firestoreId and allowPublic are copied onto the recipe.
            // Otherwise the favorite flag, allowPublic and firestoreId are all reset.
            if (matchingMeal != null) {
                currentRecipe.isFavorite = true
                currentRecipe.firestoreId = matchingMeal.firestoreId
                currentRecipe.allowPublic = matchingMeal.allowPublic

                planAction().updateState(planAction().uiState.value.copy(recipe = currentRecipe, isFavorite = true))
                return
            }

            currentRecipe.isFavorite = false
            currentRecipe.allowPublic = false
            currentRecipe.firestoreId = null

            planAction().updateState(planAction().uiState.value.copy(recipe = currentRecipe, isFavorite = false))
        }
    }


    /**
     * The argument is the current favorite state and is inverted. Restricted mode shows a dialog
     * and being offline shows a toast; both stop before anything changes. The UI state is updated
     * before the database add or remove is issued.
     */
    fun toggleFavorite(isFavorite: Boolean) {
        if (getSharedPreferences().isRestrictedMode()) {
            ViewUtils.showRestrictedDialog(this, h.d_2(19))
            return
        }
        if (!ViewUtils.isConnected(this)) {
            ViewUtils.showToast(this, getString(2132017655))
            return
        }

        recipe?.let { mRecipe ->
            mRecipe.isFavorite = !isFavorite

            planAction().updateState(planAction().uiState.value.copy(recipe = mRecipe, isFavorite = mRecipe.isFavorite))

            Log.d("UpdateRecipeFavorite", "recipe is favorite -> ${mRecipe.isFavorite}")
            if (mRecipe.isFavorite) {
                recipe?.let { recipe ->
                    val onSaved = SheetCallback(this, 16)
                    // Saves the favorite together with the current shared image; the SheetCallback
                    // receives the save result.
                    databaseViewModel().addFavorite(
                        true,
                        recipe,
                        badgeStateStore().recipeImage.value,
                        false,
                        true,
                        onSaved
                    )

                    ViewUtils.showSnackbar(this, binding!!.root, getString(2132017240), 2131232784, false)
                }
            } else {
                recipe?.let {
                    databaseViewModel().removeFavorite(it, true)
                    // Removal shows a snackbar with an action, while adding shows one without.
                    ViewUtils.showSnackbar(
                        this,
                        binding!!.root,
                        getString(2132018169),
                        2131232784,
                        true,
                        SheetAction(this, 23)
                    )
                }
            }
        }
    }


    companion object {

        /**
         * Positive runs onConfirm through an ActionWrapper; negative runs the given callback
         * through ConfirmDeleteAction bound to the fragment.
         */
        fun showDeleteConfirmation(
            mealPlanFragment: MealPlanFragment,
            negative: () -> Unit,
            onConfirm: () -> Unit
        ) {
            ViewUtils.showAlertDialog(
                mealPlanFragment,
                AlertDialogObject(
                    title = mealPlanFragment.getString(2132018710),
                    message = mealPlanFragment.getString(2132018711),
                    drawableRes = -1,
                    positiveButton = mealPlanFragment.getString(2132018713),
                    negativeButton = mealPlanFragment.getString(2132017559),
                    positive = ActionWrapper(8, onConfirm),
                    negative = ConfirmDeleteAction(mealPlanFragment, negative, 1)
                )
            )
        }


        /**
         * Does nothing without a recipe. In template selection mode it adds the recipe to the
         * template under the selected meal and dismisses instead of deleting. Restricted mode
         * shows a dialog and stops. Everything else reaches the delete step: repetitive items
         * checked first, then an optional result callback, then deletion from the day.
         */
        fun handleDeleteAction(mealPlanFragment: MealPlanFragment) {
            val recipe = mealPlanFragment.recipe ?: return

            if (mealPlanFragment.templateViewModel().isSelectingForTemplate.value) {
                val meal = mealPlanFragment.badgeStateStore().selectedMeal.value ?: return
                mealPlanFragment.templateViewModel().addToTemplate(recipe, meal)
                mealPlanFragment.dismiss()
                return
            }

            if (mealPlanFragment.getSharedPreferences().isRestrictedMode()) {
                ViewUtils.showRestrictedDialog(mealPlanFragment, SheetAction(mealPlanFragment, 21))
                return
            }

            if (recipe.repetitiveRegularItemUID != null) {
                val repetitiveRegularItemUID = recipe.repetitiveRegularItemUID!!
                // The repetitive branch applies only to a non-empty UID, outside repetitive mode,
                // and with no repetitive action already pending; an item not found in the list
                // aborts the delete.
                if (repetitiveRegularItemUID.isNotEmpty() && !(mealPlanFragment.isRepetitiveLazy.value as Boolean)
                    && mealPlanFragment.databaseViewModel().pendingRepetitiveAction.value == null
                ) {
                    val repetitiveRegularItemSelected =
                        (mealPlanFragment.databaseViewModel().repetitiveRegularItems.value as List<RepetitiveRegularItem>)
                            .fetchRepetitiveRegularItemSelected(recipe.repetitiveRegularItemUID)
                            ?: return

                    // An item with a single date sets the delete option directly instead of
                    // opening DeleteRepetitiveRegularItemDialogFragment.
                    if (repetitiveRegularItemSelected.datesUTC.size == 1) {
                        mealPlanFragment.databaseViewModel().setRepetitiveDeleteOption(0xAbc1 xor 0xAbc0)
                        return
                    }

                    DeleteRepetitiveRegularItemDialogFragment.newInstance(recipe).show(
                        mealPlanFragment.parentFragmentManager,
                        "DeleteRepetitiveRegularItemDialogFragment"
                    )
                    return
                }
            }

            // Clears any earlier repetitive delete option before the regular deletion path.
            mealPlanFragment.databaseViewModel().setRepetitiveDeleteOption(null)

            if (mealPlanFragment.isResultCallbackLazy.value as Boolean) {
                // Sends the deleted recipe to a result listener under "CALLBACK_RESULT_DELETED"
                // when the sheet was opened expecting a result.
                ComposeSupport.sendResult(
                    bundleOf(
                        "CALLBACK_RESULT_DELETED" to recipe
                    ),
                    mealPlanFragment,
                    "CALLBACK_RESULT_DELETED"
                )
            }

            // The deletion needs the registration date of the first meal of the day; with no
            // meals, or no selected meal, it returns after the result has already been sent.
            val realRegistrationDate = mealPlanFragment.mealsOfDay.firstOrNull()?.realRegistrationDate
                ?: return

            val meal = mealPlanFragment.badgeStateStore().selectedMeal.value ?: return

            // deleteMealItem returns LiveData observed with the view lifecycle, so
            // MealDeletedCallback runs only while the view exists.
            mealPlanFragment.databaseViewModel()
                .deleteMealItem(recipe, realRegistrationDate)
                .observe(
                    mealPlanFragment.viewLifecycleOwner,
                    MealDeletedCallback(mealPlanFragment, recipe, meal, 2)
                )
        }

    }


}
