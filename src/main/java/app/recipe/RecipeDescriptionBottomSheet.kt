package app.recipe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.database.DatabaseViewModel
import app.di.FragmentComponent
import app.helpers.PermissionsManager
import app.meal.suggestions.RechangeViewModel
import app.planner2.PlannerViewModel
import app.ui.actions2.FoodSynonymReplacer
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The recipe's description sheet: its picture, name, portion, energy and macros of the portion and
 * its ingredients, with the actions its callbacks (RecipeCallbacks, RecipeDetailActions,
 * PlanComposeContent) run: add it to a meal of the day, save it among the user's favourites,
 * change the portion, remove an ingredient, compare it, give it a picture.
 * Arguments: the recipe under MEAL_ITEM (or REGULAR_ITEM_NAME), the meal it comes from
 * (SOURCE_MEAL, when opened from the plan) and the flags RecipeDetailActions reads.
 */
class RecipeDescriptionBottomSheet : Hilt_BaseBottomSheet() {

    /** The views the callbacks reach: the sheet's root and its coordinator (for contexts). */
    class Binding(val root: View, val coordinatorLayout: CoordinatorLayout)

    lateinit var binding: Binding

    /** The recipe shown and edited (portion, ingredients, favourite state). */
    lateinit var recipeItem: Recipe

    /** Tells this sheet's plan edits from other sheets' on the shared plan flows. */
    val sessionId: String = UUID.randomUUID().toString()

    /** The detail state of the recipe (portion, totals, ingredients) and its loading flag. */
    val recipeUiStateViewModel: RecipeViewModel by viewModels {
        viewModelFactory { initializer { RecipeViewModel(RecipeRepository()) } }
    }

    /** The database tab's view model: planner responses and the recipe events. */
    val recipeViewModel: DatabaseViewModel by activityViewModels()

    /** The recipe list's view model: the recipe's rating and review, the pending recipe, the list's events. */
    val recipeListViewModel: RecipeListViewModel by activityViewModels()

    /** The view model behind the recipe's rating and the next recipe to open. */
    val bottomSheetViewModel: RecipeListViewModel
        get() = recipeListViewModel

    /** The meal suggestions' view model, when the recipe was opened as a replacement. */
    val coachViewModel: Lazy<RechangeViewModel> = activityViewModels()

    fun getRecipeUiStateViewModel(vararg unused: Unit): RecipeViewModel = recipeUiStateViewModel
    fun getRecipeViewModel(vararg unused: Unit): DatabaseViewModel = recipeViewModel

    /** The plan keeps the user's favourites and premium state. */
    fun getFavoritesViewModel(vararg unused: Unit): PlannerViewModel = mPlanViewmodel

    /** Names of foods and servings in the user's country and language. */
    val textFormatter: FoodSynonymReplacer by lazy {
        FoodSynonymReplacer(requireContext(), mUserViewModel?.country ?: "", mUserViewModel?.databaseLanguage ?: "EN")
    }

    fun getTextFormatter(vararg unused: Unit): FoodSynonymReplacer = textFormatter

    val permissionsManager: PermissionsManager by lazy { PermissionsManager(requireContext()) }

