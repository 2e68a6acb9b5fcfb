/*
 * Reacts to a bottom sheet being dragged, with variant choosing the behaviour and the types that
 * target and host must have. Variants 0, 4 and 7 keep a Ref.BooleanRef in target: onSlide arms and
 * disarms it by offset, and onStateChanged reads it to dismiss the host. Variants 1, 2, 3, 6, 7
 * and the default branch can instead lock the sheet open once it is dragged far enough and show a
 * confirm-exit alert. The fragment's exitDialogShown guards that alert so it opens once. Variants
 * 2 and 5 also hide the keyboard and pass the dialog window to a_2.o during the drag.
 */
package app.animation2

import android.util.Log
import android.view.View
import app.actions.DialogActionLambda
import app.calendar.week.DispatchLambda
import app.categories.FoodScanFragment
import app.database.DatabaseFragmentCallback
import app.diary.MealPlanBuilderActionLambda
import app.editing.EditingActionLambda
import app.editing.EditingBottomSheet
import app.exercises.ExerciseDialogFragment
import app.flows.SheetDialogActionLambda
import app.journal.EntryActionLambda
import app.journal.EntryBottomSheet
import app.logging.LogItemActionLambda
import app.recipe.FoodNameDialog
import app.recipe.RecipeArgumentProvider
import app.recipe.RecipeBottomSheet
import checkin.InsetBottomSheetDialog as SearchSheetDialog
import utils.hideKeyboard
import app.ui.actions2.showAlertDialog
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlin.jvm.internal.Ref

/**
 * Bottom sheet callback shared by several sheets; [variant] selects the behaviour
 * and decides how [target] and [host] are interpreted.
 */
