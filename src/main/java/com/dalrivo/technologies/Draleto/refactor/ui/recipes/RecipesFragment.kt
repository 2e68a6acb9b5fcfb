/*
 * Runs a recipes screen with four panes: a recommended "for you" list, favorites, the user's own
 * recipes, and a search pane. A tab layout and the search box switch between them. onViewCreated
 * calls setupViews, then setupObservers, then setupListeners. Every method reaches views through
 * the nullable binding with !!, so none may run before onCreateView. List, sort and filter state
 * lives in RecipesViewModel: load calls return LiveData that handler objects (built with this
 * fragment and a numeric selector) observe, and the show/update methods here redraw a pane once
 * data is at hand. A search sets searchPending so that saveSearchHistory records it once when the
 * user leaves it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.recipes

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appcore.AppUtils
import app.progress.CheckInViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.WindowInsetsListener
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RecipeFilterRemoteRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FavoritesSearchRequestRecipeTab
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderFilter
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.NoRecipes
import createfood.CreateFoodLauncher
import app.database.DatabaseViewModel
import databinding.RecipesBinding
import app.binding.SortPopupBinding
import dateutils.DateUtils
import units.UnitConverter as EnergyUtils
import app.holder.UtilityProvider
import history.SearchHistoryListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import matchers.RecipeMatchers
import observers.LiveDataObserver2
import app.planner2.PlannerViewModel
import recipes.adapter.OnTextSelectedListener
import recipes.adapter.RecipeListAdapter
import recipes.adapter.RecipesAdapter
import recipesheets.RecipeSheets
import recipestab.FavoritesSearchCollector
import recipestab.FragmentBase
import recipestab.RecipeItemFilter
import recipestab.RecipesClickListener
import recipestab.RecipesDataHandler
import recipestab.RecipesLoadObserver
import recipestab.RecipesResultListener
import recipestab.RecipesViewModel
import recipestab.SortHeaderClickListener
import recipestab.SortOptionClickListener
import results.FragmentResultCallbacks
import searchhistory.SearchHistoryAdapter
import app.categories.KeyListener
import app.categories.TouchListener
import app.locale.RecipeSortFilter
import sorting.ActivityBinding
import swipe.SwipeCallbacks
import tablisteners.TabListener
import watchers.SwitchingTextWatcher
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import unnamed.logEvent

/**
 * Acts as the listener for search-history rows, for suggested texts, and for pull-to-refresh on
 * both the favorites and my-recipes swipe layouts, which share onRefresh.
 */
