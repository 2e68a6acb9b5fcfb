package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab

import app.bottomsheet.UploadProductSheet
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FoodListAdapter
import app.database.DatabaseCountDownTimer
import app.database.DatabaseFragmentCallbacks
import app.database.DatabaseFragmentEventCollector
import app.ui.actions2.FoodSynonymReplacer
import app.ui.multipleproducts.MultipleProductsSelection
import kotlinx.coroutines.flow.Flow
import app.database.DatabaseFragmentLambda
import app.database.DatabaseViewModel
import app.database.handleFavoriteSearchResult
import app.locale.PlanTab
import androidx.compose.foundation.layout.Column
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ReportBugEnum
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import composables.DatabaseBannerCard
import recipesheets.RecipeSheets
import app.ui.actions2.SerializationUtils
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.FavoriteMealItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFavoritesMealItemResponse
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.FavoritesSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import recipestab.RecipesViewModel
import databinding.FragmentDatabaseBinding
import helpers.SharedHelpers
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The food database tab (tab R.id.databaseRootFragment) and the same screen opened as a bottom
 * sheet from the plan, the log-item sheet, recipes and the food comparison (ARGS_IS_BOTTOM_SHEET).
 *
 * Tab 0 searches the food database (general search of foods and recipes); tabs 1 and 2 list the
 * user's favorites and the foods the user created, filtered by the same search field. Choosing a
 * row opens the food or recipe; while comparing foods the row is handed back to the comparison.
 * The helpers in app/database (callbacks, actions, collectors, timers) act on this fragment.
 */
class DatabaseFragment : Hilt_BaseBottomSheet() {

    private var _binding: FragmentDatabaseBinding? = null

    /** The view binding; only valid between onCreateView and onDestroyView. */
    val binding: FragmentDatabaseBinding get() = _binding!!

    /** The database tab's view model, shared at activity scope with the sheets opened from here. */
    val searchViewModel: DatabaseViewModel by activityViewModels()

    /** Activity-scoped plan view model; holds the foods being compared. */
    val favoritesViewModel: PlannerViewModel get() = mPlanViewmodel

    fun favoritesViewModel(): PlannerViewModel = mPlanViewmodel

    /** The database tab's view model ([searchViewModel]), as the add-to-meal observer reads it. */
    fun getDatabaseViewModel(): DatabaseViewModel = searchViewModel

    /** The plan's view model, which stores the day a food was added to. */
    fun getMealPlanViewModel(): PlannerViewModel = mPlanViewmodel

    /** Recipe/food search API of the backend (general search). */
    @Inject
    lateinit var searchApi: ElasticSearchTestApi

    /** Id of this screen instance; actions sent to the database tab carry the id of their target. */
    val ownerId: String = UUID.randomUUID().toString()

    /** Items picked while adding several ingredients from the Tallaria add button. */
    val cachedFavorites = ArrayList<MealItem>()

    /** True once the question about leaving was shown during the current drag (SheetSlideCallback). */
    var exitDialogShown = false

    /** Picking saved items for the text-to-food list: [selectedItems] holds the picks. */
    val isSelectionMode: Boolean
        get() = isFromTallariaAddButton()

    /** The saved items picked in this sheet. */
    val selectedItems: List<MealItem>
        get() = cachedFavorites

    /** Leaving asks first where foods are picked to be logged (from the log sheet or the text-to-food list). */
    val shouldWarnOnExit: Boolean
        get() = isFromLogItem() || isFromTallariaAddButton()

    /** Favorites and created rows of tabs 1 and 2, as last loaded. */
    val favoriteItems = ArrayList<Any?>()

    var searchText: String = ""
    var searchTextWatcher: TextWatcher? = null
    var pendingJob: Job? = null
    private var searchJob: Job? = null
    private var searchTimer: DatabaseCountDownTimer? = null
    var skipNextCollapse = false
    var languageAlertShown = false
    var keyboardHeight = 0
        private set

    /** The running search of the food database (tab 0), as the search field's watcher cancels it. */
    val productSearchJob: Job?
        get() = searchJob

    /** When the last product search started (logged by the search field's watcher). */
    var searchStartTime: Date? = null

    /** Whether the search field takes searches (it is shown and enabled). */
    val isSearchEnabled: Boolean
        get() = _binding?.searchInput?.isEnabled == true