class SheetSlideCallback(
    private val target: Any,
    private val host: Any,
    private val variant: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * The sheet dialogs' form for the variants that keep a dismissal flag (0, 4, 7): the flag
     * starts as [armed] (0 = not armed) and [fragment] is the sheet the settled state acts on.
     */
    constructor(armed: Int, fragment: Any, sheetKind: Int) :
        this(Ref.BooleanRef().apply { element = armed != 0 }, fragment, sheetKind)

    /** The sheet dialogs' form for the variants that act on [fragment] and its own [dialog]. */
    constructor(fragment: Any, dialog: SheetDialog, sheetKind: Int) :
        this(fragment as Any, dialog as Any, sheetKind)

    /**
     * Called many times while the sheet moves. slideOffset goes from 0 at the collapsed height
     * down to -1 when hidden, so every threshold here is a negative fraction of the drag toward
     * hiding.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (variant) {
            0 -> {
                Log.d("slideOffset_food", slideOffset.toString())
                // target must be the Ref.BooleanRef built by the (armed, fragment, sheetKind)
                // constructor; any other type throws ClassCastException here.
                val flag = target as Ref.BooleanRef
                // Example: a drag to -0.5 arms the flag, and dragging back to -0.1 before release
                // disarms it, so the sheet is kept. An offset of exactly -0.2, or any positive
                // offset, leaves the flag as it was.
                if (slideOffset < -0.2f && slideOffset >= -1.0f) {
                    flag.element = true
                } else if (slideOffset > -0.2f && slideOffset <= 0.0f) {
                    flag.element = false
                }
            }
            1 -> {
                // Compared as a Double. Past -0.6 the alert opens only if exitDialogShown is still
                // false, so later callbacks in the same drag do not stack a second alert.
                if (slideOffset < -0.6) {
                    val fragment = target as EditingBottomSheet
                    if (!fragment.exitDialogShown) {
                        // Turning off hideable and draggable and setting state 3 (STATE_EXPANDED)
                        // pulls the sheet back up and holds it while the alert shows. The alert is
                        // non-cancelable, so the user must press accept, which goes to
                        // EditingActionLambda on the fragment, or cancel, which goes to
                        // DialogActionLambda on the host.
                        fragment.mBottomSheetBehavior.isHideable = false
                        fragment.exitDialogShown = true
                        fragment.mBottomSheetBehavior.isDraggable = false
                        fragment.mBottomSheetBehavior.state = 3
                        val title = fragment.getString(2132017311)
                        val message = fragment.getString(2132017620)
                        val acceptBtnText = fragment.getString(2132017212)
                        val cancelBtnText = fragment.getString(2132017559)
                        val onAcceptAction = EditingActionLambda(fragment, 8)
                        // In this variant host must be a SheetDialog; otherwise the cast throws.
                        val onCancelAction = DialogActionLambda(host as SheetDialog, 14)
                        fragment.showAlertDialog(AlertDialogObject(title, message, acceptBtnText = acceptBtnText, cancelBtnText = cancelBtnText, onConfirmAction = onAcceptAction, onCancelAction = onCancelAction, isCancelable = false))
                    }
                }
            }
            2 -> {
                println("onSlide $slideOffset")
                val fragment = target as LogItemBottomSheet
                // Hides the keyboard only while the fragment reports it open and the drag has
                // passed -0.1.
                if (slideOffset < -0.1f && fragment.isKeyboardOpen) {
                    fragment.hideKeyboard()
                }
                if (slideOffset < -0.35f) {
                    val window = (host as SheetDialog).window
                    // window can be null, and then the call is skipped.
                    if (window != null) {
                        a_2.o(0, window)
                    }
                }
                // Unlike variants 1, 3 and 6, this alert also needs shouldConfirmExit, and it uses
                // a lower -0.5 threshold. Its message is empty, and both of its buttons call back
                // into the fragment through LogItemActionLambda.
                if (fragment.shouldConfirmExit && !fragment.exitDialogShown && slideOffset < -0.5f) {
                    fragment.exitDialogShown = true
                    fragment.mBottomSheetBehavior.isHideable = false
                    fragment.mBottomSheetBehavior.isDraggable = false
                    fragment.mBottomSheetBehavior.state = 3
                    val title = fragment.getString(2132017315)
                    val acceptBtnText = fragment.getString(2132022026)
                    val cancelBtnText = fragment.getString(2132019830)
                    val onAcceptAction = LogItemActionLambda(fragment, 19)
                    val onCancelAction = LogItemActionLambda(fragment, 20)
                    fragment.showAlertDialog(AlertDialogObject(title, "", -1, acceptBtnText, cancelBtnText, onConfirmAction = onAcceptAction, onCancelAction = onCancelAction, isCancelable = false))
                }
            }
            // Same confirm-exit flow as variant 1, with the same string resources, but for
            // EntryBottomSheet. Accept goes to EntryActionLambda and cancel to
            // SheetDialogActionLambda on the host dialog.
            3 -> {
                println("SLIDE... -> $slideOffset")
                if (slideOffset < -0.6) {
                    val fragment = target as EntryBottomSheet
                    if (!fragment.exitDialogShown) {
                        fragment.mBottomSheetBehavior.isHideable = false
                        fragment.exitDialogShown = true
                        fragment.mBottomSheetBehavior.isDraggable = false
                        fragment.mBottomSheetBehavior.state = 3
                        val title = fragment.getString(2132017311)
                        val message = fragment.getString(2132017620)
                        val acceptBtnText = fragment.getString(2132017212)
                        val cancelBtnText = fragment.getString(2132017559)
                        val onAcceptAction = EntryActionLambda(fragment, 4)
                        val onCancelAction = SheetDialogActionLambda(host as SheetDialog, 5)
                        fragment.showAlertDialog(AlertDialogObject(title, message, acceptBtnText = acceptBtnText, cancelBtnText = cancelBtnText, onConfirmAction = onAcceptAction, onCancelAction = onCancelAction, isCancelable = false))
                    }
                }
            }
            // Same arm and disarm rules as variant 0. The only difference is that onStateChanged
            // dismisses a FoodScanFragment host.
            4 -> {
                Log.d("slideOffset_food", slideOffset.toString())
                val flag = target as Ref.BooleanRef
                if (slideOffset < -0.2f && slideOffset >= -1.0f) {
                    flag.element = true
                } else if (slideOffset > -0.2f && slideOffset <= 0.0f) {
                    flag.element = false
                }
            }
            // Only hides the keyboard past -0.1, with no isKeyboardOpen check, and passes the
            // window on past -0.35. It never locks the sheet or shows an alert.
            5 -> {
                println("onSlide $slideOffset")
                if (slideOffset < -0.1f) {
                    (target as ExerciseDialogFragment).hideKeyboard()
                }
                if (slideOffset < -0.35f) {
                    val window = (host as SheetDialog).window
                    if (window != null) {
                        a_2.o(0, window)
                    }
                }
            }
            6 -> {
                println("SLIDE... -> $slideOffset")
                // Confirm-exit for FoodNameDialog with its own title, message and accept strings.
                // Accept goes to RecipeArgumentProvider on the fragment and cancel to
                // DispatchLambda on the host dialog.
                if (slideOffset < -0.6) {
                    val fragment = target as FoodNameDialog
                    if (!fragment.exitDialogShown) {
                        fragment.exitDialogShown = true
                        fragment.mBottomSheetBehavior.isHideable = false
                        fragment.mBottomSheetBehavior.isDraggable = false
                        fragment.mBottomSheetBehavior.state = 3
                        val title = fragment.getString(2132018717)
                        val message = fragment.getString(2132018716)
                        val acceptBtnText = fragment.getString(2132018709)
                        val cancelBtnText = fragment.getString(2132017559)
                        val onAcceptAction = RecipeArgumentProvider(fragment, 1)
                        val onCancelAction = DispatchLambda(host as SheetDialog, 12)
                        fragment.showAlertDialog(AlertDialogObject(title, message, acceptBtnText = acceptBtnText, cancelBtnText = cancelBtnText, onConfirmAction = onAcceptAction, onCancelAction = onCancelAction, isCancelable = false))
                    }
                }
            }
            // Here the roles are swapped: target is the Ref.BooleanRef and host is the
            // RecipeBottomSheet, both of which the casts require.
            7 -> {
                // This arms dismissal like variant 0, and likewise disarms it when the sheet
                // comes back to between -0.2 and 0.
                if (slideOffset > -0.2f && slideOffset <= 0.0f) {
                    (target as Ref.BooleanRef).element = false
                }
                // Arms first. When an exit alert is due, it disarms again, so the STATE_SETTLING
                // that follows does not dismiss the sheet in onStateChanged. The alert is due only
                // if none was shown yet, the sheet is not in meal-item mode and isPremiumLazy
                // holds true; otherwise the flag stays armed and the drag can dismiss.
                if (slideOffset < -0.2f && slideOffset >= -1.0f) {
                    val flag = target as Ref.BooleanRef
                    flag.element = true
                    val sheet = host as RecipeBottomSheet
                    val showExitDialog = !sheet.exitDialogShown && !sheet.isMealItemMode()
                    // isPremiumLazy.value must hold a Boolean, or the cast throws. Example: when
                    // it is true, not in meal-item mode, and the sheet is dragged to -0.4, the
                    // flag ends up false, the sheet is locked and showExitDialog runs once.
                    if (showExitDialog && (sheet.isPremiumLazy.value as Boolean)) {
                        flag.element = false
                        sheet.mBottomSheetBehavior.isHideable = false
                        sheet.exitDialogShown = true
                        sheet.mBottomSheetBehavior.isDraggable = false
                        sheet.mBottomSheetBehavior.state = 3
                        sheet.showExitDialog()
                    }
                }
            }
            else -> {
                // Any variant outside 0 to 7 lands here, with target a DatabaseFragment and host
                // the SearchSheetDialog.
                println("SLIDE... -> $slideOffset")
                val fragment = target as DatabaseFragment
                // The alert is due only when shouldWarnOnExit is set and something is selected. In
                // selection mode, or when isFromBottomSheet() is true, selectedItems is checked;
                // otherwise the search view model's selectedServings is. Example: no selection
                // mode, one serving selected, drag to -0.7, and the sheet locks and the alert
                // opens once. With nothing selected the drag goes on.
                if (fragment.shouldWarnOnExit &&
                    when {
                        fragment.isSelectionMode || fragment.isFromBottomSheet() -> !fragment.selectedItems.isEmpty()
                        else -> !fragment.searchViewModel.selectedServings.value.isEmpty()
                    } &&
                    slideOffset < -0.6 && !fragment.exitDialogShown
                ) {
                    fragment.mBottomSheetBehavior.isHideable = false
                    fragment.exitDialogShown = true
                    fragment.mBottomSheetBehavior.isDraggable = false
                    fragment.mBottomSheetBehavior.state = 3
                    val title = fragment.getString(2132017311)
                    val message = fragment.getString(2132019176)
                    val acceptBtnText = fragment.getString(2132017212)
                    val cancelBtnText = fragment.getString(2132017559)
                    val onAcceptAction = DatabaseFragmentCallback(fragment, 0)
                    val onCancelAction = MealPlanBuilderActionLambda(host as SearchSheetDialog, 25)
                    fragment.showAlertDialog(AlertDialogObject(title, message, acceptBtnText = acceptBtnText, cancelBtnText = cancelBtnText, onConfirmAction = onAcceptAction, onCancelAction = onCancelAction, isCancelable = false))
                }
            }
        }
    }


    /**
     * Called on each state change. Only variants 0, 4 and 7 act: entering STATE_SETTLING while the
     * flag is armed dismisses the host instead of waiting for the sheet to finish settling. The
     * other variants only log, and variant 1 does nothing.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (variant) {
            0 -> {
                Log.d("slideOffset_food", "newState $newState")
                if (newState == BottomSheetBehavior.STATE_SETTLING && (target as Ref.BooleanRef).element) {
                    // host must be a BarcodeScanFragment for variant 0; variant 4 needs a
                    // FoodScanFragment and variant 7 a RecipeBottomSheet.
                    val fragment = host as BarcodeScanFragment
                    fragment.dismiss()
                }
            }
            1 -> {
            }
            2 -> println("stateChanged $newState")
            3 -> {
                println("STATE_CHANGE -> $newState")
            }
            4 -> {
                Log.d("slideOffset_food", "newState $newState")
                if (newState == BottomSheetBehavior.STATE_SETTLING && (target as Ref.BooleanRef).element) {
                    val fragment = host as FoodScanFragment
                    fragment.dismiss()
                }
            }
            5 -> println("stateChanged $newState")
            6 -> {
                println("STATE_CHANGE -> $newState")
            }
            7 -> {
                // The flag is false whenever variant 7's onSlide has just opened the exit alert,
                // so the settle that state 3 starts does not dismiss the sheet.
                if (newState == BottomSheetBehavior.STATE_SETTLING && (target as Ref.BooleanRef).element) {
                    val fragment = host as RecipeBottomSheet
                    fragment.dismiss()
                }
            }
            else -> {
                println("STATE_CHANGE -> $newState")
            }
        }
    }
}
