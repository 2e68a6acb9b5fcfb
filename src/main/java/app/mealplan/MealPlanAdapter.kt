/*
 * Drives a RecyclerView that shows one day of a meal-plan builder as a flat list of rows: meal
 * headers, the meal items under each header, add-item buttons and spacers, all held in items.list.
 * reloadMealPlan rebuilds the whole list from the day's parameters, while findInsertPosition,
 * removeMealItem, updateHeaderMeal and updateMealItem edit single rows and send matching notify
 * calls. Each row's class picks its view type, which in turn picks the holder that is created and
 * the casts made when binding. Several values are read from the builder view model, and the ones
 * that read its record need recordFlow to hold a non-null value at that moment.
 */
package app.mealplan

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper as F_2
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealPlanBuilderProgressBar
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import plan.ui.models.PlanItemList
import plan.ui.models.MealViewParams
import plan.ui.models.build
import app.compose.util.ComposeParamsHolder
import app.binding.DetailScreenBinding
import app.data.preferences.AppPreferences
import app.binding.MealItemLayoutBinding
import app.diary.MealPlanBuilderDayFragment
import app.diary.PlanCalendarViewModel
import app.dispatch5.CheckYourEmailBinding
import app.util.dates.AppUtils
import app.meals.mealIterator
import planmodels.getMealTypeId
import java.util.Date

/**
 * Both provider parameters take the same fragment type, and the adapter is built around an empty
 * row list until reloadMealPlan fills it.
 */
