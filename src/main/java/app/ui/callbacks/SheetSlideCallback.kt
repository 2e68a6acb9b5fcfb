/*
 * Bottom-sheet callback whose kind selects the target's type and behaviour. For kinds 0 to 3,
 * state changes are only logged. Once the sheet is hidden, kind 4 cancels a BottomSheetDialog and
 * any other kind dismisses a BottomSheetDialogFragment. On slides, kinds 0 to 3 react when the
 * sheet is dragged down past a threshold, either handing off to the fragment or pinning the sheet
 * expanded and raising a delayed follow-up or an alert.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dispatch.DispatchRunnable
import app.dialog.ComposeFragment
import app.dialog.DialogCallback
import app.plan.actions.FoodsSlideRunnable
import app.ui.actions2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

class SheetSlideCallback(val target: Any, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() { override fun onStateChanged(view: View, newState: Int) {
    when (kind) {
        0 -> println("stateChanged $newState")
        1 -> println("STATE_CHANGE -> $newState")
        2 -> println("STATE_CHANGE -> $newState")
        3 -> println("stateChanged $newState")
        4 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (target as BottomSheetDialog).cancel()
        }
        else -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (target as BottomSheetDialogFragment).dismissAfterAnimation()
        }
    }
}

    override fun onSlide(view: View, slideOffset: Float) { when (kind) {
        0 -> {
            println("onSlide $slideOffset")
            // slideOffset runs from 0 when collapsed to -1 when hidden, so -0.5 means dragged more
            // than halfway toward hidden; onSlide fires repeatedly during one drag.
            if (slideOffset < -0.5f) {
                val target = target as LogItemBottomSheet
                // Only hands off to the sheet when there is pending data or unsaved changes;
                // otherwise the slide continues normally.
                if (target.tallariaViewModel.currentState.value?.pendingData != null || target.tallariaViewModel.hasUnsavedChanges.value == true) {
                    target.handleSlideDown()
                }
            }
        }
        1 -> {
            println("SLIDE... -> $slideOffset")
            if (slideOffset < -0.6) {
                val target = target as FoodsFragment
                // A locked fragment skips all handling, including the pinning below.
                if (target.isLocked) return

                // The sheet is pinned expanded whether or not the check below passes.
                target.mBottomSheetBehavior.isHideable = false
                target.mBottomSheetBehavior.isDraggable = false
                target.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                println("isCustomFood ${target.isCustomFood()}")

                // && binds tighter than ||, so this reads hasCustomFood, or hasRecipe, or a
                // selected food that is not saved; e.g. with no custom food or recipe, a selected
                // food and isSaved false, it gives true.
                if (target.hasCustomFood() || target.hasRecipe() || target.selectedFood != null && !target.isSaved()) {
                    target.clearSearch()
                    // Posted on the main looper to run one second later, after clearSearch has
                    // run.
                    Handler(Looper.getMainLooper()).postDelayed(FoodsSlideRunnable(target, 1),
                        1000
                    )
                }
            }
        }
        2 -> {
            println("SLIDE... -> $slideOffset")
            if (slideOffset < -0.6) {
                val target = target as NumberOfMealsFragment
                target.mBottomSheetBehavior.isHideable = false
                target.mBottomSheetBehavior.isDraggable = false
                target.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                if (!target.hasMeals()) {
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(target, 4), 1000)
                }
            }
        }
        3 -> {
            println("onSlide $slideOffset")
            // A smaller threshold than the other kinds, so even a slight downward drag raises the
            // discard alert.
            if (slideOffset < -0.1) {
                val target = target as ComposeFragment
                // isDialogShown keeps alerts from stacking while onSlide keeps firing during the
                // same drag.
                if (!target.isDialogShown && target.stateViewModel().shouldConfirmExit.value == true) {
                    target.bottomSheetBehavior?.isHideable = false
                    target.isDialogShown = true

                    ViewUtils.showAlertDialog(
                        target, AlertDialogObject(
                            title = target.getString(R.string.discard_meal_alert_title),
                            description = target.getString(R.string.discard_alert_message),
                            btn_positive = target.getString(R.string.stay),
                            btn_negative = target.getString(R.string.cancel),
                            positiveAction = DialogCallback(target, 3),
                            negativeAction = DialogCallback(target, 4),
                            isCancelable = false,
                        ),
                        false, 6
                    )
                }
            }
        }
        else -> Unit
    } }

}
