package app.food.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.databasetab.BottomSheetHost
import app.databasetab.FoodActionInvoker
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import com.dalrivo.technologies.Draleto.R
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFragmentActions

/**
 * The sheet that describes one food: its name and brand, the serving chosen and what that serving
 * holds (energy and macronutrients). It is opened from the database search, the plan, recipes and
 * the meal-plan builder with the food in MEAL_ITEM and flags that say where it was opened from
 * (SharedHelpers.createFoodFragment writes them all).
 */
class FoodDescriptionSheet : Hilt_BaseBottomSheet() {

    /** Serving state of the sheet (custom servings, a serving to select once they load). */
    val foodViewModel: FoodViewModel by viewModels()

    /** The database view model, shared at activity scope; it carries the plan changes made here. */
    private val databaseViewModel: DatabaseViewModel by activityViewModels()

    fun getMealItemViewModel(): DatabaseViewModel = databaseViewModel

    /** The food shown; from MEAL_ITEM, else the food the AI created (ARGS_REGULAR_ITEM_CREATED_BY_IA). */
    val foodItem: Food by lazy {
        val args = arguments
        (args?.getSerializable("MEAL_ITEM") as? Food)
            ?: (args?.getSerializable("ARGS_REGULAR_ITEM_CREATED_BY_IA") as? Food)
            ?: throw IllegalStateException("FoodDescriptionSheet opened without a food")
    }

    /** The plan meal the food belongs to, when opened from the plan with one. */
    var mealSelected: Meal? = null

    /**
     * The serving the food had before a custom serving without quantity was chosen; null while
     * the chosen serving has its own quantity.
     */
    var servingWithoutQuantity: Serving? = null
        private set

    /** Whether the food is a planner food (opened from the plan for a planned item). */
    fun isFromPlanner(): Boolean = arguments?.getBoolean("IS_PLANNER_FOOD", false) ?: false

    fun isUpdatingFood(): Boolean = arguments?.getBoolean("actualizarAlimento", false) ?: false

    /** The day the food is added to, when opened to add it to the plan. */
    fun dateToAddInPlan(): Date? = arguments?.getSerializable("DATE_TO_ADD_IN_PLAN") as? Date

    /** The meal of the plan the food is added to; null when none was given. */
    fun mealIdToAddInPlan(): Int? =
        arguments?.takeIf { it.containsKey("MEAL_ID_TO_ADD_IN_PLAN") }?.getInt("MEAL_ID_TO_ADD_IN_PLAN")

