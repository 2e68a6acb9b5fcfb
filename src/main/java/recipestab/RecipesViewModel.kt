package recipestab

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.locale.RecipeSortFilter
import app.data.preferences.AppPreferences
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RecipeFilterRemoteRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RecipeSearchEngineRequest
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchRequestRecipeTab
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchResponseRecipeTab
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.Timestamp
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import java.text.Normalizer
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * State of the recipes tab: the For You list from the recipe filter, the user's favorite and own
 * recipes with their sort, category and filter, the text search and the search history.
 * Searches go through the app's recipe search API ([ElasticSearchTestApi]), their hits named for
 * the stored user ([users]); the saved recipes
 * are the documents of the user's "favoritos" collection.
 */
class RecipesViewModel @Inject constructor(
    application: Application,
    private val searchApi: ElasticSearchTestApi,
    private val users: app.sync.UserRepository
) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("recipes_tab", Context.MODE_PRIVATE)

    /** Saved recipes: favorites of the user and the recipes the user created. */
    var favoritesList: List<Any?> = emptyList()
        private set
    var myRecipesList: List<Any?> = emptyList()
        private set

    /** Ordering handed over by the fragment before a saved-recipes search is sent. */
    var recipeSorter: Any? = null

    /** Sort per list; [sortState] carries the active one and whether the user just picked it. */
    var forYouSort: RecipeSortFilter? = null
    var favoritesSort: RecipeSortFilter? = null
    var myRecipesSort: RecipeSortFilter? = null
    var searchSort: RecipeSortFilter? = null
    val sortState = MutableLiveData<Pair<RecipeSortFilter?, Boolean>>()

    var filterData: FilterData? = null

    /** The filter the favorites and own recipes are filtered with ([filterData]). */
    val filterQuery: FilterData?
        get() = filterData

    /** The planner foods (ids) the favorites are filtered by, chosen in the food picker. */
    var favoritesSelected: ArrayList<String>? = ArrayList()

    /** The planner foods (ids) the user's own recipes are filtered by, chosen in the food picker. */
    var myRecipesSelected: ArrayList<String>? = ArrayList()

    /** How many favorites the current filter leaves (set by [filterFavorites]); the food picker shows it. */
    val favoritesCount = MutableLiveData(0)

    /** How many of the user's own recipes the current filter leaves (set by [filterMyRecipes]). */
    val myRecipesCount = MutableLiveData(0)

    /** How many recipes the recipe filter found (set with [filteredRecipes]). */
    val filterFoodsCount = MutableLiveData(0)

    /** The recipes available in the plan's food picker: the count of the recipe filter's results. */
    val foodsCount: MutableLiveData<Int>
        get() = filterFoodsCount

    /** The list position selected in the tab's lists; -1 when none is (the food picker resets it). */
    val mSelectedPosition = MutableLiveData<Int>(-1)
    var lastFilterRequest: RecipeFilterRemoteRequest? = null
    val filteredRecipes = MutableLiveData<List<Any?>>()

    var isFavoritesSorted = false
    var favoritesCategory: String? = null
    var isFavoritesFiltered = false
    val filteredFavorites = MutableLiveData<List<Any?>>()

    var isMyRecipesSorted = false
    var myRecipesCategory: String? = null
    var isMyRecipesFiltered = false
    val filteredMyRecipes = MutableLiveData<List<Any?>>()

    /** Text search over the saved recipes, debounced by 300 ms. */
    val favoritesSearchRequest = MutableStateFlow<FavoritesSearchRequestRecipeTab?>(null)
    private val _favoritesSearchResponse = MutableStateFlow(FavoritesSearchResponseRecipeTab())
    val favoritesSearchResponse: StateFlow<FavoritesSearchResponseRecipeTab> = _favoritesSearchResponse
    var favoritesResponse: FavoritesSearchResponseRecipeTab? = null
        private set
    var myRecipesResponse: FavoritesSearchResponseRecipeTab? = null
        private set

    private var allRecipes: List<Recipe> = emptyList()

    init {
        viewModelScope.launch {
            @OptIn(FlowPreview::class)
            favoritesSearchRequest.debounce(300L).filterNotNull().collect { request ->
                try {
                    getFavoritesRelated(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Publishes [sort]; [fromUser] is true when the user just chose it in a sort popup. */
    fun setSortFilter(sort: RecipeSortFilter?, fromUser: Boolean) {
        sortState.value = Pair(sort, fromUser)
    }

    /**
     * Diet restrictions the recipe filter must respect, read from the foods the user selected for
     * the planner.
     */
    fun fetchIntolerances(user: User): List<String> {
        val list = ArrayList<String>()
        if (user.isVegan) list.add("vegan")
        return list
    }

    /**
     * Fetches the recipes of [request] and publishes them in [filteredRecipes]: every recipe of
     * the search inside the calorie range (per serving), sorted by the request's sort.
     */
    fun fetchFilteredRecipes(request: RecipeFilterRemoteRequest) {
        lastFilterRequest = request
        // A new request starts again from its first page.
        pageSize = PAGE_SIZE
        paginationBlocked = false
        viewModelScope.launch(Dispatchers.IO) {
            val recipes = searchRecipesRemote(request.mealTag ?: "", request.databaseLanguage, 100)
            val filtered = recipes.filter { recipe ->
                val calories = recipe.nutritionLabel.calories
                calories >= request.minCalories && calories <= request.maxCalories
            }
            filteredRecipes.postValue(sortRecipes(filtered, RecipeSortFilter.fromSortKey(request.sort)))
            filterFoodsCount.postValue(filtered.size)
        }
    }

    /**
     * True once the last page of the For You list came back shorter than asked for (no further
     * recipes), or while a page is being loaded.
     */
    @Volatile
    var paginationBlocked: Boolean = false

    /** How many recipes the For You list asks the search for; grows by one page per load. */
    private var pageSize: Int = PAGE_SIZE

    /**
     * Loads the next page of the For You list for the last filter request: the search is asked
     * for one page more, and the recipes in the calorie range that were not shown yet are added
     * at the end of [filteredRecipes].
     */
    suspend fun loadMoreRecipes() {
        val request = lastFilterRequest ?: return
        if (paginationBlocked) return
        paginationBlocked = true
        val shown = filteredRecipes.value.orEmpty()
        val size = pageSize + PAGE_SIZE
        val recipes = searchRecipesRemote(request.mealTag ?: "", request.databaseLanguage, size)
        // The filter changed while this page was loading: its results belong to the old request.
        if (lastFilterRequest !== request) return
        val shownIds = shown.filterIsInstance<Recipe>().map { it.objectId }.toSet()
        val more = recipes.filter { recipe ->
            val calories = recipe.nutritionLabel.calories
            recipe.objectId !in shownIds && calories >= request.minCalories && calories <= request.maxCalories
        }
        pageSize = size
        filteredRecipes.postValue(shown + more)
        filterFoodsCount.postValue(shown.size + more.size)
        // A short answer means the search has nothing more to give.
        paginationBlocked = recipes.size < size
    }

    /** Runs the text search of the search tab; the LiveData receives the recipes found. */
    fun searchRecipes(query: String): LiveData<List<Any?>> {
        val result = MutableLiveData<List<Any?>>()
        viewModelScope.launch(Dispatchers.IO) {
            val language = currentDatabaseLanguage()
            val recipes = searchRecipesRemote(query, language, 25)
            result.postValue(sortRecipes(recipes, searchSort))
        }
        return result
    }

    /**
     * Loads the user's saved recipes (favorites and own) from the "favoritos" collection of the
     * signed-in user. The LiveData receives the whole list; [setFavorites] and [setMyRecipes]
     * keep the parts the tabs show.
     */
    fun loadUserRecipes(): LiveData<List<Any?>> {
        val result = MutableLiveData<List<Any?>>()
        viewModelScope.launch(Dispatchers.IO) {
            val recipes = try {
                fetchSavedRecipes()
            } catch (e: Exception) {
                e.printStackTrace()
                allRecipes
            }
            allRecipes = recipes
            result.postValue(recipes)
        }
        return result
    }

    /**
     * Loads the recipes behind the For You list; with [refresh] the saved recipes are reloaded
     * too.
     */
    fun loadRecipeData(refresh: Boolean): LiveData<List<Any?>> =
        if (refresh || allRecipes.isEmpty()) loadUserRecipes() else MutableLiveData(allRecipes)

    /** First data of the tab: the For You recipes of the current filter, when there is one. */
    fun fetchInitialData() {
        val request = lastFilterRequest
        if (request != null && filteredRecipes.value == null) fetchFilteredRecipes(request)
    }

    fun setFavorites(list: List<*>) {
        favoritesList = list.toList()
    }

    fun setMyRecipes(list: List<*>) {
        myRecipesList = list.toList()
    }

    /** Every saved recipe last loaded. */
    fun currentRecipes(): List<Recipe> = allRecipes

    /** Applies [filter] to the favorites, or clears the favorites filter when it is null. */
    fun filterFavorites(filter: FilterData?) {
        filteredFavorites.value = if (filter == null) favoritesList else applyFilter(favoritesList, filter, favoritesSort)
        favoritesCount.value = filteredFavorites.value?.size ?: 0
    }

    /** Applies [filter] to the user's own recipes, or clears that filter when it is null. */
    fun filterMyRecipes(filter: FilterData?) {
        filteredMyRecipes.value = if (filter == null) myRecipesList else applyFilter(myRecipesList, filter, myRecipesSort)
        myRecipesCount.value = filteredMyRecipes.value?.size ?: 0
    }

    /**
     * Searches the saved recipes of the request for its text (accents and case ignored) and
     * publishes the result in [favoritesSearchResponse].
     */
    fun getFavoritesRelated(request: FavoritesSearchRequestRecipeTab) {
        val query = normalize(request.queryText)
        val matches = request.recipes.filter { item ->
            val recipe = item as? Recipe ?: return@filter false
            query.isEmpty() || query.split(" ").filter { it.isNotBlank() }.all { normalize(recipe.name).contains(it) }
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = (recipeSorter as? Comparator<Any?>)?.let { matches.sortedWith(it) } ?: matches
        val response = FavoritesSearchResponseRecipeTab(request.queryText, sorted)
        if (request.haveToSearchFavorites) favoritesResponse = response else myRecipesResponse = response
        _favoritesSearchResponse.value = response
    }

    /** Searches already sent, most recent first. */
    fun getSearchHistory(): List<String> =
        preferences.getString(KEY_HISTORY, null)
            ?.let { gson.fromJson(it, Array<String>::class.java)?.toList() }
            ?: emptyList()

    /**
     * Stores a sent search in the history (most recent first, no duplicates, at most
     * [MAX_HISTORY] entries) together with what it was sent with.
     */
    fun saveSearchedQuery(
        query: String,
        country: String,
        date: Date,
        mode: String,
        isPremium: Boolean,
        databaseLanguage: String,
        searchedItems: List<String>
    ) {
        val text = query.trim()
        if (text.isEmpty()) return
        val history = ArrayList(getSearchHistory())
        history.remove(text)
        history.add(0, text)
        while (history.size > MAX_HISTORY) history.removeAt(history.size - 1)
        val entry = mapOf(
            "query" to text, "country" to country, "date" to date.time, "mode" to mode,
            "premium" to isPremium, "databaseLanguage" to databaseLanguage, "items" to searchedItems
        )
        preferences.edit()
            .putString(KEY_HISTORY, gson.toJson(history))
            .putString(KEY_LAST_SEARCH, gson.toJson(entry))
            .apply()
    }

    /** Removes [query] from the search history. */
    fun removeSearchHistory(query: String) {
        val history = ArrayList(getSearchHistory())
        if (history.remove(query)) {
            preferences.edit().putString(KEY_HISTORY, gson.toJson(history)).apply()
        }
    }

    /**
     * Deletes [recipe] from the user's saved recipes (its document in "favoritos") and from the
     * lists held here.
     */
    fun removeSavedRecipe(recipe: Recipe) {
        favoritesList = favoritesList.filter { it !== recipe }
        myRecipesList = myRecipesList.filter { it !== recipe }
        allRecipes = allRecipes.filter { it !== recipe }
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val documentId = recipe.firestoreId ?: return
        FirebaseFirestore.getInstance().collection("Usuarios").document(userId)
            .collection("favoritos").document(documentId).delete()
    }

    private fun applyFilter(list: List<Any?>, filter: FilterData, sort: RecipeSortFilter?): List<Any?> {
        val maxCalories = if (filter.rangeCalories.second >= 999) Double.MAX_VALUE else filter.rangeCalories.second
        val tags = filter.recipeTags.filter { it.isEnabled }.map { it.tagKey }
        val filtered = list.filterIsInstance<Recipe>().filter { recipe ->
            val calories = recipe.nutritionLabel.calories
            calories >= filter.rangeCalories.first && calories <= maxCalories &&
                tags.all { recipe.recipeTags.contains(it) }
        }
        return sortRecipes(filtered, sort)
    }

    private fun sortRecipes(list: List<Recipe>, sort: RecipeSortFilter?): List<Any?> {
        if (sort == null) return list
        val selector: (Recipe) -> Double? = when (sort.field) {
            "calories" -> { r -> r.nutritionLabel.calories }
            "protein" -> { r -> r.nutritionLabel.proteins }
            "carbs" -> { r -> r.nutritionLabel.carbs }
            "fat" -> { r -> r.nutritionLabel.fats }
            "date_record", "recent_record" -> { r -> r.registrationDate.time.toDouble() }
            else -> return list
        }
        val sorted = list.sortedBy(selector)
        return if (sort.isDescending) sorted.reversed() else sorted
    }

    private suspend fun searchRecipesRemote(query: String, language: String, size: Int): List<Recipe> = try {
        val response = searchApi.fetchRecipeSearch(RecipeSearchEngineRequest(query, size, language), null)
        val hits = if (response.isSuccessful) response.body()?.recipes.orEmpty() else emptyList()
        // The hits become recipes named in the wording of the user's country; without a user
        // (nobody signed in) there is nobody to show them to.
        val user = plannerUser ?: users.getLocalUser()
        if (user == null) {
            emptyList()
        } else {
            val words = FoodSynonymReplacer(getApplication(), user.country, user.databaseLanguage)
            hits.mapIndexed { order, hit -> hit.toRecipe("", order, user, words) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    // ---- The planner foods of the food picker (FoodsFragment reads this view model as FilterState) ----

    /** The app's preferences, for the picker's first-visit flags. */
    val appPreferences = AppPreferences(application)

    /** This view model under the names the food picker reads the preferences through. */
    val plannerRepository: RecipesViewModel
        get() = this
    val preferencesRepository: RecipesViewModel
        get() = this
    val dataSource: RecipesViewModel
        get() = this

    /** The user the picker shows the foods for: their language, country and selections. */
    @Volatile
    private var plannerUser: User? = null

    /** The planner foods read last ("PlannerFoodsV3", the visible ones). */
    @Volatile
    private var plannerFoodCatalog: List<LocalizedPlannerFood> = emptyList()

    /**
     * The planner foods as items of the user's meals (PlannerFood, named in the user's language);
     * empty until the foods were read with a user set ([setUserData]).
     */
    val plannerFoods = MutableLiveData<List<PlannerFood>>(emptyList())

    /** Sets the user the picker's foods are named and selected for. */
    fun setUserData(user: User) {
        plannerUser = user
        publishPlannerFoods()
    }

    /**
     * The selection of the picker changed: keeps [user] and searches the For You recipes of the
     * current filter again, so the counts follow it.
     */
    fun triggerValues(user: User) {
        plannerUser = user
        lastFilterRequest?.let { fetchFilteredRecipes(it) }
    }

    /** Reads the planner foods from the server again (their categories and macro types with them). */
    fun getRemoteFoodsMacroTypes() {
        viewModelScope.launch(Dispatchers.IO) { loadPlannerFoodCatalog(true) }
    }

    /**
     * Every planner food as a row of the picker, ticked when the user chose it: for the recipe
     * filter ([isFromFilterView]) the foods to filter by, else the foods of their plan.
     */
    fun getPlannerFoodItems(isFromFilterView: Boolean): LiveData<List<PlannerFoodRecyclerItem>> {
        val result = MutableLiveData<List<PlannerFoodRecyclerItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            val foods = loadPlannerFoodCatalog(false)
            val user = plannerUser
            val selected = if (isFromFilterView) user?.selectedPlannerFoodToFilter else user?.selectedPlannerFoods
            result.postValue(foods.map { it.toRecyclerItem(user, selected.orEmpty()) })
        }
        return result
    }

    /**
     * The planner foods that go into [meal]'s kind of meal (breakfast 0, mid-morning 1, lunch 2,
     * mid-afternoon 3, dinner 4), ticked when the user chose them for that meal.
     */
    fun getMealFoods(meal: Meal): LiveData<List<PlannerFoodRecyclerItem>> {
        val result = MutableLiveData<List<PlannerFoodRecyclerItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            val foods = loadPlannerFoodCatalog(false)
            val user = plannerUser
            val mealTypeId = meal.mealTypeModel.id
            val selected = when (mealTypeId) {
                0 -> user?.selectedPlannerFoodsBreakfast
                1 -> user?.selectedPlannerFoodsMidMorning
                2 -> user?.selectedPlannerFoodsLunch
                3 -> user?.selectedPlannerFoodsMidAfternoon
                4 -> user?.selectedPlannerFoodsDinner
                else -> user?.selectedPlannerFoods
            }
            val ofMeal = foods.filter { food ->
                when (mealTypeId) {
                    0 -> food.includeInBreakfast
                    1 -> food.includeInMidMorning
                    2 -> food.includeInLunch
                    3 -> food.includeInMidAftertoon
                    4 -> food.includeInDinner
                    else -> true
                }
            }
            result.postValue(ofMeal.map { it.toRecyclerItem(user, selected.orEmpty()) })
        }
        return result
    }

    /** The foods kept, read from the server when [refresh] is set or none are kept yet. */
    private suspend fun loadPlannerFoodCatalog(refresh: Boolean): List<LocalizedPlannerFood> {
        if (refresh || plannerFoodCatalog.isEmpty()) {
            val snapshot = try {
                suspendCancellableCoroutine<QuerySnapshot> { continuation ->
                    FirebaseFirestore.getInstance().collection("PlannerFoodsV3").get()
                        .addOnSuccessListener { continuation.resume(it) }
                        .addOnFailureListener { continuation.resumeWithException(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return plannerFoodCatalog
            }
            plannerFoodCatalog = snapshot.documents.mapNotNull { document ->
                runCatching { document.toObject(LocalizedPlannerFood::class.java) }.getOrNull()
            }.filter { it.isVisible }.sortedBy { it.orderSelected }
            publishPlannerFoods()
        }
        return plannerFoodCatalog
    }

    /** Publishes the kept foods as PlannerFood items of the user set; nothing without a user. */
    private fun publishPlannerFoods() {
        val user = plannerUser ?: return
        val replacer = FoodSynonymReplacer(getApplication<Application>())
        plannerFoods.postValue(plannerFoodCatalog.mapIndexed { index, food -> food.toPlannerFood("", index, user, replacer) })
    }

    private fun LocalizedPlannerFood.toRecyclerItem(user: User?, selected: List<String>): PlannerFoodRecyclerItem {
        val language = user?.databaseLanguage ?: currentDatabaseLanguage()
        val localized = name.firstOrNull { it.language.equals(language, ignoreCase = true) } ?: name.firstOrNull()
        return PlannerFoodRecyclerItem(
            id = firestoreDocId,
            name = localized?.name ?: "",
            subName = localized?.tropicalizedName ?: "",
            type = null,
            image = iconURL,
            macroType = macroType,
            plannerCategory = plannerCategory,
            selected = firestoreDocId in selected,
            order = orderSelected
        )
    }

    private suspend fun fetchSavedRecipes(): List<Recipe> {
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return emptyList()
        val snapshot = suspendCancellableCoroutine { continuation ->
            FirebaseFirestore.getInstance().collection("Usuarios").document(userId).collection("favoritos").get()
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        return snapshot.documents.mapNotNull { document ->
            val data = document.data ?: return@mapNotNull null
            // The recipe keeps the id of its document, under which its changes are stored.
            runCatching { gson.fromJson(gson.toJson(data), Recipe::class.java) }.getOrNull()?.also { it.firestoreId = document.id }
        }
    }

    private fun currentDatabaseLanguage(): String =
        preferences.getString(KEY_LANGUAGE, null) ?: java.util.Locale.getDefault().language.uppercase()

    private fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{M}".toRegex(), "").lowercase().trim()

    companion object {
        private const val KEY_HISTORY = "recipeSearchHistory"
        private const val KEY_LAST_SEARCH = "recipeLastSearch"
        private const val KEY_LANGUAGE = "databaseLanguage"
        const val MAX_HISTORY = 10

        /**
         * The saved items' reader (here and in the database tab): Firestore's timestamps (a saved recipe's dates) are
         * written as the dates the items read back.
         */
        internal val gson = GsonBuilder()
            .registerTypeAdapter(Timestamp::class.java, JsonSerializer<Timestamp> { value, _, context -> context.serialize(value.toDate()) })
            .create()

        /** Recipes per page of the For You list. */
        private const val PAGE_SIZE = 100
    }
}