    /** Premium and account flows; coming back, the recipe is unlocked if the user became premium. */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            launchPending = false
            if (mUserViewModel?.isPremium == true) unlockRecipe(true)
        }

    /** The compare screen; the recipe comes back with the compared item. */
    val compareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The full-screen photo of the recipe. */
    val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The camera (PHOTO_RECIPE): the photo taken becomes the recipe's picture. */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let { setRecipePicture(it) }
        }

    private val pickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { setRecipePicture(it) } }

    /** The gallery permission; granted, the picker opens. */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) openImagePicker() }

    /** Whether a launch started by the callbacks is still waiting for its result. */
    var launchPending = false

    /** Whether this sheet asked for its favourites already (RecipeCallbacks kind 14, helpers.isFirstFavoritesRequest). */
    var favoritesRequested = false

    /** Whether the recipe can be used by this user (premium, own recipe or unlocked). */
    var isRecipeUnlocked = false

    /** A picture chosen for the recipe that the sheet still has to show. */
    var isPicturePending = false
    private var pendingPicture: Uri? = null

    /** Repetition of the recipe in the plan is off (free users) / waiting for a premium check. */
    val isRepetitiveDisabled = MutableLiveData(false)
    val isRepetitiveLocked = MutableLiveData<Boolean?>(false)

    /** The meal of the plan the recipe was opened from, when it was. */
    var sourceMeal: Meal? = null

    private var chosenMeal: Meal? = null

    /** The meal the recipe is added to. */
    val selectedMeal: Meal?
        get() = chosenMeal ?: sourceMeal

    fun setSelectedMeal(meal: Meal?) {
        chosenMeal = meal
        showSelectedMeal()
    }

    /** The add button names the meal the recipe goes to ("Add to meal: Lunch"). */
    private fun showSelectedMeal() {
        val user = mUserViewModel ?: return
        val name = selectedMeal?.mealTypeModel?.fetchMealNameWithSelectedLanguage(requireContext(), user) ?: ""
        addButton?.text = requireContext().getString(R.string.add_to_meal, name)
    }

    /** The meals of the shown day of the plan. */
    val mealsOfDay: List<Meal>
        get() = mCurrentDailyRecordViewModel?.meals.orEmpty()

    /** The serving names offered for the portion. */
    val servingLabel: List<String>
        get() = recipeUiStateViewModel.uiState.value.servingOptions

    private var pictureView: ImageView? = null
    private var titleText: TextView? = null
    private var servingText: TextView? = null
    private var nutrientsText: TextView? = null
    private var ingredientsText: TextView? = null
    private var mealButton: Button? = null
    private var favoriteButton: Button? = null
    private var addButton: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        recipeItem = (args?.getSerializable("MEAL_ITEM") ?: args?.getSerializable("REGULAR_ITEM_NAME")) as? Recipe
            ?: throw IllegalStateException("RecipeDescriptionBottomSheet opened without a recipe")
        sourceMeal = args?.getSerializable("SOURCE_MEAL") as? Meal
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val progress = ProgressBar(context).apply { isIndeterminate = true; visibility = View.GONE }
        val picture = ImageView(context).apply {
            adjustViewBounds = true
            maxHeight = (200 * resources.displayMetrics.density).toInt()
        }
        val title = TextView(context).apply { textSize = 20f }
        val serving = TextView(context)
        val nutrients = TextView(context)
        val ingredients = TextView(context).apply { setPadding(0, padding / 2, 0, padding / 2) }
        val meal = Button(context)
        val favorite = Button(context)
        val add = Button(context)
        listOf(progress, picture, title, serving, nutrients, ingredients, meal, favorite, add).forEach(column::addView)
        progressBar = progress
        pictureView = picture
        titleText = title
        servingText = serving
        nutrientsText = nutrients
        ingredientsText = ingredients
        mealButton = meal
        favoriteButton = favorite
        addButton = add
        mealButton?.text = "▾"
        add.setOnClickListener { addRecipeToMeal() }
        val coordinator = CoordinatorLayout(context)
        coordinator.addView(ScrollView(context).apply { addView(column) })
        binding = Binding(coordinator, coordinator)
        return coordinator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val user = mUserViewModel
        isRecipeUnlocked = user?.isPremium == true || recipeItem.isCreatedByUser ||
            (arguments?.getBoolean("ARGS_IS_UNLOCKED", false) ?: false)
        isRepetitiveDisabled.value = user?.isPremium != true
        refreshServings(0)
        loadRecipePicture(check = false)
        showSelectedMeal()
    }

    override fun setupListeners() {
        mealButton?.setOnClickListener { view -> RecipeCallbacks(this, 8).invoke(view) }
        favoriteButton?.setOnClickListener { updateFavorite(recipeItem.isFavorite) }
    }

    override fun setupObservers() {
        // The recipe list's events are posted to the first registered sheet: this one while shown.
        recipeListViewModel.selectedIds.value = listOf(sessionId) + recipeListViewModel.selectedIds.value
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { recipeUiStateViewModel.uiState.collect { state -> render(state) } }
        scope.launch { collectLoadingFlow(this@RecipeDescriptionBottomSheet) }
        scope.launch { collectSheetContent(this@RecipeDescriptionBottomSheet) }
        scope.launch { collectSheetOptions(this@RecipeDescriptionBottomSheet) }
        scope.launch { collectSheetAction(this@RecipeDescriptionBottomSheet) }
        scope.launch { collectSheetState(this@RecipeDescriptionBottomSheet) }
        scope.launch { observeStartedFlow(this@RecipeDescriptionBottomSheet) }
        scope.launch { planComposeContentWithArgs() }
        scope.launch { recipeViewModel.dismissEvent.collect(PlanComposeContent(this@RecipeDescriptionBottomSheet, 3)) }
        scope.launch { recipeViewModel.repetitiveItemEvent.collect(PlanComposeContent(this@RecipeDescriptionBottomSheet, 6)) }
        if (arguments?.getBoolean("IS_FROM_RECHANGES", false) == true) {
            scope.launch { collectFlowRecipe(this@RecipeDescriptionBottomSheet) }
        }
    }

    /** Shows [recipe] instead of the recipe shown (same portion rules), e.g. once it was edited. */
    fun showRecipe(recipe: Recipe) {
        recipeItem = recipe
        refreshServings(4)
        loadRecipePicture(check = false)
    }

    /** Shows or hides the sheet's progress bar. */
    fun showLoading(loading: Boolean) {
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Rebuilds the detail state from [recipeItem]; [reason] tells the caller (logs only). */
    fun refreshServings(reason: Int) {
        Log.d("RecipeDescription", "refreshServings reason=$reason")
        val user = mUserViewModel ?: return
        val state = recipeUiStateViewModel.buildRecipeUiState(
            requireContext(), user.databaseLanguage, recipeItem, isImperialVolumeMass, isKJ, null, true, textFormatter
        )
        recipeUiStateViewModel.updateUiState(
            state.copy(recipeName = textFormatter.replaceKeywords(recipeItem.name, true), kcalToShow = kcalToShow,
                isRecipeUnlock = isRecipeUnlocked)
        )
    }

    /** The plan changed under the sheet ([what] changed): the recipe's state is rebuilt. */
    fun onChanged(what: String) {
        Log.d("RecipeDescription", "plan changed: $what")
        refreshServings(1)
    }

    /** A recipe only premium users may use, while this user may not. */
    fun isPremiumOnlyRecipe(): Boolean = !isRecipeUnlocked

    /** Opened from a shared link (ARGS_IS_FROM_DEEP_LINK). */
    fun isFromDeepLinkValue(): Boolean = arguments?.getBoolean("ARGS_IS_FROM_DEEP_LINK", false) ?: false

    /** Opened from Tallaria (the assistant), which adds and removes through planner responses. */
    fun isTallariaMode(): Boolean = arguments?.getBoolean("ARGS_IS_FROM_TALLARIA_VOICE", false) ?: false

    /** Called before each launch of [launcher]. */
    fun onLaunchRequested() {
        launchPending = true
    }

    fun unlockRecipe(unlocked: Boolean) {
        isRecipeUnlocked = unlocked
        recipeUiStateViewModel.updateUiState(recipeUiStateViewModel.uiState.value.copy(isRecipeUnlock = unlocked))
    }

    /** Adds the recipe, with its portion, to the selected meal of the shown day and closes. */
    fun addRecipeToMeal() {
        val meal = selectedMeal
        if (meal == null) {
            mealButton?.let { RecipeCallbacks(this, 8).invoke(it) }
            return
        }
        mPlanViewmodel.addRecipeToMeal(Pair(recipeItem, meal))
        dismiss()
    }

    /** Removes [food] from the recipe ([deleteTodayByDeletingIngredient]: how, for the log). */
    fun deleteIngredient(food: Food, deleteTodayByDeletingIngredient: String) {
        val index = recipeItem.foods.indexOfFirst { it.uniqueID == food.uniqueID }
        if (index == -1) return
        recipeItem.foods.removeAt(index)
        Log.d("RecipeDescription", "ingredient ${food.name} removed by $deleteTodayByDeletingIngredient")
        refreshServings(3)
    }

    /**
     * The sheet's "more" menu at [anchor]: save the recipe as edited and, when the sheet was opened
     * from a meal, remove it from that meal (the sheet then closes).
     */
    fun showMoreOptions(anchor: View) {
        val items = arrayListOf(
            com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem(0, getString(R.string.save)) { saveRecipe(false) },
        )
        if (sourceMeal != null) {
            items.add(
                com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem(1, getString(R.string.delete), R.drawable.ic_delete, { deleteRecipe(true) }),
            )
        }
        app.ui.actions2.ViewUtils.showPopupMenu(this, requireContext(), items, anchor)
    }

    /** Removes the recipe from the meal it was opened from; [dismissAfter] false keeps the sheet. */
    fun deleteRecipe(dismissAfter: Boolean) {
        val meal = sourceMeal ?: return
        mPlanViewmodel.deleteItemList(listOf(recipeItem), meal)
        if (dismissAfter) dismiss()
    }

    /**
     * Saves the recipe among the user's favourites, or removes it when [isFavorite] (its current
     * state) is true; the button follows the stored state.
     */
    fun updateFavorite(isFavorite: Boolean) {
        val userId = mUserViewModel?.userID ?: return
        val services = (generatedComponent() as FragmentComponent).appComponent.createMealsServices()
        viewLifecycleOwner.lifecycleScope.launch {
            if (isFavorite && recipeItem.firestoreId == null) return@launch
            services.storeFavorite(userId, recipeItem, !isFavorite)
            render(recipeUiStateViewModel.uiState.value)
        }
    }

    /** Opens the gallery to pick the recipe's picture. */
    fun openImagePicker() {
        pickerLauncher.launch("image/*")
    }

    private fun setRecipePicture(uri: Uri) {
        pendingPicture = uri
        isPicturePending = true
        recipeUiStateViewModel.mutableLoading.value = true
        loadRecipePicture(check = false)
    }

    /**
     * Shows the recipe's picture: the one just chosen while [isPicturePending], else its stored
     * picture. With [check] the chosen picture is kept as the recipe's.
     */
    fun loadRecipePicture(check: Boolean) {
        val view = pictureView ?: return
        val chosen = pendingPicture
        if (chosen != null) {
            view.visibility = View.VISIBLE
            Glide.with(view).load(chosen).centerCrop().into(view)
            if (check) {
                recipeItem.pictureUrl = chosen.toString()
                pendingPicture = null
            }
            return
        }
        val url = recipeItem.pictureUrl
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) Glide.with(view).load(url).centerCrop().into(view)
    }

    /** Saves the recipe as the user edited it (portion, ingredients) when [asNew], as a copy. */
    fun saveRecipe(asNew: Boolean) {
        val recipe = if (asNew) recipeItem.copyRecipe() else recipeItem
        mPlanViewmodel.updateRecipe(recipe)
    }

    private fun render(state: RecipeUiState) {
        titleText?.text = state.recipeName
        servingText?.text = listOfNotNull(state.selectedNumberOfServingsText, state.recipeServingDescription)
            .joinToString(" ")
        nutrientsText?.text = "${state.kcalMacroText} ${state.kcalToShow} · P ${state.protMacroText} g · " +
            "C ${state.carbsMacroText} g · F ${state.fatsMacroText} g"
        ingredientsText?.text = state.foodList.joinToString("\n") { ingredient ->
            "${ingredient.quantity} ${ingredient.portionCornerText} ${ingredient.name}".trim()
        }
        favoriteButton?.text = requireContext().getString(
            if (recipeItem.isFavorite) R.string.delete_favorite else R.string.save_recipe_first
        )
    }

    override fun onDestroyView() {
        recipeListViewModel.removeSelectedId(sessionId)
        pictureView = null
        titleText = null
        servingText = null
        nutrientsText = null
        ingredientsText = null
        mealButton = null
        favoriteButton = null
        addButton = null
        progressBar = null
        super.onDestroyView()
    }

    companion object {
        /** A sheet for [recipe], opened from [sourceMeal] of the plan when given. */
        @JvmStatic
        fun newInstance(recipe: Recipe, sourceMeal: Meal?): RecipeDescriptionBottomSheet =
            RecipeDescriptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("MEAL_ITEM", recipe)
                    sourceMeal?.let { putSerializable("SOURCE_MEAL", it) }
                }
            }
    }
}

/**
 * Stores [recipe] among [userId]'s favourites ([favorite]) or removes its stored copy (a recipe never
 * stored is left as it is); the recipe takes the stored state (isFavorite, firestoreId).
 */
suspend fun com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices.storeFavorite(userId: String, recipe: Recipe, favorite: Boolean) {
    if (!favorite) {
        val documentId = recipe.firestoreId ?: return
        if (deleteMealItemInFavorites(userId, documentId) is Response.Success<*>) {
            recipe.isFavorite = false
            recipe.firestoreId = null
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().let { gson -> gson.fromJson(gson.toJson(recipe), HashMap::class.java) as HashMap<String, Any> }
        fields["isFavorite"] = true
        val response = saveMealItemInFavorites(userId, fields)
        if (response is Response.Success<String>) {
            recipe.isFavorite = true
            recipe.firestoreId = response.data
        }
    }
}
