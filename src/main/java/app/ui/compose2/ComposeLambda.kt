/*
 * Packs up to three captured values and a mask code into one Function2, and on invoke casts the
 * values back to the types of the branch the mask picks. Most branches treat p1 as a Composer, do
 * not read p2, and call a screen's composable with the three values and a fixed flag value passed
 * through updateChangedFlags. Branches 6 and 10 instead treat the pair as a PointerInputChange and
 * an Offset from a drag and update drag state. The constructors differ in which argument lands in
 * which slot, so a constructor and the mask it sets must agree with the casts in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import J0.a
import J0.j
import J0.m
import J0.t
import J0.y
import account.AccountComposables
import activityui.ActivityComposables
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import charts.ChartComposables
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressSummaryComposables
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressTabComposables
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import common.CommonComposables
import composables.SharedComposables
import diary.MealComposables
import priveria.coroutines.PriveRiaViewModel
import food.FoodComposables
import listeners.FoodListener
import goals.GoalComposables
import goalstate.GoalUiState
import items.RegularItemComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mealitems.MealItemComposables
import mealselection.MealSelectionListener
import onboarding.PagerComposables
import photos.PhotoGridComposables
import photos.PhotoListComposables
import profilemodel.ProfileData
import profileui.ProfileComposables
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressComposables
import progress.WeightComposables
import progressdata.ProgressUiState
import settingsui.SettingsComposables
import settingsui.SettingsSheetComposables
import usersettings.UserSettingsState
import weight.WeightHistoryComposables
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Restart and pointer-input callbacks of several screens, selected by [mask].
 * The trailing Int parameters of the constructors only pick the overload.
 */
class ComposeLambda : Function2<Any, Any, Unit> {
    /**
     * The slots hold values of any type and get their meaning from mask; a value of the wrong
     * type, or a null cast to a non-null type, throws only when invoke runs.
     */
    @JvmField val prop0: Any?
    @JvmField val prop1: Any?
    @JvmField val prop2: Any?
    @JvmField val mask: Int

    /**
     * Stores the slots in argument order with the mask given; the first Int only picks the
     * overload.
     */
    constructor(ignored: Int, mask: Int, param0: Any?, param1: Any?, param2: Any?) {
        this.mask = mask
        this.prop0 = param0
        this.prop1 = param1
        this.prop2 = param2
    }

    /**
     * Mask 2 puts the User in prop0, the view model in prop1 and the ComposeParams in prop2, which
     * branch 2 passes on in the order ComposeParams, User, view model.
     */
    constructor(param0: ComposeParams, param1: User, param2: PriveRiaViewModel, ignored: Int) {
        this.mask = 2
        this.prop2 = param0
        this.prop0 = param1
        this.prop1 = param2
    }

    /**
     * Mask 14 puts the User in prop0, the ComposeParams in prop1 and the String in prop2; branch
     * 14 reorders them back to ComposeParams, String, User.
     */
    constructor(param0: ComposeParams, param1: String, param2: User, ignored: Int) {
        this.mask = 14
        this.prop1 = param0
        this.prop2 = param1
        this.prop0 = param2
    }

    /**
     * The User always lands in prop0 and the first argument in prop1, the layout of masks whose
     * branch reads prop0 as User, such as 9, 13, 15 and 17.
     */
    constructor(param0: Any?, param1: User, param2: Any?, ignored: Int, mask: Int) {
        this.mask = mask
        this.prop1 = param0
        this.prop0 = param1
        this.prop2 = param2
    }

    /**
     * Same slot order as the first constructor, with the mask as the last argument instead of an
     * overload marker.
     */
    constructor(param0: Any?, param1: Any?, param2: Any?, mask: Int) {
        this.mask = mask
        this.prop0 = param0
        this.prop1 = param1
        this.prop2 = param2
    }