    /** Set when the next tap on the search field is to reset the tab even with its cursor shown. */
    var shouldClearSearch = false

    /**
     * Sets the view model's flags of the searches and loads that hold back a product search: the
     * category search, the favorites load and the recents load.
     */
    fun setSearchFlags(searchingCategory: Boolean, loadingFavorites: Boolean, loadingRecents: Boolean) {
        searchViewModel.isSearchingCategory = searchingCategory
        searchViewModel.isLoadingFavorites = loadingFavorites
        searchViewModel.isLoadingRecents = loadingRecents
        shouldClearSearch = false
    }

    /**
     * Shows the list of tab [state] (0 search, 1 favorites, 2 created, [showTab]); 3 is the search
     * being typed, which shows the search list alone without loading anything.
     */
    fun setTabState(state: Int) {
        if (_binding == null) return
        if (state in 0..2) {
            showTab(state)
            return
        }
        ViewUtils.setVisible(binding.rvSearchResults, true)
        ViewUtils.setVisible(binding.favoritesResultsLayout, false)
        ViewUtils.setVisible(binding.createdResultsLayout, false)
        ViewUtils.setVisible(binding.favoritesEmptyLayout, false)
        ViewUtils.setVisible(binding.createdEmptyLayout, false)
    }

    /** Stops the search about to start (the typing timer) and the favorites load. */
    fun resetSearchState() {
        searchTimer?.cancel()
        pendingJob?.cancel()
    }

    /**
     * Enters or leaves the search mode of the tab: the view model's search flag, and the clear
     * button of the field, which shows only while searching.
     */
    fun toggleSearchMode(enabled: Boolean) {
        searchViewModel.setSearchMode(enabled)
        if (_binding != null) ViewUtils.setVisible(binding.clearSearch, enabled)
    }

    /** Searches the food database for the text of the search field (tab 0's search). */
    suspend fun searchProducts() = withContext(Dispatchers.Main) {
        performSearch("typing", binding.searchInput.text.toString(), false)
    }

    /**
     * Reloads the list of the selected saved-items tab (1 favorites, 2 created); [filter], when
     * given, is the text to search them with instead of the field's.
     */
    fun loadTabItems(filter: String?) {
        if (_binding == null || binding.tabLayout.selectedTabPosition == 0) return
        if (filter != null) binding.searchInput.setText(filter)
        loadFavoriteItems()
    }

    /** The search bar's width plus 10 dp, measured once the screen is laid out. */
    var marginEnd = 0

    /**
     * Measures the soft keyboard for [onKeyboardHeightChanged]; started once the screen is laid out
     * and stopped with the screen's view.
     */
    val keyboardHeightProvider: app.analytics.flags.KeyboardHeightProvider by lazy {
        app.analytics.flags.KeyboardHeightProvider(requireActivity()).also { provider ->
            provider.listener = object : keyboard.KeyboardHeightCallback {
                override fun onKeyboardHeightChanged(height: Int) {
                    this@DatabaseFragment.onKeyboardHeightChanged(height)
                }
            }
        }
    }

    var searchAdapter: FoodListAdapter? = null
    private var recentsAdapter: FoodListAdapter? = null
    private var favoritesAdapter: FoodListAdapter? = null
    private var createdAdapter: FoodListAdapter? = null

    /** Listener of snackbar events raised by the collectors (3 = item added to the comparison). */
    var snackbarCallback: SnackbarCallback? = null

    fun interface SnackbarCallback {
        fun onEvent(event: Int)
    }

    /** Banner actions: the Tallaria voice banner, the Geass banner and the premium banners. */
    val onRetryClick: () -> Unit = { DatabaseFragmentLambda(this, 4).invoke() }
    val onCancelClick: () -> Unit = { DatabaseFragmentLambda(this, 5).invoke() }
    val onCloseClick: () -> Unit = {
        premiumLauncher.launch(Intent(requireContext(), PayWallActivity::class.java).putExtra("source", "databaseBanner"))
    }

    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var barcodeLauncher: ActivityResultLauncher<Intent>
    lateinit var premiumLauncher: ActivityResultLauncher<Intent>

