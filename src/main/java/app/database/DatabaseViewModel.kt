package app.database

import android.os.Bundle
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanStepResult
import foodphoto.FoodPhotoScanner
import java.util.Locale
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.DraletoEventLogger
import app.sync.RegularItemsFacade
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFavoritesMealItemResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoriteSearchResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoritesSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * View model of the food database tab and of the sheets opened from it (search, barcode, custom
 * servings, repetitive items, meal-plan menu). It is shared at activity scope.
 *
 * The work of most actions is in the blocks of this package (FavoritesSearchCoroutine,
 * SaveRepetitiveItemBlock, UpdateCustomServingCoroutine, ...); the view model holds the states
 * they publish to and launches them in [viewModelScope].
 */
class DatabaseViewModel(
    val regularItemsFacade: RegularItemsFacade,
    val userRepository: UserRepository,
    val analyticsTracker: DraletoEventLogger,
) : ViewModel() {

    // Repositories under the names the blocks use; all are the regular-items facade.
    val foodRepository: RegularItemsFacade get() = regularItemsFacade
    val favoritesRepository: RegularItemsFacade get() = regularItemsFacade
    val customServingRepository: RegularItemsFacade get() = regularItemsFacade
    val countryMealRepository: RegularItemsFacade get() = regularItemsFacade
    val repetitiveRepository: RegularItemsFacade get() = regularItemsFacade
    val synonymRepository: RegularItemsFacade get() = regularItemsFacade
    val keywordsSource: RegularItemsFacade get() = regularItemsFacade
    val getRepetitiveItemsUseCase: RegularItemsFacade get() = regularItemsFacade
    val fetchRepetitiveItemsUseCase: RegularItemsFacade get() = regularItemsFacade
    val userStorage: RegularItemsFacade get() = regularItemsFacade

    // The event logger under the names the blocks reach it by (analyticsHolder.analyticsManager).
    val analyticsHolder: DatabaseViewModel get() = this
    val analyticsManager: DraletoEventLogger get() = analyticsTracker
    val searchAnalytics: DatabaseViewModel get() = this
    val draletoAnalyticManager: DraletoEventLogger get() = analyticsTracker
    val analyticManager: DraletoEventLogger get() = analyticsTracker

    /** The view model itself, under the name the flag toggles reach it by (UpdateFlagBlock). */
    val binding: DatabaseViewModel get() = this

    /** Stores the app flag [key] as [enabled] in the app's preferences. */
    fun updateFlag(key: String, enabled: Boolean) {
        userRepository.appPreferences.saveBoolean(key, enabled)
    }

    /** Recipes added while a recipe sheet was open (handed to the next recipe sheet); no writer yet. */
    val recipesAddedInBackground = MutableLiveData<List<Any>?>(null)

    /** Set once a recipe's new picture is uploaded and stored (updateRecipeImage posts it). */
    val recipeImageUpdated = MutableLiveData<Boolean>()

    /** Whether the database tab offers sharing (read by the database screen); no writer yet. */
    val isShareEnabled = MutableStateFlow(false)

    /** The navigator's progress handed to the database tab by the log sheet (null until one is posted). */
    val progressValue = MutableStateFlow<Double?>(null)

    /**
     * A flag the days sheet's drag selection clears (SingleDaySelection, when a long press turns into
     * a drag). Nothing in the tree reads it: a stored flag, false by default (reading).
     */
    var allowPublicFlag = false
        private set

    fun setAllowPublicFlag(allowed: Boolean) {
        allowPublicFlag = allowed
    }

    // Search
    val searchQuery = MutableLiveData("")
    val isSearchActive = MutableStateFlow(false)
    val favoritesFlow = MutableStateFlow<FavoriteSearchResponse?>(null)
    val favoriteResults = MutableLiveData<List<Any?>>()

    /** Each favorites search response as it arrives (favoritesFlow without its initial null). */
    val favoriteSearchResponseFlow: Flow<FavoriteSearchResponse> get() = favoritesFlow.filterNotNull()
    val networkErrorFlow = MutableSharedFlow<Boolean>()
    val countryLiveData = MutableLiveData<String>()

    /**
     * Index of the favorites, set once built; while null the favorites search matches names by
     * substring.
     */
    var mealPlanner: FavoritesIndexer? = null

    /** Searches the favorites by name, asking [synonymsHandler] whether a text matches a query. */
    fun interface FavoritesIndexer {
        fun search(query: String, synonymsHandler: (String, String) -> Boolean): List<DatabaseFavoritesMealItemResponse>
    }

    // Selection
    val mealItemFlow = MutableSharedFlow<MealItem>(replay = 1)
    val selectedItem = MutableLiveData<RegularItem?>()
    val selectedMealItemState = MutableStateFlow<Any?>(null)

    /**
     * The selection as the tab's event collector writes it (DatabaseFragmentEventCollector 4): a search
     * event (SearchCleared once the search ran) goes to [searchEvent], anything else to [selectedMealItemState].
     */
    var selectedMealItem: Any?
        get() = selectedMealItemState.value
        @JvmName("assignSelectedMealItem") set(value) {
            if (value is app.ui.compose4.WinBackEvent) searchEvent.value = value else selectedMealItemState.value = value
        }
    val selectedMealTypeId = MutableStateFlow<Int?>(null)

    /** The record the database tab's record dialog is open for; null when none is selected. */
    val selectedRecord = MutableStateFlow<Any?>(null)

    /** [selectedRecord] under the name the record dialog's dismiss action clears it by. */
    val dialogItem: MutableStateFlow<Any?>
        get() = selectedRecord

    /** Whether the database tab's record dialog shows. */
    val isDialogVisible = MutableStateFlow(false)

    /** Whether the database tab is busy with the selected record (saving it). */
    val isProcessing = MutableStateFlow(false)
    val dateSourceLiveData = MutableLiveData<RegularItem?>()

    /** Meal type the next logged item goes into (the plan's log sheet sets it before opening). */
    var mealType: Int? = null

    /** Items logged into [mealType] from the database while the sheet is open. */
    val trackedMeals = MutableLiveData<List<MealItem>>(emptyList())

    /** Recipes a free user has unlocked; the plan shows them as open. */
    val unlockedRecipeIds = MutableStateFlow<List<String>>(emptyList())

    /** The recipes the user unlocked ([unlockedRecipeIds]), under the name the recipe sheets use. */
    val isSubmitted: StateFlow<List<String>> get() = unlockedRecipeIds

    /** The recipes the user unlocked ([unlockedRecipeIds]), under the name the meal plan builder uses. */
    val unlockedIds: StateFlow<List<String>> get() = unlockedRecipeIds

    val selRegularItem: LiveData<RegularItem?> get() = selectedItem

    /** Turns true each time the database data was loaded again. */
    val dataChanged = MutableLiveData<Boolean>()

    // Custom servings
    val customServings = MutableStateFlow<ArrayList<CustomServing>>(arrayListOf())
    val selectedServings = MutableStateFlow<List<CustomServing>>(emptyList())
    val servingSelection = MutableLiveData<CustomServing?>()
    val servingSheetVisible = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isDone = MutableLiveData(false)
    val customServingState: LiveData<CustomServing?> get() = servingSelection
    val servingsState: StateFlow<List<CustomServing>> get() = selectedServings
    var lastBarcode: String? = null

    /**
     * A scanned barcode the database did not know: its search is resumed when the user comes back
     * from creating the food without saving it (DatabaseFragmentCallbacks). Null once found.
     */
    val pendingBarcode = MutableLiveData<String?>(null)

    /** Records the outcome of a barcode lookup: a barcode not [found] stays pending. */
    fun registerBarcodeLookup(found: Boolean, barcode: String) {
        lastBarcode = barcode
        pendingBarcode.value = if (found) null else barcode
    }

    /**
     * A barcode the database did not know, for which the user goes on to create the food from a
     * photo (the scan-to-create action): it stays pending until the food is saved.
     */
    fun onBarcodeScanned(code: String) = registerBarcodeLookup(false, code)

    /**
     * Where the create-food flow now running was started from, the source its events report
     * ("notFound" after a barcode the search did not find).
     */
    var currentCountry: String = ""

    // Repetitive items
    val repetitiveItems = MutableLiveData<List<RepetitiveRegularItem>>(emptyList())
    val repetitiveRegularItems: LiveData<List<RepetitiveRegularItem>> get() = repetitiveItems
    /** The planned item whose repetitive item is being edited ([selectedItem]), under the name the multiple-days save uses. */
    val selectedRegularItem: MutableLiveData<RegularItem?> get() = selectedItem

    /** The repetitive item being edited, under the name the blocks use. */
    val selectedRepetitiveItem = MutableLiveData<RepetitiveRegularItem?>()

    /** Turns true once an edited repetitive item was stored and read back. */
    val repetitiveItemSaved = MutableStateFlow(false)
    val recentMealsFlow = MutableStateFlow<List<RepetitiveRegularItem>>(emptyList())

    /** Deletes repetitive items for some of their meals (removeRepetitiveItem). */
    val repetitiveItemDeleter: RepetitiveItemDeleter get() = RepetitiveItemDeleter(repetitiveRepository)

    /** Reads the user's repetitive items back after a removal (its [app.network.ServiceWrapperM.api]). */
    val serviceWrapper: app.network.ServiceWrapperM get() = app.network.ServiceWrapperM(regularItemsFacade)

    /** Turns true once a repetitive item was removed and the list read back (removeRepetitiveItem). */
    val removeFinished = MutableStateFlow(false)

    /** Awaits the progress the log sheet posts (AwaitResultCoroutine). */
    val updateProgressUseCase: ProgressAwaiter get() = ProgressAwaiter(this)
    val flagState = MutableStateFlow(false)
    val secondFlagState = MutableStateFlow(false)

    /** True while a purchase started from the meal-plan menu is being handled. */
    val handlePurchaseListener = MutableStateFlow(false)

    // ---- Loading ----------------------------------------------------------------------------

    /** Loads the recent repetitive items into [recentMealsFlow] and tells observers of [dataChanged]. */
    fun initialize() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = getRepetitiveItemsUseCase.repository.getRepetitiveItems()
            recentMealsFlow.value = items
            repetitiveItems.postValue(items)
            dataChanged.postValue(true)
        }
    }

    /** Reloads the synonyms of the search and the database data. */
    fun refreshAllData() {
        refreshSynonyms()
        initialize()
    }

    // ---- Search -----------------------------------------------------------------------------

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun setSearchFlag(active: Boolean) {
        isSearchActive.value = active
    }

    /** [setSearchFlag] under the name the search field's watcher (SearchTextWatcher) calls. */
    fun setSearchMode(active: Boolean) = setSearchFlag(active)

    /** [setSearchFlag] under the name the search field's touch handler (TouchListener) calls. */
    fun setSearchEnabled(active: Boolean) = setSearchFlag(active)

    /**
     * Set while a category search, the favorites load or the recents load of the database tab runs;
     * the search field starts no product search meanwhile.
     */
    @Volatile
    var isSearchingCategory = false
    @Volatile
    var isLoadingFavorites = false
    @Volatile
    var isLoadingRecents = false

    /** Searches [barcode] as the query of the database search. */
    fun searchByBarcode(barcode: String) {
        lastBarcode = barcode
        searchQuery.value = barcode
        isSearchActive.value = true
    }

    /** Filters the favorites by the request's query and publishes the result to [favoritesFlow]. */
    fun searchFavorites(request: FavoritesSearchRequest) {
        viewModelScope.launch(Dispatchers.Default) { FavoritesSearchCoroutine(request, this@DatabaseViewModel)() }
    }

    /** Reloads the synonym dictionary used by the favorites search. */
    fun refreshSynonyms() {
        viewModelScope.launch(Dispatchers.IO) { RefreshSynonymsCoroutine(this@DatabaseViewModel)() }
    }

    /** What the multiple-days sheet last produced (cleared by the sheet once confirmed); null when nothing is pending. */
    val multipleDaysResult = MutableStateFlow<Any?>(null)

    /** [multipleDaysResult] as the multiple-days sheet collects it. */
    val multipleDaysState: StateFlow<Any?>
        get() = multipleDaysResult

    /** The keywords of the database search as last loaded (loadAndPost); empty until then. */
    val keywordsFlow = MutableStateFlow<List<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Keywords?>>(emptyList())

    /** Keywords of the database search, emitted once loaded. */
    fun fetchKeywords() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) { emitKeywords(this@DatabaseViewModel) }

    // ---- Selection --------------------------------------------------------------------------

    fun setSelectedMealItem(item: Any?) {
        selectedMealItemState.value = item
    }

    /** The last search asked for from outside the search field (a name typed after a barcode found nothing). */
    val searchEvent = MutableStateFlow<app.ui.compose4.WinBackEvent?>(null)

    fun setSearchEvent(event: app.ui.compose4.WinBackEvent) {
        searchEvent.value = event
    }

    /** Where the search now running was started from, the source its history entry records. */
    var historySource: app.locale.SearchSource? = null

    fun setHistoryItem(source: app.locale.SearchSource) {
        historySource = source
    }

    fun setSelectedMealTypeId(mealTypeId: Int?) {
        selectedMealTypeId.value = mealTypeId
    }

    /** The meal type [mealTypeId] is where the search logs to. */
    fun setProgressValue(mealTypeId: Int?) {
        mealType = mealTypeId
        selectedMealTypeId.value = mealTypeId
    }

    fun setUnlockedRecipeIds(ids: List<String>) {
        unlockedRecipeIds.value = ids
    }

    fun emitMealItem(item: MealItem) {
        trackedMeals.value = (trackedMeals.value ?: emptyList()) + item
        viewModelScope.launch { EmitMealItemCoroutine(this@DatabaseViewModel, item).emit() }
    }

    // ---- Plan changes -----------------------------------------------------------------------

    /**
     * The last change of the plan made from the database or a food sheet (an item inserted,
     * updated or deleted); the plan screen observes it and updates its day.
     */
    val responseMealItemPlanner = MutableLiveData<ResponseMealItemPlanner?>()

    /**
     * Replaces the planner answer waiting in [responseMealItemPlanner]; the meal plan builder's
     * day passes null once it applied the answer, so it is not applied again.
     */
    fun onToggleChanged(response: ResponseMealItemPlanner?) {
        responseMealItemPlanner.value = response
    }

    fun setPlannerResponse(response: ResponseMealItemPlanner) {
        responseMealItemPlanner.value = response
        sheetActionFlow.tryEmit(response)
    }

    // ---- The open recipe sheet (RecipeDescriptionBottomSheet) ---------------------------------

    /** Each change of the plan, for the open recipe sheet (it closes when its recipe was added or removed). */
    val sheetActionFlow = MutableSharedFlow<ResponseMealItemPlanner>(extraBufferCapacity = 1)

    /** A recipe the open recipe sheet is to show instead of its own (e.g. once edited and saved). */
    val sheetContentFlow = MutableStateFlow<Recipe?>(null)

    /** The meal of the shown day the open recipe sheet adds its recipe to. */
    val sheetOptionsFlow = MutableStateFlow<Meal?>(null)

    /** The state the open recipe sheet is to take (BottomSheetBehavior.STATE_*), null for none. */
    val sheetStateFlow = MutableStateFlow<Int?>(null)

    /** Ingredient names the open recipe sheet has edited. */
    val recipeCache = HashMap<String, Boolean>()

    /** Set to close the open recipe sheet; the sheet clears it. */
    val dismissEvent = MutableStateFlow<Any?>(null)

    /** The repeated item last added (addRepetitiveItem); an open recipe sheet clears it and closes. */
    val repetitiveItemEvent = MutableStateFlow<Any?>(null)

    /** Premium as the recipe sheet posts it for a recipe opened from a shared link (postPremiumStatus). */
    val premiumStatus = MutableLiveData<Boolean>()

    fun postPremiumStatus(isPremium: Boolean) {
        premiumStatus.postValue(isPremium)
    }

    /**
     * The recipe sheet's recipe before it is added to a meal: a favourite recipe keeps the serving
     * the user chose in its favourite document. A recipe opened from a shared link
     * ([isFromDeepLink]) is not among the user's favourites, so nothing is written for it.
     */
    fun updateRecipe(recipe: Recipe, isFromDeepLink: Boolean) {
        if (isFromDeepLink || !recipe.isFavorite) return
        viewModelScope.launch(Dispatchers.IO) { regularItemsFacade.updateFavorite(recipe) }
    }

    fun showRecipeInSheet(recipe: Recipe) {
        sheetContentFlow.value = recipe
    }

    fun selectSheetMeal(meal: Meal?) {
        sheetOptionsFlow.value = meal
    }

    fun setSheetState(state: Int?) {
        sheetStateFlow.value = state
    }

    fun setResponseMealItemPlanner(response: ResponseMealItemPlanner) = setPlannerResponse(response)

    fun updateMealItemPlanner(response: ResponseMealItemPlanner) = setPlannerResponse(response)

    // ---- Compare foods ----------------------------------------------------------------------

    /**
     * The comparison the compare-foods screen shows: the item compared (first) and the foods it is
     * compared with (second); null until one is started.
     */
    val comparedFoods = MutableStateFlow<Pair<MealItem, List<MealItem>>?>(null)

    /** Starts comparing currentFolder with the foods of foodListMain. */
    fun startCompareFoods(currentFolder: MealItem, foodListMain: List<MealItem>) {
        comparedFoods.value = currentFolder to foodListMain
    }

    /**
     * A product picked among the several products a search or scan found (the multiple-products
     * bottom sheet), waiting for the database tab to open it (collector 1); null once it is open.
     */
    val compareFoodsState = MutableStateFlow<app.ui.multipleproducts.MultipleProductsSelection?>(null)

    // ---- Foods and recipes ------------------------------------------------------------------

    /**
     * The database screen's meal plan save after items were added to a meal (SwitchLambda kind 3, as
     * ActionObserver launches it): SaveMealPlanCoroutine on IO in this view model's scope.
     */
    fun saveMealPlan() {
        viewModelScope.launch(Dispatchers.IO, block = SaveMealPlanCoroutine(this, null))
    }

    /** Saves a food created or edited by the user and logs the update event. */
    fun saveFood(food: Food, source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            SaveFoodCoroutine(this@DatabaseViewModel, food, source).invoke()
            LogUpdateFoodCoroutine(this@DatabaseViewModel, food.fetchRealObjectID(), food)()
        }
    }

    /**
     * Logs that [recipe] was added to the plan ("recipeAdded"): where from, into which meal and
     * in which way, with the user's database language and country.
     */
    fun trackRecipeAdded(
        servings: Int,
        premium: Boolean,
        name: String,
        recipe: Recipe,
        origin: String?,
        meal: String,
        mode: String,
        language: String?,
        country: String?,
        date: Date?,
    ) {
        val bundle = Bundle()
        bundle.putString("name", name)
        if (!recipe.isGeassRecipe && !recipe.isGeneratedByAI && !recipe.isCreatedByUser) {
            bundle.putString("id", recipe.objectId)
        }
        bundle.putInt("servings", servings)
        bundle.putBoolean("premium", premium)
        bundle.putString("source", origin)
        bundle.putString("meal", meal)
        bundle.putString("mode", mode)
        bundle.putString("language", language)
        bundle.putString("country", country)
        date?.let { bundle.putLong("date", it.time) }
        try {
            analyticsTracker.firebaseAnalytics.logEvent("recipeAdded", bundle)
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    /** Keeps [recipe] as the last recipe registered from [source]; the UI reads it back. */
    fun registerRecipe(recipe: Recipe, source: Any?) {
        lastRegisteredRecipe.value = recipe to source
    }

    val lastRegisteredRecipe = MutableStateFlow<Pair<Recipe, Any?>?>(null)

    fun saveUser(user: User, token: String) {
        viewModelScope.launch(Dispatchers.IO) { SaveUserCoroutine(this@DatabaseViewModel, user, token).save() }
    }

    // ---- Custom servings ---------------------------------------------------------------------

    fun updateCustomServing(serving: CustomServing, item: RegularItem) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) { UpdateCustomServingCoroutine(this@DatabaseViewModel, serving, item)() }
    }

    /**
     * Creates the custom serving [name] ([size] [unit]) of [item] as a new document of the user's
     * servings, then lists it among the item's servings.
     */
    fun addCustomServing(item: RegularItem?, name: String, size: Double, unit: String) {
        item ?: return
        val serving = CustomServing(java.util.UUID.randomUUID().toString(), item.fetchRealObjectID(), name, size, unit)
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = customServingRepository.dataSource.createCustomServing(serving)
            withContext(Dispatchers.Main) {
                if (result is Response.Success) {
                    customServings.value = ArrayList(customServings.value).apply { add(serving) }
                    selectedServings.value = customServings.value.filter { it.referenceID == item.fetchRealObjectID() }
                    isDone.value = true
                }
                isLoading.value = false
            }
        }
    }

    // ---- Repetitive items --------------------------------------------------------------------

    /** Recent repetitive items of the user, also kept in [recentMealsFlow]. */
    fun fetchRepetitiveItems() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) { emitRecentMeals(this@DatabaseViewModel) }

    /** Saves [item] as repeated from [date]; the flags turn true once it is stored. */
    fun saveRepetitiveRegularItem(item: RepetitiveRegularItem, date: Date) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) { SaveRepetitiveItemBlock(this@DatabaseViewModel, item, date).invoke(this) }

    /**
     * The multiple-days sheet's save of an edited repetitive item: [item] goes into the meals of
     * [menuIDList] and loses the days of [daysToRemoveList]; [handler] runs once it is stored.
     */
    fun saveRepetitiveRegularItem(item: RepetitiveRegularItem, menuIDList: List<Any?>, daysToRemoveList: List<Any?>, handler: () -> Unit) =
        addRepetitiveItem(item.copy(mealIds = menuIDList), item.dates.toMutableList(), daysToRemoveList.toMutableList(), handler)

    fun addRepetitiveItem(item: RepetitiveRegularItem) {
        repetitiveItems.value = (repetitiveItems.value ?: emptyList()) + item
        repetitiveItemEvent.value = item
    }

    /**
     * The multiple-days sheet's update of a repetitive item: [item] (its new days and meals) takes the
     * place of the item of its uid and is stored; [newDates] and [deleteDates] are the days it gained
     * and lost. [onSaved] runs once it is stored.
     */
    fun addRepetitiveItem(item: RepetitiveRegularItem, newDates: MutableList<Any?>, deleteDates: MutableList<Any?>, onSaved: () -> Any?) {
        repetitiveItems.value = repetitiveItems.value.orEmpty().map { if (it.uid == item.uid) item else it }
        repetitiveItemEvent.value = item
        viewModelScope.launch(Dispatchers.IO) {
            repetitiveRepository.saveRepetitiveItem(item, Date())
            withContext(Dispatchers.Main) { onSaved() }
        }
    }

    /** Adds [item] to the user's repetitive items and stores it; called from any thread (the multiple-days sheet's IO). */
    fun insertRepetitiveItem(item: RepetitiveRegularItem) {
        viewModelScope.launch(Dispatchers.Main) { addRepetitiveItem(item) }
        viewModelScope.launch(Dispatchers.IO) { repetitiveRepository.saveRepetitiveItem(item, Date()) }
    }

    /**
     * Deletes the repetitive item [uid] from the user's items (the recurring items list's remove
     * button) and drops it from [repetitiveItems]; a null uid deletes nothing.
     */
    fun deleteRegularItemFirebase(uid: String?) {
        if (uid == null) return
        repetitiveItems.value = repetitiveItems.value.orEmpty().filter { it.uid != uid }
        viewModelScope.launch(Dispatchers.IO) { repetitiveRepository.deleteRepetitiveItem(uid) }
    }

    // ---- Scan food with photo ------------------------------------------------------------------

    /**
     * The package-front photo step of the scan-food flow: what was read (data) and whether the
     * step is over (flag), also when it failed or was cancelled.
     */
    val packageResult = MutableLiveData<ScanStepResult<ScanFoodFrontPackageWithImage>>()

    /** The nutrition-label photo step, as [packageResult]. */
    val labelResult = MutableLiveData<ScanStepResult<ScanFoodNutritionLabelWithImage>>()

    /** The barcode step, as [packageResult]. */
    val barcodeResult = MutableLiveData<ScanStepResult<String>>()

    /** Why the last package, label or barcode step failed; null while none failed. */
    val packageError = MutableLiveData<String?>()
    val labelError = MutableLiveData<String?>()
    val barcodeError = MutableLiveData<String?>()

    private val photoScanner by lazy { FoodPhotoScanner(regularItemsFacade.mealsServices) }

    fun setPackageResult(result: ScanStepResult<ScanFoodFrontPackageWithImage>) {
        packageResult.value = result
    }

    fun setLabelResult(result: ScanStepResult<ScanFoodNutritionLabelWithImage>) {
        labelResult.value = result
    }

    fun setBarcodeResult(result: ScanStepResult<String>) {
        barcodeResult.value = result
    }

    fun setPackageError(message: String) {
        packageError.value = message
    }

    fun setLabelError(message: String) {
        labelError.value = message
    }

    fun setBarcodeError(message: String) {
        barcodeError.value = message
    }

    /** A package-front photo was just taken: logs the scan and reads the photo. */
    fun scanFoodWithPackagePhoto(imageUri: Uri) {
        logScanEvent("scanFoodPackage")
        processPackageImage(imageUri)
    }

    /** A nutrition-label photo was just taken: logs the scan and reads the photo. */
    fun scanFoodWithLabelPhoto(imageUri: Uri) {
        logScanEvent("scanFoodLabel")
        processLabelImage(imageUri)
    }

    /**
     * Reads the package-front photo at [imageUri] (also a saved one, after the screen was
     * recreated). The step ends either way: with what was read, or with no data and [packageError].
     */
    fun processPackageImage(imageUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = photoScanner.scanPackage(DraletoApplication.appContext, imageUri, Locale.getDefault().language)) {
                is Response.Success -> packageResult.postValue(ScanStepResult(response.data, true))
                is Response.Error -> {
                    packageError.postValue(response.errorMessage.ifEmpty { "No package detected" })
                    packageResult.postValue(ScanStepResult(null, true))
                }
            }
        }
    }

    /** Reads the nutrition-label photo at [imageUri], as [processPackageImage]. */
    fun processLabelImage(imageUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = photoScanner.scanLabel(DraletoApplication.appContext, imageUri, Locale.getDefault().language)) {
                is Response.Success -> labelResult.postValue(ScanStepResult(response.data, true))
                is Response.Error -> {
                    labelError.postValue(response.errorMessage.ifEmpty { "No nutritional label detected" })
                    labelResult.postValue(ScanStepResult(null, true))
                }
            }
        }
    }

    private fun logScanEvent(name: String) {
        try {
            analyticsTracker.firebaseAnalytics.logEvent(name, Bundle())
        } catch (e: Exception) {
            Log.e("LogEvent", "fail", e)
        }
    }

    /** The scan of a nutrition label answered (logged for every scan, read or not). */
    fun registerScanLabelEvent() {
        logScanEvent("scanLabel")
    }

    /** The label read was consistent (its calories match its macros): logged as a good read. */
    fun registerScanLabelInfoOkEvent() {
        logScanEvent("scanLabelInfoOk")
    }

    /** Premium as known after a scanned food was added (as [postPremiumStatus] posts it). */
    fun updatePremiumStatus(isPremium: Boolean) {
        premiumStatus.value = isPremium
    }

    /** Tells the planner of a change of the plan ([setPlannerResponse]). */
    fun notifyPlanner(response: ResponseMealItemPlanner) = setPlannerResponse(response)

    /** Reloads the synonyms of the search and the database data ([refreshAllData]). */
    fun refreshData() = refreshAllData()

    /**
     * A product picked in the multiple-products sheet, waiting for the database tab to open it;
     * the tab sets it back to null once the sheet is open.
     */
    val shouldClearSearch = MutableStateFlow<Any?>(null)

    /** A message the database tab shows in a snackbar; null once shown. */
    val stringFlag = MutableStateFlow<String?>(null)

    fun setStringFlag(message: String?) {
        stringFlag.value = message
    }

    // ---- The database tab's events (DatabaseFragmentEventCollector) ---------------------------

    /** Requests to an open database screen from the sheets it opened, with the screen's ownerId (collector 0). */
    val databaseActions = MutableSharedFlow<Pair<String, com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFragmentActions>>(extraBufferCapacity = 8)

    /** A meal item picked to be compared (collector 5); null again once handed to the comparison. */
    val compareMealItem = MutableStateFlow<MealItem?>(null)

    /** True once items were added to a meal from the tab: the meal plan is saved and the tab reloads (collector 6). */
    val mealPlanChanged = MutableStateFlow(false)

    /** Set to close the search (keyboard hidden, pending load stopped); null again once done (collector 7). */
    val closeSearchEvent = MutableStateFlow<Boolean?>(null)

    /** Items added to the comparison since the tab last told the user (collector 8). */
    val compareAddedCount = MutableStateFlow(0)

    /** Set when the tab's data is to be loaded again (collector 9): synonyms and recents. */
    val syncRequest = MutableStateFlow<Boolean?>(null)

    /** The foods of [country] ([FetchMealItemsByCountryCoroutine]), emitted once loaded; [countrySource] words their names. */
    fun fetchMealItemsByCountry(country: String, refresh: Boolean, countrySource: app.ui.actions2.FoodSynonymReplacer) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            FetchMealItemsByCountryCoroutine(this@DatabaseViewModel, country, refresh, countrySource)(this)
        }

    /** Hands the picked meal item on: [compareMealItem] back to null. */
    fun getEmitMealItemCoroutine(completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { compareMealItem.emit(null) }

    /** The meal plan's save after items were added to a meal ([SaveMealPlanCoroutine]); [mealPlanChanged] back to false. */
    fun getMealPlanBlock2Component(completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { SaveMealPlanCoroutine(this@DatabaseViewModel, completion).invoke(this); mealPlanChanged.value = false }

    /** The search closed: [closeSearchEvent] back to null. */
    fun getEmitNullCoroutine(completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { closeSearchEvent.emit(null) }

    /** Loads the tab's data again (synonyms and recents, [refreshAllData]); [syncRequest] back to null. */
    fun getSyncCoroutine(completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { syncRequest.value = null; refreshAllData() }

    /** The meal type a recipe sheet opened without one falls back to ([selectedMealTypeId]). */
    val selectedMealId: MutableStateFlow<Int?> get() = selectedMealTypeId

    /**
     * How a repeated item is to be deleted (the option the delete dialog picked, 1 when it repeats on
     * a single day); null while no such deletion is pending.
     */
    val pendingRepetitiveAction = MutableStateFlow<Int?>(null)

    fun setRepetitiveDeleteOption(option: Int?) {
        pendingRepetitiveAction.value = option
    }

    /** The recipe whose update in the plan is waiting for its answer; null once answered. */
    val pendingRecipe = MutableStateFlow<com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe?>(null)

    // ---- The text-to-food screens (TallariaLogItemsBottomSheet, TallariaResultsFragment) ------

    /** The meal type whose editor has the focus in the text log sheet; null before one had it. */
    val focusedMealId = MutableLiveData<Int?>(null)

    /** Where the text-to-food flow now running was opened from (the source its events report). */
    var fragmentSource: String = ""

    /** The foods picked in the database search to go into the recipe being made from text. */
    var selectedKeywords: ArrayList<MealItem> = arrayListOf()

    /** Ingredients found from text waiting to go into the recipe being made (addRecipeItems). */
    val temporalIngredients = ArrayList<RegularItem>()

    /** Whether the text input of the log sheet is active. */
    val isTextInputActive = MutableLiveData(false)

    fun setTextInputActive(active: Boolean) {
        isTextInputActive.value = active
    }

    /**
     * What the text-to-food flow did last, for the screen that opened it: [loading] while results
     * are being worked on, [itemsInserted] once the results went into the plan (or a template),
     * [recipeCreationFinished] once a recipe made from text has all its ingredients.
     */
    data class TextToFoodState(
        val loading: Boolean = false,
        val itemsInserted: Boolean = false,
        val recipeCreationFinished: Boolean = false,
    )

    val uiState = MutableLiveData(TextToFoodState())

    private fun currentTextToFoodState() = uiState.value ?: TextToFoodState()

    fun setLoadingState(loading: Boolean) {
        uiState.value = currentTextToFoodState().copy(loading = loading)
    }

    fun setItemsInserted(inserted: Boolean) {
        uiState.value = currentTextToFoodState().copy(itemsInserted = inserted)
    }

    fun setRecipeCreationFinished(finished: Boolean) {
        uiState.value = currentTextToFoodState().copy(recipeCreationFinished = finished)
    }

    /** Keeps the results a recipe made from text takes as ingredients ([temporalIngredients]) and tells the observers of [uiState]. */
    fun addRecipeItems(items: ArrayList<RegularItem>) {
        temporalIngredients.addAll(items)
        uiState.value = currentTextToFoodState()
    }

    // ---- Errors ------------------------------------------------------------------------------

    /** Records [error] in Crashlytics with where it happened. */
    fun registerFailureInCrashlytics(error: Throwable, className: String, message: String) {
        Log.e(className, message, error)
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("$className: $message")
            crashlytics.recordException(error)
        } catch (e: Exception) {
            Log.e(className, "crashlytics unavailable", e)
        }
    }

    companion object {
        /**
         * After a barcode scan of the database tab: a [found] barcode is searched, so the tab's list
         * shows the product; one not found stays pending until the user comes back from creating it.
         */
        @JvmStatic
        fun fetchProductByBarcode(viewModel: DatabaseViewModel, found: Boolean, barcode: String) {
            viewModel.registerBarcodeLookup(found, barcode)
            if (found) viewModel.searchByBarcode(barcode)
        }
    }
    // The plan's recipe sheet (app.recipe.MealPlanFragment): its favourites, saves and deletions.

    /** The favourite recipes stored from the sheet in this run. */
    val favoriteRecipes = mutableListOf<Recipe>()

    /** The stored favourite that is [objectId] (a catalog recipe) or [firestoreId] (the user's); "" matches nothing. */
    fun findFavorite(objectId: String, firestoreId: String): Recipe? = favoriteRecipes.firstOrNull {
        (objectId.isNotEmpty() && it.objectId == objectId) || (firestoreId.isNotEmpty() && it.firestoreId == firestoreId)
    }

    /** Stores [recipe] in the user's favourites (its picture [image] with it); [onSaved] gets the stored recipe. */
    @Suppress("UNUSED_PARAMETER")
    fun addFavorite(isRecipe: Boolean, recipe: Recipe, image: android.graphics.Bitmap?, isEdit: Boolean, notify: Boolean, onSaved: (Any?) -> Unit) {
        viewModelScope.launch {
            recipe.isFavorite = true
            if (regularItemsFacade.saveRecipe(recipe) is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success) {
                favoriteRecipes.removeAll { it.uniqueID == recipe.uniqueID }
                favoriteRecipes.add(recipe)
                onSaved(recipe)
            }
        }
    }

    /** Marks [recipe] as no longer a favourite in its favourite document. */
    @Suppress("UNUSED_PARAMETER")
    fun removeFavorite(recipe: Recipe, notify: Boolean) {
        favoriteRecipes.removeAll { it.uniqueID == recipe.uniqueID || (it.firestoreId != null && it.firestoreId == recipe.firestoreId) }
        recipe.isFavorite = false
        viewModelScope.launch { regularItemsFacade.updateFavorite(recipe) }
    }

    /** Whether the sheet's item is being saved. */
    val itemStatus = MutableLiveData<Any?>()

    /** A recipe changed by another screen, for the open sheet to show. */
    val updatedRecipe = MutableLiveData<Recipe?>()

    /** How many meals the sheet saved (0 when it closes). */
    val mealSaved = MutableStateFlow(0)

    fun onChangeMealSaved(count: Int) {
        mealSaved.value = count
    }

    /** Whether the plan asks its dialogs again once a sheet closes. */
    var askDialogsAgain = false

    fun setCheckForDialog(check: Boolean) {
        askDialogsAgain = check
    }

    /**
     * Asks to delete [item] of the day [registrationDate]: true when it is an item of the plan (it has
     * a unique id and was registered on that day); the observer (MealDeletedCallback) removes it
     * through the plan's view model.
     */
    fun deleteMealItem(item: Recipe, registrationDate: Date): LiveData<Boolean> {
        val day = java.util.Calendar.getInstance().apply { time = registrationDate }
        val itemDay = java.util.Calendar.getInstance().apply { time = item.registrationDate }
        val sameDay = day.get(java.util.Calendar.YEAR) == itemDay.get(java.util.Calendar.YEAR) &&
            day.get(java.util.Calendar.DAY_OF_YEAR) == itemDay.get(java.util.Calendar.DAY_OF_YEAR)
        return MutableLiveData(item.uniqueID.isNotEmpty() && sameDay)
    }

}
