/*
 * Shows one day of a meal plan as a list of meals, with calorie progress, per-meal menus
 * (generate, copy, paste, clear) and item sheets, and routes the list adapter's callbacks back to
 * the activity's shared view models. onCreateView binds the layout. onViewCreated looks up this
 * page's DailyRecord in planData by the id in its arguments, builds a ComposeParamsHolder for
 * MealPlanAdapter, attaches drag support when allowed, draws the progress bar, and only then calls
 * setupObservers. Most reads and writes of the shown day go through dayViewModel, whose
 * dailyRecord must be loaded for the many `!!` reads below. Paste and generate requests hand their
 * results to observer objects bound to the view's lifecycle, so they only work while the view
 * exists.
 */
package app.diary

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData
import java.util.Date
import java.util.UUID
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.banner.BannerType
import app.common.mealsSortedByType
import app.compat.TypefaceMealHelper
import app.compose.util.ComposeParamsHolder
import plan.ui.models.CopyMealData
import app.compose.util.MenuActionItem
import plan.ui.models.MenuDivider
import app.database.DatabaseViewModel
import app.viewbinding.ActivityBinding
import app.ui.callbacks.DeferredAction
import callbacks.LazyValues as LazyValueFactory
import androidx.recyclerview.widget.DefaultItemAnimator as DateLabel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlannerLinearLayoutManager as DayLayoutManager
import priveria.coroutines.PriveRiaViewModel
import app.food.viewmodel.FoodDescriptionSheet
import app.generation.MealGenerationAction
import app.listeners.MealPlanListener
import livedata.observeData
import app.helpers.PermissionsManager
import app.mealplan.MealPlanAdapter
import enums.MealProgressStatus
import app.menu.createMenuItemView
import app.dialog.ActionObserver
import observers.ObserverAdapter
import app.paywall2.PaywallViewModel
import app.plan.actions.ConfigurationPlanViewModel
import plansync.PlanSyncViewModel
import app.planner2.PlannerViewModel
import app.planner2.UiCallback
import app.planner2.mealID
import app.progress.CheckInViewModel
import app.quickitem.QuickItemSheet
import app.meal.suggestions.RecyclerScrollListener as FragmentScrollListener
import app.touch.MealItemTouchCallback
import app.ui.actions2.SerializationUtils
import app.ui.actions2.dpToPx
import app.ui.actions2.showAlertDialog
import app.ui.actions2.showLoading
import app.ui.actions2.updateLastTimeMealItemChecked
import app.ui.actions2.updateLastTimeMealItemClicked
import app.ui.util.AppUtils
import units.UnitConverter
import app.util2.HelperFunctions

/**
 * Implements MealPlanListener so the adapter's item, meal and menu callbacks land here.
 * onViewCreated passes this fragment to MealPlanAdapter twice, once for each listener parameter.
 */
class MealPlanBuilderDayFragment : AlertClickListener(), MealPlanListener {
    /**
     * Activity-scoped, so it is shared with the activity's other pages. Here it saves records,
     * reports syncStatus and tallariaResponse, and takes eaten-state changes.
     */
    internal val planViewModel: PlannerViewModel by activityViewModels()

    /**
     * Passed to ComposeParamsHolder as mPaywallViewModel. The premium checks in this class read
     * the separate mUserViewModel instead.
     */
    private val userViewModel: PaywallViewModel by activityViewModels()

    /**
     * Passed to ComposeParams as mPriveriaViewModel.
     */
    private val mealPlanViewModel: PriveRiaViewModel by activityViewModels()

    /**
     * Holds the Lazy itself rather than delegating with `by`, so the view model is scoped to this
     * fragment and is created only when `.value` is read.
     */
    val dailyRecordViewModel = viewModels<PlanSyncViewModel>()

    /**
     * Passed to ComposeParams as mBpViewModel.
     */
    internal val shoppingViewModel: ConfigurationPlanViewModel by activityViewModels()

    /**
     * Passed to ComposeParams as mCheckInViewModel.
     */
    private val recipeViewModel: CheckInViewModel by activityViewModels()

    /**
     * Supplies the selected meal type id, the unlockedIds list checked for recipe sheets, and the
     * responseMealItemPlanner results observed in setupObservers.
     */
    internal val mealViewModel: DatabaseViewModel by activityViewModels()

    /**
     * The shown day's state: dailyRecord, selectedDate(s), targetDates, the copied meal and the
     * paste flags. Nearly every method reads it through getDayViewModel().
     */
    internal val dayViewModel: PlanCalendarViewModel by activityViewModels()

