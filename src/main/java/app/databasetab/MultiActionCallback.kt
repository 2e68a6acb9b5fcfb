/*
 * Bundles two arbitrary values, a boolean and a kind into a one-argument function whose invoke
 * casts the argument and the stored values to what that kind expects. Kind 0 reacts to a
 * FocusState, 1 stores a measured height into FoodViewModel, 2 registers two semantics entries, 3
 * calls copyMeal from a day fragment, 4 draws rotated content, and any other kind may switch the
 * planned day from a recipe list. Every branch returns Unit, and a mismatched cast throws
 * ClassCastException.
 */
package app.databasetab

import android.view.View
import app.dateutil.DateExtensions
import app.diary.MealPlanBuilderDayFragment
import app.diary.MealPlanBuilderViewModel
import app.diary.PlanWeekFragment
import app.dispatch2.DailyRecordList
import app.food.viewmodel.FoodViewModel
import app.shared.SharedViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import recipes.adapter.RecipeListAdapter
import java.util.Date
import O1.h
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MultiActionCallback : (Any?) -> Any? {

  val kind: Int
  val firstArg: Any?
  val secondArg: Any?
  val enabled: Boolean

  /**
   * Both constructors set the same four fields and differ only in parameter order; kind is not
   * range-checked, so values other than 0 to 4 reach the last branch.
   */
  constructor(firstArg: Any?, secondArg: Any?, enabled: Boolean, kind: Int) {
    this.kind = kind
    this.firstArg = firstArg
    this.secondArg = secondArg
    this.enabled = enabled
  }

  constructor(enabled: Boolean, firstArg: Any?, secondArg: Any?, kind: Int) {
    this.kind = kind
    this.enabled = enabled
    this.firstArg = firstArg
    this.secondArg = secondArg
  }

  override fun invoke(arg: Any?): Any? {
    val thisArg = this
    when (kind) {
      0 -> {
        val arg1 = thisArg.firstArg
        val arg2 = thisArg.secondArg
        val focusState = arg as androidx.compose.ui.focus.FocusState
        // Focus only has an effect when enabled is false: the first holder takes isFocused, and if
        // that is now true the second holder is reset to a new W1.w_2 built from an empty string
        // and R1.s_2.c(0, 0).
        if (!thisArg.enabled) {
          (arg1 as T0.b0_2<Any?>).setValue((focusState as androidx.compose.ui.focus.FocusState).isFocused)
          if (arg1.getValue() as Boolean) {
            val length = ((arg2 as T0.b0_2<Any?>).getValue() as W1.w_2).a.e.length
            R1.s_2.c(length, length)
            arg2.setValue(W1.w_2("", R1.s_2.c(0, 0), 4))
          }
        }
        return Unit
      }
      1 -> {
        val arg1 = thisArg.firstArg
        val arg2 = thisArg.secondArg
        val size = arg as e2.l
        val density = arg1 as androidx.compose.ui.unit.Density
        val foodViewModel = arg2 as FoodViewModel
        // Both values come from the low 32 bits of size.a; heightDp also goes through density.U,
        // while heightPx keeps the raw integer.
        val heightDp = density.U((size.a and 0xffffffffL).toInt())
        val heightPx = (size.a and 0xffffffffL).toInt()
        // Atomically replace the stored values with the measured height
        val measuredHeightPx = foodViewModel.measuredHeightPx
        var currentPx: Any?
        do {
          currentPx = measuredHeightPx.getValue()
        } while (!measuredHeightPx.j(currentPx, heightPx))
        val measuredHeightDp = foodViewModel.measuredHeightDp
        var currentDp: Any?
        do {
          currentDp = measuredHeightDp.getValue()
        } while (!measuredHeightDp.j(currentDp, e2.f_2(heightDp)))
        if (!thisArg.enabled) {
          // Only the first positive measurement is kept here
          val firstMeasuredHeightDp = foodViewModel.firstMeasuredHeightDp
          // A stored d of zero or below counts as unset; for example, measurements of 0, 120 and
          // then 200 leave it at 0, then 120, then still 120.
          if ((firstMeasuredHeightDp.getValue() as e2.f_2).d.compareTo(0f) <= 0) {
            var currentFirst: Any?
            do {
              currentFirst = firstMeasuredHeightDp.getValue()
            } while (!firstMeasuredHeightDp.j(currentFirst, e2.f_2(heightDp)))
          }
        }
        return Unit
      }
      2 -> {
        val arg1 = thisArg.firstArg
        val arg2 = thisArg.secondArg
        val receiver = arg as SemanticsPropertyReceiver
        val state = arg1 as androidx.compose.foundation.pager.PagerState?
        val scope = arg2 as kotlinx.coroutines.CoroutineScope?
        if (thisArg.enabled) {
          val firstAction = u0.o_2(state, scope, 0)
          receiver.h(O1.j_2.x, O1.a_2(null, firstAction))
          val secondAction = u0.o_2(state, scope, 1)
          receiver.h(O1.j_2.z, O1.a_2(null, secondAction))
          return Unit
        }
        val firstAction = u0.o_2(state, scope, 2)
        receiver.h(O1.j_2.y, O1.a_2(null, firstAction))
        val secondAction = u0.o_2(state, scope, 3)
        receiver.h(O1.j_2.A, O1.a_2(null, secondAction))
        return Unit
      }
      3 -> {
        val arg1 = thisArg.firstArg
        val arg2 = thisArg.secondArg
        val view = arg as View
        val fragment = arg1 as MealPlanBuilderDayFragment
        val meal = arg2 as Meal
        // While an action is locked, the click is ignored, with no logging.
        if (fragment.mealPlanBuilderViewModel.isActionLocked) {
          return Unit
        }
        AppUtils.logMessage(meal.uid, "Copy Meal Clicked. Meal ID: ", "MenuAction")
        // enabled only chooses which analytics event is sent; copyMeal runs either way, and
        // mUserViewModel must be non-null or !! throws.
        if (thisArg.enabled) {
          fragment.draletoAnalyticsManager.logCopyMealClicked("mealThreeDots")
        } else {
          fragment.draletoAnalyticsManager.logDuplicateMealClicked("mealThreeDots")
        }
        val viewModel = fragment.mealPlanBuilderViewModel
        val mUserViewModel = fragment.mUserViewModel
        viewModel.copyMeal(meal, mUserViewModel!!)
        fragment.onMealCopied()
        return Unit
      }
      4 -> {
        val arg1 = thisArg.firstArg
        val arg2 = thisArg.secondArg
        val drawObject = arg2 as o1.Q_2?
        val contentScope = arg as androidx.compose.ui.graphics.drawscope.ContentDrawScope
        val degreesDelegate = arg1 as f0.H_2
        // The angle is read from the delegate's f state on each call.
        val degrees = (degreesDelegate.f.getValue() as Number).toFloat()
        val node = contentScope as G1.M_2
        val drawScope = node.d
        val center = drawScope.A0()
        val drawContext = drawScope.e
        // previousSize is captured before any change so the finally block can pass it to
        // restoreDrawContext even when drawing throws.
        val previousSize = drawContext.x()
        drawContext.k().d()
        // Draw rotated around the center, then restore the canvas state
        try {
          (drawContext.d as k2.t_2).i(center, degrees)
          // The float argument is the high 32 bits of drawScope.g() reinterpreted as float bits.
          q1.e_2.O0(contentScope, drawObject, Float.fromBits((drawScope.g() shr 32).toInt()), 0L, 0.0f, 5, 60)
        } finally {
          AppUtils.restoreDrawContext(drawContext, previousSize)
        }
        if (thisArg.enabled) {
          node.b()
        }
        return Unit
      }
      else -> {
        val view = arg as View
        val adapter = thisArg.firstArg as RecipeListAdapter
        val dailyRecord = thisArg.secondArg as DailyRecordList
        // The range check applies only when enabled; bounds are inclusive, so a day equal to
        // startDate or endDate passes.
        if (thisArg.enabled) {
          val startDate = RecipeListAdapter.getStartDate(adapter)
          val endDate = RecipeListAdapter.getEndDate(adapter)
          val day = DateExtensions.toComparableDay(dailyRecord.record.realRegistrationDate)
          // Ignore days outside the adapter's date range
          if (day.compareTo(startDate) < 0 || day.compareTo(endDate) > 0) {
            return Unit
          }
        }
        val viewModel = adapter.viewModel as MealPlanBuilderViewModel
        val current = (viewModel.currentDailyRecord.d as zl.u0_2<*>).getValue()
        // Switches only if this is not the current record and either no date limit applies or the
        // day is on or after earliestAllowedDate; current must be non-null or !! throws.
        if ((current!! as DailyRecord).dailyRecordID != dailyRecord.record.dailyRecordID
            && (!(adapter.sharedViewModelDelegate.getValue() as SharedViewModel).hasDateLimit()
                || DateExtensions.toComparableDay(dailyRecord.record.realRegistrationDate)
                    .compareTo(DateExtensions.toComparableDay(viewModel.earliestAllowedDate)) >= 0)) {
          val realRegistrationDate = dailyRecord.record.realRegistrationDate
          val planWeekFragment = adapter.hostFragment as PlanWeekFragment
          planWeekFragment.draletoAnalyticsManager.logPlanDayChanged()
          val builderViewModel = planWeekFragment.mealPlanBuilderViewModel
          var selectedDate = planWeekFragment.mealPlanBuilderViewModel.selectedDate.getValue() as Date?
          if (selectedDate == null) {
            selectedDate = Date()
          }
          val user = planWeekFragment.mMenuSharedViewModels.currentUser.getValue()
          // currentUser must hold a value, since user!! throws on null.
          builderViewModel.switchDay(selectedDate, realRegistrationDate, user!! as User, false, planWeekFragment.mPlanViewmodel)
        }
        return Unit
      }
    }
  }
}