    // Flags of the arguments this screen was opened with.
    private fun flag(key: String): Boolean = arguments?.getBoolean(key, false) ?: false

    fun isFromPlanFragment(): Boolean = flag("ARGS_IS_FRIN_PLAN_FRAGMENT")
    fun isFromPlannerTutorial(): Boolean = flag("TUTORIAL_ON_BOARDING") || flag("ARGS_IS_FROM_PLANNER_TUTORIAL")
    fun isFromTallariaAddButton(): Boolean = flag("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA")
    fun isFromBottomSheet(): Boolean = flag("ARGS_IS_BOTTOM_SHEET")
    fun isIngredient(): Boolean = flag("ARGS_IS_INGREDIENT")
    fun isAddFoodToRecipe(): Boolean = flag("ADD_FOOD_TO_RECIPE")
    fun isFromPlanSearchBar(): Boolean = flag("ARGS_IS_FROM_PLAN_SEARCH_BAR")
    fun isFromLogItem(): Boolean = flag("ARGS_IS_FROM_LOG_ITEM")
    fun isComparingFoods(): Boolean = flag("IS_FROM_COMPARE_FOODS")

    @get:JvmName("isFromLogItemFlag")
    val isFromLogItem: Boolean get() = isFromLogItem()

    @get:JvmName("isComparingFoodsFlag")
    val isComparingFoods: Boolean get() = isComparingFoods()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet's own injected member: the base injects BaseBottomSheet's members on attach,
        // the search API comes from the app's component (its provider 32).
        searchApi = ((requireContext().applicationContext as BaseApplication).generatedComponent() as AppComponent).searchApi.get() as ElasticSearchTestApi
        premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DatabaseFragmentCallbacks(this, 0))
        barcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DatabaseFragmentCallbacks(this, 1))
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DatabaseFragmentCallbacks(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDatabaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, DatabaseFragmentCallbacks(this, 4))
        // Opened as a sheet of its own (the food comparison's), it takes the screen's height: its lists fill what the search bar leaves.
        if (showsDialog) binding.root.minHeight = resources.displayMetrics.heightPixels
        setupViews()
        setupListeners()
        setupObservers()
        openRequestedView()
    }

    /**
     * Opens what the plan's open view asked for (the "openView" argument, PlanFragment2.handleOpenView),
     * once: the create, manual entry and send-product sheets, the scanner, the country menu, the report and the tabs.
     */
    private fun openRequestedView() {
        val openView = arguments?.getString("openView").orEmpty()
        arguments?.putString("openView", "")
        when (openView) {
            PlanTab.CREATE_FOOD.viewId() -> DatabaseFragmentLambda(this, 23).invoke()
            PlanTab.CREATE_RECIPE.viewId() -> DatabaseFragmentLambda(this, 24).invoke()
            PlanTab.MANUAL_ENTRY.viewId() -> DatabaseFragmentLambda(this, 25).invoke()
            PlanTab.SEND_PRODUCT.viewId() -> DatabaseFragmentLambda(this, 26).invoke()
            // The upload sheet opens its history of sent products for this view.
            PlanTab.SEND_PRODUCT_HISTORY.viewId() -> UploadProductSheet.newInstance().apply {
                arguments?.putString("openView", openView)
            }.show(parentFragmentManager, "")
            PlanTab.COUNTRY_DATABASE.viewId() -> showCountryMenu()
            // The barcode scanner, whose answer comes back through barcodeLauncher (DatabaseFragmentCallbacks 1).
            // The scanner holds no main screen: it is handed the user (ARGS_USER) its sheets key the food to.
            PlanTab.SCAN_FOOD.viewId() -> barcodeLauncher.launch(Intent(requireContext(), BarcodeActivity::class.java).putExtra("ARGS_USER", mUserViewModel))
            PlanTab.DATABASE_FAVORITES.viewId() -> binding.tabLayout.getTabAt(1)?.select()
            PlanTab.DATABASE_MYFOODS.viewId() -> binding.tabLayout.getTabAt(2)?.select()
            PlanTab.REPORT_DATABASE.viewId() -> ReportBugDialog().apply {
                arguments = Bundle().apply {
                    putInt("ARGS_TYPE", ReportBugEnum.REPORT_DATABASE.type)
                    putBoolean("IS_FROM_POPUP", true)
                }
            }.show(parentFragmentManager, ReportBugDialog::class.java.simpleName)
        }
    }

    /** The country menu (DatabaseFragmentLambda 22): a chosen country's foods are searched. */
    @Suppress("UNCHECKED_CAST")
    fun showCountryMenu() {
        val countries = DatabaseFragmentLambda(this, 22).invoke() as List<CountryMenuItem>
        ViewUtils.showPopupMenu(this, requireContext(), countries.map { country ->
            PopupMenuItem(0, country.title, country.drawable, { country.onClickListener(country) }, country.isEnabled)
        }, binding.countryButton)
    }

    /** The foods of [country] (the country menu's pick, FetchMealItemsByCountryCoroutine) in the search list. */
    fun showCountryFoods(country: String) {
        val user = mUserViewModel ?: return
        binding.tabLayout.getTabAt(0)?.select()
        searchJob?.cancel()
        searchViewModel.fetchMealItemsByCountry(country, false, FoodSynonymReplacer(requireContext(), country, user.databaseLanguage))
            .observe(viewLifecycleOwner) { foods ->
                if (_binding == null) return@observe
                searchAdapter?.submitItems(ArrayList<MealItem>(foods.map { it.food }))
                binding.searchTitle.text = country
                binding.searchCountView.text = foods.size.toString()
                ViewUtils.setVisible(binding.placeholderView, false)
                ViewUtils.setVisible(binding.rvSearchResults, foods.isNotEmpty())
                ViewUtils.setVisible(binding.noResultsLayout.root, foods.isEmpty())
            }
    }

    /** The options menu: create a food or a recipe, enter a food by hand, send a product (DatabaseFragmentLambda 23-26). */
    fun showOptionsMenu() {
        ViewUtils.showPopupMenu(this, requireContext(), listOf(
            PopupMenuItem(0, getString(R.string.database_create_food), onMenuItemClick = { DatabaseFragmentLambda(this, 23).invoke() }),
            PopupMenuItem(1, getString(R.string.database_create_recipe), onMenuItemClick = { DatabaseFragmentLambda(this, 24).invoke() }),
            PopupMenuItem(2, getString(R.string.database_manual_entry), onMenuItemClick = { DatabaseFragmentLambda(this, 25).invoke() }),
            PopupMenuItem(3, getString(R.string.database_send_product), onMenuItemClick = { DatabaseFragmentLambda(this, 26).invoke() }),
        ), binding.moreOptionsButton)
    }

    override fun onResume() {
        super.onResume()
        draletoAnalyticManager.logScreenView("DatabaseViewController", "DatabaseViewController")
    }

    override fun onDestroyView() {
        searchTimer?.cancel()
        searchJob?.cancel()
        pendingJob?.cancel()
        binding.searchInput.removeTextChangedListener(searchTextWatcher)
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        val tabs = binding.tabLayout
        tabs.addTab(tabs.newTab().setText("Search"), true)
        tabs.addTab(tabs.newTab().setText("Favorites"))
        tabs.addTab(tabs.newTab().setText("Created"))
        val user = mUserViewModel ?: return
        searchAdapter = FoodListAdapter(requireContext(), user, this, user.country)
        favoritesAdapter = FoodListAdapter(requireContext(), user, this, user.country)
        createdAdapter = FoodListAdapter(requireContext(), user, this, user.country)
        recentsAdapter = FoodListAdapter(requireContext(), user, this, user.country)
        binding.rvRecents.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecents.adapter = recentsAdapter
        binding.rvSearchResults.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchResults.adapter = searchAdapter
        binding.favoritesResultsLayout.layoutManager = LinearLayoutManager(requireContext())
        binding.favoritesResultsLayout.adapter = favoritesAdapter
        binding.createdResultsLayout.layoutManager = LinearLayoutManager(requireContext())
        binding.createdResultsLayout.adapter = createdAdapter
        showTab(0)
    }

    override fun setupListeners() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                ViewUtils.setVisible(binding.clearSearch, text.isNotEmpty())
                // Each change restarts the short timer; the search runs when typing pauses.
                searchTimer?.cancel()
                searchTimer = DatabaseCountDownTimer(this@DatabaseFragment, 0).also { it.start() }
            }
        }
        searchTextWatcher = watcher
        binding.searchInput.addTextChangedListener(watcher)
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                searchTimer?.cancel()
                performSearch("keyboard", binding.searchInput.text.toString(), false)
                ViewUtils.hideKeyboard(this)
                true
            } else false
        }
        binding.clearSearch.setOnClickListener { restoreSearchText(0) }
        binding.countryButton.setOnClickListener { showCountryMenu() }
        binding.moreOptionsButton.setOnClickListener { showOptionsMenu() }
        @Suppress("UNCHECKED_CAST")
        val banners = DatabaseFragmentLambda(this, 7).invoke() as List<DatabaseBannerDraleto>
        binding.bannersView.setContent {
            Column { banners.forEach { DatabaseBannerCard(it) } }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.favoritesFlow.filterNotNull().collect { response ->
                handleFavoriteSearchResult(response, this@DatabaseFragment)
            }
        }
        // The recents: the user's repetitive items, as the recipes and foods they place on the days.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.recentMealsFlow.collect { recents ->
                recentsAdapter?.submitItems(ArrayList(recents.mapNotNull<_, com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem> {
                    (it.regularItem as? RecipePlanItem)?.toRecipeModel(it.uid)?.toRecipe()
                        ?: (it.regularItem as? com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.FoodPlanItem)?.toFoodModel(it.uid)?.toFood()
                }))
            }
        }
        searchViewModel.initialize()
        // The tab's events (DatabaseFragmentEventCollector), each flow to its branch.
        val vm = searchViewModel
        listOf<Flow<Any?>>(
            vm.databaseActions, vm.compareFoodsState, vm.shouldClearSearch, vm.stringFlag, vm.searchEvent,
            vm.compareMealItem, vm.mealPlanChanged, vm.closeSearchEvent, vm.compareAddedCount, vm.syncRequest,
        ).forEachIndexed { branch, flow ->
            viewLifecycleOwner.lifecycleScope.launch { flow.collect(DatabaseFragmentEventCollector(this@DatabaseFragment, branch)) }
        }
    }

    /**
     * Opens the product picked among several found ([products], the pick [selection]): its food sheet
     * as a chosen row opens it ([openFood]), a recipe its sheet.
     */
    fun showBottomSheetFromMutlipleProducts(
        food: MealItem,
        isFromRecent: Boolean,
        products: List<MealItem>,
        barcode: String?,
        selection: MultipleProductsSelection?,
        isFromScan: Boolean,
        source: String?,
    ) {
        Log.d("DatabaseFragment", "product ${food.name} picked among ${products.size} (${selection != null}, $source)")
        if (food is Food) openFood(food, isFromRecent, barcode, isFromScan) else openMealItem(food)
    }

    /** After the meal plan's save (collector 6): the recents are loaded again. */
    fun getJobRepository(completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { searchViewModel.initialize() }

    /** Shows the list of [position] (0 search, 1 favorites, 2 created) and loads it. */
    fun showTab(position: Int) {
        ViewUtils.setVisible(binding.rvSearchResults, position == 0)
        ViewUtils.setVisible(binding.favoritesResultsLayout, position == 1)
        ViewUtils.setVisible(binding.createdResultsLayout, position == 2)
        ViewUtils.setVisible(binding.favoritesEmptyLayout, false)
        ViewUtils.setVisible(binding.createdEmptyLayout, false)
        ViewUtils.setVisible(binding.noResultsLayout.root, false)
        ViewUtils.setVisible(binding.placeholderView, false)
        if (position == 0) {
            performSearch("tab", binding.searchInput.text.toString(), false)
        } else {
            loadFavoriteItems()
        }
    }

    /**
     * Runs the search of the selected tab: the food database for tab 0, the saved items for tabs
     * 1 and 2. [from] says what started it, for the search history.
     */
    fun performSearch(from: String, query: String, forceSearchSynonyms: Boolean) {
        searchText = query.trim()
        if (_binding == null) return
        if (binding.tabLayout.selectedTabPosition != 0) {
            requestFavoritesSearch(forceSearchSynonyms)
            return
        }
        searchJob?.cancel()
        ViewUtils.setVisible(binding.placeholderView, searchText.isEmpty())
        if (searchText.isEmpty()) {
            searchAdapter?.submitItems(ArrayList())
            binding.searchTitle.text = ""
            binding.searchCountView.text = ""
            ViewUtils.setVisible(binding.noResultsLayout.root, false)
            return
        }
        val user = mUserViewModel ?: return
        searchViewModel.setSearchQuery(searchText)
        val request = GeneralSearchRequest(
            search = searchText,
            country = user.country,
            language = user.language,
            databaseLanguage = user.databaseLanguage,
            search_verified = false,
            searchInOwnDatabase = true,
            size = 25,
            user = user
        )
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                try {
                    val response = searchApi.fetchGeneralSearch(request, null)
                    val body = if (response.isSuccessful) response.body() else null
                    ArrayList<MealItem>().apply {
                        body?.let { addAll(it.fetchFoods(user.country, user.databaseLanguage)) }
                    }
                } catch (e: Exception) {
                    Log.e("DatabaseFragment", "general search failed", e)
                    null
                }
            }
            if (_binding == null) return@launch
            if (items == null) {
                ViewUtils.showMessage(this@DatabaseFragment, getString(2132017655))
                return@launch
            }
            searchAdapter?.submitItems(items)
            binding.searchTitle.text = searchText
            binding.searchCountView.text = items.size.toString()
            ViewUtils.setVisible(binding.noResultsLayout.root, items.isEmpty())
            ViewUtils.setVisible(binding.rvSearchResults, items.isNotEmpty())
            // The query goes to the history once the user stops on the results.
            DatabaseCountDownTimer(this@DatabaseFragment, 1).start()
            Log.d("DatabaseFragment", "search '$searchText' from $from: ${items.size} items")
        }
    }

    /** Same search as the search tab's, kept as the tab's public name for its helpers. */
    fun searchFoods(action: String, query: String, forceSearchSynonyms: Boolean) {
        performSearch(action, query.ifEmpty { binding.searchInput.text.toString() }, forceSearchSynonyms)
    }

    /**
     * Sends the text of the search field as a search over the saved items of the selected tab.
     * A null flag (the search field's Enter key) searches without synonyms.
     */
    fun requestFavoritesSearch(forceSearchSynonyms: Boolean? = false) {
        val tab = binding.tabLayout.selectedTabPosition
        val rows = favoriteItems.filterIsInstance<DatabaseFavoritesMealItemResponse>().filter {
            val item = it.mealItem
            val created = (item as? Food)?.isCreatedByUser ?: (item as? Recipe)?.isCreatedByUser ?: false
            if (tab == 2) created else !created
        }
        val request = FavoritesSearchRequest(
            querySearch = binding.searchInput.text.toString().trim(),
            itemsToSearch = rows,
            haveToScrollToTopPosition = true,
            forceSearchSynonyms = forceSearchSynonyms == true,
            haveToSearchFavorites = tab == 1,
            haveToSearchCreatedByUser = tab == 2
        )
        searchViewModel.searchFavorites(request)
    }

    /** Loads the user's saved items (users/{uid}/favoritos) and searches them with the field's text. */
    private fun loadFavoriteItems() {
        pendingJob?.cancel()
        pendingJob = viewLifecycleOwner.lifecycleScope.launch {
            var failure: Exception? = null
            val rows = withContext(Dispatchers.IO) {
                try {
                    fetchFavoriteRows()
                } catch (e: Exception) {
                    Log.e("DatabaseFragment", "favorites failed", e)
                    failure = e
                    emptyList()
                }
            }
            failure?.let { if (_binding != null) ViewUtils.showMessage(this@DatabaseFragment, it.localizedMessage ?: it.toString()) }
            favoriteItems.clear()
            favoriteItems.addAll(rows)
            if (_binding != null) requestFavoritesSearch()
        }
    }

    private suspend fun fetchFavoriteRows(): List<DatabaseFavoritesMealItemResponse> {
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return emptyList()
        val snapshot = suspendCancellableCoroutine { continuation ->
            FirebaseFirestore.getInstance().collection("Usuarios").document(userId).collection("favoritos").get()
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        val gson = RecipesViewModel.gson
        return snapshot.documents.mapNotNull { document ->
            val data = document.data ?: return@mapNotNull null
            val json = gson.toJson(data)
            // Recipes carry their ingredient foods; everything else is a food.
            val item: MealItem = runCatching {
                if (data.containsKey("foods")) gson.fromJson(json, Recipe::class.java) else gson.fromJson(json, Food::class.java)
            }.getOrNull() ?: return@mapNotNull null
            // A recipe keeps the id of its document, under which its changes are stored.
            (item as? Recipe)?.firestoreId = document.id
            DatabaseFavoritesMealItemResponse(
                FavoriteMealItem(document.id, item, document.getDate("creationDate"), document.getDate("lastEntryInPlannerDate"))
            )
        }
    }

    /**
     * Shows the rows of a favorites search in the selected saved-items list. [type] narrows the
     * rows to foods ("food") or recipes ("recipe"); [resetPosition] scrolls back to the top.
     */
    fun filterFavorites(type: String?, list: ArrayList<*>, resetPosition: Boolean, isKeyword: Boolean) {
        val items = ArrayList<MealItem>()
        for (row in list) {
            val item = (row as? DatabaseFavoritesMealItemResponse)?.mealItem ?: row as? MealItem ?: continue
            when (type) {
                "food" -> if (item is Food) items.add(item)
                "recipe" -> if (item is Recipe) items.add(item)
                else -> items.add(item)
            }
        }
        val tab = binding.tabLayout.selectedTabPosition
        val adapter = if (tab == 2) createdAdapter else favoritesAdapter
        adapter?.submitItems(items)
        val recycler = if (tab == 2) binding.createdResultsLayout else binding.favoritesResultsLayout
        if (resetPosition) recycler.scrollToPosition(0)
        binding.searchCountView.text = items.size.toString()
        binding.searchTitle.text = if (isKeyword) binding.searchInput.text.toString() else ""
    }

    /** Switches the lists between search mode ([goSearch]) and the plain tab content. */
    fun updateViewsVisibility(goSearch: Boolean) {
        ViewUtils.setVisible(binding.searchCountView, goSearch)
        ViewUtils.setVisible(binding.searchTitle, goSearch)
        ViewUtils.setVisible(binding.placeholderView, false)
    }

    /**
     * Clears the search field. [mode] 0 also clears the results; 1 keeps the text set by the
     * caller and runs it as a new search.
     */
    fun restoreSearchText(mode: Int) {
        if (mode == 0) {
            binding.searchInput.setText("")
            searchAdapter?.submitItems(ArrayList())
            searchViewModel.setSearchQuery("")
        } else {
            performSearch("restore", binding.searchInput.text.toString(), false)
        }
    }

    /** Stores [query] in the search history of the database tab. */
    fun saveSearchToHistory(query: String) {
        if (query.isBlank()) return
        val prefs = requireContext().getSharedPreferences("database_tab", 0)
        val history = prefs.getString("SEARCH_HISTORY", null)
            ?.let { Gson().fromJson(it, Array<String>::class.java)?.toMutableList() } ?: mutableListOf()
        history.remove(query)
        history.add(0, query)
        prefs.edit().putString("SEARCH_HISTORY", Gson().toJson(history.take(10))).apply()
    }

    /** A row of one of the lists was chosen ([position] counts from 1). */
    fun handleMealItemClick(item: MealItem, fromList: Boolean, position: Int) {
        Log.d("DatabaseFragment", "item ${item.name} chosen at $position (list $fromList)")
        if (item is Food) {
            launchFoodAction(this, item, false, null, null, null, false, null, 0)
        } else {
            openMealItem(item)
        }
    }

    /**
     * Opens [food]: while comparing foods it goes back to the comparison as the fragment result
     * "ADD_COMPARE_MEAL_ITEM"; otherwise its description sheet opens.
     */
    fun openFood(food: Food, isFromRecent: Boolean, barcode: String?, isFromScan: Boolean) {
        if (isComparingFoods()) {
            val bundle = Bundle().apply { putSerializable("MEAL_ITEM_TO_COMPARE", food) }
            parentFragmentManager.setFragmentResult("ADD_COMPARE_MEAL_ITEM", bundle)
            dialog?.dismiss()
            return
        }
        val date = arguments?.getSerializable("DATE_TO_ADD_IN_PLAN") as? Date
        SharedHelpers.createFoodFragment(
            mealItem = food,
            fromPlannerTutorial = isFromPlannerTutorial(),
            isFromPlanFragment = isFromPlanFragment(),
            fromLogItem = isFromLogItem(),
            isAddingButtonTallaria = isFromTallariaAddButton(),
            dateToAddInPlan = date,
            addFoodToRecipe = isAddFoodToRecipe(),
            barcodeAfterScan = barcode,
            idFood = arguments?.takeIf { it.containsKey("MEAL_ID_TO_ADD_IN_PLAN") }?.getInt("MEAL_ID_TO_ADD_IN_PLAN"),
            isFromDatabaseFragment = true,
            isFromPlanSearchBar = isFromPlanSearchBar(),
            afterScanSpecialCases = isFromScan
        ).apply {
            // A food for a recipe comes back to this screen's ingredients (AddIngredientToList for ownerId).
            arguments?.putString("ARGS_DATABASE_OWNER_ID", ownerId)
        }.show(parentFragmentManager, if (isFromRecent) "FOOD_FROM_RECENT" else "FOOD_DESCRIPTION")
    }

    private fun openMealItem(item: MealItem) {
        if (isComparingFoods()) {
            val bundle = Bundle().apply { putSerializable("MEAL_ITEM_TO_COMPARE", item) }
            parentFragmentManager.setFragmentResult("ADD_COMPARE_MEAL_ITEM", bundle)
            dialog?.dismiss()
            return
        }
        if (item is Recipe) {
            // The recipe's sheet, as the recipes tab opens it, adding to the day this screen adds to.
            RecipeSheets.newMealItemSheet(btnTuText = "databaseTab").apply {
                arguments?.putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(item) as Recipe)
                (this@DatabaseFragment.arguments?.getSerializable("DATE_TO_ADD_IN_PLAN") as? Date)?.let {
                    arguments?.putSerializable("DATE_TO_ADD_IN_PLAN", it)
                }
            }.show(parentFragmentManager, "RECIPE_DESCRIPTION")
            return
        }
        // Other items are handed to the sheets that observe the tab's selection.
        searchViewModel.setSelectedMealItem(item)
    }

    /** Opens the screen to type a food in by hand. */
    fun openManualEntry() {
        val intent = Intent(requireContext(), ScanFoodWithPhotoActivity::class.java)
        intent.putExtra("MANUAL_ENTRY", true)
        galleryLauncher.launch(intent)
    }

    /** The keyboard height changed; the lists keep their last row above it. */
    fun onKeyboardHeightChanged(height: Int) {
        keyboardHeight = height
        if (_binding != null) {
            binding.contentView.setPadding(0, 0, 0, height)
        }
    }

    /** Refreshes what depends on the premium state after a purchase. */
    fun updatePremiumBanner() {
        if (_binding == null) return
        showTab(binding.tabLayout.selectedTabPosition)
    }

    /**
     * Shows how many foods are in the comparison; inside the log sheet adding ingredients to a recipe,
     * the sheet's button that hands the ingredients picked over shows (its pending selection).
     */
    fun updateCompareCounter() {
        if (isAddFoodToRecipe()) (parentFragment as? com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet)?.logViewModel?.setHasPendingSelection(true)
        if (_binding == null) return
        val count = if (isFromTallariaAddButton()) cachedFavorites.size else searchViewModel.selectedServings.value.size
        binding.searchCountView.text = count.toString()
    }

    companion object {
        /**
         * Opens [food] from [fragment]. The arguments follow the call sites of the helpers: whether it
         * comes from the recents, the scanned barcode, and whether it was found by a scan;
         * [defaultsMask] says which arguments the caller left at their defaults.
         */
        @JvmStatic
        fun launchFoodAction(
            fragment: DatabaseFragment,
            food: Food,
            isFromRecent: Boolean,
            barcode: String?,
            mealTypeId: Int?,
            date: Date?,
            isFromScan: Boolean,
            source: String?,
            defaultsMask: Int
        ) {
            val scanned = if (defaultsMask and 0x40 != 0) false else isFromScan
            Log.d("DatabaseFragment", "open ${food.name} meal=$mealTypeId date=$date source=$source")
            fragment.openFood(food, isFromRecent, barcode, scanned)
        }
    }
}
