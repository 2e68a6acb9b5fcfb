/*
 * Shows the user's shopping list for a chosen date range, either as a near full-height dialog or
 * embedded, with the items split into category sections. onViewCreated calls setupViews,
 * setupListeners and setupObservers in that order. setupViews settles the range from the user's
 * stored shopping list and builds the date pickers. setupListeners handles closing and the day
 * picked in the calendar. setupObservers feeds item lists into groupItemsByCategory, which builds
 * displayItems and installs a fresh ShoppingListAdapter. startDate and endDate are shared by these
 * steps and written back to mUserViewModel.shoppingList, which is saved through
 * shoppingListViewModel.updateUser.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList

import adapter.ScreenSetup
import app.adapter.ShoppingListAdapter
import app.adapter.ShoppingListListener
import shoppinglist.ShoppingListEventHandler
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.e0_2
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.planner2.PlannerViewModel
import databinding.FragmentShoppingListBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import dates.formatLocalizedDate
import app.util.dates.startOfDay
import app.animation2.ProgressDialog
import app.ui.actions2.deepCopy
import extensions.getLocalizedString
import extensions.hasInternetConnection
import extensions.onSafeClick
import extensions.setDialogHeightRatio
import app.ui.actions2.setVisible
import extensions.showSnackBar
import extensions.updateNavigationBar
import app.helpers.AppHelpers
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locale.CategoryLocalizerHolder
import observers.observeLiveData
import app.diary.PlanCalendarViewModel
import app.meal.suggestions.RecyclerScrollListener
import shoppinglist.DatePickedListener
import shoppinglist.ShoppingListCalendarFragment
import shoppinglist.ShoppingListHiltFragment
import shoppinglist.initListAdapter
import app.dialogs2.SpinnerFragment
import plansync.PlanSyncViewModel
import app.chat.ui.toTitleCase
import time.TimeUtils

class ShoppingListFragment : ShoppingListHiltFragment(), ScreenSetup, ShoppingListListener {

    /**
     * Set in onCreateView; every binding access below asserts it is non-null, so they must run
     * after the view is inflated.
     */
    private var fragmentShoppingListBinding: FragmentShoppingListBinding? = null

    /** The view's binding, as the list's scroll listener (RecyclerScrollListener type 4) and its set-up read it. */
    val binding: FragmentShoppingListBinding
        get() = fragmentShoppingListBinding!!

    /**
     * All three view models are activity-scoped, so their state is shared with other fragments of
     * the same activity; this one saves the user and loads items for a range.
     */
    val shoppingListViewModel: PlannerViewModel by activityViewModels {
        defaultViewModelProviderFactory
    }
    val sharedViewModel: PlanSyncViewModel by activityViewModels {
        defaultViewModelProviderFactory
    }
    private val plannerViewModel: PlanCalendarViewModel by activityViewModels {
        defaultViewModelProviderFactory
    }

    private val cachedItems = ArrayList<ShoppingListItem>()
    private val cachedGroups = ArrayList<Any>()

    /**
     * The selected range: setupViews fills it, the calendar result listener replaces it, loadItems
     * requests items for it (falling back to now when null), and onDestroy reports it.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    private var startDatePickerDialog: DatePickerDialog? = null
    private var endDatePickerDialog: DatePickerDialog? = null
    /**
     * Becomes true once any day is picked in the calendar; onDestroyView hands it back to the
     * caller as a fragment result.
     */
    private var isPlannerUsed = false

    /**
     * The list's current adapter, replaced on every groupItemsByCategory run; it stays null until
     * the first grouping finishes, so the setUser calls through it are skipped before then.
     */
    var userChangeListener: ShoppingListAdapter? = null

    // Set when the list was outdated on open, so the "updated" snackbar is shown once it reloads
    private var pendingNeedsUpdate = false

    /**
     * Latest plan sync from sharedViewModel; only whether it is non-null is passed on, to
     * initListAdapter and to each new adapter.
     */
    private var planSync: PlanSync? = null

    /**
     * Drives the spinning loading icon; cancelled before a replacement starts and again in
     * onDestroyView, so only one animator writes the icon's rotation.
     */
    private var loadingAnimator: ValueAnimator? = null

    /**
     * Kept so the previous scroll listener can be removed before a new one is added, as
     * groupItemsByCategory runs many times on the same list.
     */
    private var listScrollListener: RecyclerScrollListener? = null

    /**
     * Each of these lazy values calls the superclass once, on first use, and reuses the answer
     * afterwards.
     */
    private val sourceValue: String by lazy {
        super.getSource()
    }

    private val shouldTrackAnalytics by lazy {
        super.trackAnalytics()
    }

    private val isPlannerMode by lazy {
        super.isPlanner()
    }

    /**
     * The adapter's rows, mixing plain String markers ("header_title", "header", "empty_state",
     * "spacer"), localized section captions and ShoppingListItem entries; a new list is assigned
     * on each grouping.
     */
    var displayItems = ArrayList<Any>()

    /**
     * On any item change the current user is saved as a whole; the changed item itself is ignored,
     * and nothing happens while mUserViewModel is null.
     */
    private val onShoppingListChanged: (ShoppingListItem) -> Unit = {
        mUserViewModel?.let { user -> shoppingListViewModel.updateUser(user) }
    }

    /** What the list's rows report (ticks, the plan-sync banner), as the list's set-up (initListAdapter) hands it on. */
    val calendarCallback: ShoppingListEventHandler
        get() = ShoppingListEventHandler(this, sharedViewModel, onShoppingListChanged)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so onCreateDialog's `theme` already
        // picks up CalendarDialogTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CalendarDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(requireContext(), theme, 5)
    }

    private var dimAmount = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shopping_list,container,false)
        fragmentShoppingListBinding = FragmentShoppingListBinding.bind(view)
        return view
    }

    /**
     * Logs the final range once, only when analytics tracking is on and both dates were set.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (shouldTrackAnalytics && startDate != null && endDate != null) {
            startDate?.let { start ->
                endDate?.let { end ->
                    draletoAnalyticManager.setShoppingListChangesDates(sourceValue, start, end)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the animator here keeps its update listener from touching the binding after the
        // view is gone.
        loadingAnimator?.cancel()
        loadingAnimator = null
        val bundle = Bundle()
        // The caller reads whether a calendar day was picked under the "CALLBACK_IS_PLANNER_USED"
        // key.
        bundle.putBoolean("CALLBACK_IS_PLANNER_USED", isPlannerUsed)
        setFragmentResult("CALLBACK_IS_PLANNER_USED", bundle)
    }

    override fun onResume() {
        super.onResume()
        updateNavigationBar(false)
    }

    /**
     * fetchShoppingList(false) disables the panel and action buttons before set-up and
     * fetchShoppingList(true) enables them at the end; both are queued on the main dispatcher in
     * that order, so the buttons end enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fetchShoppingList(false)
        mUserViewModel?.let {
            // An outdated list is remembered in pendingNeedsUpdate so the snackbar appears after
            // the reload even though needsUpdate is cleared on every grouping; without a user the
            // caption is left as inflated.
            if (it.shoppingList.needsUpdate) {
                pendingNeedsUpdate = true
                fragmentShoppingListBinding!!.captionView.text = getString(R.string.updating_list)
            } else {
                fragmentShoppingListBinding!!.captionView.text = getString(R.string.loading_list_caption)
            }
        }

        // `dialog` is non-null only when shown as a dialog, which then takes 95% of the height;
        // embedded, the content holder is hidden.
        if (dialog != null)
            setDialogHeightRatio(.95f, this@ShoppingListFragment)
        else {
            (fragmentShoppingListBinding!!.contentHolder.root as FrameLayout).setVisible(false)
        }

        setupViews()
        setupListeners()
        setupObservers()

        fetchShoppingList(true)
    }

    fun createPopupMenuItems(): ArrayList<PopupMenuItem> {
        return arrayListOf(
            PopupMenuItem(0, getString(R.string.month), R.drawable.icon_month, {
            }, true),
            PopupMenuItem(0, getString(R.string.week), R.drawable.calendar_outline, {
            }, true)
        )
    }

    override fun setupViews() {
        // Every step below needs the user; without one nothing is set up.
        if (mUserViewModel != null) {
            initListAdapter(this, planSync != null)
            isCoreDataAvailable()

            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar2.add(Calendar.DATE, 7)

            // A start in the past is moved to now, e.g. a stored start two days ago with an end in
            // five days becomes now through that same end.
            startDate = if (mUserViewModel!!.shoppingList.startDate.time < TimeUtils.nowMillis()) Date() else mUserViewModel!!.shoppingList.startDate
            endDate   = mUserViewModel!!.shoppingList.endDate

            // Compared by day, so a start later on the same day as the end still passes; an
            // inverted range is reset and saved at once.
            if (startDate!!.startOfDay().after(endDate!!.startOfDay())) {
                endDate = e0_2.r()
                startDate = e0_2.r()
                mUserViewModel!!.shoppingList.endDate   = endDate as Date
                mUserViewModel!!.shoppingList.startDate = startDate as Date
                shoppingListViewModel.updateUser(mUserViewModel!!)
            }


            sharedPreferences.putBoolean("MEAK_PLAN_BUILDER_REVIEW_SHOPPING_LIST", true)
            AppHelpers.cancelNotification(43, requireContext())


            // -1 means the key was never written, so this block runs only on the first open; a
            // finished seven-day plan (flag 1) is reported once and both flags move to 2.
            val hasSeenShoppingList = sharedPreferences.getInt("HAS_SEEN_SHOPPING_LIST", -1)

            if (hasSeenShoppingList == -1) {

                sharedPreferences.putInt("HAS_SEEN_SHOPPING_LIST", 1)

                val has7DaysSelected = sharedPreferences.getInt("HAS_COMPLETED_7_DAYS_PLANNED", -1)
                if (has7DaysSelected == 1) {
                    shoppingListViewModel.markSevenDaysPlanned()
                    sharedPreferences.putInt("HAS_COMPLETED_7_DAYS_PLANNED", 2)
                    sharedPreferences.putInt("HAS_SEEN_SHOPPING_LIST", 2)
                }
            }

            // In planner mode the stored range is replaced by the planner's earliest and latest
            // selected dates, pushed to the current adapter if there is one, and saved.
            if (isPlannerMode) {
                mUserViewModel!!.shoppingList.startDate = plannerViewModel.minSelectedDate()
                mUserViewModel!!.shoppingList.endDate   = plannerViewModel.maxSelectedDate()
                userChangeListener?.setUser(mUserViewModel!!)
                shoppingListViewModel.updateUser(mUserViewModel!!)
            }

            // The start shown is the planner's minimum in planner mode, otherwise the clamped
            // start from above.
            val caloriesCalendarStartDate = if (isPlannerMode) mUserViewModel!!.shoppingList.startDate else startDate!!
            startDate = caloriesCalendarStartDate
            val country = mUserViewModel!!.country
            val upcomingDate            = requireContext().formatLocalizedDate(country, caloriesCalendarStartDate).toTitleCase()

            calendar1.time = caloriesCalendarStartDate
            val endDateValue = mUserViewModel!!.shoppingList.endDate
            endDate = endDateValue
            val encodedEndDate = requireContext().formatLocalizedDate(country, endDateValue).toTitleCase()
            calendar2.time = endDate!!
            // endDate is taken from the end-date calendar and passed through endOfDay, while
            // startDate is the start calendar's time.
            endDate = calendar2.time.endOfDay()

            startDate = calendar1.time

            val isoInstant = calendar2.toInstant().toString()
            println(isoInstant)

            val minStartingDate = (-30).addWeekDays(Date().startOfDay()).time

            // Its listener only writes the picked day into calendar2, which was last set to the
            // stored end date.
            endDatePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.AchievementsDatePickerTheme,
                { _, year, month, day ->
                    calendar2.set(year, month, day)
                },
                calendar2.get(Calendar.YEAR),
                calendar2.get(Calendar.MONTH),
                calendar2.get(Calendar.DATE)
            )

            startDatePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.AchievementsDatePickerTheme,
                DatePickedListener(),
                calendar1.get(Calendar.YEAR),
                calendar1.get(Calendar.MONTH),
                calendar1.get(Calendar.DATE)
            ).also {
                // Neither picker offers days before the start of today.
                it.datePicker?.minDate = Date().startOfDay().time
            }

            endDatePickerDialog?.datePicker?.minDate = Date().startOfDay().time

            val startCalTwoMonthsLimit = startDatePickerDialog!!
            val endCalTwoMonthsLimit   = endDatePickerDialog!!

            // Both pickers allow choosing at most 32 days ahead of today
            val limitCal = Calendar.getInstance().also { c ->
                c.time = Date()
                c.add(Calendar.DAY_OF_YEAR, 32)
            }

            startCalTwoMonthsLimit.datePicker.maxDate = limitCal.timeInMillis
            endCalTwoMonthsLimit.datePicker.maxDate   = limitCal.timeInMillis

            // In planner mode the card that opens the start-date calendar is hidden, so the range
            // follows the planner instead.
            if (isPlannerMode) {
                fragmentShoppingListBinding!!.bodyLayout.setVisible(true)
                fragmentShoppingListBinding!!.cardLayout.setVisible(false)
            }

            SpinnerFragment.newInstance()

            // Clears the shopping-list flag in the unused-features record and saves it.
            val unusedFeatures = mPlanViewmodel.loadUnusedFeatures()
            unusedFeatures.unusedFeatureShoppingList = false
            mPlanViewmodel.saveUnusedFeatures(unusedFeatures)
        }
    }


    override fun setupListeners() {

        onSafeClick(500L, fragmentShoppingListBinding!!.photoView, this) { dismiss() }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // back press then falls through.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })

        onSafeClick(500L, fragmentShoppingListBinding!!.cardLayout, this) { openStartDateCalendar() }

        onSafeClick(500L, fragmentShoppingListBinding!!.thumbnailView, this) { openEndDateCalendar() }

        // The response tag says which end was picked; any picked day also sets isPlannerUsed.
        setFragmentResultListener("SHOPPING_LIST_CALENDAR_SELECTED_DAY") { _, bundle ->
            val selectedDay = Date(bundle.getLong("SHOPPING_LIST_CALENDAR_SELECTED_DAY"))

            isPlannerUsed = true

            when (bundle.getString("SHOPPING_LIST_CALENDAR_REPONSE_TAG")) {
                "CALENDAR_RESPONSE_TAG_INTITAL_DATE" -> {
                    // A picked start gives a week from that day's start to the end of the day
                    // seven days later, e.g. the 3rd gives the 3rd through the end of the 10th.
                    val calendar2 = Calendar.getInstance()

                    startDate = selectedDay.startOfDay()
                    calendar2.time = startDate!!
                    calendar2.add(Calendar.DATE, 7)
                    endDate = calendar2.time.endOfDay()
                }

                "CALENDAR_RESPONSE_TAG_END_DATE" -> {
                    val calendar1 = Calendar.getInstance()

                    endDate = selectedDay.endOfDay()

                    // The week ends on the selected day, but never starts before today
                    calendar1.time = endDate!!
                    calendar1.add(Calendar.DATE, -7)

                    startDate = calendar1.time
                    // E.g. an end two days from today would give a start five days ago, so the
                    // start becomes the beginning of today.
                    if (startDate!!.before(Date().startOfDay())) {
                        startDate = Date().startOfDay()
                    }
                }
            }

            // The new range is stored on the user, passed to the current adapter, saved, and then
            // the list reloads with forceRefresh so it scrolls to the top.
            mUserViewModel?.let { user ->
                user.shoppingList.startDate = startDate!!
                user.shoppingList.endDate   = endDate!!
                userChangeListener?.setUser(user)
                shoppingListViewModel.updateUser(user)
            }

            loadItems(true)
        }

        // Opens a two-choice month/week menu with a title and divider, dismissed on selection.
        onSafeClick(500L, fragmentShoppingListBinding!!.panelLayout, this) {
            val bottomFragment = PopupMenu.newInstance(
                items = createPopupMenuItems(),
                title = getString(R.string.select_calendar_type_caption),
                showDivider = true,
                autoDismiss = true
            )
            bottomFragment.show(parentFragmentManager, PopupMenu.TAG)
        }

        // Logs a different analytics event for planner and non-planner mode, then closes.
        onSafeClick(500L, fragmentShoppingListBinding!!.actionView, this) {
            if (isPlannerMode) {
                draletoAnalyticManager.setShoppingListQuickResultsShoppingListFragment(sourceValue)
            } else {
                draletoAnalyticManager.setShoppingListSeePlanShoppingListFragment(sourceValue)
            }
            dismiss()
        }
    }

    override fun setupObservers() {
        // The shopping list export's answer: the PDF is saved and opened, or its failure is shown.
        viewLifecycleOwner.lifecycleScope.launch { shoppinglist.collectExportResponse(this@ShoppingListFragment) }

        // Only stored here; it takes effect the next time the adapter is built.
        sharedViewModel.planSyncData.observe(viewLifecycleOwner) {
            planSync = it
        }

        // Reuse the planner's already generated items when available
        if (shoppingListViewModel.usePlannerItems && plannerViewModel.shoppingListItems.isNotEmpty()) {
            groupItemsByCategory(plannerViewModel.shoppingListItems, false)
        } else {
            // Otherwise every list the loader emits is regrouped without scrolling back to the
            // top.
            shoppingListViewModel.awaitLoader().observeLiveData(viewLifecycleOwner) { items ->
                groupItemsByCategory(items, false)
            }
        }

        // Collected in the fragment's lifecycleScope, not the view's; each true value asks
        // shoppingListViewModel to sync its loader.
        lifecycleScope.launch {
            plannerViewModel.awaitLoader.collect { loaded ->
                if (loaded) {
                    shoppingListViewModel.syncLoader()
                }
            }
        }
    }

    /**
     * Shows the footer and the spinner, then, only with a connection, requests items for the
     * current range; each list emitted for that request is regrouped.
     */
    fun loadItems(forceRefresh: Boolean) {

        fragmentShoppingListBinding!!.footerLayout.setVisible(true)
        showLoadingState(false)
        if (hasInternetConnection(this)) {
            cachedItems.clear()
            cachedGroups.clear()

            fetchShoppingList(false)

            shoppingListViewModel.loadShoppingList(startDate ?: Date(), endDate ?: Date(), forceRefresh)
                .observe(viewLifecycleOwner) { items ->
                    groupItemsByCategory(items, true)
                }
        }
    }

    /**
     * forceRefresh picks the caption only: true gives the loading-without-list text, false gives
     * the updating or loading text depending on needsUpdate.
     */
    fun showLoadingState(forceRefresh : Boolean) {

        when (forceRefresh) {
            true -> fragmentShoppingListBinding!!.captionView.text = getString(R.string.loading_list_without_been_caption)
            false -> {
                if (mUserViewModel?.shoppingList?.needsUpdate == true) {
                    fragmentShoppingListBinding!!.captionView.text = getString(R.string.updating_list)
                } else {
                    fragmentShoppingListBinding!!.captionView.text = getString(R.string.loading_list_caption)
                }
            }
        }

        loadingAnimator?.cancel()
        // Rotates from 0 to 360 degrees every 500 ms and repeats without end, until cancelled here
        // or in onDestroyView.
        loadingAnimator = (ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener {
                fragmentShoppingListBinding!!.coroutineIcon.rotation = animatedValue as Float
            }
        }).also { it.start() }
    }

    /**
     * The tag sent here makes the result listener treat the picked day as the start; the calendar
     * opens on the current start, or on now when none is set.
     */
    override fun openStartDateCalendar() {
            val calendarInitial = startDate ?: Date()
            val shoppingListCalendarFragment = ShoppingListCalendarFragment()
            val args = Bundle().apply {
                putString("SHOPPING_LIST_CALENDAR_REPONSE_TAG", "CALENDAR_RESPONSE_TAG_INTITAL_DATE")
                putLong("SHOPPING_LIST_CALENDAR_INITIAL_SELECTED_DAY", calendarInitial.time)
            }
            shoppingListCalendarFragment.arguments = args
            shoppingListCalendarFragment.show(parentFragmentManager, "")
    }

    /**
     * Sends the end tag, the current end as the initial day and the current start under
     * SHOPPING_LIST_CALENDAR_START_DATE_LIMIT, each falling back to now when null.
     */
    override fun openEndDateCalendar() {
            val calendarInitial = endDate ?: Date()
            val calendarStartDate = startDate ?: Date()
            val shoppingListCalendarFragment = ShoppingListCalendarFragment()
            val args = Bundle().apply {
                putString("SHOPPING_LIST_CALENDAR_REPONSE_TAG", "CALENDAR_RESPONSE_TAG_END_DATE")
                putLong("SHOPPING_LIST_CALENDAR_INITIAL_SELECTED_DAY", calendarInitial.time)
                putLong("SHOPPING_LIST_CALENDAR_START_DATE_LIMIT", calendarStartDate.time)
            }
            shoppingListCalendarFragment.arguments = args
            shoppingListCalendarFragment.show(parentFragmentManager, "")
    }

    // Splits the items into category sections; whatever matches no section ends up in the last one
    fun groupItemsByCategory(items: ArrayList<ShoppingListItem>, forceRefresh: Boolean) {

        val deepCopiedItem = items.map { item -> item.deepCopy() }
        // processedItems is a new mutable list, so the removeAll calls below never change `items`.
        val processedItems =  deepCopiedItem.toMutableList()

        displayItems = ArrayList()

        val proteins = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.proteins) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.meats) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.seafood) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.fish_seafood) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.poultry) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.plant_protein)
        }
        // Each section filters only what earlier sections left, so an item goes into the first
        // section that matches; e.g. [chicken as proteins, milk as dairy, soap as others, an
        // unknown category] yields protein, dairy, non-food and miscellaneous sections, one item
        // each.
        processedItems.removeAll(proteins.toSet())

        val colors = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.dairy) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.eggs) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.dairy_eggs) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.cheeses_creams)
        }
        processedItems.removeAll(colors.toSet())

        val carbs = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.grains_cereals)
        }
        processedItems.removeAll(carbs.toSet())

        val sauces = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.sauce_condiments) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.sauces_condiments)
        }
        processedItems.removeAll(sauces.toSet())

        val fats = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.fats) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.nuts_seeds) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.oils_fats) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.sauces_spices) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.herbs_spices) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.nuts) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.ready_foods) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.legumes_powders_nuts) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.nut_butters_jellies_caps) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.powdered_legumes) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.edible_flowers) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.texturizers) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.convenience_foods)
        }
        processedItems.removeAll(fats.toSet())

        val nonFoods = processedItems.filter { item ->
            val normalizedCategory = CategoryLocalizerHolder.normalizeCategory(item.category)
            normalizedCategory.matchesStoredValue(requireContext(), R.string.others) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.non_food) ||
                    normalizedCategory.matchesStoredValue(requireContext(), R.string.non_foods)
        }
        processedItems.removeAll(nonFoods.toList().toSet())

        val miscellaneous = processedItems.toList()

        // Rows always begin with the two header markers and end with "spacer"; sections with no
        // items get no caption.
        displayItems.add("header_title")
        displayItems.add("header")


        // The empty check uses the input list: an empty result adds "empty_state", disables and
        // greys both date triggers, and logs the no-results event.
        if (items.isEmpty()) {
            displayItems.add("empty_state")
            fragmentShoppingListBinding!!.cardLayout.isEnabled = false
            fragmentShoppingListBinding!!.thumbnailView.isEnabled = false
            draletoAnalyticManager.setShoppingListNoResults(sourceValue)
            fragmentShoppingListBinding!!.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey))
            fragmentShoppingListBinding!!.thumbnailView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_grey))
        } else {
            fragmentShoppingListBinding!!.cardLayout.isEnabled = true
            fragmentShoppingListBinding!!.thumbnailView.isEnabled = true
            fragmentShoppingListBinding!!.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark))
            fragmentShoppingListBinding!!.thumbnailView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark))
        }

        if (proteins.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.proteins_caption, requireContext()))
            displayItems.addAll(proteins )
        }

        if (colors.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.dairy_caption, requireContext()))
            displayItems.addAll(colors )
        }

        if (carbs.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.carbs_caption, requireContext()))
            displayItems.addAll(carbs )
        }

        if (sauces.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.sauces_caption, requireContext()))
            displayItems.addAll(sauces )
        }

        if (fats.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.fats_caption, requireContext()))
            displayItems.addAll(fats )
        }

        if (nonFoods.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.non_food_caption, requireContext()))
            displayItems.addAll(nonFoods )
        }

        if (miscellaneous.isNotEmpty()) {
            displayItems.add(getLocalizedString(R.string.miscellaneous_caption, requireContext()))
            displayItems.addAll(miscellaneous )
        }

        displayItems.add("spacer")

        // The adapter is built in a coroutine dispatched to the main thread, so it is assigned
        // after this method returns, once the snackbar and scroll listener below are already in
        // place.
        lifecycleScope.launch(Dispatchers.Main) {
            userChangeListener = ShoppingListAdapter(requireContext(), displayItems, mUserViewModel!!, ShoppingListEventHandler(this@ShoppingListFragment, sharedViewModel, onShoppingListChanged), this@ShoppingListFragment, this@ShoppingListFragment, sharedPreferences, sharedViewModel, planSync != null)
            fragmentShoppingListBinding!!.listView.adapter = userChangeListener
            if (forceRefresh) {
                fragmentShoppingListBinding!!.listView.scrollToPosition(0)
            }
        }

        // Shown at most once per outdated open: pendingNeedsUpdate is cleared here, and the bottom
        // margin is 120 in planner mode, otherwise 70.
        if ((mUserViewModel!!.shoppingList.needsUpdate || pendingNeedsUpdate) && items.isNotEmpty()) {
            pendingNeedsUpdate = false
            val marginBottom = if (isPlannerMode) 120 else 70

            showSnackBar(view = fragmentShoppingListBinding!!.root ,message = getString(R.string.just_updated_list), icon = R.drawable.cart_tick, showBelowAnchor = false, customMarginTop = null, customMarginBottom = marginBottom, anchor = fragmentShoppingListBinding!!.dividerView)
        }

        // needsUpdate is cleared and saved after every grouping, even an empty one;
        // pendingNeedsUpdate then stays set, so the next non-empty list still shows the snackbar.
        mUserViewModel!!.shoppingList.needsUpdate = false
        shoppingListViewModel.updateUser(mUserViewModel!!)

        // Swapping rather than adding keeps exactly one RecyclerScrollListener on the list.
        listScrollListener?.let { fragmentShoppingListBinding!!.listView.removeOnScrollListener(it) }
        val scrollListener = RecyclerScrollListener(this, 4)
        listScrollListener = scrollListener
        fragmentShoppingListBinding!!.listView.addOnScrollListener(scrollListener)
    }

    /**
     * Sets whether the panel and action buttons are enabled; queued on the main dispatcher, and
     * skipped when the binding is already null.
     */
    fun fetchShoppingList(showSpinner: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            fragmentShoppingListBinding?.panelLayout?.isEnabled = showSpinner
            fragmentShoppingListBinding?.actionView?.isEnabled = showSpinner
        }
    }
}
