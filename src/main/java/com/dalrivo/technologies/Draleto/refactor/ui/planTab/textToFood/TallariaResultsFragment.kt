/*
 * Shows the food and recipe matches from a text or voice search as a list, lets the user fix or
 * remove them, and then saves them to the day's record, a template being edited, or a recipe being
 * created. setupViews either starts a fresh search, showing a header and a loading row while
 * fetchTallariaResults runs, or applies a voice response already held in the shared view model.
 * Either way, setupRecycler builds the adapter over a copy of the list. The confirm button leads
 * to insertMealItems, which runs premium checks, looks for the first unmatched result, and then
 * takes one of three save paths.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

import app.ui.listeners.TallariaResultsAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.X
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.binding.LayoutBinding
import callbacks.ActivityResultCallbacks
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.BottomNavigationBarStatus
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MatchTypeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaLoading
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.dialog.ShareAsTemplateViewModel
import helpers.TallariaListUtils
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.launch
import app.livedata.observeLiveData
import layout.CacheEntry
import paywall.PaywallSource
import tallaria.BaseTallariaFragment
import results.FragmentResultCallbacks
import tallaria.TallariaItemSwipeHandler
import tallaria.TallariaResponseObservers
import app.tallaria.TallariaResultsClickListener
import app.tallaria.TallariaResultsDialogAction
import tallaria.TallariaStateObservers
import app.tallaria.TallariaViewModel
import fc.d
import touch.SenkuSwipeCallback

/**
 * Android calls onCreateView first, which builds binding, and then onViewCreated, which runs
 * setupViews, setupListeners and setupObservers in that order. All of these later steps
 * dereference binding with !!, so none of them may run before onCreateView has returned.
 */
class TallariaResultsFragment : BaseTallariaFragment(){