    /** Whether the page waits for a paste or a refresh of its day (its navigation actions reset it). */
    var isLoading = false

    private val lazyValue by lazy(LazyValueFactory(3))

    /**
     * buildPagerState reads this twice, so it must be assigned before onViewCreated reaches that
     * call; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var permissionsManager: PermissionsManager

    /**
     * Null until onViewCreated builds it. It is skipped entirely when no day is loaded.
     */
    var adapter: MealPlanAdapter? = null
    /**
     * Set in onCreateView. onViewCreated and updateProgress dereference it with `!!`, so they must
     * only run while the view exists.
     */
    var binding: ActivityBinding? = null
    /**
     * Built on every onViewCreated, but attached to the list only when dayViewModel allows
     * dragging.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Watches mealViewModel.responseMealItemPlanner. It is created fresh in each setupObservers
     * call.
     */
    lateinit var logItemsObserver: PlanChangeObserver

    /**
     * The menu popup opened last by showMealMenu, kept so dismissPopup can close it.
     */
    var mealPopupWindow: PopupWindow? = null
    /**
     * Watches planViewModel.tallariaResponse. It is created fresh in each setupObservers call.
     */
    lateinit var tallariaResponseObserver: PlanChangeObserver

    var hasPendingUpdate: Boolean = false

    /**
     * Registered while the fields initialise. The Activity Result API requires registration before
     * the fragment is created, and doing it at construction time meets that. The result callback
     * does nothing with the result.
     */
    val activityResultLauncher =
        registerForActivityResult(X(false)) {
        }

    /**
     * Added to the recycler in onViewCreated.
     */
    val scrollListener = FragmentScrollListener(this, 9)


    override fun onCopyFromYesterday(copyFromYesterdayData: CopyMealData) {
    }

    override fun onViewClicked(view: View?) {
    }

    override fun onEmptyStateClicked() {
    }

    override fun onSelectionChanged(messageResId: Int) {

    }

    override fun onToggleChanged(messageResId: Boolean) {
    }

    override fun onDailyRecordChanged(dailyRecord: DailyRecord?, addRecord: Boolean) {
    }