class MealPlanAdapter(
    val context: Context,
    val user: User,
    var planDate: MealViewParams,
    val dailyRecordProvider: MealPlanBuilderDayFragment,
    val mealItemProvider: MealPlanBuilderDayFragment,

    val mealPlanBuilderViewModel: PlanCalendarViewModel
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every row shown. Positions given to notify calls index into items.list, so each edit
     * changes the list first and notifies after.
     */
    val items = PlanItemList(arrayListOf<PlanAdapterMain>())

    /**
     * The drag helper for this page; itemTouchHelper reads and writes this same field.
     */
    var listener: F_2? = null

    /**
     * The builder day page's form: the page's pager state ([state]) is turned into the plan-list
     * parameters of the day it holds (plan.ui.models.build).
     */
    constructor(
        context: Context,
        user: User,
        state: ComposeParamsHolder,
        dailyRecordProvider: MealPlanBuilderDayFragment,
        mealItemProvider: MealPlanBuilderDayFragment,
        mealPlanBuilderViewModel: PlanCalendarViewModel,
    ) : this(context, user, build(state, state.dailyRecordData), dailyRecordProvider, mealItemProvider, mealPlanBuilderViewModel)

    /** The day page's drag helper, kept as [listener]. */
    var itemTouchHelper: F_2?
        get() = listener
        set(value) { listener = value }

    /** Rebuilds the list from the page's pager state (the day it holds), as [reloadMealPlan] does. */
    fun updateState(state: ComposeParamsHolder) = reloadMealPlan(build(state, state.dailyRecordData))

    /**
     * Finds the lowest order among the day's meals, counting a missing order as Int.MAX_VALUE:
     * orders 3, null and 1 give 1. It is computed once on first read, so later record changes are
     * not seen. It throws if recordFlow is null, and minOf throws if the record yields no meals.
     */
    private val orderProvider = lazy {
        mealPlanBuilderViewModel.let {
            val dailyRecord = it.recordFlow.value!!

            dailyRecord.iterator().asSequence().minOf { it.order ?: Int.MAX_VALUE }
        }
    }

    /**
     * Totals the meal items across all meals, so meals holding 2 and 3 items give 5. The value is
     * cached on first read.
     */
    private val itemCountProvider = lazy {
        mealPlanBuilderViewModel.let {
            val dailyRecord = it.recordFlow.value!!

            dailyRecord.meals.sumOf { it.mealItems.count() }
        }
    }

    /**
     * Checks whether the selected date, or the current time if none is set, falls between the
     * start of the first selected day and the end of the last one. This result is cached, unlike
     * isDateInRange, which recomputes on every call.
     */
    private val dateRangeFlagProvider = lazy {
        mealPlanBuilderViewModel.let {
            val minDate = AppUtils.startOfDay(it.minSelectedDate())
            val maxDate = AppUtils.endOfDay(it.maxSelectedDate())
            val currentDate = it.selectedDate.value ?: Date()

            currentDate in minDate..maxDate
        }
    }

    /**
     * Gives a closed range running from the start of the first selected day to the end of the last
     * selected day.
     */
    private val dateRangeProvider = lazy {
        mealPlanBuilderViewModel.let {
            val minDate = AppUtils.startOfDay(it.minSelectedDate())
            val maxDate = AppUtils.endOfDay(it.maxSelectedDate())

            minDate..maxDate
        }
    }

    /** The builder's view model, as the rows' touch handling names it. */
    val planCalendarViewModel: PlanCalendarViewModel
        get() = mealPlanBuilderViewModel

    /** Whether the day shown lies within the builder's selected days (see [isDateInRange]). */
    fun isDateInRange(): Boolean = isDateInRange(this)

    /** The order of the day's first meal (see [getFirstMealOrder]); its header shows no footer. */
    fun getFirstMealOrder(): Int = getFirstMealOrder(this)

    /** The app preferences the meal headers read, opened on first use. */
    val preferencesHelper = lazy { AppPreferences(context) }

    /** Whether the user shows energy in kJ, so the headers convert the meals' kcal. */
    fun isEnergyConversionEnabled(): Boolean = user.preferences?.metricPreferences?.isKj() == true

    /** The energy unit the user sees ("kcal" or "kJ"), as the meal headers label their totals. */
    val caloriesUnit = lazy { user.preferences!!.metricPreferences.fetchUnitOfCalorieToShow() }

    override fun getItemCount() = items.list.size

    /**
     * Maps a row's class to its view type. Any other class gets -1, which onCreateViewHolder
     * handles in its else branch.
     */
    override fun getItemViewType(position: Int) = when(items.list[position]) {
        is PlanAdapterHeaderMeal -> HEADER
        is PlanAdapterMealItem -> ITEM
        is PlanAdapterAddingButtonMealItem -> ADDING_BUTTON
        is PlanAdapterMealPlanBuilderProgressBar -> PROGRESS_BAR
        is PlanAdapterSpacer -> SPACER
        else -> -1
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     * PROGRESS_BAR and unknown types have no branch of their own, so they fall to else and get a
     * header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER -> {
            val binding = DetailScreenBinding.inflate(LayoutInflater.from(context), parent, false)
            MealHeaderViewHolder(this, binding)
        }
        ITEM -> {
            val binding =
                MealItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            MealCounterHolder(this, binding)
        }
        ADDING_BUTTON -> {
            val binding = CheckYourEmailBinding.inflate(LayoutInflater.from(context), parent, false)
            MealViewHolder(this, binding)
        }
        SPACER -> {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_spacer, parent, false)
            // The spacer layout's root must be a ConstraintLayout, or this cast throws.
            val rootView = view as ConstraintLayout
            OwnerFragmentState(rootView)
        }

        else -> {
            val binding = DetailScreenBinding.inflate(LayoutInflater.from(context), parent, false)
            MealHeaderViewHolder(this, binding)
        }
    }

    /**
     * Casts the holder and the row to the pair that matches the view type. These casts hold only
     * while getItemViewType and onCreateViewHolder agree on that pairing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER -> {
                holder as MealHeaderViewHolder
                val data = items.list[position] as PlanAdapterHeaderMeal
                holder.bind(data.headerMeal)
            }
            ITEM -> {
                holder as MealCounterHolder
                val data = items.list[position] as PlanAdapterMealItem
                // Item rows get a fresh empty payload list, the same argument shape the payload
                // overload passes on.
                val payload = mutableListOf<Any>()
                holder.bind(data.mealItemAdapter, position, holder, payload)
            }
            ADDING_BUTTON -> {
                holder as MealViewHolder
                val data = items.list[position] as PlanAdapterAddingButtonMealItem
                holder.bind(data.addingMealItemButton)
            }
            PROGRESS_BAR -> throw ClassCastException()
            SPACER -> {
                // A spacer has nothing to bind beyond the cast.
                holder as OwnerFragmentState
            }
        }
    }

    /**
     * Reached for partial updates such as notifyItemChanged(position, payload). Only item rows
     * receive the payloads; headers and buttons rebind fully, so the payload that updateHeaderMeal
     * sends is not read here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder.itemViewType) {
            HEADER -> {
                holder as MealHeaderViewHolder
                val data = items.list[position] as PlanAdapterHeaderMeal
                holder.bind(data.headerMeal)
            }
            ITEM -> {
                holder as MealCounterHolder
                val data = items.list[position] as PlanAdapterMealItem
                holder.bind(data.mealItemAdapter, position, holder, payloads)
            }

            ADDING_BUTTON -> {
                holder as MealViewHolder
                val data = items.list[position] as PlanAdapterAddingButtonMealItem
                holder.bind(data.addingMealItemButton)
            }
            PROGRESS_BAR -> throw ClassCastException()
            SPACER -> {
                holder as OwnerFragmentState
            }
        }
    }

    /**
     * Returns the index just after the run of item rows that follows the meal's header. For rows
     * [H0, I, I, B, H1] and H0's meal, the scan reaches 1 and 2 (items), stops at 3 (a button) and
     * returns 3. If the items run to the end of the list, it returns size. If no header matches,
     * the scan starts from -1 and returns the first non-item row at or after 0.
     */
    fun findInsertPosition(meal: Meal): Int {
        val headerMealIndex = items.list.indexOfFirst {
            it is PlanAdapterHeaderMeal && it.headerMeal.meal.uid == meal.uid
        }

        // first position after the meal's items, or the end of the list
        var lastMealItemIndex = headerMealIndex
        // The do-while always steps at least one row, so the header's own index is never returned.
        do {
            // Reaching the end sets a -1 marker, which is turned into the list size below.
            if (lastMealItemIndex + 1 >= items.list.size) {
                lastMealItemIndex = -1
                break
            }
            lastMealItemIndex++
        } while (items.list[lastMealItemIndex] is PlanAdapterMealItem)
        if (lastMealItemIndex == -1) {
            lastMealItemIndex = items.list.size
        }

        Log.d("last meal", lastMealItemIndex.toString())

        return lastMealItemIndex
    }

    /**
     * The index is taken before removal, so the notify reports the first matching row's old
     * position. removeIf drops every row with that uniqueID, but only that one position is
     * announced.
     */
    fun removeMealItem(item: MealItem) {
        val mealItemIndex = items.list.indexOfFirst {
            it is PlanAdapterMealItem &&
                    it.mealItemAdapter.mealItem.uniqueID == item.uniqueID
        }

        items.list.removeIf { it is PlanAdapterMealItem && it.mealItemAdapter.mealItem.uniqueID == item.uniqueID }
        if (mealItemIndex != -1) {
            notifyItemRemoved(mealItemIndex)
        }
    }

    /**
     * Replaces planDate and every row, then redraws the whole list at once.
     */
    fun reloadMealPlan(planDate: MealViewParams) {
        this.planDate = planDate
        items.list.clear()
        items.list.addAll(DailyRecord.fetchListForMealPlanBuilder(planDate, mealPlanBuilderViewModel))
        notifyDataSetChanged()
    }

    /**
     * Swaps the header whose meal uid matches for a new row, and does nothing if there is no
     * match. dailyRecord supplies only the row's record id.
     */
    fun updateHeaderMeal(meal: HeaderMeal, dailyRecord: DailyRecord) {
        val mealIndex = items.list.indexOfFirst {
            it is PlanAdapterHeaderMeal && it.headerMeal.meal.uid == meal.meal.uid
        }

        println("Index Header ->$mealIndex")

        val updatedHeaderMeal = PlanAdapterHeaderMeal(
            dailyRecordID = dailyRecord.dailyRecordID,
            headerMeal = meal,
        )

        if (mealIndex != -1) {
            items.list[mealIndex] = updatedHeaderMeal
            notifyItemChanged(mealIndex, updatedHeaderMeal)
        }
    }

    companion object {
        /**
         * View-type ids; they must differ from each other and from the -1 that getItemViewType
         * returns for unknown rows.
         */
        private const val HEADER = 5
        private const val ITEM = 6
        private const val ADDING_BUTTON = 7
        private const val PROGRESS_BAR = 22
        private const val SPACER = 25

        /**
         * Returns the cached flag, fixed at its first read.
         */
        fun isLoaded(adapter: MealPlanAdapter) =
            adapter.dateRangeFlagProvider.value

        /**
         * Same rule as orderProvider, but recomputed on every call.
         */
        fun getFirstMealOrder(adapter: MealPlanAdapter): Int {
            adapter.mealPlanBuilderViewModel.let {
                val dailyRecord = it.recordFlow.value!!

                return dailyRecord.iterator().asSequence().minOf { it.order ?: Int.MAX_VALUE }
            }
        }

        /**
         * Inclusive at both ends: with days 1 to 3 selected, 23:00 on day 3 is in range because
         * the upper bound is the end of that day.
         */
        fun isDateInRange(adapter: MealPlanAdapter): Boolean {
            adapter.mealPlanBuilderViewModel.let {
                val minDate = AppUtils.startOfDay(it.minSelectedDate())
                val maxDate = AppUtils.endOfDay(it.maxSelectedDate())
                val currentDate = it.selectedDate.value ?: Date()

                return currentDate >= minDate && currentDate <= maxDate
            }
        }

        /**
         * Finds the row by uniqueID and also by class, so items of different kinds that share an
         * id are kept apart. If the item's mealUID changed, the row moves under the header of its
         * new meal; otherwise it is replaced in place. Either way, the target meal's header is
         * then rebuilt from dailyRecord.
         */
        fun MealPlanAdapter.updateMealItem(dailyRecord: DailyRecord, mealItem: MealItem, shouldNotify: Boolean = false){
            println("updatemealitem")
            val mealItemIndex = this.items.list.indexOfFirst {
                it is PlanAdapterMealItem &&
                        it.mealItemAdapter.mealItem.uniqueID == mealItem.uniqueID &&
                        it.mealItemAdapter.mealItem::class == mealItem::class
            }
            //TODO: CHECK THE UNIQUE ID FOR COMPARE THE MEAL ITEM

            println("INDEX $mealItemIndex")

            if(mealItemIndex != -1) {
                val adapterItem = this.items.list[mealItemIndex] as PlanAdapterMealItem
                // The target header is found by comparing the first mealUID element, as a string,
                // with each header's meal type id; first() throws on an empty list.
                val mealUID = mealItem.mealUID.first().toString()

                val headerMealIndex = this.items.list.indexOfFirst {
                    it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id.toString() == mealUID
                }

                val headerMeal = this.items.list[headerMealIndex] as PlanAdapterHeaderMeal

                // Compares the whole mealUID values, not just their first elements.
                if(adapterItem.mealItemAdapter.mealItem.mealUID != mealItem.mealUID) {
                    // Removing first shifts the later rows up by one, so insertPosition is an
                    // index in the shortened list. For [H0, I, H1, I], moving row 1 under H1 gives
                    // [H0, H1, I], insertion at 3, then notifyItemMoved(1, 3).
                    this.items.list.remove(adapterItem)
                    val insertPosition = this.findInsertPosition(headerMeal.headerMeal.meal)
                    // The new row takes its record id from the view model's current record, not
                    // from the dailyRecord argument.
                    val originalRecord = this.mealPlanBuilderViewModel.recordFlow.value!!
                    this.items.list.add(
                        insertPosition,
                        PlanAdapterMealItem(
                            dailyRecordID = originalRecord.dailyRecordID,
                            mealItemAdapter = MealItemAdapter(mealItem, null, false, shouldNotify)
                        )
                    )

                    this.notifyItemMoved(mealItemIndex, insertPosition)

                    // The header of the meal the item left is rebuilt from dailyRecord so it shows
                    // the reduced contents; it is skipped if either that header or that meal is
                    // absent.
                    val sourceMealUID = adapterItem.mealItemAdapter.mealItem.mealUID.first().toString()
                    val sourceHeaderIndex = this.items.list.indexOfFirst {
                        it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id.toString() == sourceMealUID
                    }
                    val sourceMeal = dailyRecord.iterator().asSequence().firstOrNull {
                        it.mealTypeModel.id.toString() == sourceMealUID
                    }
                    if (sourceHeaderIndex != -1 && sourceMeal != null) {
                        this.items.list[sourceHeaderIndex] = PlanAdapterHeaderMeal(
                            dailyRecordID = sourceMeal.dailyRecordID,
                            headerMeal = HeaderMeal(
                                meal = sourceMeal,
                                shouldUpdateMeal = true
                            )
                        )
                        this.notifyItemChanged(sourceHeaderIndex)
                    }

                    // Rebinds the moved row 400 ms after the move notice. The index is captured
                    // now, so if the list changes in the meantime, whatever row then sits there is
                    // rebound.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ this.notifyItemChanged(insertPosition) }, 400)
                } else {
                    // copy keeps the row's record id and replaces only the item wrapper.
                    this.items.list[mealItemIndex] = adapterItem.copy(
                        mealItemAdapter = MealItemAdapter(mealItem, null, false, shouldNotify)
                    )

                    this.notifyItemChanged(mealItemIndex)
                }

                // The header is looked up again because the removal and insertion may have shifted
                // positions; it is matched by meal type id.
                val headerMealIndex2 = this.items.list.indexOfFirst { currentItem ->
                    currentItem is PlanAdapterHeaderMeal &&
                            currentItem.getMealTypeId() == headerMeal.getMealTypeId()
                }

                println("header meal itemx $headerMealIndex2")

                if (headerMealIndex2 != -1) {
                    // Takes the meal of the same type from dailyRecord so the header totals
                    // reflect the update; nothing changes if dailyRecord lacks that meal.
                    val currentMeal = dailyRecord.iterator().asSequence().firstOrNull {
                        headerMeal.getMealTypeId() == it.mealTypeModel.id
                    }
                    if (currentMeal != null) {
                        val updatedHeaderMeal = PlanAdapterHeaderMeal(
                            dailyRecordID = currentMeal.dailyRecordID,
                            headerMeal = HeaderMeal(
                                meal = currentMeal,
                                shouldUpdateMeal = true
                            )
                        )
                        this.items.list[headerMealIndex2] = updatedHeaderMeal
                        this.notifyItemChanged(headerMealIndex2)
                    }
                }
            }
        }
    }
}