class RecipesFragment : FragmentBase(), SearchHistoryListener, SwipeRefreshLayout.OnRefreshListener,
    OnTextSelectedListener {

    /**
     * Static helpers that take the fragment as host; each unwraps host.binding with !!, so calling
     * one after the view is gone throws.
     */
    companion object {

        /**
         * Shows the container of the selected tab, loads its content and logs the tab change.
         */
        @JvmStatic
        fun updateTabSelection(host: RecipesFragment, tab: TabLayout.Tab?) {
            // Throws NullPointerException when the view binding is absent.
            val safeBinding = host.binding!!

            // The indicator colour is reset on every selection because showTabContent(3) switches
            // it to another colour while the search pane is open; picking any tab restores it.
            val tabLineColor = ContextCompat.getColor(
                host.requireContext(),
                2131099915
            )
            safeBinding.recipesTabLayout.setSelectedTabIndicatorColor(tabLineColor)

            // A null tab only gets the colour reset.
            if (tab == null) return
            // Only positions 0 to 2 change panes; any other position leaves the panes as they are.
            when (tab.position) {
                0 -> {
                    // Records a pending search query before the pane changes; saveSearchHistory
                    // does nothing unless searchPending is set.
                    host.saveSearchHistory("noAction")
                    // Stops any search job held in searchJob; with null nothing happens.
                    host.searchJob?.cancel()
                    // showTabContent(0) also applies the stored "for you" sort. It does not hide
                    // searchContainer for positions 0 to 2, which is why the calls below hide it
                    // here.
                    host.showTabContent(0)
                    ViewUtils.setVisible(
                        safeBinding.forYouContainer,
                        true
                    )
                    ViewUtils.setVisible(
                        safeBinding.searchContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.favoritesContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.myRecipesContainer,
                        false
                    )
                    val analyticsManager = host.draletoAnalyticsManager
                    // Analytics runs inside try so that a logging failure cannot break the tab
                    // switch; the error is only logged.
                    try {
                        Log.d(
                            "LogEvent",
                            "========  setRecipeTabForYou ========== "
                        )
                        analyticsManager.analytics.logEvent(
                            Bundle(),
                            "recipeTabForYou"
                        )
                    } catch (e: Exception) {
                        Log.e("LogEvent", "fail", e)
                    }
                }

                1 -> {
                    host.saveSearchHistory("noAction")
                    host.searchJob?.cancel()
                    if (safeBinding.favoritesContainer.visibility != View.VISIBLE) {
                        host.loadFavorites()
                    }
                    host.showTabContent(1)
                    ViewUtils.setVisible(
                        safeBinding.forYouContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.searchContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.myRecipesContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.favoritesContainer,
                        true
                    )
                    val analyticsManager = host.draletoAnalyticsManager
                    try {
                        Log.d(
                            "LogEvent",
                            "========  setRecipeTabFavorites ========== "
                        )
                        analyticsManager.analytics.logEvent(
                            Bundle(),
                            "recipeTabFavorites"
                        )
                    } catch (e: Exception) {
                        Log.e("LogEvent", "fail", e)
                    }
                }

                2 -> {
                    host.saveSearchHistory("noAction")
                    host.searchJob?.cancel()
                    // Same rule as for favorites: own recipes are reloaded only when their
                    // container was not already showing.
                    if (safeBinding.myRecipesContainer.visibility != View.VISIBLE) {
                        host.loadMyRecipes()
                    }
                    host.showTabContent(2)
                    ViewUtils.setVisible(
                        safeBinding.forYouContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.searchContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.favoritesContainer,
                        false
                    )
                    ViewUtils.setVisible(
                        safeBinding.myRecipesContainer,
                        true
                    )
                    val analyticsManager = host.draletoAnalyticsManager
                    try {
                        Log.d(
                            "LogEvent",
                            "========  setRecipeTabMyRecipes ========== "
                        )
                        analyticsManager.analytics.logEvent(
                            Bundle(),
                            "recipeTabMyRecipes"
                        )
                    } catch (e: Exception) {
                        Log.e("LogEvent", "fail", e)
                    }
                }
            }
        }

        /**
         * Refreshes the clear/search icons whenever the search text changes.
         */
        @JvmStatic
        fun updateSearchClearButton(host: RecipesFragment) {
            val safeBinding = host.binding!!

            // A null Editable counts as empty, the same as "".
            val isTextEmpty = safeBinding.searchEditText.text.isNullOrEmpty()

            // The two icons alternate. Empty text shows the search icon and makes the clear button
            // INVISIBLE; any text shows the clear button and makes the search icon INVISIBLE.
            if (isTextEmpty) {
                safeBinding.clearSearchButton.visibility = View.INVISIBLE
                ViewUtils.setVisible(
                    safeBinding.searchIcon,
                    true
                )
            } else {
                ViewUtils.setVisible(
                    safeBinding.clearSearchButton,
                    true
                )
                safeBinding.searchIcon.visibility = View.INVISIBLE
            }
        }

        /**
         * Searches the favorites or the user's own recipes depending on the active tab.
         */
        @JvmStatic
        fun searchFavorites(host: RecipesFragment) {
            val safeBinding = host.binding!!
            val queryText = safeBinding.searchEditText.text.toString()
            // Tab position 2 searches the user's own recipes; every other position, including 0,
            // searches the favorites list.
            val recipesList = if (safeBinding.recipesTabLayout.selectedTabPosition == 2) {
                host.recipesViewModel.myRecipesList
            } else {
                host.recipesViewModel.favoritesList
            }
            val request = FavoritesSearchRequestRecipeTab(
                queryText = queryText, recipes = recipesList
            )
            // Example: on tab 1 both flags are true; on tab 2 haveToSearchFavorites is false and
            // haveToSearchCreatedByUser is true; on tab 0 both are false.
            request.haveToSearchFavorites = host.binding!!.recipesTabLayout.selectedTabPosition == 1
            request.haveToSearchCreatedByUser =
                host.binding!!.recipesTabLayout.selectedTabPosition == 1 || host.binding!!.recipesTabLayout.selectedTabPosition == 2
            val viewModel = host.recipesViewModel
            // The sorter is handed over before the request is posted, so whatever reacts to
            // favoritesSearchRequest finds the matching sorter already set.
            viewModel.recipeSorter = host.recipeSorter
            viewModel.favoritesSearchRequest.value = request
        }
    }

    /**
     * Assigned in onCreateView and read with !! everywhere; this class never sets it back to null.
     */
    var binding: RecipesBinding? = null
    /**
     * The lambdas use this fragment's own viewModelStore and factory, so this view model belongs
     * to the fragment rather than the activity. It is created on first access.
     */
    val recipesViewModel: RecipesViewModel by ViewModelLazy(RecipesViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    /**
     * Same fragment-scoped lazy creation as recipesViewModel.
     */
    val planViewModel: PlannerViewModel by ViewModelLazy(PlannerViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    /**
     * Passed to RecipesAdapter in setupViews; it lives in this fragment's store.
     */
    val profileViewModel: CheckInViewModel by ViewModelLazy(CheckInViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    /**
     * Its initialize() runs in onViewCreated before any observer reads dataChanged.
     */
    val dailyRecordViewModel: DatabaseViewModel by ViewModelLazy(DatabaseViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    /**
     * Created once in setupViews and edited in place by updateSearchResults.
     */
    var recipesAdapter: RecipesAdapter? = null
    /**
     * Both list adapters are replaced by a new instance each time showFavoriteRecipes or
     * showMyRecipes has a non-empty list to display.
     */
    var favoritesAdapter: RecipeListAdapter? = null
    var myRecipesAdapter: RecipeListAdapter? = null
    var forYouAdapter: RecipeListAdapter? = null
    /**
     * Set in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mSearchViewHistoryAdapter: SearchHistoryAdapter

    /**
     * Set to true once completeRecipeSearch issues a query. saveSearchHistory consumes it, so each
     * search is saved at most once. openRecipeBottomSheet clears it without saving, so a query
     * whose result the user opens is not recorded when they leave.
     */
    var searchPending: Boolean = false
    var searchJob: Job? = null
    /**
     * Rebuilt from a recipe list, a RecipeMatchers instance and the view model's current recipes
     * whenever a favorites or my-recipes list is shown or reloaded. searchFavorites copies it into
     * the view model.
     */
    var recipeSorter: ActivityBinding? = null
    /**
     * The current swipe helpers are kept so that the old one can be detached before a new adapter
     * gets a fresh helper.
     */
    private var favoritesSwipeHelper: ItemTouchHelper? = null
    private var myRecipesSwipeHelper: ItemTouchHelper? = null

    /**
     * Backing list passed to RecipesAdapter at construction; updateFilterHeaders looks up its
     * header rows here.
     */
    val listItems: ArrayList<Any> by kotlin.lazy { ArrayList() }
    /**
     * Sent with every saved query in saveSearchHistory.
     */
    val searchedItems = ArrayList<String>()
    /**
     * This lazy evaluates to null, so updateFilterHeaders always sets mRecommendedFilter to null.
     */
    private val recommendedFilter: FilterData? by kotlin.lazy { null }
    /**
     * Evaluates to false, so setupViews takes the INVISIBLE branch and the bottom sheet gets
     * IS_FROM_PLAN_VIEW false.
     */
    private val isFromPlanView: Boolean by kotlin.lazy { false }
    /**
     * Filled by showSortPopup with the option rows of the popup last opened; hideSortPopupMenus
     * hides exactly these.
     */
    val sortPopupViews = ArrayList<LinearLayout>()
    val sortPopupArrows = ArrayList<View>()

    /**
     * Holds a reference to this fragment; setupListeners attaches it to the search field.
     */
    val searchTextWatcher = SwitchingTextWatcher(this)

    fun openRecipeBottomSheet(recipe: Recipe) {
        // Without a current daily record no sheet opens, since the plan date is derived from its
        // registrationDate.
        val dailyRecord = mCurrentDailyRecordViewModelUpdated ?: return

        // Clearing the flag here means the current query will not be written to history when the
        // user leaves the search.
        searchPending = false

        val recipeSheet = RecipeSheets.newMealItemSheet(
            btnTuText = "recipesTab"
        )

        // The sheet receives the value returned by deepCopy under MEAL_ITEM, while ARGS_OBJECT_ID
        // is read from the recipe as passed in.
        val cloneRecipe = SerializationUtils.deepCopy(recipe) as Recipe
        // If newMealItemSheet left arguments null, the safe call skips every put and the sheet
        // keeps null arguments.
        recipeSheet.arguments = recipeSheet.arguments?.apply {
            putString("ARGS_OBJECT_ID", recipe.objectId)
            putBoolean("IS_FROM_PLAN_VIEW", isFromPlanView)
            putSerializable("MEAL_ITEM", cloneRecipe)
            putSerializable("DATE_TO_ADD_IN_PLAN", DateUtils.toPlanDate(dailyRecord.registrationDate))
            // The favorite button starts active when the favorites or my-recipes tab is selected;
            // tab 0 gives false.
            putBoolean(
                "IS_BUTTON_FAVORITE_STATE_ACTIVE",
                binding!!.recipesTabLayout.selectedTabPosition == 1 || binding!!.recipesTabLayout.selectedTabPosition == 2
            )
            putBoolean("IS_PLAN_SHARE", recipe.isPlanSyncShare)
        }

        recipeSheet.show(parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
    }

    override fun onRefresh() {
        println("On refresh")
        // When online, all user recipes are requested again and the result goes to the observer
        // with selector 2. Offline, only a message is shown, and nothing here stops the refresh
        // spinner.
        if (ViewUtils.isNetworkAvailable(this)) {
            val data = recipesViewModel.loadUserRecipes()
            AppUtils.observeLiveData(data, viewLifecycleOwner, RecipesLoadObserver(this, 2))
            return
        }
        ViewUtils.showMessage(
            this,
            getString(2132019848)
        )
    }

    /**
     * Positions 0 to 2 show one list pane, hide the others and the search history, and re-apply
     * that pane's remembered sort. Position 3 opens the search pane. Any other value changes
     * nothing.
     */
    fun showTabContent(position: Int) {
        with(binding!!) {
            when (position) {
                0 -> {
                    ViewUtils.setVisible(
                        forYouContainer, true
                    )
                    ViewUtils.setVisible(
                        favoritesContainer, false
                    )
                    ViewUtils.setVisible(
                        myRecipesContainer, false
                    )
                    ViewUtils.setVisible(
                        searchHistoryRecycler, false
                    )
                    // The text cursor is shown only in the search pane.
                    searchEditText.isCursorVisible = false

                    // Passes false; trackSortChange, which handles a sort the user picks, passes
                    // true.
                    recipesViewModel.setSortFilter(
                        recipesViewModel.forYouSort,
                        false
                    )
                }

                1 -> {
                    ViewUtils.setVisible(
                        favoritesContainer, true
                    )
                    ViewUtils.setVisible(
                        forYouContainer, false
                    )
                    ViewUtils.setVisible(
                        myRecipesContainer, false
                    )
                    ViewUtils.setVisible(
                        searchHistoryRecycler, false
                    )
                    searchEditText.isCursorVisible = false

                    recipesViewModel.setSortFilter(
                        recipesViewModel.favoritesSort,
                        false
                    )
                }

                2 -> {
                    ViewUtils.setVisible(
                        favoritesContainer, false
                    )
                    ViewUtils.setVisible(
                        forYouContainer, false
                    )
                    ViewUtils.setVisible(
                        myRecipesContainer, true
                    )
                    ViewUtils.setVisible(
                        searchHistoryRecycler, false
                    )
                    searchEditText.isCursorVisible = false

                    recipesViewModel.setSortFilter(
                        recipesViewModel.myRecipesSort,
                        false
                    )
                }

                3 -> {
                    // Only the tab views' selected look is cleared. TabLayout's
                    // selectedTabPosition keeps the last real tab, so searchFavorites and
                    // openRecipeBottomSheet still read that tab while search is open.
                    recipesTabLayout.getTabAt(0)?.view?.isSelected = false
                    recipesTabLayout.getTabAt(1)?.view?.isSelected = false
                    recipesTabLayout.getTabAt(2)?.view?.isSelected = false
                    // updateTabSelection sets this colour back when a tab is chosen again.
                    recipesTabLayout.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            requireContext(),
                            2131100403
                        )
                    )
                    ViewUtils.setVisible(
                        favoritesContainer, false
                    )
                    ViewUtils.setVisible(
                        forYouContainer, false
                    )
                    // Only case 3 shows searchContainer; the history list keeps whatever
                    // visibility it had.
                    ViewUtils.setVisible(
                        searchContainer, true
                    )
                    ViewUtils.setVisible(
                        myRecipesContainer, false
                    )
                    // The search pane uses its own stored searchSort, which onDestroy clears.
                    searchEditText.isCursorVisible = true

                    recipesViewModel.setSortFilter(
                        recipesViewModel.searchSort,
                        false
                    )
                }
            }
        }
    }

    override fun onSearchHistorySelected(query: String?) {
        // setText also fires searchTextWatcher, which sees the new text before the search below
        // starts.
        binding!!.searchEditText.setText(query)
        val text = binding!!.searchEditText.text
        // Puts the cursor after the last character; a null Editable gives position 0.
        binding!!.searchEditText.setSelection(text?.length ?: 0)
        // true makes completeRecipeSearch hide the keyboard before searching.
        completeRecipeSearch(true)
    }

    /** A suggested text was chosen: it is searched at once, as a history entry is. */
    override fun onTextSelected(str: String?) {
        onSearchHistorySelected(str)
    }

    /** The chosen text was cleared: the search field is emptied. */
    override fun onTextCleared(str: String?) {
        // Setting empty text fires searchTextWatcher as well.
        binding!!.searchEditText.setText("")
    }

    /**
     * Controls myRecipesClearFilters from the my-recipes state. The button is hidden only when no
     * category is chosen and the list is neither sorted nor filtered; any one of the three shows
     * it.
     */
    fun toggleFilterButtonState() {
        val viewModel = recipesViewModel
        if (viewModel.myRecipesCategory == null && !viewModel.isMyRecipesSorted && !viewModel.isMyRecipesFiltered) {
            ViewUtils.setVisible(binding!!.myRecipesClearFilters, false)
            return
        }
        ViewUtils.setVisible(binding!!.myRecipesClearFilters, true)
    }

    override fun onSearchHistoryTextSelected(query: String?) {
        // Unlike onSearchHistorySelected, this only fills the field for editing and opens the
        // keyboard if it is closed; no search runs.
        binding!!.searchEditText.setText(query)
        val text = binding!!.searchEditText.text
        binding!!.searchEditText.setSelection(text?.length ?: 0)
        if (!ViewUtils.isKeyboardVisible(this)) {
            ViewUtils.showKeyboard(this)
        }
    }

    /**
     * Controls favoritesClearFilters from the favorites category, sorted and filtered state, using
     * the same rule as toggleFilterButtonState: all three unset hides the button.
     */
    fun updateMyRecipesFilterButtonState() {
        val viewModel = recipesViewModel
        if (viewModel.favoritesCategory == null && !viewModel.isFavoritesSorted && !viewModel.isFavoritesFiltered) {
            ViewUtils.setVisible(binding!!.favoritesClearFilters, false)
            return
        }
        ViewUtils.setVisible(binding!!.favoritesClearFilters, true)
    }

    /**
     * Shows and anchors the sort popup with the option arrows that match the current selection.
     */
    fun showSortPopup(anchorView: View) {
        // A new popup layout is inflated on every call, so no state from an earlier popup carries
        // over.
        val popupSortLayoutBinding = SortPopupBinding.inflate(LayoutInflater.from(requireContext()))
        // Twelve option rows are collected: high-to-low and low-to-high for calories, protein,
        // carbs, fat, time and likes. The recent and date rows are not in this list, so
        // hideSortPopupMenus never hides them.
        sortPopupViews.apply {
            clear()
            add(popupSortLayoutBinding.caloriesHighToLowOption)
            add(popupSortLayoutBinding.caloriesLowToHighOption)
            add(popupSortLayoutBinding.proteinHighToLowOption)
            add(popupSortLayoutBinding.proteinLowToHighOption)
            add(popupSortLayoutBinding.carbsHighToLowOption)
            add(popupSortLayoutBinding.carbsLowToHighOption)
            add(popupSortLayoutBinding.fatHighToLowOption)
            add(popupSortLayoutBinding.fatLowToHighOption)
            add(popupSortLayoutBinding.timeHighToLowOption)
            add(popupSortLayoutBinding.timeLowToHighOption)
            add(popupSortLayoutBinding.likesHighToLowOption)
            add(popupSortLayoutBinding.likesLowToHighOption)
        }
        // The recent and date section titles are hidden, yet listeners and initial visibility are
        // still set for their rows below.
        ViewUtils.setVisible(
            popupSortLayoutBinding.recentTitle, false
        )
        ViewUtils.setVisible(
            popupSortLayoutBinding.dateTitle, false
        )
        // Six arrows are collected, one per collected section; recent and date arrows are not
        // included.
        sortPopupArrows.apply {
            clear()
            add(popupSortLayoutBinding.caloriesArrow)
            add(popupSortLayoutBinding.proteinArrow)
            add(popupSortLayoutBinding.carbsArrow)
            add(popupSortLayoutBinding.fatArrow)
            add(popupSortLayoutBinding.likesArrow)
            add(popupSortLayoutBinding.timeArrow)
        }
        val sortPopupWindow = PopupWindow(requireContext())
        val popupRoot = popupSortLayoutBinding.root
        sortPopupWindow.apply {
            // Outside-touchable together with focusable lets a tap outside the popup or the back
            // key dismiss it.
            isOutsideTouchable = true
            isFocusable = true
            width = ViewUtils.dpToPx(200F)
            contentView = popupRoot
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), 2131231135))
            // The x offset of minus the popup width moves the popup left by its own width from the
            // anchor's left edge. With 200 dp at a density of 3, that is 600 px to the left.
            showAsDropDown(anchorView, -width, 0)
        }
        val context = requireContext()
        // sortState holds a pair whose first value is the active RecipeSortFilter; a null state
        // highlights nothing.
        val currentSortFilter = recipesViewModel.sortState.value?.first
        val selectedColor = ContextCompat.getColor(context, 2131099915)
        // Highlights the category and direction of the active sort
        when (currentSortFilter?.sortKey) {
            "-calories" -> {
                // A leading "-" in sortKey marks high-to-low. For example "-calories" highlights
                // the calories title and its high-to-low label. Keys with no branch here, such as
                // the recent or date sorts, highlight nothing.
                popupSortLayoutBinding.caloriesTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.caloriesHighToLowLabel.setTextColor(selectedColor)
            }
            "calories" -> {
                popupSortLayoutBinding.caloriesTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.caloriesLowToHighLabel.setTextColor(selectedColor)
            }
            "-protein" -> {
                popupSortLayoutBinding.proteinTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.proteinHighToLowLabel.setTextColor(selectedColor)
            }
            "protein" -> {
                popupSortLayoutBinding.proteinTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.proteinLowToHighLabel.setTextColor(selectedColor)
            }
            "-carbs" -> {
                popupSortLayoutBinding.carbsTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.carbsHighToLowLabel.setTextColor(selectedColor)
            }
            "carbs" -> {
                popupSortLayoutBinding.carbsTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.carbsLowToHighLabel.setTextColor(selectedColor)
            }
            "-fat" -> {
                popupSortLayoutBinding.fatTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.fatHighToLowLabel.setTextColor(selectedColor)
            }
            "fat" -> {
                popupSortLayoutBinding.fatTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.fatLowToHighLabel.setTextColor(selectedColor)
            }
            "-total_time" -> {
                popupSortLayoutBinding.timeTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.timeHighToLowLabel.setTextColor(selectedColor)
            }
            "total_time" -> {
                popupSortLayoutBinding.timeTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.timeLowToHighLabel.setTextColor(selectedColor)
            }
            "-likes" -> {
                popupSortLayoutBinding.likesTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.likesHighToLowLabel.setTextColor(selectedColor)
            }
            "likes" -> {
                popupSortLayoutBinding.likesTitle.setTextColor(selectedColor)
                popupSortLayoutBinding.likesLowToHighLabel.setTextColor(selectedColor)
            }
        }
        // Each section title gets a header listener with its own selector number; the listener
        // gets the popup binding to change its rows.
        popupSortLayoutBinding.caloriesTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 0))
        // A single mutable holder is shared by every option listener below, so all of them read
        // and write one current choice. It starts at the active sort.
        val selectedSort = Ref.ObjectRef<RecipeSortFilter?>()
        selectedSort.element = recipesViewModel.sortState.value?.first
        // Only the section that holds the active sort opens with both rows and its arrow visible;
        // the other sections keep their inflated state.
        if (selectedSort.element == RecipeSortFilter.FromHigherToLowerCalories || selectedSort.element == RecipeSortFilter.FromLowerToHigherCalories) {
            ViewUtils.setVisible(
                popupSortLayoutBinding.caloriesHighToLowOption, true
            )
            ViewUtils.setVisible(
                popupSortLayoutBinding.caloriesLowToHighOption, true
            )
            ViewUtils.setVisible(
                popupSortLayoutBinding.caloriesArrow, true
            )
        }
        // Every option listener gets the window, so it can dismiss the popup, plus the shared
        // holder and a selector number that decides what the option does.
        popupSortLayoutBinding.caloriesHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 7))
        popupSortLayoutBinding.caloriesLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 11))
        popupSortLayoutBinding.proteinTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 5))
        if (selectedSort.element == RecipeSortFilter.FromLowerToHigherProtein || selectedSort.element == RecipeSortFilter.FromHigherToLowerProteins) {
            ViewUtils.setVisible(popupSortLayoutBinding.proteinHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.proteinLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.proteinArrow, true)
        }
        popupSortLayoutBinding.proteinHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 12))
        popupSortLayoutBinding.proteinLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 13))
        popupSortLayoutBinding.carbsTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 6))
        if (selectedSort.element == RecipeSortFilter.FromHigherToLowerCarbs || selectedSort.element == RecipeSortFilter.FromLowerToHigherCarbs) {
            ViewUtils.setVisible(popupSortLayoutBinding.carbsHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.carbsLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.carbsArrow, true)
        }
        popupSortLayoutBinding.carbsHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 14))
        popupSortLayoutBinding.carbsLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 15))
        popupSortLayoutBinding.fatTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 7))
        if (selectedSort.element == RecipeSortFilter.FromLowerToHigherFats || selectedSort.element == RecipeSortFilter.FromHigherToLowerFats) {
            ViewUtils.setVisible(popupSortLayoutBinding.fatLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.fatHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.fatArrow, true)
        }
        popupSortLayoutBinding.fatHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 0))
        popupSortLayoutBinding.fatLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 1))
        popupSortLayoutBinding.timeTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 1))
        if (selectedSort.element == RecipeSortFilter.FromHigherToLowerTime || selectedSort.element == RecipeSortFilter.FromLowerToHigherTime) {
            ViewUtils.setVisible(popupSortLayoutBinding.timeLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.timeHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.timeArrow, true)
        }
        popupSortLayoutBinding.timeHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 2))
        popupSortLayoutBinding.timeLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 3))
        popupSortLayoutBinding.likesTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 2))
        if (selectedSort.element == RecipeSortFilter.FromLowerToHigherLikes || selectedSort.element == RecipeSortFilter.FromHigherToLowerLikes) {
            ViewUtils.setVisible(popupSortLayoutBinding.likesLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.likesHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.likesArrow, true)
        }
        popupSortLayoutBinding.likesHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 4))
        popupSortLayoutBinding.likesLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 5))
        // The recent title uses the two-argument listener form with the fragment first and no
        // selector number.
        popupSortLayoutBinding.recentTitle.setOnClickListener(SortHeaderClickListener(this, popupSortLayoutBinding))
        if (selectedSort.element == RecipeSortFilter.FromHigherToLowerRecentRecord || selectedSort.element == RecipeSortFilter.FromLowerToHigherRecentRecord) {
            ViewUtils.setVisible(popupSortLayoutBinding.recentHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.recentLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.recentArrow, true)
        }
        popupSortLayoutBinding.recentHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 6))
        popupSortLayoutBinding.recentLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 8))
        popupSortLayoutBinding.dateTitle.setOnClickListener(SortHeaderClickListener(popupSortLayoutBinding, this, 4))
        if (selectedSort.element == RecipeSortFilter.FromHigherToLowerDateRecord || selectedSort.element == RecipeSortFilter.FromLowerToHigherDateRecord) {
            ViewUtils.setVisible(popupSortLayoutBinding.dateLowToHighOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.dateHighToLowOption, true)
            ViewUtils.setVisible(popupSortLayoutBinding.dateArrow, true)
        }
        popupSortLayoutBinding.dateHighToLowOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 9))
        popupSortLayoutBinding.dateLowToHighOption.setOnClickListener(SortOptionClickListener(sortPopupWindow, selectedSort, this, 10))
        // The three dividers are hidden after all sections are set up.
        ViewUtils.setVisible(popupSortLayoutBinding.sortDividerTop, false)
        ViewUtils.setVisible(popupSortLayoutBinding.sortDividerMiddle, false)
        ViewUtils.setVisible(popupSortLayoutBinding.sortDividerBottom, false)
    }

    fun requestRecipeFilter() {
        // The loading state goes up before the network check, so when offline it stays visible
        // behind the message.
        recipesAdapter?.showLoadingState()

        if (ViewUtils.isNetworkAvailable(this)) {
            // Needs filterData to be non-null. setupViews calls updateFilterHeaders, which builds
            // filterData when missing, just before calling this method.
            val filterData = recipesViewModel.filterData!!
            val dailyRecord = mCurrentDailyRecordViewModelUpdated!!
            val viewModel = recipesViewModel
            val user = mUserViewModel!!
            val intolerances = viewModel.fetchIntolerances(user)
            val sortingFilter = recipesViewModel.sortState.value?.first
            val request = RecipeFilterRemoteRequest.createRecipeFilterRequestWithFilterData(
                filterData,
                dailyRecord,
                intolerances,
                sortingFilter,
                mUserViewModel!!,
                requireContext()
            )

            // Compared by equality with the last request sent. Only a different request goes to
            // the server; an equal one reuses the cached filteredRecipes result.
            if (request != recipesViewModel.lastFilterRequest) {
                recipesViewModel.fetchFilteredRecipes(request)
                return
            }
            // When the request is unchanged and nothing is cached yet, no new request is made and
            // the loading state remains.
            if (recipesViewModel.filteredRecipes.value != null) {
                updateSearchResults(recipesViewModel.filteredRecipes.value!!)
            }
            return
        }

        // Offline: only a message is shown.
        ViewUtils.showMessage(this, getString(2132019851))
    }

    /**
     * Resets the favorites pane controls (recipeSortButton, recipeCategoryText, recipeFilterText)
     * to their default labels and clears the favorites sort, category and filter flags, then calls
     * filterFavorites with null. showFavoriteRecipes calls it for search results.
     */
    fun resetRecipeSort() {
        with(binding!!) {
            recipeSortButton.isSelected = false
            recipeSortText.text = getString(2132021129)
            ViewUtils.setVisible(
                recipeSortArrowDown, false
            )
            ViewUtils.setVisible(
                recipeSortArrowUp, false
            )
            ViewUtils.setVisible(
                recipeSortArrow, false
            )
        }
        recipesViewModel.isFavoritesSorted = false
        binding!!.recipeCategoryText.isSelected = false
        binding!!.recipeCategoryText.text = getString(2132018790)
        recipesViewModel.favoritesCategory = null
        binding!!.recipeFilterText.isSelected = false
        recipesViewModel.isFavoritesFiltered = false
        binding!!.recipeFilterText.text = getString(2132018624)
        recipesViewModel.filterFavorites(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        val view = inflater.inflate(
            2131559186, container, false
        )
        binding = RecipesBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A search still pending when the fragment is destroyed is saved with mode "noAction".
        saveSearchHistory("noAction")
        // Drops the search pane's sort so the next search starts without one.
        recipesViewModel.searchSort = null
    }

    /**
     * Records the active screen in analytics when the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        draletoAnalyticsManager.logScreenView(
            "RecipesMainViewController", "RecipesMainViewController"
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a current daily record, the splash activity starts and the hosting activity
        // finishes. Both the finish path and the null-activity path return before any setup.
        if (mCurrentDailyRecordViewModelUpdated == null) {
            val intent = Intent(
                requireContext(), SplashActivity::class.java
            )
            startActivity(intent)
            activity?.finish() ?: return
            return
        }
        // Insets on the root view go to a WindowInsetsListener built with selector 17.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, WindowInsetsListener(17))
        // If core data cannot be initialised, setup stops here and the view is left without
        // adapters, observers or listeners.
        if (!isCoreDataAvailableToInit()) return
        dailyRecordViewModel.initialize()
        val dailyRecord = mCurrentDailyRecordViewModelUpdated
        val meals = dailyRecord?.mealProgress?.meals
        // An empty, non-null meal list navigates to the planner, but setup below still runs; a
        // null meal list does not navigate.
        if (meals != null && meals.isEmpty()) {
            findNavController().navigate(
                R.id.plannerFragment, null, null
            )
        }

        // Views come first so that recipesAdapter and the history adapter exist before observers
        // and listeners can call back into them.
        setupViews()
        setupObservers()
        setupListeners()
        val arguments = arguments
        // A one-shot flag: the create button is clicked once, then the flag is cleared in the same
        // arguments bundle so a recreated view does not repeat it.
        if (arguments != null && arguments.getBoolean("FEATURE_CREATE_RECIPE", false)) {
            binding!!.createRecipeButton.performClick()
            arguments.putBoolean("FEATURE_CREATE_RECIPE", false)
        }
        // An empty or missing openView does nothing; "recipeTab" and "recipeForYou" keep the
        // default tab 0.
        val openView = arguments?.getString("openView", "") ?: ""
        if (openView != "") {
            when (openView) {
                "recipeTab", "recipeForYou" -> {}

                "recipeFoods" -> {
                    CreateFoodLauncher.newInstance(fromRecipes = true, fromExercise = false)
                        .show(
                            parentFragmentManager, ""
                        )
                }

                "recipeFilter" -> {
                    // filterData is non-null here because setupViews has already run
                    // updateFilterHeaders.
                    UtilityProvider.newFilterFragment(false, recipesViewModel.filterData!!, false)
                        .show(
                            parentFragmentManager, ""
                        )
                }

                "recipeFavorites" -> {
                    // Selecting the tab fires the TabListener added in setupViews, which loads and
                    // shows the favorites pane.
                    binding!!.recipesTabLayout.getTabAt(1)?.select()
                }

                "recipeMyRecipes" -> {
                    binding!!.recipesTabLayout.getTabAt(2)?.select()
                }
            }
            // Cleared so the deep link acts only once per arguments bundle.
            arguments?.putString("openView", "")
        }
    }

    /**
     * The my-recipes counterpart of resetRecipeSort: it resets myRecipeSortButton, the category
     * and filter labels and flags, then calls filterMyRecipes with null.
     */
    fun resetMyRecipesSort() {
        with(binding!!) {
            myRecipeSortButton.isSelected = false
            myRecipeSortText.text = getString(2132021129)
            ViewUtils.setVisible(
                myRecipeSortArrowDown, false
            )
            ViewUtils.setVisible(
                myRecipeSortArrowUp, false
            )
            ViewUtils.setVisible(
                myRecipeSortArrow, false
            )
        }
        recipesViewModel.isMyRecipesSorted = false
        binding!!.myRecipeCategoryText.isSelected = false
        binding!!.myRecipeCategoryText.text = getString(2132018790)
        recipesViewModel.myRecipesCategory = null
        binding!!.myRecipeFilterText.isSelected = false
        recipesViewModel.isMyRecipesFiltered = false
        binding!!.myRecipeFilterText.text = getString(2132018624)
        recipesViewModel.filterMyRecipes(null)
    }

    fun completeRecipeSearch(showLoading: Boolean) {
        // Moves to the search pane and shows the shimmer before the network check. Offline or with
        // an empty query, the shimmer therefore stays up with no results.
        showTabContent(3)

        with(binding!!) {
            ViewUtils.setVisible(searchHistoryRecycler, false)
            ViewUtils.setVisible(searchContainer, true)
            ViewUtils.setVisible(searchResultsRecycler, false)
            ViewUtils.setVisible(favoritesContainer, false)
            ViewUtils.setVisible(forYouContainer, false)
            ViewUtils.setVisible(searchEmptyText, false)
            ViewUtils.setVisible(searchShimmer, true)
        }

        if (ViewUtils.isNetworkAvailable(this)) {
            val text = binding!!.searchEditText.text
            // A null Editable turns into the string "null" here, which the check below catches.
            // Example: text "  pasta " becomes "pasta", while null text becomes "null" and is
            // skipped. A query typed literally as null is skipped as well.
            val queryText = (text?.trim()).toString()

            if (queryText.isNotEmpty() && queryText != "null") {
                // Hides the keyboard only on an explicit search; the typing search passes false
                // and leaves the keyboard open.
                if (showLoading) {
                    ViewUtils.hideKeyboard(this)
                }

                // Marks the query for saveSearchHistory before the request starts.
                searchPending = true

                val data = recipesViewModel.searchRecipes(queryText)
                // The query text goes to an observer with selector 20 together with this fragment.
                AppUtils.observeLiveData(data, viewLifecycleOwner, LiveDataObserver2(this, queryText, 20))
            }
            return
        }
        ViewUtils.showMessage(this, getString(2132017655))
    }

    /**
     * With fromSearch false, the list becomes the view model's favorites; with true, the favorites
     * controls are reset instead. A stored filtered result replaces the list only outside search
     * and only while favorites are filtered.
     */
    fun showFavoriteRecipes(recipes: List<*>, fromSearch: Boolean) {
        var list = recipes
        if (!fromSearch) {
            recipesViewModel.setFavorites(list)
        } else {
            resetRecipeSort()
        }
        val favorites = recipesViewModel.favoritesList
        val matcher = RecipeMatchers(25)
        val currentRecipes = recipesViewModel.currentRecipes()
        // The sorter is rebuilt from the stored favorites, not from the list being shown.
        recipeSorter = ActivityBinding(favorites, matcher, currentRecipes)
        if (recipesViewModel.filteredFavorites.value != null && !fromSearch && recipesViewModel.isFavoritesFiltered) {
            println("recipe: with filtered")
            list = recipesViewModel.filteredFavorites.value!!
        } else {
            println("recipe: only favorite")
        }
        // Empty list: the empty state replaces the list. The filter bar is hidden outside search;
        // in search it stays visible only while a filter is active.
        if (list.isEmpty()) {
            ViewUtils.setVisible(binding!!.favoritesEmptyState, true)
            ViewUtils.setVisible(binding!!.favoritesRecycler, false)
            ViewUtils.setVisible(binding!!.favoritesSwipeRefresh, false)
            if (!fromSearch) {
                ViewUtils.setVisible(binding!!.favoritesFilterBar, false)
            } else {
                ViewUtils.setVisible(binding!!.favoritesFilterBar, recipesViewModel.isFavoritesFiltered)
            }
        } else {
            ViewUtils.setVisible(binding!!.favoritesFilterBar, true)
            ViewUtils.setVisible(binding!!.favoritesEmptyState, false)
            ViewUtils.setVisible(binding!!.favoritesRecycler, true)
            ViewUtils.setVisible(binding!!.favoritesSwipeRefresh, true)
            // The fragment becomes the refresh listener each time a non-empty list is shown.
            binding!!.favoritesSwipeRefresh.setOnRefreshListener(this)
            val context = requireContext()
            val user = mUserViewModel!!
            // An unchecked cast; elements that are not Recipe fail only when they are later read
            // as Recipe.
            val collection = list as Collection<Recipe>
            // Two separate ArrayList copies of the same items go to the adapter, so a change to
            // one list leaves the other unchanged.
            val shownRecipes = ArrayList(collection)
            val allRecipes = ArrayList(collection)
            val country = mUserViewModel!!.country
            favoritesAdapter = RecipeListAdapter(context, user, shownRecipes, allRecipes, this, country)
            binding!!.favoritesRecycler.adapter = favoritesAdapter
            binding!!.favoritesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding!!.favoritesRecycler.setHasFixedSize(true)
            // The previous helper is detached first so repeated calls do not stack swipe handlers
            // on the same RecyclerView.
            favoritesSwipeHelper?.attachToRecyclerView(null)
            // The swipe handler gets RecipesDataHandler with selector 9; the numeric and boolean
            // arguments are passed through unchanged.
            val swipeHelper = SerializationUtils.createSwipeHelper(
                binding!!.favoritesRecycler,
                requireContext(),
                4,
                true,
                false,
                SwipeCallbacks(9),
                RecipesDataHandler(this, 9)
            )
            swipeHelper.attachToRecyclerView(binding!!.favoritesRecycler)
            favoritesSwipeHelper = swipeHelper
        }
        // The filter is re-applied after the list is drawn, using the view model's current
        // filterData.
        if (recipesViewModel.isFavoritesFiltered) {
            recipesViewModel.filterFavorites(recipesViewModel.filterData)
        }
    }

    fun trackSortChange(sort: RecipeSortFilter?) {
        val analyticsManager = draletoAnalyticsManager

        // A null sort logs nothing but is still applied below.
        if (sort != null) {
            try {
                val logEvent = Bundle()
                // Each known key maps to a readable "type" value. Keys with no branch, such as
                // recent or date, log the event with an empty bundle.
                when (sort.sortKey) {
                    "-calories" -> logEvent.putString("type", "calories high to low")
                    "calories" -> logEvent.putString("type", "calories low to high")
                    "-protein" -> logEvent.putString("type", "protein high to low")
                    "protein" -> logEvent.putString("type", "protein low to high")
                    "-carbs" -> logEvent.putString("type", "carbohydrates high to low")
                    "carbs" -> logEvent.putString("type", "carbohydrates low to high")
                    "-fat" -> logEvent.putString("type", "fat high to low")
                    "fat" -> logEvent.putString("type", "fat low to high")
                    "-total_time" -> logEvent.putString("type", "time high to low")
                    "total_time" -> logEvent.putString("type", "time low to high")
                    "-likes" -> logEvent.putString("type", "likes high to low")
                    "likes" -> logEvent.putString("type", "likes low to high")
                }
                Log.d("LogEvent", "========  setRecipeTabSort $logEvent ========== ")
                analyticsManager.analytics.logEvent(
                    logEvent, "recipeTabSort"
                )
            } catch (e: Exception) {
                Log.e("LogEvent", "fail", e)
            }
        }

        // Runs for every sort, after logging or its failure; true marks a sort the user picked.
        recipesViewModel.setSortFilter(sort, true)
    }

    override fun setupListeners() {
        // Each RecipesClickListener carries its own selector number, 0 to 11, one per control.
        binding!!.cancelSearchText.setOnClickListener(RecipesClickListener(this, 8))
        binding!!.recipeFilterText.setOnClickListener(RecipesClickListener(this, 0))
        binding!!.myRecipeFilterText.setOnClickListener(RecipesClickListener(this, 1))
        binding!!.recipeSortButton.setOnClickListener(RecipesClickListener(this, 2))
        binding!!.myRecipeSortButton.setOnClickListener(RecipesClickListener(this, 3))
        binding!!.forYouSortButton.setOnClickListener(RecipesClickListener(this, 4))
        binding!!.recipeCategoryText.setOnClickListener(RecipesClickListener(this, 5))
        binding!!.myRecipeCategoryText.setOnClickListener(RecipesClickListener(this, 6))
        // Fragment results under these keys reach RecipesResultListener with selectors 0, 1 and 2;
        // the close callback uses FragmentResultCallbacks.
        setFragmentResultListener("ARGS_CALLBACK_LANGUAGE", RecipesResultListener(this, 0))
        binding!!.favoritesClearFilters.setOnClickListener(RecipesClickListener(this, 7))
        binding!!.myRecipesClearFilters.setOnClickListener(RecipesClickListener(this, 9))
        setFragmentResultListener("CALLBACK_AVAIALBLE_FOODS_CHANGES", RecipesResultListener(this, 1))
        setFragmentResultListener("CALLBACK_FILTER_RECIPES", RecipesResultListener(this, 2))
        setFragmentResultListener("CALLBACK_CLOSE_FRAGMENT", FragmentResultCallbacks(24))
        // Added once per created view, so the text watcher is not attached twice within one view's
        // lifetime.
        binding!!.searchEditText.addTextChangedListener(searchTextWatcher)
        binding!!.searchEditText.setOnTouchListener(TouchListener(this, 6))
        binding!!.clearSearchButton.setOnClickListener(RecipesClickListener(this, 10))
        // Key presses in the search field go to KeyListener with selector 2.
        binding!!.searchEditText.setOnKeyListener(KeyListener(this, 2))
        binding!!.createRecipeButton.setOnClickListener(RecipesClickListener(this, 11))
        // The collector runs in the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = FavoritesSearchCollector(this))
    }

    override fun setupObservers() {
        // Both list loads start before the observers are registered.
        loadFavorites()
        loadMyRecipes()
        // Every observer is bound to viewLifecycleOwner and dispatches through RecipesDataHandler
        // with a distinct selector from 1 to 7.
        recipesViewModel.sortState.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 1)))
        recipesViewModel.filteredRecipes.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 2)))
        // The two clear-filter buttons are set from the view model's current state before any
        // filtered list arrives.
        updateMyRecipesFilterButtonState()
        toggleFilterButtonState()
        recipesViewModel.filteredFavorites.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 3)))
        recipesViewModel.filteredMyRecipes.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 4)))
        // Menu and plan updates come from shared view models provided by the base class.
        mMenuSharedViewModels.menuUpdates.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 5)))
        dailyRecordViewModel.dataChanged.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 6)))
        mPlanViewmodel.planUpdated.observe(viewLifecycleOwner, Observer(RecipesDataHandler(this, 7)))
    }

    /**
     * Binds the tab-specific list containers and initial layout state.
     */
    override fun setupViews() {
        val safeBinding = binding!!
        // isFromPlanView is false here, so the plan header is always made INVISIBLE.
        if (isFromPlanView) {
            ViewUtils.setVisible(
                safeBinding.planHeader.container as FrameLayout,
                true
            )
        } else {
            (safeBinding.planHeader.container as FrameLayout).visibility = View.INVISIBLE
        }
        mSearchViewHistoryAdapter = SearchHistoryAdapter(requireContext(), this)
        binding!!.searchHistoryRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.searchHistoryRecycler.adapter = mSearchViewHistoryAdapter
        // The history adapter is filled only when saved history exists.
        if (recipesViewModel.getSearchHistory().isNotEmpty()) {
            mSearchViewHistoryAdapter.setItems(recipesViewModel.getSearchHistory())
        }
        // Swiping a history row goes to RecipesDataHandler with selector 0.
        val searchSwipeHelper = SerializationUtils.createSwipeHelper(
            binding!!.searchHistoryRecycler,
            requireContext(),
            4,
            true,
            false,
            SwipeCallbacks(9),
            RecipesDataHandler(this, 0)
        )
        searchSwipeHelper.attachToRecyclerView(
            binding!!.searchHistoryRecycler
        )
        // Loads the recipe data, and the observer with selector 5 receives it.
        val recipeData = recipesViewModel.loadRecipeData(true)
        AppUtils.observeLiveData(recipeData, viewLifecycleOwner, RecipesLoadObserver(this, 5))
        // Must run before requestRecipeFilter, because this call builds filterData when it is
        // missing. recipesAdapter does not exist yet, so its notifyItemChanged calls do nothing
        // here.
        updateFilterHeaders(false)
        requestRecipeFilter()
        // The adapter shares listItems, the list where updateFilterHeaders looks for header rows.
        recipesAdapter = RecipesAdapter(requireContext(), listItems, this, recipesViewModel, profileViewModel, mUserViewModel!!)
        binding!!.forYouRecycler.adapter = recipesAdapter
        binding!!.forYouRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.forYouRecycler.setHasFixedSize(true)
        recipesAdapter?.showLoadingState()

        // Starts on the "for you" pane and applies its stored sort.
        showTabContent(0)
        recipesViewModel.fetchInitialData()
        val parameter = mPlanViewmodel.fetchUnusedFeaturesParameter()
        // Marks the recipe tab as used in the planner's unused-features parameters and saves it.
        parameter.unusedFeatureRecipeTab = false
        mPlanViewmodel.saveUnusedFeaturesParameter(parameter)
        // Registered after showTabContent(0), so the initial pane setup does not go through the
        // tab listener.
        binding!!.recipesTabLayout.addOnTabSelectedListener(TabListener(this, 3))
        mSharedPreferences.apply {
            // Counts how many times the recipes tab was opened per day
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val dateKey = formatter.format(Date())
            val currentMap = fetchViewCountMap()
            // The stored value is read as Number, since the map comes back from JSON. A stored 2.0
            // becomes 2, then 3.
            currentMap[dateKey] = (currentMap.getOrDefault(dateKey, 0) as Number).toInt() + 1
            val gson = Gson()
            val jsonString = gson.toJson(currentMap)
            // The whole map is rewritten as JSON on each visit and saved with apply(), which
            // writes asynchronously.
            prefs.edit().putString("viewCountMap", jsonString).apply()
            Log.d(
                "RECIPECOUNT", "VIEW COUNTS ${fetchViewCountMap()}"
            )
        }
    }

    fun showMyRecipes(recipes: List<*>, fromSearch: Boolean) {
        val createdByUser = ArrayList<Any?>()
        var list: List<*> = createdByUser
        // Keeps only recipes whose author uid equals the current user's id; an item that is not a
        // Recipe throws ClassCastException.
        for (item in recipes) {
            val authorUid = (item as Recipe).author.authorUid
            if (authorUid == mUserViewModel!!.userID) {
                createdByUser.add(item)
            }
        }
        // Outside search the filtered list becomes the view model's my-recipes list; inside search
        // the my-recipes controls are reset.
        if (!fromSearch) {
            recipesViewModel.setMyRecipes(createdByUser)
        } else {
            resetMyRecipesSort()
        }
        val myRecipes = recipesViewModel.myRecipesList
        val matcher = RecipeMatchers(22)
        val currentRecipes = recipesViewModel.currentRecipes()
        recipeSorter = ActivityBinding(myRecipes, matcher, currentRecipes)
        // A stored filtered result replaces the list only outside search and only while my recipes
        // are filtered.
        if (recipesViewModel.filteredMyRecipes.value != null && !fromSearch && recipesViewModel.isMyRecipesFiltered) {
            list = recipesViewModel.filteredMyRecipes.value!!
        }
        // Unlike favorites, the filter bar is hidden for every empty result. The empty-state text
        // differs between a search and an ordinary load.
        if (list.isEmpty()) {
            ViewUtils.setVisible(binding!!.myRecipesEmptyState, true)
            ViewUtils.setVisible(binding!!.myRecipesRecycler, false)
            ViewUtils.setVisible(binding!!.myRecipesSwipeRefresh, false)
            ViewUtils.setVisible(binding!!.myRecipesFilterBar, false)
            if (fromSearch) {
                binding!!.myRecipesEmptyText.text = getString(2132019858)
            } else {
                binding!!.myRecipesEmptyText.text = getString(2132019867)
            }
            println(" menu recipe setVisibility false")
        } else {
            println("menu recipe setVisibility 3")
            ViewUtils.setVisible(binding!!.myRecipesFilterBar, true)
            ViewUtils.setVisible(binding!!.myRecipesEmptyState, false)
            ViewUtils.setVisible(binding!!.myRecipesRecycler, true)
            ViewUtils.setVisible(binding!!.myRecipesSwipeRefresh, true)
            binding!!.myRecipesSwipeRefresh.setOnRefreshListener(this)
            val context = requireContext()
            val user = mUserViewModel!!
            val collection = list as Collection<Recipe>
            val shownRecipes = ArrayList(collection)
            val allRecipes = ArrayList(collection)
            val country = mUserViewModel!!.country
            myRecipesAdapter = RecipeListAdapter(context, user, shownRecipes, allRecipes, this, country)
            binding!!.myRecipesRecycler.adapter = myRecipesAdapter
            binding!!.myRecipesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding!!.myRecipesRecycler.setHasFixedSize(true)
            // The old swipe helper is detached before the new one is attached, which keeps one
            // helper per RecyclerView.
            myRecipesSwipeHelper?.attachToRecyclerView(null)
            val swipeHelper = SerializationUtils.createSwipeHelper(
                binding!!.myRecipesRecycler,
                requireContext(),
                4,
                true,
                false,
                SwipeCallbacks(9),
                RecipesDataHandler(this, 8)
            )
            swipeHelper.attachToRecyclerView(binding!!.myRecipesRecycler)
            myRecipesSwipeHelper = swipeHelper
        }
        // Re-applies the my-recipes filter with the current filterData after the list is drawn.
        if (recipesViewModel.isMyRecipesFiltered) {
            recipesViewModel.filterMyRecipes(recipesViewModel.filterData)
        }
    }

    fun updateSearchResults(recipes: List<*>) {
        // Fills the "for you" list. A non-empty result shown while the fragment is active rebuilds
        // it. An empty result, or an inactive fragment, falls through to the no-recipes row.
        val collection = recipes as Collection<*>

        if (!collection.isEmpty() && ViewUtils.isFragmentActive(this, this)) {
            val updatedList = ArrayList<Any?>()
            updatedList.addAll(collection)

            // Without an adapter the method returns and changes nothing.
            val adapter = recipesAdapter ?: return
            val currentFilter = recipesViewModel.sortState.value?.first
            var title: String? = null
            val recipesOnly = ArrayList<Any?>()
            for (item in updatedList) {
                if (item is Recipe) {
                    recipesOnly.add(item)
                }
            }

            // When the result holds no Recipe at all, the loading state is shown instead.
            if (recipesOnly.isNotEmpty()) {
                val items = adapter.items
                // The title comes from the first HeaderFilter row's filter data; with no such row
                // or no data, the title is "".
                val headerFilter = items.firstOrNull { it is HeaderFilter } as HeaderFilter?
                if (headerFilter != null) {
                    val filterData = headerFilter.mFilterDataForYou
                    if (filterData != null) {
                        title = filterData.fetchTitleHeader(adapter.user, adapter.context)
                    }
                }
                val matcher = RecipeItemFilter(9)
                // Rows that match RecipeItemFilter(9) are removed before the new header and
                // results are appended; rows that do not match stay.
                items.removeIf { matcher(it) }
                items.add(HeaderRecipe(currentFilter, false, title ?: ""))
                // Every non-null item from the result is appended, including any that are not
                // Recipe.
                items.addAll(updatedList.filterNotNull())
                adapter.isLoading = false
                // A full rebind, since rows are both removed and added.
                adapter.notifyDataSetChanged()
                return
            }
            adapter.showLoadingState()
            return
        }

        val adapter = recipesAdapter
        if (adapter != null) {
            // Rows matching RecipeItemFilter(11) are removed and a single NoRecipes row is
            // appended.
            val matcher = RecipeItemFilter(11)
            val items = adapter.items
            items.removeIf { matcher(it) }
            items.add(NoRecipes)
            adapter.notifyDataSetChanged()
        }
    }

    fun loadFavorites() {
        // The progress indicator replaces the list until the data is ready.
        ViewUtils.setVisible(binding!!.favoritesRecycler, false)
        ViewUtils.setVisible(binding!!.favoritesProgress, true)
        val querySearched = recipesViewModel.favoritesSearchResponse.value.querySearched
        // A cached search result is reused only when the last favorites search used the text now
        // in the field and that text is not empty.
        if (querySearched == binding!!.searchEditText.text.toString()) {
            val text = binding!!.searchEditText.text
            if (text != null && text.length != 0) {
                recipeSorter = ActivityBinding(recipesViewModel.favoritesList, RecipeMatchers(17), recipesViewModel.currentRecipes())
                val favoritesResponse = recipesViewModel.favoritesResponse
                if (favoritesResponse != null) {
                    // Example: with "pasta" typed and searched and a favoritesResponse for
                    // "pasta", the cached favorites are shown; a response for "soup" reruns the
                    // search; no response loads from the server with selector 3.
                    if (favoritesResponse.querySearched == recipesViewModel.favoritesSearchResponse.value.querySearched) {
                        showFavoriteRecipes(favoritesResponse.favoritesToShow, true)
                    } else {
                        searchFavorites(this)
                    }
                } else {
                    val data = recipesViewModel.loadUserRecipes()
                    AppUtils.observeLiveData(data, viewLifecycleOwner, RecipesLoadObserver(this, 3))
                }
                // In these cached paths the progress indicator is hidden at once; on the other
                // paths it stays until the load observer runs.
                ViewUtils.setVisible(binding!!.favoritesProgress, false)
                ViewUtils.setVisible(binding!!.favoritesRecycler, true)
                return
            }
        }
        // Any other case does a full load of user recipes, handled with selector 4.
        val data = recipesViewModel.loadUserRecipes()
        AppUtils.observeLiveData(data, viewLifecycleOwner, RecipesLoadObserver(this, 4))
    }

    fun loadMyRecipes() {
        ViewUtils.setVisible(binding!!.myRecipesRecycler, false)
        ViewUtils.setVisible(binding!!.myRecipesProgress, true)
        // Compares against the favorites search response too, so both panes reuse a search result
        // only when the same query is in the field.
        val querySearched = recipesViewModel.favoritesSearchResponse.value.querySearched
        if (querySearched == binding!!.searchEditText.text.toString()) {
            val text = binding!!.searchEditText.text
            if (text != null && text.length != 0) {
                recipeSorter = ActivityBinding(recipesViewModel.myRecipesList, RecipeMatchers(16), recipesViewModel.currentRecipes())
                val myRecipesResponse = recipesViewModel.myRecipesResponse
                if (myRecipesResponse != null) {
                    // Reuses myRecipesResponse when its query matches, reruns the search for
                    // another query, and loads from the server with selector 0 when there is no
                    // response.
                    if (myRecipesResponse.querySearched == recipesViewModel.favoritesSearchResponse.value.querySearched) {
                        showMyRecipes(myRecipesResponse.favoritesToShow, true)
                    } else {
                        searchFavorites(this)
                    }
                } else {
                    val data = recipesViewModel.loadUserRecipes()
                    AppUtils.observeLiveData(data, viewLifecycleOwner, RecipesLoadObserver(this, 0))
                }
                ViewUtils.setVisible(binding!!.myRecipesProgress, false)
                ViewUtils.setVisible(binding!!.myRecipesRecycler, true)
                return
            }
        }
        // Any other case does a full load, handled with selector 1.
        val data = recipesViewModel.loadUserRecipes()
        AppUtils.observeLiveData(data, viewLifecycleOwner, RecipesLoadObserver(this, 1))
    }

    fun saveSearchHistory(mode: String) {
        // Runs once per search: the flag is cleared first, so a second call does nothing until
        // completeRecipeSearch sets it again.
        if (!searchPending) return
        searchPending = false

        val viewModel = recipesViewModel

        // The field's text is saved as it stands, without trimming.
        val cleanedQuery = binding!!.searchEditText.text.toString()
        // Throws NullPointerException when there is no user view model or no country.
        val countryCode = mUserViewModel?.country!!
        val timestamp = Date()
        val isPremiumUser = mUserViewModel!!.isPremium
        val databaseLanguage = mUserViewModel!!.databaseLanguage

        viewModel.saveSearchedQuery(
            cleanedQuery,
            countryCode,
            timestamp,
            mode,
            isPremiumUser,
            databaseLanguage,
            searchedItems
        )
    }

    fun hideSortPopupMenus() {
        // Hides the rows and arrows gathered by the last showSortPopup; before any popup has
        // opened both lists are empty and nothing changes.
        sortPopupViews.forEach { container ->
            ViewUtils.setVisible(
                container, false
            )
        }
        sortPopupArrows.forEach { arrow ->
            ViewUtils.setVisible(
                arrow, false
            )
        }
    }

    fun updateFilterHeaders(requestServer: Boolean) {
        val mealTotalExercised: String
        val filterList = ArrayList<String>()

        // The first call builds the recommended filter, its tags and default labels; later calls
        // build the labels from the stored filter.
        if (recipesViewModel.filterData == null) {
            val viewModel = recipesViewModel
            viewModel.filterData = FilterData.buildFilterRecommended(
                mCurrentDailyRecordViewModelUpdated!!,
                mUserViewModel!!,
                requireContext()
            )
            recipesViewModel.filterData!!.initTagList(
                mUserViewModel!!,
                requireContext()
            )
            val filterLabels = recipesViewModel.filterData!!.fetchLabelsDefault(
                mUserViewModel!!,
                mCurrentDailyRecordViewModelUpdated!!,
                requireContext()
            )
            mealTotalExercised = filterLabels.first
            filterList.addAll(filterLabels.second)
        } else {
            val minCalories = recipesViewModel.filterData!!.rangeCalories.first.toInt()
            // The upper label is the 1000 mark, converted to kilojoules when the user shows energy
            // in kJ.
            val maxCaloriesShown = (if (isKJ()) EnergyUtils.toKilojoules(1000.0) else 1000.0).roundToInt()
            val caloriesText: String
            // Example in kcal: range 300 to 1200 gives "300 - 1000+" followed by mKcalToShow;
            // range 300 to 600 gives "300 - 600"; a minimum of 999 or more gives "1000+" alone.
            if (minCalories >= 999) {
                caloriesText = "$maxCaloriesShown+ $mKcalToShow"
            } else {
                val minShown = if (isKJ()) {
                    EnergyUtils.toKilojoules(recipesViewModel.filterData!!.rangeCalories.first).roundToInt()
                } else {
                    recipesViewModel.filterData!!.rangeCalories.first.toInt()
                }
                val maxShown: Any = if (isKJ()) {
                    // The 999 check always uses the stored kcal value, even when the label is in
                    // kJ.
                    if (recipesViewModel.filterData!!.rangeCalories.second.toInt() >= 999) {
                        "$maxCaloriesShown+"
                    } else {
                        EnergyUtils.toKilojoules(recipesViewModel.filterData!!.rangeCalories.second).roundToInt()
                    }
                } else {
                    if (recipesViewModel.filterData!!.rangeCalories.second.toInt() >= 999) {
                        "$maxCaloriesShown+"
                    } else {
                        recipesViewModel.filterData!!.rangeCalories.second.toInt()
                    }
                }
                caloriesText = "$minShown - $maxShown $mKcalToShow"
            }
            filterList.add(caloriesText)
            filterList.add("< ${recipesViewModel.filterData!!.timeDuration} min")

            val recipeTags = recipesViewModel.filterData!!.recipeTags
            if (recipeTags.isNotEmpty()) {
                // One tag is picked at random, so the chip can change between calls.
                filterList.add(recipeTags.random().itemName.orEmpty())
                mealTotalExercised = recipesViewModel.filterData!!.fetchTitleHeader(mUserViewModel!!, requireContext())
            } else {
                mealTotalExercised = ""
            }

            // Example: four tags show one random tag plus "+ 3"; one tag adds no counter; with no
            // tags the result is -1 and nothing is added.
            val remainingTags = recipesViewModel.filterData!!.recipeTags.size - 1
            if (remainingTags > 0) {
                filterList.add("+ $remainingTags")
            }
        }

        // The filter count is capped at 4, so 6 items give 4; 3 is used only when filterData is
        // null.
        val itemCountTotal = recipesViewModel.filterData?.totalItems()?.coerceAtMost(4) ?: 3

        // The header rows are looked up in listItems; when one is missing, the safe calls below
        // skip it.
        val listFilter = listItems.firstOrNull { it is HeaderFilter } as HeaderFilter?
        val itemForYou = listItems.firstOrNull { it is HeaderRecipe } as HeaderRecipe?

        itemForYou?.mealTitle = mealTotalExercised
        listFilter?.mFilterDataForYou = recipesViewModel.filterData
        listFilter?.mFilterStrings = filterList
        listFilter?.mItemCountFilters = itemCountTotal
        listFilter?.mRecommendedFilter = recommendedFilter
        // Only positions 0 and 1, where the header rows are expected, are redrawn.
        recipesAdapter?.notifyItemChanged(0)
        recipesAdapter?.notifyItemChanged(1)

        // With true, the changed filter is also sent to the server through requestRecipeFilter.
        if (requestServer) {
            requestRecipeFilter()
        }
    }

    /** Searches the favorites or the user's own recipes, by the active tab (Enter in the search box). */
    fun searchFavorites(): Unit = searchFavorites(this)

    /** Runs the recipe search for the typed text; [showLoading] also hides the keyboard. */
    fun searchRecipes(showLoading: Boolean): Unit = completeRecipeSearch(showLoading)

    /** The search as the user types: the keyboard stays open. */
    fun searchRecipes(): Unit = completeRecipeSearch(false)

    /** Refreshes the clear/search icons for the current search text (companion updateSearchClearButton). */
    fun updateSearchClearButton() = RecipesFragment.updateSearchClearButton(this)
}
