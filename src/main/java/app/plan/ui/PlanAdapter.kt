/*
 * Drives the plan tab's RecyclerView from one mutable list, planItemList.items, of PlanAdapterMain
 * rows. getItemViewType maps each row class to an integer type, onCreateViewHolder inflates that
 * type's binding and holder, and onBindViewHolder fills the holder from the row and from the
 * adapter's shared state: current daily record, user, preferences and the view models in
 * composeParams. The page edits the list only through the mutating helpers (setPlanItems,
 * insertMealItem, updateMealItem, removeMealItem, replaceHeaderMeal, updateBanners and the removal
 * helpers), and each helper sends its matching notify call, so list contents and notifications
 * must stay in step. Every holder gets the adapter itself and reads its public members. The
 * adapter also keeps the long-press runnables, the dashboard and banner pagers and the meal plan
 * builder adapter, so later calls can cancel, animate or hide them.
 */
package app.plan.ui

import androidx.compose.runtime.currentComposer
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBanners
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBodyWater
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterCopyFromYesterday
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDailyRecordHeader
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderWater
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealPlanBuilderBanners
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealPlanningBanner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterPlannerHeaderTutorial
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterReferralBannerDraletoPremium
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSearchButton
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcuts
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcutsPremium
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterViewSuggestions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import app.actions.AddMealItemAction
import app.banners.BannersBinding
import app.binding.DashboardBinding
import app.binding.DetailScreenBinding
import bindings.ComposeTabBinding
import binding.ComposeCardBinding
import layout.CacheEntry
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj
import app.binding.ComposeContainerBinding
import app.binding.ComposeRowBinding
import app.binding.HeaderMealBinding
import app.binding.MealPlanningBannerBinding
import app.binding.PlanSyncBinding
import app.binding.SingleViewBinding
import app.binding.SpacerBinding
import app.binding.SuggestionsBinding
import app.binding.TutorialHeaderBinding
import app.binding.TwoButtonRowBinding
import app.cells.ExerciseCellBinding
import app.plan.ui.PlanComposableLambda
import app.constants.DiscountTypes
import app.dateformat.dateFromDB
import app.dateformat.parseSyncDate
import app.dates.DateHelper
import app.extensions.animateFocus
import app.extensions.canUpdateUi
import app.ui.actions2.deepCopy
import app.ui.actions2.dpToPx
import app.extensions.eventType
import app.extensions.isFragmentVisible
import app.extensions.repeatedCoroutine
import app.extensions.viewVisibility
import app.gestures.ExerciseLongPressAction
import app.binding.LayoutBinding
import app.listeners.ViewHolderClickListener
import app.notifications.NotificationPermissionClickListener
import app.pager.DashboardPageChangeCallback
import app.helpers.PermissionsManager
import app.planner2.PlanFragment2 as PlanFragment
import app.planner2.PlannerViewModel
import app.planner.QuickRecordClickListener
import app.planner2.DailyRecordHeaderItem
import plan.ui.models.MealViewParams
import app.planner2.PlanAdapterBannerData
import plan.ui.models.PlanItemList
import app.rows.CardRowBinding
import app.runnables.MealItemMovedRunnable
import app.servings.AdjustServingsBinding
import app.touch.LongPressTouchListener
import app.units.intToString
import app.units.kcalToKj
import app.widgets.AddMealItemBinding
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The list behind planItemList is edited in place and never replaced, so every holder that reads
 * planItemList.items sees the current rows. Only showAddButton == true enlarges the last add-meal
 * card's bottom margin; null and false leave it alone. isTutorialEnabled chooses the tutorial
 * header's texts. viewHolderList collects the holders made by the when-branch of
 * onCreateViewHolder.
 */