    /**
     * Opens a detail sheet chosen by the item's runtime type. The branches are tested in order, so
     * a recipe with isGeassRecipe set gets the Geass sheet and never reaches the generic recipe
     * branch. Items matching no branch open nothing.
     */
    override fun onMealItemClicked(mealItem: MealItem) {


        // Records the click time using the click setting from shared preferences before any sheet
        // opens.
        updateLastTimeMealItemClicked(mSharedPreferences.fetchMealItemClickSetting())
        println("mealUID " + mealItem.mealID)
        if (mealItem is PlannerFood) {
            val sheet = FoodDescriptionSheet.create(
                dateSelected = getDayViewModel().selectedDate.value,
                mealItemID = mealItem.mealID,
            )

            // Assigns a whole new Bundle, which replaces any arguments create() set. The Food
            // branch below instead adds keys to the existing arguments.
            sheet.arguments = Bundle().apply {
                putBoolean("actualizarAlimento", true)
                putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                putSerializable("MEAL_ITEM", SerializationUtils.toSerializable(mealItem))
                putBoolean("IS_PLANNER_FOOD", true)
            }

            sheet.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
            println("is planner food cliked")
        } else if (mealItem is Food) {
            val a = FoodDescriptionSheet.create(
                dateSelected = getDayViewModel().selectedDate.value,
                mealItemID = mealItem.mealID
            )
            // The safe calls mean that if create() left arguments null, these three keys are
            // silently dropped.
            a.arguments?.putBoolean("actualizarAlimento", true)
            a.arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
            a.arguments?.putSerializable("MEAL_ITEM", SerializationUtils.toSerializable(mealItem))

            a.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
            println("is food cliked")
        } else if (mealItem is Recipe && mealItem.isGeassRecipe) {

            // Passes fromRecord and addMeal as true, together with the item's own mealID.
            val dialog = BannerType.newGeassBottomSheet(
                recipe = mealItem,
                fromRecord = true,
                addMeal = true,
                mealID = mealItem.mealID
            )
            dialog.show(parentFragmentManager, "TAG_GEASS_BOTTOMSHEET")

        } else if (mealItem is Recipe) {
            println(mealItem)
            // The recipe sheet receives the selected date and the "plan" source. The keys below
            // are added through `?.`, so they are written only if the factory set arguments.
            val b = HelperFunctions.newAddRecipeFragment(
                dateSelected = getDayViewModel().selectedDate.value,
                source = "plan"
            ).also {
                it.arguments?.putString("ARGS_OBJECT_ID", mealItem.objectId)
                it.arguments?.putBoolean("actualizarAlimento", true)
                it.arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                it.arguments?.putSerializable("MEAL_ITEM", SerializationUtils.toSerializable(mealItem))
                // ARGS_IS_UNLOCKED is written only when the unlocked list is non-empty and the
                // user is not premium. Its value is true when the recipe's objectId is in the
                // list: unlockedIds [a, b] with objectId b gives true, objectId c gives false.
                // mUserViewModel must be non-null here.
                if (getMealViewModel().unlockedIds.value.isNotEmpty() && !mUserViewModel!!.isPremium)
                    it.arguments?.putBoolean(
                        "ARGS_IS_UNLOCKED",
                        getMealViewModel().unlockedIds.value.any { it == mealItem.objectId }
                    ) // This runs only if premium is false
            }
            val calories = mealItem.fetchNutritionLabelCalculated(mealItem.foods).calories
            println(calories)
            b.show(parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
        } else if (mealItem is QuickItem) {
            val args = Bundle()
            val fragment = QuickItemSheet()
            fragment.arguments = args.apply {
                putBoolean("actualizarAlimento", false)
                putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", false)
            }
            fragment.arguments?.putBoolean("actualizarAlimento", true)
            fragment.arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
            fragment.arguments?.putSerializable("MEAL_ITEM", mealItem)
            fragment.show(parentFragmentManager, "")
        }
    }


    override fun onExerciseClicked(exercise: Exercise) {
    }

    override fun onMealItemLongClicked(root: ConstraintLayout, mealItem: MealItem?, location: IntArray?) {
    }

    override fun onAddMealClicked() {
    }

    /**
     * Selects a meal type before opening the meal sheet. With a null meal it uses the first meal
     * of the loaded day, which throws if the day is missing or has no meals.
     */
    override fun openMealItemMenu(mMeal: Meal?) {
        println("openMealItemMenu")

        mealViewModel.setSelectedMealTypeId(
            (mMeal?.mealTypeModel
                ?: getDayViewModel().dailyRecord.value!!.mealProgress.meals
                    .first().mealTypeModel).id
        )



        TypefaceMealHelper.newInstance(mMeal = mMeal).show(parentFragmentManager, "")


    }

    /**
     * Builds and anchors a popup menu for one meal. The meal is first resolved against the loaded
     * day so that item counts reflect the current state; the passed meal is used only when no meal
     * of that type exists.
     */
    override fun showMealMenu(meal: Meal, v: View, meallog: Boolean) {

        // Requires a loaded day; a null record throws here.
        val fmDailyRecord = getDayViewModel().dailyRecord.value!!

        // Find the actual Meal object from the DailyRecord (fmDailyRecord)
        // This ensures we have the current state of the meal, including isSkipped and its items.
        val currentMeal: Meal? = fmDailyRecord.mealsSortedByType
            .firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }

        val mealToDisplayMenuFor = currentMeal ?: meal
        updateLastTimeMealItemClicked(mSharedPreferences.fetchMealItemClickSetting())
        val areMealItemsEmpty = mealToDisplayMenuFor.fetchMealItems().isEmpty()

        val hasMealItems = mealToDisplayMenuFor.fetchMealItems().isNotEmpty()

        // True only when the selected date, cut to the start of its day, is one of
        // dayViewModel.selectedDates. A null selected date gives contains(null), which is false
        // for a list of dates.
        val isCurrentDateTodayOrFuture =
            getDayViewModel().selectedDates.value.contains(
                getDayViewModel().selectedDate.value?.let { AppUtils.toStartOfDay(it) }
            )

        // Entries are shown in this order, with dividers between them. Generate is visible on
        // dates in selectedDates. Copy is visible when the meal has items. Paste is visible when
        // copiedMeal is set. Clear is visible only when the meal has items and the date is in
        // selectedDates. The last argument of MealMenuAction (0, 1, 2) is what separates copy,
        // paste and clear.
        val actions = mutableListOf(
            MenuActionItem(
                id = "generate_meal",
                label = requireContext().getString(R.string.generate_meal),
                iconRes = if (hasMealItems) {
                    R.drawable.ic_refresh
                } else {
                    2131232555
                },
                isVisible = isCurrentDateTodayOrFuture,
                isEnabled = true,
                isLocked = true,
                action = MealGenerationAction(this, mealToDisplayMenuFor, hasMealItems, 3)
            ),
            MenuDivider,
            MenuActionItem(
                id = "copy_meal",
                label = requireContext().getString(R.string.copy_meal),
                iconRes = R.drawable.ic_copy,
                isVisible = hasMealItems,
                isEnabled = true,
                isLocked = mUserViewModel?.isPremium == true,
                action = MealMenuAction(this, mealToDisplayMenuFor, 0)
            ),
            MenuDivider,
            MenuActionItem(
                id = "paste_meal",
                label = requireContext().getString(R.string.paste_meal),
                iconRes = R.drawable.ic_paste,
                isVisible = (getDayViewModel().copiedMeal != null),
                isEnabled = true,
                isLocked = mUserViewModel?.isPremium == true,
                action = MealMenuAction(this, mealToDisplayMenuFor, 1)
            ),
            MenuDivider,
            MenuActionItem(
                id = "clear_meal",
                label = requireContext().getString(R.string.clear_meal),
                iconRes = 2131232393,
                isVisible = !areMealItemsEmpty && isCurrentDateTodayOrFuture,
                isEnabled = true,
                isLocked = false,
                action = MealMenuAction(this, mealToDisplayMenuFor, 2)
            )

        )

        // A focusable, outside-touchable PopupWindow with a background drawable closes on taps
        // outside it and on back.
        val popup = PopupWindow(requireContext()).apply {
            isOutsideTouchable = true
            isFocusable = true
            elevation = 1f.dpToPx().toFloat()
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.background_rounded_compose_200
                )
            )
        }

        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minimumWidth = 250f.dpToPx()
        }

        // Each entry becomes a view that is given the popup as well, then stacked vertically in
        // the list order.
        actions.forEach { action ->
            val itemView = requireContext().createMenuItemView(action, popup)
            layout.addView(itemView)
        }

        popup.apply {
            contentView = layout
            // Measuring with UNSPECIFIED gives the menu's natural size before it is shown. Both
            // the width and the up/down decision below depend on that size.
            layout.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            width = layout.measuredWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val popupWidth = layout.measuredWidth
        val popupHeight = layout.measuredHeight
        val location = IntArray(2)
        val displayMetrics = requireContext().resources.displayMetrics
        val windowHeight = displayMetrics.heightPixels

        // Screen coordinates of the anchor. location[1] is its top edge.
        v.getLocationOnScreen(location)
        var xOffset = location[0]
        // The screen y just below the anchor, where a drop-down would begin.
        val yOffset = location[1] + v.height
        val estimatedTotalHeight = popupHeight

        // Open upwards when there is no room below the anchor but enough above it
        val yOffsetMovement = -(estimatedTotalHeight + v.height)
        // Opens upward only when the space below is too small and the space above is large enough.
        // Example: window 2000 px, anchor top 1800, anchor height 100, menu 400. Space below is
        // 2000−1900 = 100 < 400, and 1800 > 400, so the offset is −(400+100) = −500, which puts
        // the menu's bottom at the anchor's top. When neither side fits, the offset stays 0.
        val yOffsetLocation = if ((estimatedTotalHeight > (windowHeight - (yOffset)))) {
            if (location[1] > estimatedTotalHeight) {
                yOffsetMovement
            } else {
                0
            }

        } else 0

        val rightEdge = xOffset + v.width
        // When the anchor's right edge is left of the popup width, the offset is zero, so the
        // popup starts at the anchor's left edge. Otherwise the popup is right-aligned with the
        // anchor. Example: anchor 48 px wide, popup 700 px, offset -652.
        xOffset = if (rightEdge + (-popupWidth) < 0) 0 else -popupWidth + v.width
        Log.d("MEALITEMTYPE", "Xoffset $xOffset")


        // showAsDropDown offsets are relative to the anchor's bottom-left corner. The popup is
        // kept so dismissPopup can close it later.
        popup.showAsDropDown(v, xOffset, yOffsetLocation)
        mealPopupWindow = popup
    }

    override fun onMealMenuDismissed(v: View?, selectedMeal: Meal?) {
    }

    override fun onRefresh() {
    }

    override fun onUpdateRequested()  {

    }

    override fun onMealSelected(meal: Meal) {
    }

    override fun onMealTypeChanged(mealId: Int) {
    }


    override fun createMealPopup(v: View?, selectedMeal: Meal?): PopupWindow? {
        return null
    }

    /** Where the manual meal entry goes next (the "meal plan settings" answer of the no-plan dialog). */
    var navigateToAddManualMeal: AddManualMealEnum? = null

    /** Opens the plan's goal and calories settings, whose meal criteria left no meal plan possible. */
    fun goToMealPlanView() {
        startActivity(android.content.Intent(requireContext(), com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity::class.java).putExtra("FITI_COACH", "goalAndCaloriesSettings"))
    }

    /**
     * Safe to call with no popup open. Clearing the field keeps a closed popup from being
     * dismissed again.
     */
    fun dismissPopup() {
        mealPopupWindow?.dismiss()
        mealPopupWindow = null
    }

    /**
     * Pastes the meal copied from the meal menu (dayViewModel.selectedMealRef) into the meal of
     * type [mealTypeId] of the shown day: with [keepItems] its items join the ones there, otherwise
     * they replace them. Each pasted item is a copy with its own id in that meal; the day is then
     * stored and sent. Nothing happens without a copied meal, a shown day or a meal of that type.
     */
    fun refreshMealType(mealTypeId: Int, keepItems: Boolean = false) {
        // The three early returns make a call without a copied meal, a loaded day or a matching
        // meal type do nothing, before any items are cleared.
        val copied = dayViewModel.selectedMealRef ?: return
        val record = dayViewModel.dailyRecord.value ?: return
        val target = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == mealTypeId } ?: return
        // Clearing runs before the copies are added, so with keepItems false the target holds only
        // the pasted items.
        if (!keepItems) target.clearMealItems()
        // The meal id is built from the user id, the day's date and the target meal's id, so the
        // pasted items point at the target meal rather than the meal they were copied from.
        val mealUID = MealModel.generateMealModelID(
            dayViewModel.userRepository.userId,
            record.realRegistrationDate,
            target.id,
        )
        for (item in copied.copy().fetchMealItems()) {
            // A fresh random id per item means pasting the same meal twice still produces distinct
            // items.
            item.uniqueID = UUID.randomUUID().toString()
            item.mealUID = mealUID
            (item as? Recipe)?.foods?.forEach { it.mealUID = mealUID }
            target.addMealItem(item)
        }
        dayViewModel.updateDailyRecord(record, true)
    }

    /**
     * Regenerates one meal of the loaded day by type, replacing or adding according to replace. It
     * does nothing when no meal of that type exists, and throws when no day is loaded.
     */
    fun generateMeal(mealTypeId: Int, replace: Boolean) {
        val meal = getDayViewModel().dailyRecord.value!!.mealsSortedByType
            .firstOrNull { it.mealTypeModel.id == mealTypeId }
        if (meal != null) {
            val viewModel = getDayViewModel()
            val meals = arrayListOf(meal)
            // The date is cut to the start of its day before being sent with the single-meal list.
            val date = AppUtils.toStartOfDay(getDayViewModel().dailyRecord.value!!.realRegistrationDate)
            // The result goes to PlanChangeObserver with 0, tied to viewLifecycleOwner. That owner
            // is available only while the view exists, so this must not be called after
            // onDestroyView.
            observeData(
                viewModel.generateMeals(replace, meals, date),
                viewLifecycleOwner,
                PlanChangeObserver(this, 0)
            )
        }
    }

    /**
     * Returns null when there are no arguments, the key is missing, or the value is not a
     * DailyRecordData. Android 13 and later use the typed getSerializable; older versions use the
     * untyped call with a safe cast.
     */
    fun getDailyRecordData(): DailyRecordData? {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("ARGS_DAILY_RECORD_DATA", DailyRecordData::class.java)
            else
                it.getSerializable("ARGS_DAILY_RECORD_DATA") as? DailyRecordData
        }
    }


    /**
     * Uses the loaded day only when it has meals. Otherwise, whether the record is missing or
     * empty, it builds a default record for the selected date, or for now if no date is selected.
     * Example: a loaded record with zero meals and a selected date D gives a fresh default record
     * for D.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun buildPagerState(): ComposeParamsHolder {
        val dailyRecord = getDayViewModel().dailyRecord.value?.takeIf {
            it.mealProgress.meals.isNotEmpty()  // Normal case - return as-is
        } ?: getDayViewModel().dailyRecord.value?.let {
            // Empty meals case
            DailyRecord.createDailyRecordDefault(
                mUserViewModel!!,
                (getDayViewModel().selectedDate.value ?: Date()),
                requireContext()
            )
        } ?: DailyRecord.createDailyRecordDefault(
            mUserViewModel!!,
            (getDayViewModel().selectedDate.value ?: Date()),
            requireContext()
        )

        // Most of the optional screen parameters are passed as null. Both calls in this class set
        // dailyRecordData, and onViewCreated replaces it with this page's own record.
        return ComposeParamsHolder(
            dailyRecordData = dailyRecord,
            mUserViewModel = this.mUserViewModel!!,
            context = requireContext(),
            mainComposeParams = ComposeParams(
                mFragment = this,
                mSharedViewModels = mMenuSharedViewModels,
                mPlanViewModel = mPlanViewmodel,
                mealViewModel = getMealViewModel(),
                mBpViewModel = shoppingViewModel,
                mMFPViewModel = null,
                mCheckInViewModel = recipeViewModel,
                mOpenAnyUrlUtilsRefactor = draletoUtilsRefactor,
                mPriveriaViewModel = mealPlanViewModel,
                mAppPreferences = null,
                mPlansUtilsRefactor = null,
                mFoodsLanguage = this.mUserViewModel!!.databaseLanguage,
                mDraletoAnalyticsManager = draletoAnalyticsManager,
                mPermissionsManager = permissionsManager,
            ),
            isPlannerCompose = true,
            checkShouldHideAnnouncement = true,
            permissionsManager = permissionsManager,
            mPaywallViewModel = userViewModel,
            mMealPlanBuilderDayFragment = null,
            mListeners = null,
            mMealPlanBuilderWeekFragment = null,
            mBottomSheetNavigator = null,
            mPaywallUtilsRefactor = null,
        )
    }


    fun getMealViewModel(): DatabaseViewModel = mealViewModel

    fun getPlanViewModel(): PlannerViewModel = planViewModel

    fun getDayViewModel(): PlanCalendarViewModel = dayViewModel

    /**
     * The calorie figure shown last, used as the start value of the next count animation.
     */
    var currentProgress: Int = 0
    /**
     * Kept so a new update can cancel a running bar animation.
     */
    var progressAnimator: ObjectAnimator? = null

    /**
     * Animates the bar and the calorie counter to the given day's totals and colours the bar from
     * the day's status.
     */
    fun updateProgress(
        mDy: DailyRecord,
    ) {
        val energyUnit =
            mUserViewModel!!.preferences?.metricPreferences?.energyUnit
        // Any unit other than "kj", including null, is shown as kcal.
        val energySymbol = if (energyUnit == "kj") {
            "kJ"
        } else {
            "kcal"
        }

        // Calculate target progress percentage
        val targetProgress =
            max(
                2.0,
                mDy.mealProgress.totalMealCalories / mDy.mealProgress.targetCalories * 100
            )
        // The status colour is used only when the percentage is above the 2 floor. Example: 600 of
        // 2000 gives 30, which uses the status colour. 0 of 2000 is floored to 2 and uses the
        // fixed colour, as does a status that fromStatus cannot match.
        val progressColor = if (targetProgress != 2.0) {

            val statusItem =
                MealProgressStatus.fromStatus(mDy.statusMealProgressMealPlanBuilder)

            statusItem?.colorRes ?: 2131099915
        } else 2131099915

        Log.d("MEALPLANBUILDERDAY", "setupprogresscaloriess " + mDy.dailyRecordID)

        // Cancelling first stops an unfinished animation from racing the new one on the same
        // property.
        progressAnimator?.cancel()

        with(binding!!) {

            // When the day has a quickRecord, the bar animates to targetCalories as its progress
            // value. Otherwise it animates to the floored percentage.
            if (mDy.quickRecord != null)
                progressAnimator =
                    ObjectAnimator.ofInt(
                        progressIndicator,
                        "progress",
                        mDy.mealProgress.targetCalories.toInt()
                    ).apply {
                        duration = 300L
                        start()
                    } else progressAnimator =
                ObjectAnimator.ofInt(progressIndicator, "progress", targetProgress.toInt())
                    .apply {
                        duration = 300L
                        start()
                    }
            // The colour changes at once while the progress value is still animating.
            progressIndicator.setIndicatorColor(ContextCompat.getColor(requireContext(), progressColor))

            // Shown in kJ when isKJ() holds, converted from the day's kcal total.
            val finalCalories = if (isKJ()) {
                UnitConverter.kcalToKj(mDy.mealProgress.totalMealCalories)
            } else {
                mDy.mealProgress.totalMealCalories
            }


            // Counts from the previous figure to the new total over 500 ms. The listener receives
            // the record and symbol for each frame. Example: previous 1200, total 1450.4, so the
            // counter runs 1200→1450.
            val animator = ValueAnimator.ofInt(currentProgress, finalCalories.roundToInt()).apply {
                duration = 500L
                addUpdateListener(
                    CalorieAnimationListener(
                        this@MealPlanBuilderDayFragment,
                        mDy,
                        energySymbol
                    )
                )
            }
            animator.start()

            // Updated as soon as the animation starts, so a call made mid-animation starts
            // counting from this target rather than from the frame on screen.
            currentProgress = finalCalories.roundToInt()
        }
    }


    /**
     * Saves the loaded day through planViewModel; does nothing when no day is loaded.
     */
    fun persistDailyRecord() {
        getDayViewModel().dailyRecord.value?.let { dailyRecord ->
            planViewModel.saveDailyRecord(dailyRecord)
        }
    }

    /**
     * Inflates fragment_plan_month and keeps the binding for later updates.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_plan_month, container, false)
        binding = ActivityBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // With no loaded day, no adapter, drag helper, progress or observers are set up for this
       // view.
       if (getDayViewModel().dailyRecord.value == null)  return
        // Takes this page's own record from planData by the id in its arguments. planData, the
        // arguments and the map entry must all exist, or a `!!` throws.
        var dailyRecord    = getDayViewModel().planData.value!!.dailyRecordIDWithDailyRecordHashMap[getDailyRecordData()!!.dailyRecordID]!!.dailyRecord
        // A record with no meals is replaced by a default record for the same date, so the list
        // always has meals to show.
        if (dailyRecord.mealProgress.meals.isEmpty()) {
            dailyRecord = DailyRecord.createDailyRecordDefault(
                mUserViewModel!!,
                dailyRecord.realRegistrationDate,
                requireContext()
            )
        }
        Log.d("DAILYRECORD_FLOW", "======= creating pager from zero  dailyrecordID ${dailyRecord.dailyRecordID} ============")

        // buildPagerState reads dayViewModel's current day, which can differ from this page's. The
        // copy puts this page's record in its place.
        val inputMealPState = buildPagerState().copy(dailyRecordData = dailyRecord)
        Log.d("DAILYRECORD_FLOW", "setup recycler ${inputMealPState.dailyRecordData.dailyRecordID} position ${getDailyRecordData()!!.dailyRecordID}}")
        adapter = MealPlanAdapter(
            requireContext(), mUserViewModel!!, inputMealPState, this,this,getDayViewModel()
        )

        binding!!.recyclerView.addOnScrollListener(scrollListener)
        binding!!.recyclerView.adapter = adapter
        // With change animations off, items that change are rebound in place instead of
        // cross-fading.
        binding!!.recyclerView.itemAnimator = DateLabel().apply { supportsChangeAnimations = false }
        binding!!.recyclerView.layoutManager = DayLayoutManager(requireContext())

        binding!!.recyclerView.adapter?.notifyDataSetChanged()

        // Pushes the same state to the adapter after it is attached to the list.
        adapter?.updateState(inputMealPState)
        itemTouchHelper = ItemTouchHelper(
            MealItemTouchCallback(
                requireContext(),
                PlanTouchCallback(this),
                mSharedPreferences,
                getDayViewModel()
            )
        )
        // Drag is wired only when dayViewModel allows it at view creation; the adapter also
        // receives the helper.
        if (getDayViewModel().isDragEnabled()) {
            itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
            adapter!!.itemTouchHelper = itemTouchHelper
        }

        // Progress is drawn after the adapter is set, and before observers start.
        updateProgress(dailyRecord)

        // Runs last, so callbacks from the collectors and observers find the adapter and binding
        // already in place.
        setupObservers()
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    /**
     * Each call registers another set of observers and collectors, so it belongs once per view, at
     * the end of onViewCreated.
     */
    override fun setupObservers() {
        // syncStatus changes reach UiCallback through ObserverAdapter, both given 8.
        getPlanViewModel().syncStatus.observe(viewLifecycleOwner, ObserverAdapter(UiCallback(this, kind = 8), 8))
        // These collectors run in the view's lifecycleScope, so they end with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = DailyRecordCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SelectedDatesCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = DayReloadCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = PlanDataCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = CopiedMealCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = PasteModeCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = LoadingStateCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SelectionCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = MealsCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = ProgressCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = DragStateCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = RefreshCollector(this, null))

        // Uses the same PlanChangeObserver type as generateMeal, which passes 0; here the numbers
        // are 1 and 2.
        tallariaResponseObserver = PlanChangeObserver(this, 1)
        getPlanViewModel().tallariaResponse.observe(viewLifecycleOwner, tallariaResponseObserver)


        logItemsObserver = PlanChangeObserver(this, 2)
        getMealViewModel().responseMealItemPlanner.observe(viewLifecycleOwner, logItemsObserver)
    }

    /**
     * Records the check time, passes the item's isEaten state to planViewModel, then updates the
     * item in dayViewModel for the loaded day's date. Throws when no day is loaded.
     */
    override fun onMealItemChecked(mealItem: MealItemAdapter, meal: Meal) {
        updateLastTimeMealItemChecked(mSharedPreferences.fetchMealItemClickSetting())

        planViewModel.updateEatenState(mealItem.mealItem.isEaten)
        getDayViewModel().updateMealItem(
            mealItem.mealItem,
            getDayViewModel().dailyRecord.value!!.realRegistrationDate
        )

    }

    override fun onDialogAction(code: Int, tag: String?) {
    }

    override fun onDialogResult(messageResId: Int, tag: String?) {

    }

    override fun onDataLoaded() {
    }


    override fun onDataCleared() {
    }

    override fun onSyncFinished() {
    }

    override fun onRetry() {
    }


    /** A food exchange of this page succeeded (ScreenObserver's exchange answer): see showExchangedDay. */
    suspend fun handleSuccess(response: com.dalrivo.technologies.Draleto.refactor.core.bases.Response<*>) = showExchangedDay(response)

    /** The page shows the day the builder holds again (after a failed exchange): see showHeldDay. */
    suspend fun loadDayData() = showHeldDay()

    companion object {
        // Pastes the copied meal into the selected days. Before confirmation it asks first; once
        // confirmed it loads the records of a date range and lets ActionObserver continue the
        // paste.
        @JvmStatic
        fun showDateRangeDialog(
            fmDailyRecord: DailyRecord,
            fragment: MealPlanBuilderDayFragment,
            abTestOnboardingSameUseCases: Boolean
        ) {
            // Nothing happens while the plan is updating or when pasting is explicitly disallowed.
            // A null isPasteAllowed does not block.
            if (fragment.getPlanViewModel().isUpdating || fragment.getDayViewModel().isPasteAllowed == false) return
            if (!fragment.getDayViewModel().isPasteConfirmed) {
                // Counts the selected dates that are also target dates. Exactly 1 picks the
                // singular message; 0 or 2 and above pick the plural one.
                val selectionCount = fragment.getDayViewModel().selectedDates.value.intersect(
                    fragment.getDayViewModel().targetDates.value.toSet()
                ).size
                val message = fragment.getString(
                    if (selectionCount == 1) R.string.are_you_sure_you_want_to_paste_one_item_in_a_selected_day
                    else R.string.are_you_sure_you_want_to_paste_the_item_in_selected_days
                )
                // The dialog carries a PlanNavigationAction with 0, plus a DeferredAction holding
                // the same three arguments this call received.
                fragment.showAlertDialog(
                    AlertDialogObject(
                        fragment.getString(R.string.paste_meal_to_selected_days),
                        message,
                        -1,
                        fragment.getString(R.string.paste),
                        fragment.getString(R.string.cancel),
                        null,
                        null,
                        PlanNavigationAction(fragment, 0),
                        DeferredAction(
                            fmDailyRecord,
                            fragment,
                            abTestOnboardingSameUseCases
                        ),
                        null,
                        null,
                        false,
                    )
                )
            } else {
                // Both the loading view and dayViewModel.isLoading are set before the range
                // request starts.
                fragment.showLoading(true)
                val viewModel = fragment.getDayViewModel()
                viewModel.isLoading.value = true

                // Get start and end dates from the current daily record
                val startDate : Date
                val endDate: Date
                // With the flag set, the range runs from the loaded day's date to 6 days later
                // (seven days, day D to D+6). Otherwise it is the week returned by getWeekRange
                // for that date. Both paths require a loaded day.
                if (abTestOnboardingSameUseCases) {
                    Log.d("MealPlanBuilder", "dates by abTestOnboardingSameUseCases")
                    startDate =
                        fragment.getDayViewModel().dailyRecord.value!!.realRegistrationDate
                    endDate = AppUtils.plusDays(
                        6,
                        fragment.getDayViewModel().dailyRecord.value!!.realRegistrationDate
                    )
                } else {
                    val range = AppUtils.getWeekRange(
                        fragment.getDayViewModel().dailyRecord.value!!.realRegistrationDate
                    )
                    startDate = range.first
                    endDate = range.second
                }

                // The records in the range go to ActionObserver together with the original record
                // and the range, tied to the fragment's view lifecycle.
                observeData(
                    fragment.getDayViewModel().getDailyRecordsInRange(startDate, endDate),
                    fragment.viewLifecycleOwner,
                    ActionObserver(
                        fragment,
                        fmDailyRecord,
                        startDate,
                        endDate,
                        2
                    )
                )
            }


        }
    }
}