    /**
     * Set only in onCreateView, and only after every required child view has been found, so it is
     * null until then.
     */
    var binding: CacheEntry? = null
    /**
     * Replaced on each setupRecycler call. While it is null, updateEnabledState posts nothing,
     * hasPendingResults depends only on tallariaFlagPending, and insertMealItems returns at once.
     */
    var adapter:TallariaResultsAdapter? = null
    /**
     * Scoped to the activity's ViewModelStore, so it is shared with other fragments of that
     * activity and outlives this fragment. It holds the voice response, the used recipe ids and
     * the dailyRecord that setupViews checks.
     */
    val tallariaSearchViewModel by createViewModelLazy(
        TallariaViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Also activity-scoped. It supplies fragmentSource and selectedKeywords, receives recipe
     * items, and carries the inserted and finished flags that other screens observe.
     */
    val tallariaViewModel by createViewModelLazy(
        DatabaseViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    val voiceViewModel by createViewModelLazy(
        PlanCalendarViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * When its isEditingTemplate is true, confirmed results go into the template's meals instead
     * of being saved to the day's record.
     */
    val dailyRecordViewModel by createViewModelLazy(
        ShareAsTemplateViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Starts as the list handed to setupRecycler. insertMealItems then points it at adapter.items,
     * so any writes made there land in the adapter's own list.
     */
    var tallariaResults = arrayListOf<Any>()
    /**
     * These lists are passed to saveTallariaResults with the final results; setupViews clears three
     * of them each time a view is built.
     */
    val deletedResults = arrayListOf<Any>()
    val addedResults = arrayListOf<Any>()
    val itemsNotFound = arrayListOf<Any>()
    /**
     * Unlike the three lists cleared in setupViews, this one is replaced only by a successful
     * voice response, so a traditional search keeps whatever it held before.
     */
    var mealItemsNotFound = arrayListOf<Any>()
    /**
     * Each flag reads the arguments once, on first access. A missing Bundle or a missing key
     * yields false.
     */
    val isRecipeMode: Boolean by lazy { arguments?.getBoolean(ARG_IS_RECIPE_MODE) == true }
    val isInPlanMode: Boolean by lazy { arguments?.getBoolean(ARG_IS_IN_PLAN_MODE) == true }
    val isRegularFlow: Boolean by lazy { arguments?.getBoolean(ARG_IS_REGULAR_FLOW) == true }
    val isFromPlan: Boolean by lazy { arguments?.getBoolean(ARG_IS_FROM_PLAN) == true }
    /**
     * Filled only from a voice response, with just the RegularItemResults rows of its list.
     */
    var regularResults = arrayListOf<Any>()
    /**
     * While this is true, handleSearchResults returns without saving and hasPendingResults reports
     * true.
     */
    var tallariaFlagPending = false
    val isVoiceInput: Boolean by lazy { arguments?.getBoolean(ARG_IS_VOICE_INPUT) == true }
    /**
     * Activity result launchers must be registered while the fragment is being initialised, which
     * is why this is a property initializer and not a call made in a lifecycle method.
     */
    val imagePickerLauncher = registerForActivityResult(X(false), ActivityResultCallbacks(this, 4))

    /**
     * Posts whether any food or recipe row is left. For example, after the last RegularItemResults
     * is swiped away, only header or not-found rows remain and false is posted.
     */
    fun updateEnabledState() {
        adapter?.items?.let { items ->
            val list = items.filterIsInstance<RegularItemResults>()
            val isEnabled = list.isNotEmpty()
            Log.d("isEnabled",isEnabled.toString())
            tallariaSearchViewModel.postFlag(isEnabled)
        }
    }

    /**
     * Results are shown that were not saved yet, so leaving asks first: a food or recipe result is
     * in the list, or a search is still running.
     */
    val hasPendingResults: Boolean
        get() = tallariaFlagPending || adapter?.items?.any { it is RegularItemResults } == true

    /** The confirm button: saves the results shown, unless a search is still running. */
    fun handleSearchResults() {
        if (tallariaFlagPending) return
        insertMealItems()
    }

    /**
     * Runs in order: the premium gates, a scan for the first unmatched result, the free-recipe
     * checks, and then either a save path or a highlight of the unmatched row.
     */
    fun insertMealItems() {
        // Stays 0 unless an unmatched result is found, in which case it becomes that result's
        // position.
        var index = 0
        val items = adapter?.items ?: return
        // From here on, the list that is checked and saved is the adapter's live item list, so
        // swipes and edits made in the adapter are included.
        tallariaResults = items
        // With the voice A/B flag on and a non-premium user, the paywall opens and nothing is
        // saved. A null mUserViewModel skips this gate.
        if (mSharedPreferences.prefs.getBoolean("isABTestingVoicePremium", false) && isVoiceInput) {
            val user = mUserViewModel
            if (user != null && !user.isPremium) {
                ViewUtils.openPremiumScreen(this, source = PaywallSource.UNKNOWN.value)
                return
            }
        }
        // The text counterpart of the gate above. Because isVoiceInput picks one or the other, at
        // most one gate can apply.
        if (mSharedPreferences.prefs.getBoolean("isABTestingTextPremium", false) && !isVoiceInput) {
            val user = mUserViewModel
            if (user != null && !user.isPremium) {
                ViewUtils.openPremiumScreen(this, source = PaywallSource.UNKNOWN.value)
                return
            }
        }

        // First result whose quantity or serving was not matched
        var incorrectResult: RegularItemResults? = null
        // A zero serving count marks the quantity as unmatched and stops the search at that item.
        // An exception while reading an item also counts as incorrect. Items that are neither
        // FoodTallariaItem nor RecipeTallaria are never flagged.
        for (result in tallariaResults.filterIsInstance<RegularItemResults>()) {
            try {
                // Only exactly 0.0 counts here. For example, 0.5 servings passes this check and
                // goes on to the match-flag test below.
                if (result.regularItem.selectedNumberOfServing == 0.0) {
                    (result.regularItem as? FoodTallariaItem)?.matchTypeQuantity = false
                    (result.regularItem as? RecipeTallaria)?.matchTypeQuantity = false
                    incorrectResult = result
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                incorrectResult = result
                break
            }
            val regularItem = result.regularItem
            // A FoodTallariaItem or RecipeTallaria passes only when both matchTypeQuantity and
            // matchTypeServing are true. Otherwise it becomes incorrectResult and the loop stops,
            // so only the first bad row is highlighted.
            if (regularItem is FoodTallariaItem) {
                if (regularItem.matchTypeQuantity && regularItem.matchTypeServing) continue
            } else {
                if (regularItem !is RecipeTallaria) {
                    MatchTypeTallaria.MATCH_ALL.type
                    continue
                }
                regularItem.selectedNumberOfServing
                if (regularItem.matchTypeQuantity && regularItem.matchTypeServing) continue
            }
            incorrectResult = result
            break
        }

        // Locked recipes are those whose objectId is not in usedRecipeIds. For voice input,
        // AI-generated recipes are also left out, so they are never counted as locked.
        val lockedRecipes = if (isVoiceInput) {
            tallariaResults.filterIsInstance<RegularItemResults>().filter {
                it.regularItem is Recipe && !((it.regularItem as Recipe).isGeneratedByAI
                        || tallariaSearchViewModel.usedRecipeIds.value.contains(it.regularItem.objectId))
            }
        } else {
            tallariaResults.filterIsInstance<RegularItemResults>().filter {
                it.regularItem is Recipe && !tallariaSearchViewModel.usedRecipeIds.value.contains(it.regularItem.objectId)
            }
        }
        // Three minus the used ids, floored at zero. For example, 1 used gives 2 left, while 5
        // used gives -2, which becomes 0.
        val remainingFreeRecipes = 3 - tallariaSearchViewModel.usedRecipeIds.value.size
        val freeRecipesLeft = if (remainingFreeRecipes < 0) 0 else remainingFreeRecipes
        val user = mUserViewModel
        if (user != null && !user.isPremium && lockedRecipes.isNotEmpty() && lockedRecipes.size > freeRecipesLeft) {
            isRegularFlow
        }
        val restaurantItems = tallariaResults.filterIsInstance<RegularItemResults>().filter {
            it.regularItem is FoodTallariaItem && (it.regularItem as FoodTallariaItem).restaurantsFromDraleto
        }
        val currentUser = mUserViewModel
        if (currentUser != null && !currentUser.isPremium && !isRegularFlow) {
            restaurantItems.isEmpty()
        }
        Log.d("CreateRecipe", "inserMealItems")

        // With every row matched, the save paths are tried in order: a template edit wins over
        // recipe mode, and recipe mode wins over saving to the day's record.
        if (incorrectResult == null) {
            Log.d("CreateRecipe", "resultItemNoCorrect")
            ViewUtils.syncTrackingState(this, mSharedPreferences.trackingState)
            if (dailyRecordViewModel.isEditingTemplate.value) {
                // The !! requires a template to be set whenever isEditingTemplate is true.
                // Otherwise this line throws.
                val dailyRecord = dailyRecordViewModel.template.value!!.dailyrecord
                val mealIds = dailyRecord.mealProgress.meals.map { it.id }
                // Only rows whose mealID belongs to one of the template's meals are added, and any
                // row whose meal cannot be fetched is skipped. This path neither uses a try nor
                // calls saveTallariaResults.
                val templateResults = tallariaResults.filterIsInstance<RegularItemResults>().filter { mealIds.contains(it.mealID) }
                for (result in templateResults) {
                    val meal = dailyRecord.fetchMealById(result.mealID)
                    if (meal != null) {
                        dailyRecordViewModel.addItemToMeal(result.regularItem, meal)
                    }
                }
                tallariaViewModel.setItemsInserted(true)
                return
            }
            if (isRecipeMode) {
                // Only rows with mealID 998 go to the recipe. If none exist, recipe creation is
                // marked finished instead.
                val recipeItems = ArrayList(tallariaResults.filterIsInstance<RegularItemResults>()
                    .filter { it.mealID == 998 }
                    .map { it.regularItem })
                if (recipeItems.isNotEmpty()) {
                    tallariaViewModel.addRecipeItems(recipeItems)
                } else {
                    tallariaViewModel.setRecipeCreationFinished(true)
                }
                Log.d("CreateRecipe", "start")
                return
            }
            Log.d("CreateRecipe", "else")
            // Each save on this path uses one try. The template and recipe paths have already
            // returned, so they use none.
            mSharedPreferences.remainingAiTrackingTries = mSharedPreferences.remainingAiTrackingTries - 1
            if (isVoiceInput) {
                // Voice and text keep separate running totals, and each save increments only the
                // counter for its own input type.
                val tries = mSharedPreferences.prefs.getInt("trackLimitTriesVoice", 0) + 1
                val editor = mSharedPreferences.prefs.edit()
                editor.putInt("trackLimitTriesVoice", tries)
                editor.apply()
            } else {
                val tries = mSharedPreferences.prefs.getInt("trackLimitTriesText", 0) + 1
                val editor = mSharedPreferences.prefs.edit()
                editor.putInt("trackLimitTriesText", tries)
                editor.apply()
            }
            val analyticsManager = draletoAnalyticsManager
            val type = if (isVoiceInput) "Voice" else "Text"
            // Read after the decrement above. For example, 20 remaining before the save becomes 19
            // after it, so tries is logged as 1.
            val tries = 20 - mSharedPreferences.remainingAiTrackingTries
            val triesText = mSharedPreferences.prefs.getInt("trackLimitTriesText", 0)
            val triesVoice = mSharedPreferences.prefs.getInt("trackLimitTriesVoice", 0)
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("tries", tries)
            bundle.putInt("triesText", triesText)
            bundle.putInt("triesVoice", triesVoice)
            Log.d("LogEvent", " ======= abTestAITrackingLimitBUsage $bundle ==========")
            analyticsManager.logEvent(bundle, "abTestAITrackingLimitBUsageV2")

            // The !! requires a current daily record to be loaded in the plan view model.
            val record = mPlanViewmodel.currentDailyRecord.value!!
            // The regular flow sends no recipe ids. Otherwise, the ids of the locked recipes are
            // passed along with the results.
            val recipeIds: List<String> = if (isRegularFlow) {
                emptyList()
            } else {
                lockedRecipes.map { it.regularItem.objectId }
            }
            // All the tracking lists go in together. The result is observed with code 0 against
            // the view's lifecycle, so observation stops when the view is destroyed.
            val liveData = tallariaSearchViewModel.saveTallariaResults(
                record,
                tallariaResults,
                itemsNotFound,
                deletedResults,
                addedResults,
                mealItemsNotFound,
                recipeIds,
                isVoiceInput,
                tallariaViewModel.fragmentSource
            )
            observeLiveData(liveData, viewLifecycleOwner, TallariaResponseObservers(this, 0))
            return
        }

        // The unmatched row is flagged for its highlight animation and then located by uniqueID
        // rather than by object identity.
        incorrectResult.showBoxAnimation = true
        index = tallariaResults.indexOfFirst {
            it is RegularItemResults && it.regularItem.uniqueID == incorrectResult.regularItem.uniqueID
        }
        Log.d("indexitems", (tallariaResults[index] as RegularItemResults).regularItem.selectedNumberOfServingsRaw)
        if (index != -1) {
            TallariaListUtils.scrollToItem(binding!!.recyclerView as RecyclerView, index)
        }
        // RecyclerView throws if it is notified while it computes layout, and scroll state 0 means
        // idle. So the change is only sent when the list is neither laying out nor still
        // scrolling.
        if (!(binding!!.recyclerView as RecyclerView).isComputingLayout
            && (binding!!.recyclerView as RecyclerView).scrollState == 0) {
            tallariaResults[index] = tallariaResults[index]
            // The payload from changePayload lets the adapter update just the changed parts of the
            // row. Change animations are turned off in setupRecycler, so the row does not
            // cross-fade.
            adapter?.notifyItemChanged(index, TallariaListUtils.changePayload(tallariaResults[index] as RegularItemResults))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // fragment to attach.
        val view = LayoutInflater.from(requireContext()).inflate(2131558879, null, false)
        // Holds the ID of the view being looked up at each step, so that if a view is missing, the
        // exception below names the first one not found.
        var missingId = 2131362404
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362404)
        if (button != null) {
            missingId = 2131362796
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362796)
            if (layout != null) {
                missingId = 2131363296
                val divider = ViewBindings.findChildViewById<View>(view, 2131363296)
                if (divider != null) {
                    missingId = 2131363563
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131363563)
                    if (imageView != null) {
                        missingId = 2131365230
                        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131365230)
                        if (contentLayout != null) {
                            missingId = 2131365291
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131365291)
                            if (recyclerView != null) {
                                missingId = 2131366080
                                val headerView = ViewBindings.findChildViewById<View>(view, 2131366080)
                                if (headerView != null) {
                                    val header = LayoutBinding.bind(headerView)
                                    missingId = 2131366944
                                    val topSpacer = ViewBindings.findChildViewById<View>(view, 2131366944)
                                    if (topSpacer != null) {
                                        missingId = 2131366945
                                        val bottomSpacer = ViewBindings.findChildViewById<View>(view, 2131366945)
                                        if (bottomSpacer != null) {
                                            // The layout's root must be a FrameLayout. Any other
                                            // root type throws a ClassCastException here.
                                            val root = view as FrameLayout
                                            binding = CacheEntry(root, button, layout, divider, imageView,
                                                contentLayout, recyclerView, header, topSpacer, bottomSpacer, 8)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry name of the missing ID, which is used
        // in the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view, and tells users of the
        // shared view model that this screen has closed.
        tallariaSearchViewModel.isClosed.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In plan mode, the plan screen is hidden while these results are shown.
        if(isInPlanMode) ViewUtils.setPlanVisibility(this, false)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        if (isInPlanMode) {
            val drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), 2131101756)
            (binding!!.contentLayout as ConstraintLayout).background = drawable
        }

        deletedResults.clear()
        addedResults.clear()
        itemsNotFound.clear()

        // Resets the shared visibility and loading flags before either search path starts.
        tallariaSearchViewModel.setVisible(false)
        tallariaViewModel.setLoadingState(false)

        // Without a daily record there is nothing to save into, so the app restarts at
        // SplashActivity and this activity finishes before any search begins.
        if (tallariaSearchViewModel.dailyRecord == null) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            activity?.finish()
            return
        }

        // Crear dialog que se mostrará en breve
        val loadDialog = com.bumptech.glide.d_2.e0()

        // A stored voice response is applied once. If there is none, a traditional search starts.
        val flow = tallariaSearchViewModel.voiceResponse.value
        if(flow == null) {
            ViewUtils.hideKeyboard(this)
            println("FETCHING USING TALLARIA TRADICIONAL")
            tallariaSearchViewModel.traditionalSearch.value = true
            // The first list holds only a header and a loading row. placeholder is false, so
            // swiping is not attached to it.
            tallariaResults = arrayListOf()
            tallariaResults.add(HeaderResults)
            tallariaResults.add(TallariaLoading)

            setupRecycler(tallariaResults, placeholder = false)
            tallariaSearchViewModel.postToggle(true)

            // Keywords are sent only in recipe mode.
            val liveData = tallariaSearchViewModel.fetchTallariaResults(
                if (isRecipeMode) tallariaViewModel.selectedKeywords else null,
                tallariaViewModel.fragmentSource,
                dailyRecordViewModel
            )
            observeLiveData(liveData, viewLifecycleOwner, TallariaResponseObservers(this, 1))

            if(isRecipeMode){
                (binding!!.actionButton as AppCompatButton).text = getString(R.string.close)
            }
        } else {
            ViewUtils.hideKeyboard(this)
            // The dialog is shown only if it is not already added, because adding the same dialog
            // fragment twice throws.
            if (!loadDialog.isAdded) loadDialog.show(parentFragmentManager, "")
            println("FETCHING USING TALLARIA VOICE ")
            tallariaSearchViewModel.postToggle(true)
            tallariaSearchViewModel.voiceResponse.value?.let { response ->
                when (response) {
                    is Response.Success -> {
                        tallariaSearchViewModel.traditionalSearch.value = null
                        // Each list is copied into a new ArrayList, so later edits here do not
                        // change the lists inside response.data.
                        tallariaResults = ArrayList<Any>(response.data.tallariaList)
                        mealItemsNotFound = ArrayList<Any>(response.data.mealItemsNotFound)
                        regularResults = ArrayList<Any>(response.data.tallariaList.filterIsInstance<RegularItemResults>())
                        // placeholder keeps its default of true here, so voice results can be
                        // swiped.
                        setupRecycler(tallariaResults, response.data)
                    }

                    is Response.Error -> {
                        // Only this failure type with the INTERNAL code shows an error. For any
                        // other failure, no error is shown and setupRecycler is not called.
                        if (response.failure is fc.g_2 && (response.failure as fc.g_2).d == fc.f_2.INTERNAL) {
                            ViewUtils.showError(this)
                        }
                    }
                }
                // Cleared after use, so if setupViews runs again, it starts a traditional search
                // instead of reapplying this response.
                tallariaSearchViewModel.voiceResponse.value = null
                loadDialog.dismiss()
            }
        }

        // The keywords were already passed to fetchTallariaResults; they are reset so a later search
        // starts with none.
        if(isRecipeMode){
            tallariaViewModel.selectedKeywords = arrayListOf()
        }
    }

    /**
     * The close button is listener code 0 and the action button is code 1. In recipe mode,
     * setupViews has already relabelled the action button as close.
     */
    override fun setupListeners() {
        ((binding!!.header as LayoutBinding).closeButton as ImageView).setOnClickListener(TallariaResultsClickListener(this,0))
        (binding!!.actionButton as AppCompatButton).setOnClickListener(TallariaResultsClickListener(this,1))

        // Each fragment result key has its own callback code. A later registration with the same
        // key replaces the earlier listener.
        setFragmentResultListener("CALLBACK_IKEA_TEST_INSERT", FragmentResultCallbacks(this, 0))

        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed.
        mPlanViewmodel.planLiveData.observe(viewLifecycleOwner, Observer(TallariaStateObservers(this, 0)))

        setFragmentResultListener("CALLBACK_MEAL_ITEM_UPDATE", FragmentResultCallbacks(this, 1))

        setFragmentResultListener("CALLBACK_RESULT_DELETED", FragmentResultCallbacks(this, 2))

        setFragmentResultListener("USER_IS_PREMIUM_AFTER_PURCHASE", FragmentResultCallbacks(this, 3))
    }

    override fun setupObservers() {
        tallariaViewModel.uiState.observe(viewLifecycleOwner, Observer(TallariaStateObservers(this, 2)))

        // These coroutines use the fragment's lifecycleScope, so they are cancelled when the
        // fragment is destroyed, not when its view is. Each call to this method launches another
        // full set.
        lifecycleScope.launch{ resultsObserver() }
        lifecycleScope.launch{ loadingStateCollector() }
        lifecycleScope.launch{ premiumOverlayCollector() }
        lifecycleScope.launch{ tallariaAddCollectingJob() }
        lifecycleScope.launch{ collectRegularItems() }
        lifecycleScope.launch{ collectSearchOperations() }
        lifecycleScope.launch{ collectListOperations() }
        lifecycleScope.launch{ collectDismissValue() }
        lifecycleScope.launch{ collectIsAdded() }
    }

    /**
     * Must run after onCreateView, because it uses binding and requires mUserViewModel to be
     * non-null.
     */
    fun setupRecycler(list:ArrayList<Any>, tallariaResponse:TallariaResponse? = null, placeholder:Boolean=true){
        if (isInPlanMode) mMenuSharedViewModels.bottomBarStatus.value = BottomNavigationBarStatus.HIDE
        // The adapter and the swipe handler share this copy. The caller's list stays separate from
        // it until insertMealItems reassigns tallariaResults.
        val listFinal = ArrayList<Any>(list)
        // Appends rather than replaces, so not-found rows are counted only once when setupViews
        // clears the list first.
        itemsNotFound.addAll(listFinal.filterIsInstance<MealItemNotFound>())
        val itemTouchHelper = ItemTouchHelper(
            SenkuSwipeCallback(TallariaItemSwipeHandler(this, listFinal), TallariaResultsDialogAction(this, 3))
        )
        Log.d("setupRecycler", "Initial items count: ${listFinal.size}")
        val resultsAdapter = TallariaResultsAdapter(listFinal, requireContext(), mUserViewModel!!, this, isRegularFlow, this, tallariaResponse, isVoiceInput, mPlanViewmodel, tallariaSearchViewModel, isInPlanMode)
        adapter = resultsAdapter
        // Taken at build time. Later changes to usedRecipeIds reach the adapter only through a new
        // setupRecycler call.
        resultsAdapter.addedItemIds = tallariaSearchViewModel.usedRecipeIds.value
        ((binding!!.recyclerView as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding!!.recyclerView as RecyclerView).adapter = adapter
        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.recyclerView as RecyclerView).setHasFixedSize(false)

        // Every call launches another collectSearchResults coroutine in the fragment's scope.
        lifecycleScope.launch { collectSearchResults() }
        // Swiping is attached only when placeholder is true. The initial loading list passes
        // false, so its rows cannot be swiped away.
        if (placeholder) itemTouchHelper.attachToRecyclerView(binding!!.recyclerView as RecyclerView)
    }

    companion object {
        /** Items go to the recipe being created (the log sheet's "ADD_FOOD_TO_RECIPE"). */
        const val ARG_IS_RECIPE_MODE = "ADD_FOOD_TO_RECIPE"

        /** Shown inside the plan tab rather than in its own activity (the log sheet's "IS_FRAGMENT"). */
        const val ARG_IS_IN_PLAN_MODE = "IS_FRAGMENT"

        /** Opened without the free-tier limits on recipes and restaurant foods. */
        const val ARG_IS_REGULAR_FLOW = "ARGS_IS_REGULAR_FLOW"

        /** Opened from the plan screen. */
        const val ARG_IS_FROM_PLAN = "ARGS_IS_FROM_PLAN_FRAGMENT"

        /** The results come from a voice log. */
        const val ARG_IS_VOICE_INPUT = "ARGS_IS_FROM_TALLARIA_VOICE"
    }
}