class PlanAdapter(
    val context: Context,
    var currentDailyRecord: DailyRecord,
    var user : User,
    val planItemList: PlanItemList,
    actionListener: PlanFragment?,
    val mPlanViewModel: PlannerViewModel,
    val composeParams: ComposeParams,
    var planData : MealViewParams?=null,
    val showAddButton: Boolean?,
    val isTutorialEnabled:Boolean =false,
    val viewHolderList: ArrayList<RecyclerView.ViewHolder> = ArrayList(),
    /** The page's extra rows kept beside the plan items (the page's own list, shared with it). */
    val mealItems: ArrayList<Any> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the listener upcast to a Fragment. It is null when no listener is given, or when the
     * tutorial constructor's listener is not a PlanFragment, because its as? cast then yields
     * null. removeCopyFromYesterdayItem casts it back to PlanFragment to reach the page.
     */
    val fragment: Fragment? = actionListener

    /** The page's listener for the rows' close/expand clicks: the plan page when it takes them. */
    val listener: app.ui.callbacks.ActionListener? get() = fragment as? app.ui.callbacks.ActionListener

    /**
     * The calorie-counting tutorial's form: its listener is the tutorial screen, not a plan page, so
     * no plan page's actions are wired ([fragment] is null) and no add button row is shown.
     * [loadUserData] and [isEnableMealTracking] are kept as given; no row reads them yet.
     */
    constructor(
        context: Context,
        dailyRecord: DailyRecord,
        user: User,
        planFoods: PlanItemList,
        listener: listeners.ActionListener,
        viewModelPlanner: PlannerViewModel,
        composeParams: ComposeParams,
        loadUserData: Boolean,
        isEnableMealTracking: Boolean
    ) : this(context, dailyRecord, user, planFoods, listener as? PlanFragment, viewModelPlanner, composeParams, showAddButton = null) {
        this.loadUserData = loadUserData
        this.isEnableMealTracking = isEnableMealTracking
    }

    /** Set by the tutorial's form (see its constructor). */
    var loadUserData: Boolean = false
    var isEnableMealTracking: Boolean = false

    /**
     * Whether the plan is shown as a preview, where the meal headers hide their menu and add
     * buttons (MealItemViewHolder3). Null, as no host sets it yet, counts as not a preview.
     */
    var isPreviewMode: Boolean? = null

    /** The plan's view model ([mPlanViewModel]), as the pager listeners read it. */
    val planViewModel: PlannerViewModel get() = mPlanViewModel

    /** The app preferences (sharedPreferencesLazy's value), as the meal rows read them. */
    val sharedPreferences get() = sharedPreferencesLazy.value

    /** The handler the meal rows' long-press steps are posted on ([handler]). */
    val mHandler: Handler get() = handler

    /** Whether the user shows energy in kJ, as the exercise rows read it. */
    val isKjUnits: Boolean get() = isKjUnits()

    /** The energy unit the user sees ("kcal" or "kJ"), as the exercise rows read it. */
    val calorieUnit: String get() = getCalorieUnit()

    /**
     * Each pending long-press step belongs to one handler: pendingRunnable is removed from
     * pendingHandler and pendingRunnableB from delayedHandler in cancelPendingRunnables. A
     * runnable posted on the other handler would not be cancelled there.
     */
    var pendingRunnable:LongPressRunnable? = null
    var pendingRunnableB:LongPressRunnable? = null
    var dragDelay: Long = 0

    var premiumEventLogger: com.tiktok.appevents.d_2? = null
    var eventLogger: com.tiktok.appevents.d_2? = null
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Backing field for itemTouchHelper. The adapter only stores the helper here and never
     * attaches it itself.
     */
    var touchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    var floatingView: View? = null
    /**
     * The pager adapter of the meal plan builder banners. removeMealPlanBuilderPosition removes
     * its pages; while it is null, closing a builder banner removes nothing and never hides
     * bannerPager.
     */
    var mealPlanBuilderAdapter: MealPlanBuilderAdapter? = null
    /**
     * The banners pager that removeMealPlanBuilderPosition hides once the builder adapter has no
     * items left.
     */
    var bannerPager: ViewPager2? = null

    /**
     * Set to the dashboard row's focus button each time that row binds. runEntryAnimation clicks
     * it, so it stays null, and the click does nothing, until a dashboard row has been bound.
     */
    var focusTarget: FrameLayout? = null
    /**
     * Set to the dashboard row's pager on bind; runEntryAnimation plays the entry animation on it.
     */
    var dashboardPager: ViewPager2?=null
    /**
     * Keyed by pager. A rebind of the dashboard row first unregisters the callback saved for that
     * pager and then registers a new one; without this map, every bind of a recycled dashboard
     * view would add one more page callback.
     */
    private val dashboardPageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    /**
     * Keeps the original bottom margin of each add-meal card that was enlarged because it was the
     * last row. The next bind of that view puts the margin back, so a recycled card does not keep
     * the larger margin at another position.
     */
    private val addCardBottomMargins = HashMap<View, Int>()

    /**
     * The lazy delays the read until first use. The !! throws at that first access if
     * sharedPreferencesDraleto is null, not at construction.
     */
    val sharedPreferencesLazy = lazy { composeParams.sharedPreferencesDraleto!! }
    /** The meal header rows on screen: their meal type id and view (a meal's scroll target). */
    val attachedViewHolders = ArrayList<Pair<Int, View>>()

    /** The meal header rows as the header holders add themselves on bind ([attachedViewHolders]). */
    val mealHeaderViews: ArrayList<Pair<Int, View>> get() = attachedViewHolders

    /**
     * Records meal header rows as they reach the screen, so the page can find a meal's header view
     * to scroll to. bindingAdapterPosition is NO_POSITION (-1) while the row is being removed or
     * changed; getOrNull then returns null and nothing is recorded.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val row = planItemList.items.getOrNull(holder.bindingAdapterPosition)
        if (row is PlanAdapterHeaderMeal) {
            // Drops any older entry for this same view, compared by identity, before adding. A
            // recycled header view that now shows another meal thus keeps one entry, with the new
            // meal type id.
            attachedViewHolders.removeAll { it.second === holder.itemView }
            attachedViewHolders.add(Pair(row.headerMeal.meal.mealTypeModel.id, holder.itemView))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Removes by view identity, so a header that scrolls off screen no longer counts as a
        // scroll target.
        attachedViewHolders.removeAll { it.second === holder.itemView }
    }
    val pendingHandler = Handler(Looper.getMainLooper())
    val delayedHandler = Handler(Looper.getMainLooper())
    val cellDelayMs: Long = 500
    val fadeDelayMs: Long = 600
    val tapDelayMs: Long = 300
    /**
     * Backs mHandler, the handler the meal rows post their long-press steps on. All four handlers
     * here run on the main looper, so the posted steps may touch views.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Redraws the row of mealItem (the plan tab, before it scrolls to the next uneaten item). */
    fun updateMealItem(mealItem: MealItem) {
        // Flag 2 has bit 8 clear, so the redrawn row shows its update animation
        // (showUpdateAnimation = true). The row stays where it is unless the item's meal UID
        // changed.
        updateMealItem(mealItem, 2)
    }

    companion object {
        /**
         * Precondition for all three helpers: user.preferences must be set. Each ends in !!, so a
         * user without preferences throws at the call instead of returning a default.
         */
        fun PlanAdapter.isImperialUnits(): Boolean =
            user.preferences?.metricPreferences?.let { it.massVolumeUnit == "imperial" }!!
        fun PlanAdapter.isKjUnits(): Boolean =
            user.preferences?.metricPreferences?.let { it.energyUnit == "kj" }!!
        fun PlanAdapter.getCalorieUnit(): String =
            user.preferences?.metricPreferences?.fetchUnitOfCalorieToShow()!!

        /** Whether adapter's user shows energy in kJ (isKjUnits), for the rows that ask by adapter. */
        @JvmStatic
        @JvmName("isKjUnitsOf")
        fun isKjUnits(adapter: PlanAdapter): Boolean = adapter.isKjUnits()

        /** The energy unit adapter's user sees (getCalorieUnit), for the rows that ask by adapter. */
        @JvmStatic
        @JvmName("getCalorieUnitOf")
        fun getCalorieUnit(adapter: PlanAdapter): String = adapter.getCalorieUnit()


        /**
         * Adds a meal item row under its meal, unless a row with the same uniqueID already exists,
         * in which case nothing happens. flag is a bit set: bit 4 turns the insert animation off
         * and bit 8 ignores position. For example, flag 0 with position 7 animates and inserts at
         * 7; flag 12 does not animate and inserts after the meal's last item (getMealIndex). A
         * null position behaves like bit 8.
         */
        fun PlanAdapter.insertMealItem(
            mealItem: MealItem,
            meal: Meal,
            position: Int? = null,
            flag: Int = 0
        ) {
            // (flag and 4) == 0 means animate. Flag 4 or 12 gives false, flag 0 or 8 gives true.
            val showInsertAnimation = (flag and 4) == 0
            val finalPosition = if ((flag and 8) != 0) null else position


            // Collects every meal item's uniqueID across all meals, so the duplicate check ignores
            // which meal an item belongs to.
            val currentMealItems = planItemList.items.filterIsInstance<PlanAdapterMealItem>().map { it.mealItemAdapter.mealItem.uniqueID }
            println("insertMealitem $currentMealItems currentUnique ${mealItem.uniqueID}")
            if (mealItem.uniqueID !in currentMealItems) {
                println("insertMealitem")
                // With no explicit position, the row goes right after the meal's current items, or
                // at the end of the list when those items are last; see getMealIndex.
                val indexInsertMeal = finalPosition ?: getMealIndex(meal)
                println("indexInsertMeal $indexInsertMeal")
                planItemList.items.add(
                    indexInsertMeal,
                    PlanAdapterMealItem(
                        currentDailyRecord.dailyRecordID,
                        MealItemAdapter(
                            mealItem = mealItem,
                            showInsertAnimation = showInsertAnimation,
                            showUpdateAnimation = false
                        )
                    ))
                // The list has already grown, so this notify must follow the add. Reversed,
                // RecyclerView would see a count that does not match what it was told.
                notifyItemInserted(indexInsertMeal)
                // Finds the meal's header by meal type id, not by meal uid, so it matches
                // whichever header shows that meal type.
                val indexHeaderMeal = planItemList.items.indexOfFirst {
                    it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == meal.mealTypeModel.id
                }
                if (indexHeaderMeal != -1) {
                    // The payload is a new HeaderMeal. The list keeps its stored header row, and
                    // this adapter overrides only the two-argument onBindViewHolder, so
                    // RecyclerView's default payload overload rebinds the header from that stored
                    // row.
                    notifyItemChanged(
                        indexHeaderMeal, PlanAdapterHeaderMeal(
                            meal.dailyRecordID,
                            HeaderMeal(meal, true)
                        )
                    )
                }
                // Adding a food to a meal removes that meal type's copy-from-yesterday row, if
                // there is one.
                removeCopyFromYesterdayItem(meal.mealTypeModel.id)
            }
        }


        /**
         * Replaces the row of an existing meal item, matched by uniqueID and by the same concrete
         * MealItem class. If the meal UID changed, the row moves under the meal whose type id
         * matches the last character of the new meal UID; otherwise it is replaced in place. An
         * item with no matching row is ignored. Bit 8 of flag turns the update animation off.
         */
        fun PlanAdapter.updateMealItem(
            mealItem: MealItem,
            flag: Int
        ) {
            // Flag 2 or 0 animates the update; flag 8 or 10 does not.
            val showUpdateAnimation = (flag and 8) == 0
            println("updatemealitem")
            // Both the uniqueID and the runtime class must match, so two items of different
            // MealItem subclasses that share a uniqueID are separate rows here.
            val index = planItemList.items.indexOfFirst {
                println("uniqueIDSearch ${mealItem.uniqueID}")
                it is PlanAdapterMealItem && run {
                    println("uniqueIDCurrent ${(it.mealItemAdapter.mealItem.uniqueID)}")
                    it.mealItemAdapter.mealItem.uniqueID == mealItem.uniqueID
                } && it.mealItemAdapter.mealItem::class == mealItem::class
            }
            println("INDEX $index")
            if (index != -1) {
                val currentMealItem = planItemList.items[index] as PlanAdapterMealItem
                val currentMealItemMealUID = currentMealItem.mealItemAdapter.mealItem.mealUID
                // A different meal UID means the item now belongs to another meal, so its row has
                // to move rather than just redraw.
                if (currentMealItemMealUID!=mealItem.mealUID) {
                    // The last character of the meal UID is the meal type id
                    val mealUID = mealItem.mealUID.last()
                    // Compares the header's type id as a string with one character, so a header
                    // matches only when its type id is written with a single digit.
                    val indexMealToAdd = planItemList.items.indexOfFirst { item ->
                        item is PlanAdapterHeaderMeal && item.headerMeal.meal.mealTypeModel.id.toString() == mealUID.toString()
                    }
                    val newMeal = planItemList.items[indexMealToAdd] as PlanAdapterHeaderMeal
                    // The old row is removed before getMealIndex runs, so the target index is
                    // computed on the list without it. For example, with the old row at 3 and the
                    // target meal's items ending before index 8, the row is removed, the target
                    // becomes 7, and the move is reported as 3 to 7.
                    planItemList.items.remove(currentMealItem)
                    val indexMeal= getMealIndex(newMeal.headerMeal.meal)
                    planItemList.items.add(indexMeal, PlanAdapterMealItem(
                        currentDailyRecord.dailyRecordID,
                        MealItemAdapter(mealItem = mealItem, showInsertAnimation = false, showUpdateAnimation = showUpdateAnimation)
                    ))
                    // Reports the move with the row's old and new positions. A move does not
                    // rebind the row, so MealItemMovedRunnable is posted 400 ms later with the new
                    // index and flag 8, and the method returns before the in-place path below.
                    notifyItemMoved(index, indexMeal)
                    Handler(Looper.getMainLooper()).postDelayed(MealItemMovedRunnable(this, indexMeal, 8), 400)
                    return
                }
                // Same meal: the row is replaced at its index with insert animation off, and only
                // that position is rebound.
                planItemList.items[index] = PlanAdapterMealItem(
                    currentDailyRecord.dailyRecordID,
                    MealItemAdapter(mealItem = mealItem, showInsertAnimation = false, showUpdateAnimation = showUpdateAnimation)
                )
                notifyItemChanged(index)
            }
        }

    }

    /** The plan list scrolled: a long press still waiting to open a row's menu is dropped. */
    fun onListScrolled() = cancelPendingRunnables()

    /**
     * Removes both pending long-press runnables from their own handlers. It does nothing for a
     * runnable that is null or has already run. It then reads isLongPressTriggered from
     * composeParams.planViewModel, which must be set because of the !!.
     */
    fun cancelPendingRunnables() {
        Log.d("MEALITEMMOTION", "Cleaning up all pending runnables. UNIQUE ID")
        pendingRunnable?.let {
            pendingHandler.removeCallbacks(it)
        }
        pendingRunnableB?.let {
            delayedHandler.removeCallbacks(it)
        }

        // When no long press has been triggered, input is considered re-enabled, and this step
        // only logs that.
        val isInputDisabled = composeParams.planViewModel!!.isLongPressTriggered.value
        if (!isInputDisabled) {
            Log.d("MEALITEMMOTION", "Re-enabling user input.")

        }
    }

    /** The helper that drags the list's items (touchHelper); the page attaches it and hands it over. */
    var itemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper?
        get() = touchHelper
        set(value) {
            touchHelper = value
        }

    /** The list position of the shortcuts row, or null when the list has none. */
    val shortcutsPosition: Int?
        get() = findShortcutsIndex()

    /** The list position of the water header, or null when the list has none. */
    val waterPosition: Int?
        get() = findWaterHeaderIndex()

    /**
     * Removes the banner the user closed: a meal plan builder banner (action "starts in", "end
     * days", "empty plan", "shopping List", "first week") leaves the builder's pager at position;
     * any other banner is the list row at position.
     */
    fun removeBanner(position: Int, action: String) {
        // The five builder actions are matched by exact string, including case and spacing
        // ("shopping List"). Any other action removes the list row itself, but only when position
        // is inside the list; an out-of-range position changes nothing.
        when (action) {
            "starts in", "end days", "empty plan", "shopping List", "first week" ->
                removeMealPlanBuilderPosition(position, action)
            else -> if (position in planItemList.items.indices) {
                planItemList.items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Removes the builder page at position. An invalid position throws inside the try and is
     * logged, so the list is left as it was. When the removal leaves the builder with no pages,
     * the banner pager is hidden and the banners row is rebound. The s argument is not read.
     */
    fun removeMealPlanBuilderPosition(position: Int, s: String) {
        mealPlanBuilderAdapter?.let { adapter ->
            try {
                Log.d("MealPlanBuilder", "close position $position")
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
            } catch (e: Exception) {
                Log.e("MealPlanBuilder", "close position $position",e)
            }

        }
        // True only when a builder adapter exists and has no items. With no builder adapter the
        // banners row is left as it is.
        if (mealPlanBuilderAdapter?.let { it.items.size <= 0 } == true) {
            val index = planItemList.items.indexOfFirst { it is PlanAdapterBanners }
            if (index != -1) {
                // Hides the pager right away; the notify with the current banner row as payload
                // then rebinds the banners row through the two-argument onBindViewHolder.
                val currentBanner = (planItemList.items[index] as PlanAdapterMain)
                bannerPager?.let { pager -> pager.viewVisibility(false) }
                notifyItemChanged(index, currentBanner)
            }
        }

    }


    /**
     * Returns the index just after the given meal's last meal item row, which is where a new item
     * for that meal is inserted. It starts at the meal's header, found by meal uid, and steps
     * forward while the next row is a PlanAdapterMealItem. Example: [header 0, item 1, item 2,
     * header 3] stops at 3. When the meal's items run to the end of the list, the step past the
     * last index sets -1, which is turned into items.size.
     */
    fun getMealIndex(meal: Meal): Int {
        // Buscar la posición del header de la comida deseada
        var index = planItemList.items.indexOfFirst { item ->
            item is PlanAdapterHeaderMeal && item.headerMeal.meal.uid == meal.uid
        }

        // Avanzar mientras los elementos siguientes sean items de la comida
        val size = planItemList.items.size
        // Do-while: the row right after the header is always stepped onto, even when it is not a
        // meal item, so an empty meal returns header + 1.
        do {
            if (index + 1 >= size) {
                index = -1
                break
            }
            index++
        } while (planItemList.items[index] is PlanAdapterMealItem)
        // -1 here means the scan ran off the end of the list, so the insert point is the list's
        // end.
        if (index == -1) {
            index = planItemList.items.size
        }

        Log.d("last meal",index.toString())
        return index
    }

    /**
     * Position of the first shortcuts row, or null instead of -1 so callers can use ?.;
     * shortcutsPosition reads it.
     */
    fun findShortcutsIndex(): Int? {
        val index = planItemList.items.indexOfFirst { it is PlanAdapterShortcuts }

        return if (index != -1) index else null
    }

    override fun getItemCount(): Int {
        return planItemList.items.size
    }

    /**
     * Returns the view type for the item at the given position, based on the type of the item.
     * Returns -1 for an unknown item.
     * @param position The position of the item in the adapter.
     * @return The view type.
     */
    override fun getItemViewType(position: Int): Int {
            // Every row must be a PlanAdapterMain; any other object throws ClassCastException
            // here. A PlanAdapterMain subclass not listed gets -1, and onCreateViewHolder throws
            // Failure.FeatureFailure for that type.
            val main = planItemList.items[position] as PlanAdapterMain
        return when (main) {
                is PlanAdapterDailyRecordHeader -> 0
                is PlanAdapterDashboardCalories -> 1
                is PlanAdapterBanners -> 18
                is PlanAdapterHeaderMeal -> 5
                is PlanAdapterMealItem -> 6
                is PlanAdapterViewSuggestions -> 8
                is PlanAdapterAddingButtonMealItem -> 7
                is PlanAdapterSearchButton -> 3
                is PlanAdapterHeaderExercise -> 11
                is PlanAdapterAddingButtonExercise -> 15
                is PlanAdapterExercise -> {
                    // Exercise rows split by exercise class. Recurrent and default exercises use
                    // type 12 (ExerciseViewHolder), single exercises use type 13 (bound inline
                    // below), and sync exercises use type 14 (ExerciseViewHolder2). Any other
                    // exercise class also gets 13, whose bind casts the exercise to
                    // SingleExercise.
                    when(main.cellExerciseItemViewHolder.exercise) {
                        is RecurrentExercise, is DefaultExercise -> 12
                        is SingleExercise -> 13
                        is SyncExercise -> 14
                        else -> 13
                    }

                }
                is PlanAdapterAdjustServings -> 10
                is PlanAdapterCopyFromYesterday -> 9
                is PlanAdapterPlannerHeaderTutorial -> 2
                is PlanAdapterHeaderWater -> 16
                is PlanAdapterBodyWater -> 17
                is PlanAdapterReferralBannerDraletoPremium -> 19
                is PlanAdapterShortcuts -> 23
                is PlanAdapterShortcutsPremium-> 24
                is PlanAdapterMealPlanBuilderBanners -> 21
                is PlanAdapterSpacer -> 25
                is PlanAdapterMealPlanningBanner -> 20
                else -> -1
            }
    }

    /**
     * Position of the first water header, or null when the list has none; waterPosition reads it.
     */
    fun findWaterHeaderIndex(): Int? {
        val index = planItemList.items.indexOfFirst { it is PlanAdapterHeaderWater }
        return if (index != -1) index else null
    }

    /**
     * Removes the copy-from-yesterday row for one meal type. Only when such a row exists does it
     * notify and ask the page, through addCopyFromYesterdayElement, to handle that meal type.
     */
    fun removeCopyFromYesterdayItem(mealTypeId: Int) {
        val index = planItemList.items.indexOfFirst { it is PlanAdapterCopyFromYesterday && it.copyFromYesterdayData.meal.mealTypeModel.id == mealTypeId }

        println("INDEXXXXXX $index")
        if (index != -1) {
            // removeIf drops every matching row, but only the first index is notified, so this
            // expects at most one such row per meal type.
            planItemList.items.removeIf { it is PlanAdapterCopyFromYesterday && it.copyFromYesterdayData.meal.mealTypeModel.id == mealTypeId }
            notifyItemRemoved(index)
            // fragment is null in the tutorial form, so there the page call is skipped.
            fragment?.let { (it as PlanFragment).addCopyFromYesterdayElement(mealTypeId) }
        }
    }

    /**
     * Removes every meal item row with the given uniqueID, whatever the MealItem class, unlike
     * updateMealItem, which also matches the class.
     */
    fun removeMealItem(mealItemToRemove : MealItem) {
        // Buscar el índice por el campo `uniqueID`
        val index = planItemList.items.indexOfFirst {
            it is PlanAdapterMealItem && it.mealItemAdapter.mealItem.uniqueID == mealItemToRemove.uniqueID
        }
            // The index is taken before removal, so it is the position the first matching row
            // held, which is the position RecyclerView must be told about.
            planItemList.items.removeIf { it is PlanAdapterMealItem && run {
            it.mealItemAdapter.mealItem.uniqueID == mealItemToRemove.uniqueID
        } }

        if (index != -1) {
            notifyItemRemoved(index)
        }
    }

    /**
     * Clicks the focus button saved at the last dashboard bind, then plays the dashboard pager's
     * entry animation, but only while composeParams.fragment reports itself visible. Before any
     * dashboard bind, both focusTarget and dashboardPager are null and nothing happens.
     */
    fun runEntryAnimation() {

        focusTarget?.performClick()
        // composeParams.fragment must be set; the !! throws otherwise.
        if(composeParams.fragment!!.isFragmentVisible()){

            val animation = AnimationUtils.loadAnimation(context, R.anim.dashboard_pager_entry)
            dashboardPager?.startAnimation(animation)
        }

    }

    /**
     * Replaces every row and redraws the whole list, so no per-row insert or remove animation
     * runs. A null user keeps the current user, while the daily record is always replaced.
     * setPlanData calls this.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPlanItems(
        items: List<PlanAdapterMain>,
        newDailyRecord: DailyRecord,
        user: User?
    ) {
        println("SETPLANADAPTER ATA ")
        this.currentDailyRecord = newDailyRecord
        if (user != null) {
            this.user = user
        }
        // Clears and refills the same list object instead of assigning a new one, so planItemList
        // and anything sharing its items list see the new rows.
        planItemList.items.clear()
        planItemList.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The banners row for newDailyRecordId with the offer state: the applied discount, and premium
     * banners validated while a trial runs or the user is in grace or on hold.
     */
    fun updateBanners(
        newDailyRecordId: String,
        stateTempBanner: plan.ui.models.DiscountState
    ) {
        // Both trial and influencer states count as premium-validated; the discount is passed as
        // it was applied.
        updateBanners(
            newDailyRecordId,
            PlanAdapterBannerData(
                temporaryDiscount = stateTempBanner.discountApplied,
                isPremiumValidated = stateTempBanner.isTrial || stateTempBanner.isInfluencer
            )
        )
    }

    /**
     * Rebuilds the banners row with dailyRecordID and bannerData and rebinds it. With no banners
     * row in the list, nothing happens.
     */
    fun updateBanners(
        dailyRecordID: String,
        bannerData: PlanAdapterBannerData
    ) {
        // Logs the number of billing products that the banner bind will later copy and use to
        // choose between discount and premium banners.
        Log.d("DEBUG_BILLIMG", "FINALBILLINGPRODUCTS UPDATE ${bannerData.billingProducts.size}")
        val index = planItemList.items.indexOfFirst { it is PlanAdapterBanners }
        if (index != -1) {
            val newBanners = PlanAdapterBanners(dailyRecordID, bannerData)
            planItemList.items[index] = newBanners
            notifyItemChanged(index)
        }
    }

    /**
     * Refreshes the daily record header only when the given planSync or daily record differs from
     * what the header holds. The header's existing planSync is kept, unless it was null, in which
     * case the given one is used. When both exist and the new one has members, its member list is
     * set on the kept planSync. Every meal header is then replaced, so meal progress follows the
     * new record.
     */
    fun updateDailyRecordHeader(
        dailyRecord: DailyRecord,
        planSync: PlanSync?
    ) {
        var index = planItemList.items.indexOfFirst { it is PlanAdapterDailyRecordHeader }

        if (index == -1) return // Si no se encuentra, salimos del método

        val currentItem = planItemList.items[index] as PlanAdapterDailyRecordHeader
        // Uses != on planSync and dailyRecord, so equal values skip the whole update, including
        // the meal header refresh.
        if (planSync != currentItem.dailyRecordHeaderRecyclerItem.planSync || dailyRecord != currentItem.dailyRecordHeaderRecyclerItem.dailyRecord) {
            println("DIFFF updateDailyRecordHeaderDiff")
            index = planItemList.items.indexOfFirst { it is PlanAdapterDailyRecordHeader }
            if (index == -1) return // Si no se encuentra, salimos del método

            val currentItem = planItemList.items[index] as PlanAdapterDailyRecordHeader
            val currentPlanSync = currentItem.dailyRecordHeaderRecyclerItem.planSync
            // Starts from the new daily record and the header's current planSync; the two steps
            // below decide what planSync ends up in the row.
            val newItem = DailyRecordHeaderItem(dailyRecord, currentPlanSync)

            // Actualiza `newItem` según los requisitos
            if (currentItem.dailyRecordHeaderRecyclerItem.planSync == null) {
                newItem.planSync = planSync
            }

            // An empty or null member list in the new planSync never overwrites the members that
            // the kept planSync already has.
            if (currentItem.dailyRecordHeaderRecyclerItem.planSync != null && planSync != null && planSync.members.isNullOrEmpty().not()) {
                newItem.planSync!!.members = planSync.members
            }

            val newHeader = PlanAdapterDailyRecordHeader(dailyRecord.dailyRecordID, newItem)
            planItemList.items[index] = newHeader

            // The row is replaced before notifying, so the rebind reads the new header.
            notifyItemChanged(index, newHeader)
            // Each meal of the new record is matched to its header by meal uid in
            // replaceHeaderMeal; a meal with no header row is skipped.
            dailyRecord.mealProgress.meals.forEach { meal ->
                replaceHeaderMeal(HeaderMeal(meal, true))
            }
        }
    }

    /**
     * Dispatches on the holder's view type. Each branch casts the holder and the row to the
     * classes that getItemViewType and onCreateViewHolder pair with that type, so those three
     * places must change together. Several branches delegate to the holder's bind; the others set
     * views and listeners here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = holder.itemViewType

        // Type 0, daily record header: sets up the quick record banner, the plan sync panel by the
        // user's role in the sync, and, after the final prompt, switches sync on.
        if (viewType == 0) {
            val syncHolder = holder as PlanSyncBannerViewHolder
            val dashboardItem =
                planItemList.items[position] as PlanAdapterDailyRecordHeader
            val dailyRecordHeaderRecyclerItem =
                dashboardItem.dailyRecordHeaderRecyclerItem
            val dailyRecord = dailyRecordHeaderRecyclerItem.dailyRecord
            val progressSummary = dailyRecord.mealProgress
            dailyRecord.mealProgress.targetCalories
            val quickRecord = dailyRecord.quickRecord
            val dailyRecordQuickRecord =  syncHolder.planAdapter
            val composeParams = dailyRecordQuickRecord.composeParams
            val preferences = dailyRecordQuickRecord.sharedPreferencesLazy
            val v  = syncHolder.binding

            // Parsed as (quickRecord exists and status == -1) or no quick record, so the banner is
            // hidden in both cases.
            if (quickRecord != null && quickRecord.status == -1 || dailyRecord.quickRecord == null){
                v.quickRecordBanner.viewVisibility(false)
                } else{

                println("quickRecord")
                v.quickRecordContainer.viewVisibility(true)
                // While the progress view model is updating, the banner's visibility is left as it
                // was and only the container is shown.
                val progressViewModel = composeParams.progressViewModel!!
                if (!progressViewModel.isUpdating) {
                    v.quickRecordContainer.viewVisibility(true)
                    val isFinalPromt = preferences.value.isFinalPrompt()
                    if(!isFinalPromt){
                        v.quickRecordBanner.viewVisibility(true)
                    }else{
                        v.quickRecordBanner.viewVisibility(false)
                    }
                }
                Log.d("isCompletedDayEventLogged", progressSummary.isCompletedDayEventLogged.toString())
                }

            // The holder keeps planSync, and the final-prompt step below reads it back to pick the
            // master or member switch.
            val planSync = dailyRecordHeaderRecyclerItem.planSync

            syncHolder.planSync = planSync
            // Both sync switches share this one listener, so it tells them apart itself.
            val view = syncHolder.syncSwitchListener

            if(planSync!= null) {
                val fragment = composeParams.fragment!!
                val supportFragmentManager = fragment.parentFragmentManager
                // The action codes 0–3 select the sync panel button handled by
                // SyncPlanClickListener, which also gets the parent fragment manager. Code 28
                // routes the progress button through the holder's click listener.
                v.planSyncInfoButton.setOnClickListener(SyncPlanClickListener(supportFragmentManager, 0))
                v.increaseButton.setOnClickListener(SyncPlanClickListener(supportFragmentManager, 1))
                v.decreaseCaloriesButton.setOnClickListener(SyncPlanClickListener(supportFragmentManager, 2))
                v.decreaseProgressButton.setOnClickListener(SyncPlanClickListener(supportFragmentManager, 3))
                v.goToProgressButton.setOnClickListener(ViewHolderClickListener(syncHolder, 28))
                (v.memberSyncSwitch as SwitchCompat).setOnCheckedChangeListener(view)
                (v.masterSyncSwitch as SwitchCompat).setOnCheckedChangeListener(view)

                println("---------- SET PLAN SYNC ----------------")

                val endRangeSync = v.endRangeSyncLayout
                val endRangeNoSync = v.endRangeNoSyncLayout
              // Only premium users see sync details. For others, both end-range layouts are hidden
              // while planSyncContainer is left as it was.
              if(dailyRecordQuickRecord.user.isPremium){
                  val planSyncMember = planSync.fetchCurrentMember(dailyRecordQuickRecord.user.userID)
                  val mSync = v.planSyncContainer

                  if(planSyncMember!= null){
                      // A non-master member who syncs the plan, and the master, both see the
                      // panel. The member gets the synced end range and the master the unsynced
                      // one. Any other member sees neither the panel nor an end range.
                      if(!planSyncMember.isMaster && planSyncMember.syncPlan){
                          syncHolder.showSyncDetails(dailyRecord)
                          mSync.viewVisibility(true)
                          endRangeSync.viewVisibility(true)
                          endRangeNoSync.viewVisibility(false)

                      }else if(planSyncMember.isMaster){
                          Log.d("planSyncVisibility", "planSyncMember isMaster ")
                          mSync.viewVisibility(true)
                          endRangeSync.viewVisibility(false)
                          endRangeNoSync.viewVisibility(true)
                          syncHolder.showSyncDetails(dailyRecord)
                      }
                      else {
                          Log.d("planSyncVisibility", "planSync deactivated ")

                          mSync.viewVisibility(false)
                          endRangeSync.viewVisibility(false)
                          endRangeNoSync.viewVisibility(false)

                      }

                  }
                  else {
                      // The current user is not a member of this sync: the panel is hidden and the
                      // end-range layouts are left as they were.
                      Log.d("planSyncVisibility", "planSyncMember null ")
                      mSync.viewVisibility(false)
                  }
                }else{
                  endRangeNoSync.viewVisibility(false)
                  endRangeSync.viewVisibility(false)
                }

            }else{
                // No plan sync: the panel and both end-range layouts are hidden.
                v.planSyncContainer.viewVisibility(false) // mSync
                v.endRangeNoSyncLayout.viewVisibility(false) // endRangeNoSync
                v.endRangeSyncLayout.viewVisibility(false)
            }


        // After the final prompt, the quick record banner is always hidden, and the user's sync
        // switch is turned on through eventType if it is off. The master switch is used when the
        // current user is master; otherwise, including when there is no planSync, the member
        // switch is used.
        if(preferences.value.isFinalPrompt()){

                v.quickRecordBanner.viewVisibility(false)

                val currentPlanSync = syncHolder.planSync
                val memberMaster = when{currentPlanSync!=null->currentPlanSync.fetchCurrentMember(dailyRecordQuickRecord.user.userID) else-> null}
                if( memberMaster!=null && memberMaster.isMaster ){
                   val masterSwitch = v.masterSyncSwitch as SwitchCompat
                   if (!masterSwitch.isChecked) masterSwitch.eventType(true, view)
                }
                else {
                   val memberSwitch = v.memberSyncSwitch as SwitchCompat
                   if (!memberSwitch.isChecked) memberSwitch.eventType(true, view)
                }
                }

            val value = preferences.value
            // The banner's click listener gets the preferences, the adapter and action code 1; it
            // is set even when the banner is hidden.
            v.quickRecordBanner.setOnClickListener(QuickRecordClickListener(value, dailyRecordQuickRecord, 1))
            return

        } else if (viewType == 1) {
            // Type 1, dashboard: builds a fresh pager adapter on every bind, with 3 pages when
            // fasting is enabled and 2 otherwise, and restores the last page shown.
            val dashboardViewHolder = holder as LayoutRowViewHolder
            val dashboardItem =
                planItemList.items[position] as PlanAdapterDashboardCalories
            println("UJPDATEING DASHBOARDDD 222222222")
            val b = dashboardViewHolder.binding
            // The cooking mode container is visible only when the row is not in cooking mode.
            b.cookingModeContainer.viewVisibility(dashboardItem.isCookingMode.not())
            val adapter = dashboardViewHolder.planAdapter
            val dailyRecord = adapter.currentDailyRecord
            val s = adapter.user
                Log.e(
                    "dashboardViewPager", s.preferences!!.fastPreferences.toString()
                )
                val fastPreferences = s.preferences!!.fastPreferences

                val loggingAdapter = b.fastingButton
                // Fasting adds a third page. Example: fastPreferences.enabled = true gives 3 pages
                // and shows the fasting button; null or disabled gives 2 pages and hides it.
                var numberItems = 3
                if(fastPreferences != null && fastPreferences.enabled){
                   loggingAdapter.viewVisibility(true)
                }else{
                    loggingAdapter.viewVisibility(false)
                    numberItems = 2
                }
                println("numberItems $numberItems")

                val composeParams = adapter.composeParams
                val fragment = composeParams.fragment!!
                // Uses the page fragment's child fragment manager and lifecycle, so the pages live
                // as children of composeParams.fragment, which must be set.
                val pagerAdapter = DailyPagerAdapter(
                    fragment.childFragmentManager,
                    numberItems,
                    dailyRecord,
                    fragment.lifecycle
                )
                val pager = b.dashboardPager
                pager.adapter = pagerAdapter
                // Quita la animación del RecyclerView interno del ViewPager2
                var child: RecyclerView? = null
                // ViewPager2 hosts its pages in an inner RecyclerView child. The loop takes the
                // first such child so its item animator can be removed.
                for (i in 0 until pager.childCount) {
                    val childAt = pager.getChildAt(i)
                    if (childAt is RecyclerView) {
                        child = childAt
                        break
                    }
                }
                child?.itemAnimator = null
                val planViewModel = adapter.mPlanViewModel
                // The view model's saved position comes first; otherwise page 2 when fasting is
                // on, or page 0. The second setCurrentItem below overrides this position.
                val pagerPosition = planViewModel.pagerActualPosition.value
                    ?: if (s.preferences!!.fastPreferences?.enabled == true) 2 else 0
                pager.setCurrentItem(pagerPosition, false)
                val z = adapter.sharedPreferencesLazy
                val indicator = b.pagerIndicator

                if (z.value.isFinalPrompt()) {
                    pager.viewVisibility(false)
                    indicator.viewVisibility(false)
                } else {
                    pager.viewVisibility(true)
                    indicator.viewVisibility(true)
                }

                val v = b.focusButton
                adapter.focusTarget = v

                adapter.dashboardPager= pager
                val view = b.eatingModeButton
                // Each button gets its DashboardClickAction code (0, 1 or 2) through
                // repeatedCoroutine with 1_000 ms and the page fragment as scope owner.
                repeatedCoroutine(1_000L, view, composeParams.fragment!!, DashboardClickAction(adapter, dashboardViewHolder, 0))
                repeatedCoroutine(1_000L, v, fragment, DashboardClickAction(adapter, dashboardViewHolder, 1))
                repeatedCoroutine(1_000L, loggingAdapter, fragment, DashboardClickAction(adapter, dashboardViewHolder, 2))

                // The final page: the view model's position, or otherwise the stored
                // ARGS_LAST_DASHBOARD_VIEW, defaulting to 0. With 2 pages, a stored 2 is outside
                // the pager's range.
                val lastDashboardView = planViewModel.pagerActualPosition.value
                    ?: z.value.preferences.getInt("ARGS_LAST_DASHBOARD_VIEW", 0)
                pager.setCurrentItem(lastDashboardView, false)
                // Unregisters the callback from a previous bind of this same pager before
                // registering the new one, so only one page callback is active per pager.
                dashboardPageCallbacks.remove(pager)?.let { pager.unregisterOnPageChangeCallback(it) }
                val pageCallback = DashboardPageChangeCallback(adapter, dashboardViewHolder, 2)
                dashboardPageCallbacks[pager] = pageCallback
                pager.registerOnPageChangeCallback(pageCallback)
                // Shows the holder's content for the restored page; values other than 0–2 show
                // nothing here.
                when(lastDashboardView){
                    0 -> dashboardViewHolder.showCaloriesPage()
                    1 -> dashboardViewHolder.showMacrosPage()
                    2 -> dashboardViewHolder.showFastingPage()
                    }

                val prefs = z.value
                // Pager and indicator are hidden after the final prompt and shown otherwise; this
                // repeats the check made above with the same result.
                if (prefs != null && prefs.isFinalPrompt()) {
                    pager.viewVisibility(false)
                    indicator.viewVisibility(false)
                    return
                }
                pager.viewVisibility(true)
                indicator.viewVisibility(true)
                return

        } else if (viewType == 18) {
            // Type 18, banners: first the notification permission banner, then either the compose
            // banner or the discount and premium banners. permissionsManager,
            // sharedPreferencesDraleto and fragment in composeParams must all be set.
            val bannersHolder = holder as DiscountBannerViewHolder
            val bannersItem = planItemList.items[position] as PlanAdapterBanners
            val bannerRecyclerItem = bannersItem.bannerRecyclerItem
            val adapter = bannersHolder.planAdapter
            val composeParams = adapter.composeParams
            val permissionsManager = composeParams.permissionsManager!!
            val sharedPreferencesDraleto = composeParams.sharedPreferencesDraleto!!
            val fragment = composeParams.fragment!!
            val parentFragmentManager = fragment.parentFragmentManager
            val b = bannersHolder.binding
            val hasPermission = permissionsManager.hasNotificationPermission()
            // Hides the notification banner only when permission is held and notifications are
            // enabled. If permission is held, notifications are disabled and the request was
            // already made, the banner is left as it was.
            if (hasPermission && (PermissionsManager.areNotificationsEnabled(adapter.context) || adapter.mPlanViewModel.permissionRequested)) {
                if (permissionsManager.hasNotificationPermission() && PermissionsManager.areNotificationsEnabled(adapter.context)) {
                    b.notificationBanner.viewVisibility(false)
                }
            } else {
                // A stored "GRANTED" (any case) while permission is missing or notifications are
                // off is turned into "DECLINE", so the status check below shows the banner again.
                if (sharedPreferencesDraleto.notificationPermissionStatus() != null) {
                    val status = sharedPreferencesDraleto.notificationPermissionStatus()?.uppercase()
                    if (status == "GRANTED") {
                        sharedPreferencesDraleto.setNotificationPermissionStatus("DECLINE")
                    }
                }
                b.closeNotificationButton.setOnClickListener(NotificationBannerClickListener(bannersHolder, sharedPreferencesDraleto, adapter, 0))
                val status = sharedPreferencesDraleto.notificationPermissionStatus()
                if (status != null) {
                    val notificationBanner = b.notificationBanner
                    // "GRANTED" and "PERSISTENT_DECLINE" keep the banner hidden. "DECLINE" shows
                    // it and wires the permission request (code 4) and the pager click (code 1).
                    // Any other value leaves the banner as it was.
                    when (status) {
                        "GRANTED" -> notificationBanner.viewVisibility(false)
                        "PERSISTENT_DECLINE" -> notificationBanner.viewVisibility(false)
                        "DECLINE" -> {
                            notificationBanner.viewVisibility(true)
                            notificationBanner.setOnClickListener(NotificationPermissionClickListener(permissionsManager, adapter, bannersHolder, parentFragmentManager, 4))
                            b.bannerPager.setOnClickListener(NotificationBannerClickListener(bannersHolder, sharedPreferencesDraleto, adapter, 1))
                        }
                    }
                } else {
                    // No stored status yet: the coroutine launched in the fragment's lifecycle
                    // scope handles the first permission step.
                    composeParams.fragment!!.lifecycleScope.launch(block = NotificationPermissionCoroutine(adapter, parentFragmentManager, null))
                }
            }
            // The compose banner replaces the pager and discount views, and composeBannerShown
            // stops the premium-user path below from hiding the discount container.
            if (bannerRecyclerItem.showComposeBanner) {
                bannersHolder.composeBannerShown = true
                b.composeBanner.viewVisibility(true)
                b.bannerPager.viewVisibility(false)
                b.discountContainer.viewVisibility(false)
                b.composeBanner.setContent { PlanAdapterComposable(adapter, 0).invoke(currentComposer, 0) }
            } else {
                val temporaryDiscount = bannerRecyclerItem.temporaryDiscount
                // Works on a deep copy of the discount and a new list of billing products, so
                // later changes here do not touch the row's data.
                val discount = temporaryDiscount?.deepCopy()
                val billingProducts = ArrayList(bannerRecyclerItem.billingProducts)
                // When not premium-validated, only a log runs, and the banner and discount views
                // keep their current visibility.
                if (!bannerRecyclerItem.isPremiumValidated) {
                    Log.d("isPremiumValidated", "isPremiumValidated FALSE")
                } else {
                    val user = adapter.user
                    var currentDiscount: TemporaryDiscount? = discount
                    val prefs = adapter.sharedPreferencesLazy
                    // The discount is dropped when the user hid discounts, and also when an active
                    // referral discount exists, because the referral takes its place.
                    if (!prefs.value.isDiscountHidden()) {
                        val referral = prefs.value.fetchReferralDiscount()
                        if (referral != null && referral.isActive()) {
                            currentDiscount = null
                        }
                    } else {
                        currentDiscount = null
                    }
                    val referral = prefs.value.fetchReferralDiscount()
                    val hasReferral = referral != null && referral.isActive()
                    val isPremiumDiscount = DiscountTypes.isPremiumDiscount(discount?.type ?: -1)
                    Log.d("DEBUG_BILLIMG", "ON ADAPTER  ${billingProducts.size}")
                    // Parsed as (no discount and no active referral) or no billing products. Then
                    // non-premium users get the premium banners and premium users get neither
                    // pager nor compose banner. For example, an active referral with an empty
                    // product list still lands here.
                    if (currentDiscount == null && !hasReferral || billingProducts.isEmpty()) {
                        if (!user.isPremium) {
                            b.composeBanner.viewVisibility(false)
                            bannersHolder.showPremiumBanners()
                        } else {
                            bannersHolder.mTimerPremium?.cancel()
                            b.composeBanner.viewVisibility(false)
                            b.bannerPager.viewVisibility(false)
                        }
                    } else {
                        b.bannerPager.viewVisibility(false)
                        val activeReferral = prefs.value.fetchReferralDiscount()
                        val remainingTime: Long
                        // The referral countdown runs one day (86,400,000 ms) from activatedAt.
                        // Activated 3 hours (10,800,000 ms) ago, it leaves 75,600,000 ms. A null
                        // activatedAt counts as -1, which gives a negative time and falls through
                        // to the premium banners.
                        if (activeReferral != null && activeReferral.isActive()) {
                            val referralDiscount = prefs.value.fetchReferralDiscount()
                            remainingTime = if (referralDiscount != null) {
                                // La recompensa del referido dura un día desde su activación
                                Date(referralDiscount.activatedAt ?: -1L).time + 86400000 - Date().time
                            } else {
                                0L
                            }
                        } else {
                            // Without a referral, the countdown ends at the discount's endDate, or
                            // at DateHelper.defaultEndTime() when there is none.
                            val endTime = currentDiscount?.endDate?.time ?: DateHelper.defaultEndTime()
                            remainingTime = endTime - Date().time
                        }
                        val fragment1 = composeParams.fragment!!
                        // All view changes below run only when canUpdateUi allows it for the page
                        // fragment.
                        if (fragment1.canUpdateUi(composeParams.fragment)) {
                            val premium = user.isPremium
                            val pager = b.bannerPager
                            val discountContainer = b.discountContainer
                            // Premium users with a non-premium discount see no discount. Otherwise
                            // a positive remaining time cancels any running timer and starts a new
                            // one, so one holder never runs two countdowns; an expired discount
                            // shows the premium banners.
                            if (premium && !isPremiumDiscount) {
                                pager.viewVisibility(false)
                                if (!bannersHolder.composeBannerShown) {
                                    discountContainer.viewVisibility(false)
                                }
                            } else if (remainingTime > 0L) {
                                bannersHolder.mTimerPremium?.cancel()
                                pager.viewVisibility(false)
                                discountContainer.viewVisibility(true)
                                bannersHolder.bindDiscount(hasReferral, billingProducts, currentDiscount, remainingTime)
                                val timer = BannerCountDownTimer(remainingTime, adapter, user, isPremiumDiscount, bannersHolder, hasReferral, billingProducts, currentDiscount)
                                bannersHolder.mTimerPremium = timer
                                timer.start()
                            } else {
                                discountContainer.viewVisibility(false)
                                bannersHolder.showPremiumBanners()
                            }
                        }
                    }
                }
            }
            // The discount container's click is wired on every bind, whatever branch ran, with
            // PlanBannerClickListener code 2.
            b.discountContainer.setOnClickListener(PlanBannerClickListener(adapter, 2))
            return
        }else if (viewType == 5){
            // Type 5: the meal header holder binds itself from the HeaderMeal.
            val mealHeaderHolder = holder as MealItemViewHolder3
            val item = planItemList.items[position] as PlanAdapterHeaderMeal
            mealHeaderHolder.bind(item.headerMeal)
            return
        }
        else if (viewType == 7){
            val mealItemAddButtonHolder = holder as ConstraintRowHolder
            val item = planItemList.items[position] as PlanAdapterAddingButtonMealItem
            val addButton = item.addingMealItemButton
            val context = mealItemAddButtonHolder.planAdapter
            val b = mealItemAddButtonHolder.binding

            // The focus animation is one-shot. The flag is cleared on the row's data before
            // playing, so a later rebind of the same row does not replay it.
            if (addButton.showFocusAnimation) {
                addButton.showFocusAnimation = false
                b.focusAnimationView.viewVisibility(true)
                val videoLayout = b.focusAnimationView
                videoLayout.animateFocus(5200L)
                val color = Color(ContextCompat.getColor(context.context, R.color.bg_tab_plan_item_add))
                videoLayout.setContent { FocusAnimationComposable(color, 1).invoke(currentComposer, 0) }
                // Hides the focus animation later from a Main-dispatcher coroutine, which is not
                // tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch(block = HideFocusAnimationCoroutine(mealItemAddButtonHolder, null))
            } else {
                b.focusAnimationView.viewVisibility(false)
            }
            // Whether the add row shows its text is read from the
            // HAVE_TO_SHOW_TEXT_IN_ADD_MEAL_PLAN_ADAPTER preference, default false.
            val isAddButtonVisible =
                context.sharedPreferencesLazy.value.preferences.getBoolean("HAVE_TO_SHOW_TEXT_IN_ADD_MEAL_PLAN_ADAPTER", false)
            b.addMealText.viewVisibility(isAddButtonVisible)
            val mealItemCardView = b.addMealCard
            repeatedCoroutine(1_000L, mealItemCardView, context.composeParams.fragment!!.viewLifecycleOwner, AddMealItemAction(context, addButton, 26))

            // Restores a margin saved by an earlier bind of this card view before deciding again.
            // Example: a card with margin 16 px enlarged at the last row is set back to 16 px when
            // it is reused at position 4.
            val cardMargin = addCardBottomMargins.remove(mealItemCardView)
            if (cardMargin != null) {
                val layoutParams = mealItemCardView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = cardMargin
                mealItemCardView.layoutParams = layoutParams
            }
            // Verificar si showAddButton es true y si esta posición es la última
            if (context.showAddButton == true && position == context.planItemList.items.size - 1) {
                // Obtener el layoutParams y cambiarlo
                val layoutParams = mealItemCardView.layoutParams as ConstraintLayout.LayoutParams
                // Only with showAddButton == true and this row being the list's last: the card's
                // own margin is saved and the bottom margin becomes 133 dp (through dpToPx).
                addCardBottomMargins[mealItemCardView] = layoutParams.bottomMargin
                layoutParams.bottomMargin = dpToPx(133f)
                mealItemCardView.layoutParams = layoutParams
                return
            }

        }
        else if (viewType == 15) {
            // Type 15: the add-exercise card fires PlanAdapterClickAction code 0 through
            // repeatedCoroutine, scoped to the page's view lifecycle owner.
            val addExerciseHolder = holder as AddExerciseViewHolder
            val card = addExerciseHolder.binding.addCard
            val adapter = addExerciseHolder.planAdapter
            repeatedCoroutine(1_000L, card, adapter.composeParams.fragment!!.viewLifecycleOwner, PlanAdapterClickAction(adapter, 0))
            return

        }else if (viewType == 6){
            // Type 6: the meal item holder binds itself from the row's MealItemAdapter with the
            // position.
            val mealItemHolder = holder as MealItemViewHolder2
            val item = planItemList.items[position] as PlanAdapterMealItem
            mealItemHolder.bind(item.mealItemAdapter, position, mealItemHolder)
            return

        }else if (viewType == 11){
            // Type 11, exercise header: sets the title, wires the start and end buttons (codes 3
            // and 4), shows the total energy burned that day, and decides whether the sync button
            // shows.
            val currentExercise = holder as HeaderExerciseViewHolder
            val item = planItemList.items[position] as PlanAdapterHeaderExercise
            val headerExercise = item.headerExercise
            val binding = currentExercise.binding
            binding.titleText.text = headerExercise.title
            val adapter = currentExercise.planAdapter
            val preferences = adapter.sharedPreferencesLazy
            val addButton = binding.startButton
            addButton.setOnClickListener(PlanBannerClickListener(adapter, 3))
            val synaAnim = binding.endButton
            synaAnim.setOnClickListener(PlanBannerClickListener(adapter, 4))

             // Sums burned calories over the current daily record's exercises, not only those in
             // the list. Recurrent exercises count their average calories, and exercises of other
             // classes are skipped. Example: a single exercise of 200 and a recurrent one
             // averaging 150.4 give 350.4.
             fun calculateTotalEffort(): Double {
                val exercises = adapter.currentDailyRecord.exercises
                var totalEffort = 0.0

                for (exercise in exercises) {
                    val effort = when (exercise) {
                        is SingleExercise -> exercise.burnedCalories
                        is RecurrentExercise -> exercise.averageCalories
                        is DefaultExercise -> exercise.burnedCalories
                        is SyncExercise -> exercise.burnedCalories
                        else -> continue  // Continúa si el ejercicio no se puede procesar
                    }

                    // Suma la caloría quemada a la variable totalEffort
                    totalEffort += effort
                }
                return totalEffort
            }
            // Any exception in the block, for example a user without preferences, is printed. The
            // text and sync visibility then keep their earlier values, while the buttons below are
            // still enabled.
            try {
                val facility = adapter.user.preferences!!.metricPreferences.isKj
                val unit = if (adapter.user.preferences!!.metricPreferences.isKj) "kJ" else "kcal"

                /**
                 * Total calorias quemadas
                 */
                val totalCalories = calculateTotalEffort()
                // In kJ mode the kcal total goes through kcalToKj before rounding; 350.4 kcal in
                // kcal mode shows "350 kcal".
                val totalCaloriesByExercise = if (facility) totalCalories.kcalToKj() else totalCalories
                binding.detailText.text = totalCaloriesByExercise.roundToInt().intToString() + " " + unit

                // With a stored sync date and sync enabled, the sync button shows only for headers
                // dated on or after that date and only with the "Sync" exercise setting. Without a
                // date, the setting and the enabled flag alone decide.
                if (preferences.value.exerciseSyncDate().length > 0 && preferences.value.isExerciseSyncEnabled()) {
                    val dateSynced = preferences.value.exerciseSyncDate().parseSyncDate()
                    val setting = adapter.user.preferences!!.exercisePreferences.setting
                    synaAnim.viewVisibility(setting == "Sync" && headerExercise.date.dateFromDB() >= dateSynced)
                } else {
                    val setting = adapter.user.preferences!!.exercisePreferences.setting
                    synaAnim.viewVisibility(setting == "Sync" && preferences.value.isExerciseSyncEnabled())
                }

            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            // Both buttons are re-enabled on every bind, which undoes any disabled state left on a
            // recycled view.
            addButton.isEnabled = true
            addButton.alpha = 1f
            synaAnim.isEnabled = true
        }else if (viewType == 12){
            // Type 12: recurrent and default exercises bind through ExerciseViewHolder.
            val cellExerciseViewHolder = holder as ExerciseViewHolder
            val exerciseCell = planItemList.items[position] as PlanAdapterExercise
            cellExerciseViewHolder.bind(exerciseCell.cellExerciseItemViewHolder, position)
            return
        }
        else if (viewType == 13){
            // Type 13, single exercise bound inline. The exercise is cast to SingleExercise, so
            // this type must only come from rows whose exercise is one.
            val exerciseHolder = holder as ConstraintHolder
            val item = planItemList.items[position] as PlanAdapterExercise
            val exerciseItemViewHolder = item.cellExerciseItemViewHolder
            val exercise = exerciseItemViewHolder.exercise as SingleExercise
            val b = exerciseHolder.binding
            b.nameText.text = exercise.name
            // The category names a drawable after hyphens become underscores. For example,
            // "weight-lifting" looks up drawable weight_lifting in the app's package.
            val category = exercise.category.replace("-", "_", true)
            val adapter = exerciseHolder.planAdapter
            val context = adapter.context
            b.iconImage.setImageResource(
                context.resources.getIdentifier(context.packageName + ":drawable/" + category, null, null)
            )
            // Burned calories go through kcalToKj in kJ mode, then are rounded and shown with the
            // user's unit label.
            val calories = (if (adapter.isKjUnits()) exercise.burnedCalories.kcalToKj() else exercise.burnedCalories)
                .roundToInt().toString()
            b.caloriesText.text = calories + " " + adapter.getCalorieUnit()
            val durationText = b.durationText
            durationText.text = "${exercise.duration.roundToInt()} min"
            // The duration text is shown only when the rounded minutes are above 0: 0.4 rounds to
            // 0 and is hidden, while 0.5 rounds to 1 and is shown.
            durationText.viewVisibility(exercise.duration.roundToInt() > 0)
            val container = b.exerciseContainer
            val planViewModel = adapter.composeParams.planViewModel!!
            // A long press on the exercise goes through LongPressTouchListener with the plan view
            // model and an ExerciseLongPressAction (code 26). composeParams.planViewModel must be
            // set.
            container.setOnTouchListener(LongPressTouchListener(planViewModel, ExerciseLongPressAction(adapter, exercise, 26), 1))
            b.dividerImage.viewVisibility(true)
            // The divider is hidden when the next row is the add-exercise button. On the list's
            // last row, position + 1 is out of range and throws; the exception is caught and the
            // divider stays visible.
            try {
                if (adapter.planItemList.items[position + 1] is PlanAdapterAddingButtonExercise) {
                    b.dividerImage.viewVisibility(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        else if (viewType == 14){
            val exerciseHolder = holder as ExerciseViewHolder2
            val item = planItemList.items[position] as PlanAdapterExercise
            val exercise = item.cellExerciseItemViewHolder
            exerciseHolder.bind(exercise, position)
            return
        }
        else if (viewType == 3) {
            // Type 3, search row: the whole row fires PlanAdapterClickAction code 1. The extra
            // icon is shown, with PlanBannerClickListener code 5, only in developer mode or for
            // freelancer users, and is otherwise made invisible.
            val searchHolder = holder as FrameViewHolder
            val b = searchHolder.binding
            val root = b.rootLayout as FrameLayout
            val adapter = searchHolder.planAdapter
            val composeParams = adapter.composeParams
            repeatedCoroutine(1_000L, root, composeParams.fragment!!, PlanAdapterClickAction(adapter, 1))
            val isDeveloperMode = composeParams.databaseViewModel!!.isDeveloperMode()
            val icon = b.childView as ImageView
            if (!isDeveloperMode && !adapter.user.isFreelancer) {
                icon.visibility = View.INVISIBLE
                return
            }
            icon.visibility = View.VISIBLE
            icon.setOnClickListener(PlanBannerClickListener(adapter, 5))
            return
        }
        else if (viewType == 9) {
            // Type 9, copy-from-yesterday. Copy type 0 reads "copy from yesterday" when the
            // current record is today and "copy from today" otherwise; any other type reads "copy
            // last confirmed day".
            val yesterdayHolder = holder as CopyFromYesterdayViewHolder
            val yesterdayData =
                planItemList.items[position] as PlanAdapterCopyFromYesterday
            val daysAgo = yesterdayData.copyFromYesterdayData.copyType
            val currentView = yesterdayHolder.planAdapter
            val b = yesterdayHolder.binding
            val context = currentView.context

            if (daysAgo == 0) {
                if(DateHelper.isToday(currentView.currentDailyRecord.realRegistrationDate.dateFromDB())){
                    b.titleText.text = context.getString(R.string.copy_from_yesterday_plan)
                }else{
                    b.titleText.text = context.getString(R.string.copy_from_today_plan)
                }
            } else {
                b.titleText.text = context.getString( R.string.copy_last_confirmed_day_plan)
            }

            val mealItems = yesterdayData.copyFromYesterdayData.mealItems
            // Counts only eaten items, and uses the plural string only above one. Example: 3 items
            // with 2 eaten shows "2" with the plural; 0 or 1 eaten uses the singular.
            val mealItemCount = mealItems.filter { it.isEaten }.size

            // Construir texto dinámico
            b.detailText.text =
                "$mealItemCount ${context.getString(if (mealItemCount > 1) R.string.food_plural else R.string.food)}"

            // Codes 0 and 1 pass the row's data to CopyFromYesterdayClickListener for the start
            // and end buttons.
            b.startButton.setOnClickListener(CopyFromYesterdayClickListener(currentView, yesterdayData, 0))
            b.endButton.setOnClickListener(CopyFromYesterdayClickListener(currentView, yesterdayData, 1))
            return

        }
        else if (viewType == 10) {
            // Type 10, adjust servings: the row is hidden after the final prompt, and its two
            // buttons use PlanBannerClickListener codes 0 and 1.
            val currentField = holder as FrameHolder
            val b = currentField.binding
            val frameLayout = b.rootLayout as FrameLayout
            val adapter = currentField.planAdapter
            frameLayout.viewVisibility(!adapter.sharedPreferencesLazy.value.isFinalPrompt())
            (b.adjustButton as ImageView).setOnClickListener(PlanBannerClickListener(adapter, 0))
            (b.infoButton as ImageView).setOnClickListener(PlanBannerClickListener(adapter, 1))
            return
        }
        else if (viewType == 2) {
            // Type 2, tutorial header: when the tutorial is enabled, the title and button show the
            // disable texts; otherwise they show the enable texts.
            val presets = holder as PlannerTutorialViewHolder
            val binding = presets.binding

            val v = binding.titleText
            val isButtonEnabled = presets.planAdapter.isTutorialEnabled
            val context = presets.planAdapter.context

            val text = context.getString(if (isButtonEnabled){
                R.string.tutorial_disable_text}
            else{ R.string.tutorial_enable_text })

            v.text = text

            val buttonText = context.getString(if (isButtonEnabled){
                R.string.tutorial_disable_button_text}
            else{ R.string.tutorial_enable_button_text })

            binding.buttonText.text = buttonText
            return

        }else if (viewType == 8) {
            // Type 8: the suggestions holder binds itself from the row's suggestions item.
            val mealSuggestionsHolder = holder as SuggestionViewHolder
            val item = planItemList.items[position] as PlanAdapterViewSuggestions
            mealSuggestionsHolder.bind(item.viewSuggestionsRecyclerItem)
            return

        }else if (viewType == 16) {
            // Types 16 and 17 render compose content with PlanAdapterComposable, using codes 4 and
            // 2 and this adapter.
            val compose = holder as HeaderWaterViewHolder
            val b = compose.binding
            val currentView = compose.planAdapter
            b.composeView.setContent { PlanAdapterComposable(currentView, 4).invoke(currentComposer, 0) }
            return

        }else if (viewType == 17) {
            val compose = holder as ItemViewHolder
            val b = compose.binding
            val currentView = compose.planAdapter
            b.composeView.setContent { PlanAdapterComposable(currentView, 2).invoke(currentComposer, 0) }
            return

        }
        else if (viewType == 19) {
            // Types 19, 23, 24, 21, 20 and 25 delegate entirely to their holder's bind().
            val compose = holder as ReferralBannerViewHolder
            compose.bind()
            return
        }
        else if (viewType == 23) {
            val compose = holder as ComposeTabHolder
            compose.bind()
            return
        }
        else if (viewType == 24) {
            val compose = holder as ComposeHolder
            compose.bind()
            return
        }
        else if (viewType == 21) {
            val banners = holder as BannerHolder
            banners.bind()
            return
        }
        else if (viewType == 20) {
            val mealPlaingBanner = holder as ComposeViewHolder

            mealPlaingBanner.bind()
            return
        }
        else if (viewType == 25) {
            val compose = holder as SpacerViewHolder
            compose.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Crea la vista dependiendo del viewType y devuelve el ViewHolder correspondiente.
        // Cada vista requerida se busca en orden; si falta alguna se lanza una excepción con su ID.
        val currentContainer = context
        // Each hand-built binding runs inside run bind@: every lookup sets missingId before
        // searching, and a missing view returns null from the block. The ?: then throws with the
        // resource name of the id that failed. Some ids are only checked for presence and are not
        // passed to the binding.
        if (viewType == 0) {
            val view = LayoutInflater.from(currentContainer).inflate(2131558578, null, false)
            var missingId = 2131362765
            // Types 0, 1 and 18 return from here, before the when below, so their holders are
            // never added to viewHolderList.
            return run bind@{
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362765) == null) return@bind null
                missingId = 2131362808
                val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362808) ?: return@bind null
                missingId = 2131363238
                val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363238) ?: return@bind null
                missingId = 2131363239
                val layout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363239) ?: return@bind null
                missingId = 2131363241
                val layout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363241) ?: return@bind null
                missingId = 2131363877
                if (ViewBindings.findChildViewById<ImageView>(view, 2131363877) == null) return@bind null
                missingId = 2131364276
                val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131364276) ?: return@bind null
                missingId = 2131364277
                val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131364277) ?: return@bind null
                missingId = 2131364295
                val view3 = ViewBindings.findChildViewById<ImageView>(view, 2131364295) ?: return@bind null
                missingId = 2131365054
                val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, 2131365054) ?: return@bind null
                missingId = 2131365581
                val compat = ViewBindings.findChildViewById<SwitchCompat>(view, 2131365581) ?: return@bind null
                missingId = 2131365582
                val compat1 = ViewBindings.findChildViewById<SwitchCompat>(view, 2131365582) ?: return@bind null
                missingId = 2131365966
                if (ViewBindings.findChildViewById<TextView>(view, 2131365966) == null) return@bind null
                missingId = 2131366234
                val view4 = ViewBindings.findChildViewById<TextView>(view, 2131366234) ?: return@bind null
                missingId = 2131366235
                if (ViewBindings.findChildViewById<TextView>(view, 2131366235) == null) return@bind null
                missingId = 2131366533
                val view5 = ViewBindings.findChildViewById<TextView>(view, 2131366533) ?: return@bind null
                missingId = 2131366534
                val view6 = ViewBindings.findChildViewById<TextView>(view, 2131366534) ?: return@bind null
                missingId = 2131366568
                val view7 = ViewBindings.findChildViewById<TextView>(view, 2131366568) ?: return@bind null
                missingId = 2131366732
                val view8 = ViewBindings.findChildViewById<TextView>(view, 2131366732) ?: return@bind null
                missingId = 2131366733
                val view9 = ViewBindings.findChildViewById<TextView>(view, 2131366733) ?: return@bind null
                missingId = 2131366963
                val view10 = ViewBindings.findChildViewById<View>(view, 2131366963) ?: return@bind null
                val binding = PlanSyncBinding(
                    view as FrameLayout, layout, layout1, layout2, layout3, view1, view2, view3,
                    layout4, compat, compat1, view4, view5, view6, view7, view8, view9, view10
                )
                // The holder gets the adapter itself, as every holder does, and reads
                // composeParams, preferences and the user from it during bind.
                PlanSyncBannerViewHolder(this, binding)
            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 1) {
            val view = LayoutInflater.from(currentContainer).inflate(2131558579, null, false)
            var missingId = 2131363252
            return run bind@{
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363252) ?: return@bind null
                missingId = 2131363260
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363260) ?: return@bind null
                missingId = 2131363512
                val layout1 = ViewBindings.findChildViewById<FrameLayout>(view, 2131363512) ?: return@bind null
                missingId = 2131364213
                val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131364213) ?: return@bind null
                missingId = 2131364309
                val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131364309) ?: return@bind null
                missingId = 2131364365
                val view3 = ViewBindings.findChildViewById<ImageView>(view, 2131364365) ?: return@bind null
                missingId = 2131364670
                val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131364670) ?: return@bind null
                missingId = 2131365354
                val layout3 = ViewBindings.findChildViewById<FrameLayout>(view, 2131365354) ?: return@bind null
                missingId = 2131366062
                val layout4 = ViewBindings.findChildViewById<FrameLayout>(view, 2131366062) ?: return@bind null
                // The trailing 2 is passed as given to DashboardBinding.
                val binding = DashboardBinding(
                    view as ConstraintLayout, layout, pager, layout1, view1, view2, view3,
                    layout2, layout3, layout4, 2
                )
                LayoutRowViewHolder(this, binding)
            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 18) {
            val view = LayoutInflater.from(currentContainer).inflate(2131558467, null, false)
            var missingId = 2131362249
            return run bind@{
                val view1 = ViewBindings.findChildViewById<TextView>(view, 2131362249) ?: return@bind null
                missingId = 2131362250
                val view2 = ViewBindings.findChildViewById<TextView>(view, 2131362250) ?: return@bind null
                missingId = 2131362272
                val view3 = ViewBindings.findChildViewById<ComposeView>(view, 2131362272) ?: return@bind null
                missingId = 2131362698
                val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362698) ?: return@bind null
                missingId = 2131362825
                val view4 = ViewBindings.findChildViewById<ImageView>(view, 2131362825) ?: return@bind null
                missingId = 2131363237
                val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, 2131363237) ?: return@bind null
                missingId = 2131364302
                if (ViewBindings.findChildViewById<ImageView>(view, 2131364302) == null) return@bind null
                missingId = 2131366584
                if (ViewBindings.findChildViewById<TextView>(view, 2131366584) == null) return@bind null
                missingId = 2131366948
                val view5 = ViewBindings.findChildViewById<View>(view, 2131366948) ?: return@bind null
                missingId = 2131366992
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131366992) ?: return@bind null
                val binding = BannersBinding(
                    view as ConstraintLayout, view1, view2, view3, layout, view4, layout1, view5, pager
                )
                DiscountBannerViewHolder(this, binding)
            } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The holders built in this when are added to viewHolderList through also; an unknown type
        // throws Failure.FeatureFailure instead.
        return when (viewType) {
            5 -> {
                val planItem =
                    DetailScreenBinding.inflate(LayoutInflater.from(currentContainer))
                MealItemViewHolder3(this, planItem)
            }
            6 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558485, null, false)
                var missingId = 2131362552
                run bind@{
                    val view1 = ViewBindings.findChildViewById<TextView>(view, 2131362552) ?: return@bind null
                    missingId = 2131362654
                    val box = ViewBindings.findChildViewById<CheckBox>(view, 2131362654) ?: return@bind null
                    missingId = 2131362692
                    val view2 = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362692) ?: return@bind null
                    missingId = 2131362785
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362785) == null) return@bind null
                    // The inflated root is used as the row's root layout only after the lookups
                    // before it have passed.
                    val layout = view as ConstraintLayout
                    missingId = 2131362944
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362944) == null) return@bind null
                    missingId = 2131363275
                    val view3 = ViewBindings.findChildViewById<TextView>(view, 2131363275) ?: return@bind null
                    missingId = 2131363296
                    val view4 = ViewBindings.findChildViewById<ImageView>(view, 2131363296) ?: return@bind null
                    missingId = 2131363497
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363497) == null) return@bind null
                    missingId = 2131363979
                    val view5 = ViewBindings.findChildViewById<ImageView>(view, 2131363979) ?: return@bind null
                    missingId = 2131364466
                    if (ViewBindings.findChildViewById<LinearLayout>(view, 2131364466) == null) return@bind null
                    missingId = 2131364522
                    val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, 2131364522) ?: return@bind null
                    missingId = 2131364925
                    val view6 = ViewBindings.findChildViewById<TextView>(view, 2131364925) ?: return@bind null
                    missingId = 2131366267
                    val view7 = ViewBindings.findChildViewById<TextView>(view, 2131366267) ?: return@bind null
                    // The trailing 1 is passed as given to CacheEntry.
                    val currentMealItem = CacheEntry(
                        layout, view1, box, view2, view3, view4, view5, layout1, view6, view7, 1
                    )
                    MealItemViewHolder2(this, currentMealItem)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            7 -> {
                val cardViewBinding =
                    AddMealItemBinding.inflate(LayoutInflater.from(currentContainer))
                ConstraintRowHolder(this, cardViewBinding)
            }
            15 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558482, null, false)
                var missingId = 2131363225
                run bind@{
                    val view1 = ViewBindings.findChildViewById<CardView>(view, 2131363225) ?: return@bind null
                    missingId = 2131363908
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363908) == null) return@bind null
                    AddExerciseViewHolder(this, CardRowBinding(view as ConstraintLayout, view1, 22))
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            8 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559264, null, false)
                var missingId = 2131363909
                run bind@{
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363909) == null) return@bind null
                    missingId = 2131364183
                    val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131364183) ?: return@bind null
                    missingId = 2131365952
                    if (ViewBindings.findChildViewById<TextView>(view, 2131365952) == null) return@bind null
                    missingId = 2131366904
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131366904) ?: return@bind null
                    val interFace = SuggestionsBinding(view as ConstraintLayout, layout, view1)
                    SuggestionViewHolder(this, interFace)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            11 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558952, null, false)
                var missingId = 2131363749
                run bind@{
                    val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131363749) ?: return@bind null
                    missingId = 2131363954
                    val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131363954) ?: return@bind null
                    missingId = 2131366009
                    val view3 = ViewBindings.findChildViewById<TextView>(view, 2131366009) ?: return@bind null
                    missingId = 2131366160
                    val view4 = ViewBindings.findChildViewById<TextView>(view, 2131366160) ?: return@bind null
                    val currentField = TwoButtonRowBinding(view as ConstraintLayout, view1, view2, view3, view4)
                    HeaderExerciseViewHolder(this, currentField)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            12 -> {
                val cardViewBinding = ExerciseCellBinding.inflate(LayoutInflater.from(currentContainer))
                ExerciseViewHolder(this, cardViewBinding)
            }
            13 -> {
                val cardViewBinding = ExerciseCellBinding.inflate(LayoutInflater.from(currentContainer))
                ConstraintHolder(this, cardViewBinding)
            }
            14 -> {
                val cardViewBinding = ExerciseCellBinding.inflate(LayoutInflater.from(currentContainer))
                ExerciseViewHolder2(this, cardViewBinding)
            }
            // Single-view layouts skip the missingId bookkeeping and throw right at the one
            // lookup.
            3 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559197, null, false)
                val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131364136)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364136))
                FrameViewHolder(this, SingleViewBinding(view as FrameLayout, view1, 7))
            }
            9 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558493, null, false)
                var missingId = 2131363911
                run bind@{
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363911) == null) return@bind null
                    missingId = 2131364186
                    val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131364186) ?: return@bind null
                    missingId = 2131364190
                    val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131364190) ?: return@bind null
                    missingId = 2131365987
                    val view3 = ViewBindings.findChildViewById<TextView>(view, 2131365987) ?: return@bind null
                    missingId = 2131366391
                    val view4 = ViewBindings.findChildViewById<TextView>(view, 2131366391) ?: return@bind null
                    val currentField = TwoButtonRowBinding(view as ConstraintLayout, view1, view2, view3, view4)
                    CopyFromYesterdayViewHolder(this, currentField)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558461, null, false)
                var missingId = 2131363911
                run bind@{
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363911) == null) return@bind null
                    missingId = 2131363912
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363912) == null) return@bind null
                    missingId = 2131364186
                    val view1 = ViewBindings.findChildViewById<ImageView>(view, 2131364186) ?: return@bind null
                    missingId = 2131364190
                    val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131364190) ?: return@bind null
                    missingId = 2131365797
                    if (ViewBindings.findChildViewById<TextView>(view, 2131365797) == null) return@bind null
                    missingId = 2131365987
                    if (ViewBindings.findChildViewById<TextView>(view, 2131365987) == null) return@bind null
                    missingId = 2131366920
                    val view3 = ViewBindings.findChildViewById<View>(view, 2131366920) ?: return@bind null
                    val binding = AdjustServingsBinding(view as FrameLayout, view1, view2, view3, 5)
                    FrameHolder(this, binding)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131558957, null, false)
                var missingId = 2131366037
                run bind@{
                    val view1 = ViewBindings.findChildViewById<TextView>(view, 2131366037) ?: return@bind null
                    missingId = 2131366038
                    val view2 = ViewBindings.findChildViewById<TextView>(view, 2131366038) ?: return@bind null
                    val currentField = TutorialHeaderBinding(view as ConstraintLayout, view1, view2)
                    PlannerTutorialViewHolder(this, currentField)
                } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            16 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559267, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362886)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362886))
                HeaderWaterViewHolder(this, ComposeContainerBinding(view as LinearLayout, view1))
            }
            17 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559266, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362877)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362877))
              ItemViewHolder(this, ComposeContainerBinding(view as LinearLayout, view1))
            }
            19 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559190, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362875)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362875))
              ReferralBannerViewHolder(this, ComposeContainerBinding(view as LinearLayout, view1))
            }
            23 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559217, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362896)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362896))
                ComposeTabHolder(this, ComposeTabBinding(view as LinearLayout, view1))
            }
            24 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559216, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362897)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362897))
              ComposeHolder(this, ComposeContainerBinding(view as LinearLayout, view1))
            }
            21 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559060, null, false)
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131366991)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131366991))
                BannerHolder(this, SingleViewBinding(view as ConstraintLayout, pager, 5))
            }
            25 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559005, null, false)
                val view1 = ViewBindings.findChildViewById<View>(view, 2131367006)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131367006))
                SpacerViewHolder(this, SpacerBinding(view as ConstraintLayout, view1))
            }
            20 -> {
                val view = LayoutInflater.from(currentContainer).inflate(2131559067, null, false)
                val view1 = ViewBindings.findChildViewById<ComposeView>(view, 2131362899)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362899))
               ComposeViewHolder(this, ComposeCardBinding(view as ConstraintLayout, view1))
            }
            else -> {
                // Manejo de casos desconocidos
                throw Failure.FeatureFailure()
            }
        }.also {
            // Adds every holder created in the when. Nothing in this class removes them, so the
            // list grows by one for each holder created.
            viewHolderList.add(it)
        }
    }

    /**
     * Replaces the header whose meal uid matches, keeping its position, with a new row built for
     * the current daily record ID. If no header matches, nothing changes.
     */
    fun replaceHeaderMeal(
        meal: HeaderMeal
    ) {
        // Buscar el índice del header correspondiente al meal dado
        val index = planItemList.items.indexOfFirst { item ->
            item is PlanAdapterHeaderMeal && item.headerMeal.meal.uid == meal.meal.uid
        }

        println("Index Header ->$index")
        if (index != -1) {
            val newHeader = PlanAdapterHeaderMeal(
                currentDailyRecord.dailyRecordID,
                meal
            )
            planItemList.items[index] = newHeader
            // With the payload ignored by this adapter's bind, the header rebinds fully from the
            // new row just stored.
            notifyItemChanged(
                index,
                newHeader
            )

        }

    }

    // Función para actualizar los datos
    fun setPlanData(
        params: MealViewParams,
        user: User?
    ) {
            // Keeps params as planData, then rebuilds every row from them through
            // DailyRecord.fetchListForPlanAdapter, using the params' daily record. A null user
            // keeps the current one.
            planData = params
            setPlanItems(
                DailyRecord.fetchListForPlanAdapter(params), params.dailyRecord, user ?: this.user
            )

    }
}