    /**
     * Keeps the serving the food had before [food] moved to a serving without quantity (null when
     * the new serving is the one it had) and shows the food's serving again.
     */
    fun updateServingWithoutQuantity(servingWithoutQuantity: Serving?, food: Food) {
        this.servingWithoutQuantity = servingWithoutQuantity
        showServing(food)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mealSelected = arguments?.getSerializable("ARGS_MEAL_SELECTED") as? Meal
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val add = Button(context).apply {
            text = context.getString(R.string.add)
            // The detail's add action (FoodActionInvoker 1: the state's onClickAddFood unless it is loading).
            setOnClickListener { FoodActionInvoker(foodViewModel.foodUiState.value, 1).invoke() }
        }
        val severalDays = Button(context).apply {
            text = context.getString(R.string.select_dates_many_days, "")
            setOnClickListener { openSeveralDays() }
        }
        val close = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { dismiss() }
        }
        val favorite = CheckBox(context).apply {
            text = context.getString(R.string.favorite)
            isChecked = foodItem.isFavorite
            setOnCheckedChangeListener { _, checked -> foodViewModel.foodUiState.value.saveFoodInFavorite(checked, foodItem) }
        }
        // The food's detail (app.databasetab.FoodDetailSheetKt), drawn from foodViewModel's state.
        val detail = ComposeView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels)
            setContent { BottomSheetHost(foodViewModel, mUserViewModel, databaseViewModel) }
        }
        // The detail's compare arrow (CompareArrowLambda variant 0): the food goes to the comparison.
        val compare = ComposeView(context).apply {
            setContent { app.databasetab.CompareArrowLambda(foodViewModel, 0)() }
        }
        root.addView(add)
        root.addView(compare)
        root.addView(severalDays)
        root.addView(close)
        root.addView(favorite)
        root.addView(detail)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        showServing(foodItem)
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
    }

    /** Whether the sheet was opened to add its food to a recipe's ingredients (ADD_FOOD_TO_RECIPE). */
    fun isAddFoodToRecipe(): Boolean = arguments?.getBoolean("ADD_FOOD_TO_RECIPE", false) ?: false

    /**
     * Adds the food, in the serving shown, to the meal it was opened for, else the one the user picks
     * ([addMealItemToMeal]); opened for a recipe, it goes to the ingredients the database screen that
     * opened the sheet collects (AddIngredientToList, for ARGS_DATABASE_OWNER_ID) and the sheet closes.
     */
    fun addToMeal(anchor: View) {
        if (isAddFoodToRecipe()) {
            val owner = arguments?.getString("ARGS_DATABASE_OWNER_ID").orEmpty()
            databaseViewModel.databaseActions.tryEmit(owner to DatabaseFragmentActions.AddIngredientToList(foodItem.copyFood()))
            dismiss()
            return
        }
        addMealItemToMeal(foodItem.copyFood(), dateToAddInPlan(), mealSelected?.mealTypeModel?.id ?: mealIdToAddInPlan(), anchor)
    }

    /**
     * Opens the multiple-days sheet for the food in the serving shown: it becomes the database tab's
     * selected item, which the sheet adds to the meals of the days picked there.
     */
    fun openSeveralDays() {
        databaseViewModel.selectedItem.value = foodItem.copyFood()
        MultipleDaysDialogFragment().apply { arguments = Bundle().apply { putString("ARGS_ORIGIN", "foodDetail") } }
            .show(parentFragmentManager, "multipleDays")
    }

    /**
     * Shows [food] in the detail: its name, brand, servings and the actions of the sheet go to the
     * detail's state, and its label for the serving chosen is worked out ([updateFood]).
     */
    private fun showServing(food: Food) {
        foodViewModel.updateUiState(
            foodViewModel.foodUiState.value.copy(
                foodName = food.name,
                foodBrand = food.brand,
                foodCategory = food.category,
                foodImageUrl = food.pictureUrl,
                isPlannerFood = isFromPlanner(),
                isCreatedByUser = food.isCreatedByUser,
                isGeneratedByAI = food.isGeneratedByAI,
                isVerified = food.isVerified ?: true,
                kcalToShow = getKcalToShow(),
                labelCaloriesOrKj = getKcalToShow(),
                isKJ = isKJ(),
                nutritionalLabelDefault = food.nutritionLabel,
                foodCookingState = food.cookingState,
                selectedServingText = food.selectedServing.name,
                selectedNumberOfServingsText = food.selectedNumberOfServingsRaw,
                servingOptions = (food.servingsCustom + food.servings).map { it.name },
                showInsightButton = false,
                onClickAddFood = { view?.let { addToMeal(it) } },
                onClickSpinnerServing = { name -> selectServing(food, name) },
                saveFoodInFavorite = { isFavorite, favoriteFood -> saveInFavorites(isFavorite, favoriteFood) },
                onClickedReportOption = {
                    ReportBugDialog().apply { arguments = Bundle().apply { putInt("ARGS_TYPE", ReportBugEnum.REPORT_DATABASE.type) } }
                        .show(parentFragmentManager, ReportBugDialog::class.java.simpleName)
                },
                // The comparison (CompareFoodActivity) opened with the food to compare, on the day shown;
                // its serving picker lists custom servings, which a food found by the search takes from its servings.
                onClickCompareFoodBtn = {
                    val compared = food.copyFood().apply { if (servingsCustom.isEmpty()) servingsCustom = servings.map { it.copy() } }
                    startActivity(Intent(requireContext(), CompareFoodActivity::class.java)
                        .putExtra("COMPARE_FOOD_DATE", (dateToAddInPlan() ?: Date()).time)
                        .putExtra("ADD_COMPARE_MEAL_ITEM", compared))
                },
                updateFoodBrand = {
                    val report = hashMapOf<String, Any>("objectId" to food.objectId, "name" to food.name, "userID" to mUserViewModel?.id.orEmpty())
                    lifecycleScope.launch { databaseViewModel.regularItemsFacade.mealsServices.reportBrand(report) }
                },
            )
        )
        foodViewModel.updateFood(food, false, mUserViewModel)
    }

    /** Marks [food] as a favourite or not and stores it among the user's foods (favoritos). */
    private fun saveInFavorites(isFavorite: Boolean, food: Food) {
        food.isFavorite = isFavorite
        databaseViewModel.saveFood(food, "foodDetail")
    }

    /** The serving named [name] becomes [food]'s selected one, and the detail shows it. */
    private fun selectServing(food: Food, name: String) {
        (food.servingsCustom + food.servings).forEach { it.selected = it.name == name }
        showServing(food)
    }

    companion object {
        /** A sheet with an empty arguments bundle, for callers that fill it in themselves. */
        @JvmStatic
        fun newInstance(): FoodDescriptionSheet = FoodDescriptionSheet().apply { arguments = Bundle() }

        /** A sheet that adds its food on [dateSelected] into the plan meal [mealItemID]. */
        @JvmStatic
        fun create(dateSelected: Date?, mealItemID: Int?): FoodDescriptionSheet =
            FoodDescriptionSheet().apply {
                arguments = Bundle().apply {
                    dateSelected?.let { putSerializable("DATE_TO_ADD_IN_PLAN", it) }
                    mealItemID?.let { putInt("MEAL_ID_TO_ADD_IN_PLAN", it) }
                }
            }
    }
}