    /**
     * Both parameters are Any because the same class serves composable calls, which get a Composer
     * and flags, and drag callbacks, which get a PointerInputChange and an Offset.
     */
    override fun invoke(p1: Any, p2: Any): Unit {
        when (mask) {
            0 -> ProfileComposables.ProfileContent(prop0 as User, prop1 as PriveRiaViewModel, prop2 as ProfileData, p1 as Composer, updateChangedFlags(585))
            1 -> ProfileSections.UserSection(prop0 as User, prop1 as UserSettingsState, prop2 as ComposeParams, p1 as Composer, updateChangedFlags(521))
            2 -> ProfileScreen.Content(prop2 as ComposeParams, prop0 as User, prop1 as PriveRiaViewModel, p1 as Composer, updateChangedFlags(585))
            3 -> SharedComposables.DateScreen(prop0 as ComposeParams, prop1 as androidx.fragment.app.Fragment, prop2 as String, p1 as Composer, updateChangedFlags(73))
            4 -> MealSelection.SelectedMeals(prop0 as ComposeParams, prop1 as List<*>, prop2 as MealSelectionListener, p1 as Composer, updateChangedFlags(585))
            5 -> MealSelection.HourPicker(prop0 as ComposeParams, prop1 as ArrayList<*>, prop2 as MealSelectionListener, p1 as Composer, updateChangedFlags(585))
            6 -> {
                // cursor handle drag: accumulate the drag and move the cursor handle
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                val dragTotal = prop0 as Ref.LongRef
                // Offsets are kept packed in a Long, so the total is unpacked, added to this
                // event's delta and packed back, making prop0 the running drag total; a total of
                // (10, 0) plus a delta of (5, 2) stores (15, 2).
                dragTotal.element = (Offset(dragTotal.element) + dragAmount).packedValue
                // The target is the start position in prop2 plus the running total, and prop2
                // itself stays unchanged; a start of (100, 40) plus a total of (15, 2) gives (115,
                // 42).
                val position = (Offset((prop2 as Ref.LongRef).element) + Offset(dragTotal.element)).packedValue
                val manager = prop1 as J0.T_2
                manager.y(y0.Q_2.Cursor, position)
                if (manager.t(manager.m())) {
                    // The change is consumed only when the check above returns true; otherwise it
                    // stays available to other pointer handlers.
                    change.consume()
                    manager.j?.a(9)
                }
            }
            7 -> ActivityComposables.ActivityContent(prop0 as h1.o_2, prop1 as androidx.fragment.app.Fragment, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(65))
            8 -> ProfileComposables.ProfileActions(prop0 as () -> Unit, prop1 as () -> Unit, prop2 as h1.o_2, p1 as Composer, updateChangedFlags(1))
            9 -> MealComposables.MealCard(prop1 as DailyRecord, prop0 as User, prop2 as Meal, p1 as Composer, updateChangedFlags(585))
            // Swipe drag: moves the horizontal offset animatable by the drag's x delta.
            10 -> {
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                val scope = prop0 as CoroutineScope
                val swipeDisabled = prop1 as MutableState<Boolean>
                val swipeOffsetXPx = prop2 as Animatable<Float, AnimationVector1D>
                // While the MutableState in prop1 holds true, drags are ignored and the change is
                // left unconsumed.
                if (!swipeDisabled.value) {
                    // snapTo suspends, so each drag event launches its own coroutine in the scope
                    // from prop0, which jumps the offset by the x delta without animating; an
                    // offset of 30f and a drag x of -12f snaps to 18f.
                    scope.launch { swipeOffsetXPx.snapTo(swipeOffsetXPx.value + dragAmount.x) }
                    // The change is consumed right away, before the launched snap has run.
                    change.consume()
                }
            }
            11 -> RegularItemComposables.RegularItemRow(prop0 as ComposeParams, prop1 as RegularItem, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(457))
            12 -> FoodComposables.FoodRow(prop0 as ComposeParams, prop1 as Food, prop2 as FoodListener, p1 as Composer, updateChangedFlags(73))
            13 -> SettingsComposables.SettingsContent(prop1 as ComposeParams, prop0 as User, prop2 as SettingsActions, p1 as Composer, updateChangedFlags(73))
            14 -> CommonComposables.TitledSection(prop1 as ComposeParams, prop2 as String, prop0 as User, p1 as Composer, updateChangedFlags(4105))
            15 -> AccountComposables.AccountSection(prop0 as User, prop1 as ComposeParams, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(73))
            16 -> SettingsSheetComposables.SettingsSheet(prop0 as User, prop1 as ComposeParams, prop2 as P0.d0_2, p1 as Composer, updateChangedFlags(73))
            17 -> MealItemComposables.MealPlanSection(prop1 as ComposeParams, prop0 as User, prop2 as MealPlanActions, p1 as Composer, updateChangedFlags(73))
            18 -> PagerComposables.AnimatedPager(prop0 as androidx.compose.foundation.pager.PagerState, prop1 as List<*>, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(385))
            19 -> ProgressComposables.ProgressOptions(prop0 as (Any?) -> Unit, prop1 as (Any?) -> Unit, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(7))
            20 -> WeightComposables.WeightEntry(prop0 as Date, prop1 as WeightImmutable, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(9))
            21 -> GoalComposables.GoalCard(prop0 as GoalUiState, prop1 as () -> Unit, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(1))
            22 -> WeightHistoryComposables.WeightRow(prop0 as User, prop1 as WeightImmutable, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(9))
            23 -> WeightHistoryComposables.WeightActions(prop0 as () -> Unit, prop1 as () -> Unit, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(1))
            24 -> PhotoListComposables.PhotoList(prop0 as List<*>, prop1 as () -> Unit, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(9))
            25 -> PhotoGridComposables.PhotoGrid(prop0 as List<*>, prop1 as () -> Unit, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(9))
            26 -> ProgressTabComposables.ProgressTabs(prop0 as () -> Unit, prop1 as (Any?) -> Unit, prop2 as (Any?) -> Unit, p1 as Composer, updateChangedFlags(385))
            27 -> ChartComposables.ChartCard(prop0 as ProgressUiState, prop1 as () -> Unit, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(9))
            // Branch 28 takes a ProgressUiState, a ComposeParams and a third value; any mask past
            // this line reaches the else branch.
            28 -> SharedComposables.ProgressScreen(prop0 as ProgressUiState, prop1 as ComposeParams, prop2 as h.d_2, p1 as Composer, updateChangedFlags(73))
            else -> ProgressSummaryComposables.ProgressSummary(prop0 as User, prop1 as () -> Unit, prop2 as () -> Unit, p1 as Composer, updateChangedFlags(9))
        }
    }
}
