/*
 * Customizes a Material bottom sheet dialog when it is attached to its window, picking one of 29
 * numbered setups, or a fallback, by the integer sheetKind. Every branch runs the base attach
 * first. Almost all branches then cast owner to the single fragment type that kind expects, pass
 * the window to setLightStatusBar with false, set fitsSystemWindows to false on the coordinator
 * and container views, and install an insets listener on the coordinator. Many branches also take
 * the BottomSheetBehavior of design_bottom_sheet, store it in the fragment's mBottomSheetBehavior,
 * expand it and size its peek height from the screen height. The fragment and this dialog share
 * that field, and some branches add a slide callback to it.
 */
package app.animation2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callbacks.CallbackDispatcher
import app.callbacks.MultiModeCallback
import app.callbacks2.DispatchingCallback
import app.callbacks3.StatusBarColorSheet
import app.chat.ui.setLightStatusBar
import app.common.EdgeToEdgeBottomSheet
import app.dialogs2.ComposeFragment
import app.exercises.ExerciseDialogFragment
import app.exercises.ExerciseEditSheet
import app.food.viewmodel.FoodDescriptionSheet
import app.food.viewmodel.MultipleDaysDialogFragment
import app.categories.FoodScanFragment
import app.fullheight.FullHeightBottomSheet
import app.fullheight.FullHeightInsetsListener
import app.insets.InsetsModeListener
import app.listeners.ModeInsetsListener
import app.login.ui.BottomSheetFragment
import app.login.ui.LoginOptionsInsetsListener
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeFragment
import app.meals.RepetitiveMealsFragment
import app.menu.WeeklyBottomSheetFragment
import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.HeightPickerDialog
import app.onboarding.weight.ValuePickerBottomSheet
import app.onboarding.weight.WeightPickerFragment
import app.quickitem.QuickItemSheet
import app.recipe.FoodNameDialog
import app.recipe.RecipeDescriptionBottomSheet
import app.referral.ReferralBottomSheet
import app.referral.ReferralInsetsListener
import common.ExpandedBottomSheet
import app.sheets.InsetsBottomSheet
import app.ui.callbacks.PlannerTutorialInsetsListener
import app.ui.callbacks.PlannerTutorialSheetCallback
import app.ui.fragments.InsetsDialogFragment
import app.ui.insets.InsetsHandler
import shoppinglist.ShoppingListCalendarFragment
import app.viewinsets.ViewInsetsCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment

// Bottom sheet dialog shared by several fragments; [sheetKind] selects the owner-specific setup done on attach.
class SheetDialog(
    private val owner: BottomSheetDialogFragment,
    context: Context,
    theme: Int,
    private val sheetKind: Int,
) : BottomSheetDialog(context, theme) {
    /**
     * Does all its work in the branch chosen by sheetKind, and no branch returns early. The caller
     * must pair each kind with its fragment class: a mismatched owner throws ClassCastException at
     * the cast. Any value not listed below, negatives included, falls to the else branch, which
     * needs an EdgeToEdgeBottomSheet owner. The method runs on every attach, so a dialog attached
     * twice repeats its branch.
     */
    override fun onAttachedToWindow() {
        when (sheetKind) {
            0 -> {
                // The base BottomSheetDialog attach runs before the view changes below. The
                // assignments made afterwards are therefore the values that hold for this attach.
                super.onAttachedToWindow()

                // The cast comes before any view lookup, so a wrong owner type throws here even if
                // the sheet view is absent.
                val bottomSheetFragment = owner as SlidingBottomSheet

                // window is null when the dialog has no window, and setLightStatusBar is then
                // skipped.
                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // coordinator, container and design_bottom_sheet are view ids from the Material
                // bottom sheet dialog layout. findViewById returns null if a view is missing, and
                // each use in this branch is null-safe.
                val coordinator = findViewById<View>(R.id.coordinator)
                // With fitsSystemWindows off, the coordinator does not pad itself for the system
                // bars. The listener installed next takes over how window insets are applied to
                // it.
                coordinator?.fitsSystemWindows = false
                coordinator?.let {
                    // ViewCompat keeps one insets listener per view. This call replaces any
                    // listener set on the coordinator before, including one left by an earlier
                    // attach.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        MultiModeCallback(3),
                    )
                }

                // The container also stops fitting system windows, so neither parent of the sheet
                // adds system-bar padding of its own.
                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                // BottomSheetBehavior.from requires this frame to be a CoordinatorLayout child
                // that carries a BottomSheetBehavior. Otherwise it throws
                // IllegalArgumentException.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The fragment holds the live behavior in mBottomSheetBehavior. This branch
                    // writes the field and then configures the behavior through it, so the
                    // fragment's reference carries every setting made here.
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    // The sheet opens fully expanded instead of at its peek height.
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    val context = bottomSheetFragment.requireContext()
                    // The screen height comes from the fragment's own getScreenHeight.
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context at this point.
                    val screenHeight = bottomSheetFragment.getScreenHeight(context)
                    // The peek height equals the screen height. On a 2400-pixel screen the
                    // collapsed height is also 2400, so collapsing gives no lower resting position
                    // than expanded.
                    bottomSheetFragment.mBottomSheetBehavior.peekHeight = screenHeight
                    // Clips the sheet's children to its outline, so content stays within the shape
                    // of the sheet's background.
                    it.clipToOutline = true
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    // Each attach adds a fresh SheetSlideCallback with sheetKind 0 next to any
                    // callbacks already registered on this behavior.
                    bottomSheetFragment.mBottomSheetBehavior.addBottomSheetCallback(
                        SheetSlideCallback(
                            0,
                            fragment = owner,
                            sheetKind = 0,
                        ),
                    )
                }
            }

            1 -> {
                super.onAttachedToWindow()

                // Casts owner to BottomSheetFragment from the login UI package. A different owner
                // type throws ClassCastException before any view is touched.
                val bottomSheetFragment = owner as BottomSheetFragment

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                findViewById<View>(R.id.coordinator)?.let {
                    // Turned off before the listener is attached, so the insets reach
                    // MultiModeCallback instead of being consumed as coordinator padding.
                    it.fitsSystemWindows = false
                    // The same MultiModeCallback class as kind 0, but built with 7.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        MultiModeCallback(7),
                    )
                }

                // The container also stops fitting system windows.
                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                // The sheet frame is looked up as a FrameLayout. When it is missing, the whole
                // behavior setup below is skipped without error.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The behavior is stored in the fragment first, and every later setting goes
                    // through that stored reference.
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging stays on, so the user can still drag the expanded sheet.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    // Shadows context with the dialog's own context from Dialog.getContext, not
                    // the fragment's context.
                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    // heightPixels is the display height in pixels from the resources' display
                    // metrics. If any link in the safe-call chain is null, peekHeight keeps its
                    // previous value.
                    val screenHeight = displayMetrics?.heightPixels
                    screenHeight?.let { height ->
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = height
                    }
                }
            }

            // Only window and insets setup happens here. The sheet behavior stays as the base
            // dialog configured it, and no fragment field is written.
            2 -> {
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // The listener receives owner cast to LoginOptionsFragment. The cast only runs
                    // when a coordinator view exists, so a wrong owner type goes unnoticed when
                    // that view is missing.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        LoginOptionsInsetsListener(owner as LoginOptionsFragment),
                    )
                }

                // The container stops fitting system windows whether or not the coordinator was
                // found.
                findViewById<View>(R.id.container)?.fitsSystemWindows = false
            }

            3 -> {
                // This branch follows the kind 1 pattern, but the sheet is capped below full
                // screen height.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // MultiModeCallback is built with 11 for this kind.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        MultiModeCallback(11),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                // All behavior setup depends on the sheet frame being found.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The cast sits inside the let. A wrong owner type only throws when
                    // design_bottom_sheet exists.
                    val bottomSheetFragment = owner as MealSuggestionBottomSheet

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    // The sheet starts expanded. The height cap set below limits how tall the
                    // expanded sheet can be.
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    // Peek and max height are both 98 percent of the screen height, truncated by
                    // toInt. For example, 2400 pixels gives 2352, and 2345 gives 2298.1, stored as
                    // 2298.
                    screenHeight?.let { height ->
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = (height * 0.98).toInt()
                        // maxHeight caps the sheet's height. The expanded sheet therefore leaves
                        // about 2 percent of the screen uncovered at the top.
                        bottomSheetFragment.mBottomSheetBehavior.maxHeight = (height * 0.98).toInt()
                    }
                }
            }

            4 -> {
                // Unlike most kinds, this branch skips the status bar call and the
                // fitsSystemWindows changes and configures only the sheet behavior.
                super.onAttachedToWindow()
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Casts owner to RechangeFragment only after the sheet frame has been found.
                    val bottomSheetFragment = owner as RechangeFragment

                    // Stores the behavior in the fragment before expanding it.
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    // Sets the peek height to the full screen height, as in kind 1.
                    screenHeight?.let { height ->
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = height
                    }
                }
            }

            5 -> {
                // Same shape as kind 3, with a different callback argument and no height cap.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // MultiModeCallback is built with 15 for this kind.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        MultiModeCallback(15),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The FoodScanFragment cast only happens when design_bottom_sheet exists.
                    val bottomSheetFragment = owner as FoodScanFragment

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    // The full screen height becomes the peek height. No maxHeight is set, so the
                    // sheet's height limit is left unchanged.
                    screenHeight?.let { height ->
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = height
                    }
                }
            }

            6 -> {
                // A tutorial sheet whose fragment gets both an insets listener and a sheet
                // callback.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // The cast happens up front, so both the listener and the callback below work with
                // the same LogItemBottomSheet reference.
                val bottomSheetFragment = owner as LogItemBottomSheet

                // Coordinator: Manejar bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // PlannerTutorialInsetsListener gets the fragment and 2. The fragment
                    // therefore becomes reachable from the insets callbacks of the coordinator.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        PlannerTutorialInsetsListener(bottomSheetFragment, 2),
                    )
                }

                findViewById<View>(
                    R.id.container,
                )?.fitsSystemWindows = false

                // The behavior is stored and expanded only when the sheet frame exists. This
                // branch sets no peek height.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behaviorBot = BottomSheetBehavior.from(it)
                    bottomSheetFragment.mBottomSheetBehavior = behaviorBot
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true
                }
                // This call sits outside the let above. It reads mBottomSheetBehavior even when
                // design_bottom_sheet was not found and no behavior was assigned during this
                // attach.
                bottomSheetFragment.mBottomSheetBehavior.addBottomSheetCallback(
                    PlannerTutorialSheetCallback(bottomSheetFragment, 0),
                )
            }

            7 -> {
                // Window and insets setup only. The fragment goes to the insets listener, and its
                // behavior field is not touched.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as InsetsBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // CallbackDispatcher receives the InsetsBottomSheet owner together with 19.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        CallbackDispatcher(bottomSheetFragment, 19),
                    )
                }

                val container = findViewById<View>(R.id.container)
                // The container is looked up separately and stops fitting system windows even if
                // the coordinator was missing.
                container?.fitsSystemWindows = false
            }

            8 -> {
                // A full-height sheet that cannot be dragged.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as ExpandedBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // MultiModeCallback is built with 26 for this kind.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        MultiModeCallback(26),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                // The !! makes a missing design_bottom_sheet throw NullPointerException here. Most
                // other branches skip the behavior setup in that case instead.
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // The behavior setup here is not wrapped in a let, so it always runs once the
                // lookup above has succeeded.
                bottomSheetFragment.mBottomSheetBehavior = behavior
                bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With dragging off, the user cannot pull the sheet down from its expanded state
                // by drag.
                bottomSheetFragment.mBottomSheetBehavior.isDraggable = false

                val context = context

                // Get the screen metrics from the context
                val displayMetrics = context?.resources?.displayMetrics
                val screenHeight = displayMetrics?.heightPixels
                // The peek height still takes the full screen height, although dragging is
                // disabled.
                screenHeight?.let { height ->
                    bottomSheetFragment.mBottomSheetBehavior.peekHeight = height
                }
            }

            9 -> {
                // The window and coordinator steps run inside apply on the cast fragment.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as InsetsDialogFragment

                // The cast to InsetsDialogFragment is evaluated before apply. A wrong owner type
                // therefore throws before any window or view change.
                bottomSheetFragment.apply {
                    window?.let { window ->
                        setLightStatusBar(window, false)
                    }
                    // Coordinator: Manejar bordes
                    val coordinator = findViewById<View>(R.id.coordinator)
                    coordinator?.fitsSystemWindows = false

                    coordinator?.let {
                        // MultiModeCallback is built with 28 for this kind.
                        ViewCompat.setOnApplyWindowInsetsListener(
                            it,
                            MultiModeCallback(28),
                        )
                    }

                    findViewById<View>(R.id.container)?.fitsSystemWindows = false
                }
            }

            10 -> {
                // Kinds 10 to 13 share one shape. Each casts owner to a picker type and passes it
                // to CallbackDispatcher with its own number, and none of them touches the sheet
                // behavior.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as AgePickerBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // CallbackDispatcher is paired with the AgePickerBottomSheet owner and 24.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        CallbackDispatcher(bottomSheetFragment, 24),
                    )
                }

                val container = findViewById<View>(R.id.container)
                container?.fitsSystemWindows = false
            }

            11 -> {
                super.onAttachedToWindow()

                // This cast must match HeightPickerDialog, or ClassCastException is thrown before
                // the window is touched.
                val bottomSheetFragment = owner as HeightPickerDialog

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // CallbackDispatcher is built with the height picker and 25.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        CallbackDispatcher(bottomSheetFragment, 25),
                    )
                }

                val container = findViewById<View>(R.id.container)
                container?.fitsSystemWindows = false
            }

            12 -> {
                super.onAttachedToWindow()

                // Casts owner to ValuePickerBottomSheet, which is then handed to the insets
                // callback.
                val bottomSheetFragment = owner as ValuePickerBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // CallbackDispatcher is built with the value picker and 26.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        CallbackDispatcher(bottomSheetFragment, 26),
                    )
                }

                val container = findViewById<View>(R.id.container)
                container?.fitsSystemWindows = false
            }

            13 -> {
                super.onAttachedToWindow()

                // Casts owner to WeightPickerFragment for the last picker kind.
                val bottomSheetFragment = owner as WeightPickerFragment

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // CallbackDispatcher is built with the weight picker and 27.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        CallbackDispatcher(bottomSheetFragment, 27),
                    )
                }

                val container = findViewById<View>(R.id.container)
                container?.fitsSystemWindows = false
            }

            14 -> {
                // A full-height sheet whose insets listener receives only the fragment, with no
                // number.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                val bottomSheetFragment = owner as FullHeightBottomSheet

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // FullHeightInsetsListener is built from the cast fragment alone.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        FullHeightInsetsListener(bottomSheetFragment),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                // If the frame is found, its behavior is stored in the fragment, expanded and made
                // draggable.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    // The peek height equals the display height, so the collapsed and expanded
                    // heights coincide.
                    screenHeight?.let { height ->
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = height
                    }
                }
            }

            15 -> {
                // Like kind 14, but dragging is turned off and a referral-specific listener is
                // used.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // The cast happens before the coordinator lookup, so the listener always receives
                // a ReferralBottomSheet.
                val bottomSheetFragment = owner as ReferralBottomSheet

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // ReferralInsetsListener gets the fragment and 1.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ReferralInsetsListener(bottomSheetFragment, 1),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging is disabled, so the expanded sheet stays in place under drag
                    // gestures.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = false

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    screenHeight?.let {
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = it
                    }
                }
            }

            16 -> {
                // The only branch that also sets the status bar color directly.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                    // Set after setLightStatusBar, so this color is the last status bar change in
                    // this branch. ContextCompat resolves R.color.backgroundApp against the
                    // dialog's context and theme.
                    window.statusBarColor = ContextCompat.getColor(context, R.color.backgroundApp)
                }

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // InsetsModeListener is built with 18 and holds no reference to the fragment.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        InsetsModeListener(18),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The StatusBarColorSheet cast happens inside the let. Without a sheet frame,
                    // the owner type is never checked.
                    val bottomSheetFragment = owner as StatusBarColorSheet
                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging is off for this kind.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = false

                    val context = context

                    // Get the screen metrics from the context
                    val displayMetrics = context?.resources?.displayMetrics
                    val screenHeight = displayMetrics?.heightPixels
                    screenHeight?.let {
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = it
                    }
                }
            }

            17 -> {
                // Window and insets setup only, with no behavior changes.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // DispatchingCallback receives the RepetitiveMealsFragment owner and 10. The
                    // cast runs only when the coordinator is found.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        DispatchingCallback(owner as RepetitiveMealsFragment, 10),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false
            }

            18 -> {
                // Only the coordinator is changed here. The container keeps whatever
                // fitsSystemWindows value it had after the base attach.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // DispatchingCallback is built with the FoodsFragment owner and 16.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        DispatchingCallback(owner as FoodsFragment, 16),
                    )
                }
            }

            19 -> {
                // Like kind 18, this branch changes the coordinator but not the container.
                super.onAttachedToWindow()

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Manejar insets para bordes
                findViewById<View>(R.id.coordinator)?.let { coordinatorView ->
                    coordinatorView.fitsSystemWindows = false
                    // ViewInsetsCallback receives the coordinator view itself along with the
                    // ComposeFragment owner and 22.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        coordinatorView,
                        ViewInsetsCallback(owner as ComposeFragment, coordinatorView, 22),
                    )
                }
            }

            20 -> {
                // Mirrors kind 0, using ModeInsetsListener and a different SheetSlideCallback
                // kind.
                super.onAttachedToWindow()

                // Cast up front. Both the screen height lookup and the slide callback below depend
                // on this FoodDescriptionSheet.
                val bottomSheetFragment = owner as FoodDescriptionSheet

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                // ModeInsetsListener is built with 4 and has no fragment reference.
                coordinator?.let { view ->
                    ViewCompat.setOnApplyWindowInsetsListener(
                        view,
                        ModeInsetsListener(4),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // requireContext throws IllegalStateException if the fragment has no context
                    // during this attach.
                    val context = bottomSheetFragment.requireContext()
                    val screenHeight = bottomSheetFragment.getScreenHeight(context)
                    // The peek height comes from the fragment's getScreenHeight, as in kind 0,
                    // rather than from the display metrics.
                    bottomSheetFragment.mBottomSheetBehavior.peekHeight = screenHeight
                    it.clipToOutline = true
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    // Adds a SheetSlideCallback with sheetKind 4. Each attach registers a new one
                    // beside any already present.
                    bottomSheetFragment.mBottomSheetBehavior.addBottomSheetCallback(
                        SheetSlideCallback(
                            0,
                            fragment = owner,
                            sheetKind = 4,
                        ),
                    )
                }
            }

            21 -> {
                // No coordinator step: only the container stops fitting system windows, and no
                // insets listener is installed.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Casts owner to MultipleDaysDialogFragment only when the sheet frame is
                    // present.
                    val bottomSheetFragment = owner as MultipleDaysDialogFragment

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // Expanded and draggable, with the peek height left unchanged.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true
                }
            }

            22 -> {
                // Same steps as kind 21, for a different fragment type.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Casts owner to ShoppingListCalendarFragment only once the frame exists.
                    val bottomSheetFragment = owner as ShoppingListCalendarFragment

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // This branch sets no peek or max height, so the behavior keeps its existing
                    // sizing.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true
                }
            }

            23 -> {
                // Expands the sheet and sizes its peek height from the display metrics.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // ModeInsetsListener is built with 16.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ModeInsetsListener(16),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Casts owner to ExerciseDialogFragment inside the let.
                    val bottomSheetFragment = owner as ExerciseDialogFragment

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true
                    val screenHeight =
                        context
                            ?.resources
                            ?.displayMetrics
                            ?.heightPixels
                    // One safe-call chain reads the display height. A null anywhere in it leaves
                    // the peek height unchanged.
                    screenHeight?.let { bottomSheetFragment.mBottomSheetBehavior.peekHeight = it }
                }
            }

            24 -> {
                // Window and insets setup only, handing the edit sheet to DispatchingCallback.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // DispatchingCallback receives the ExerciseEditSheet owner and 26.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        DispatchingCallback(owner as ExerciseEditSheet, 26),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false
            }

            25 -> {
                // Both parents stop fitting system windows, but no insets listener is installed,
                // so insets reach the coordinator without custom handling.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Casts owner to WeeklyBottomSheetFragment only when the sheet frame exists.
                    val bottomSheetFragment = owner as WeeklyBottomSheetFragment

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // Dragging is disabled, so the expanded sheet cannot be dragged down.
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = false
                    val screenHeight =
                        context
                            ?.resources
                            ?.displayMetrics
                            ?.heightPixels
                    // The peek height is the full display height.
                    screenHeight?.let { bottomSheetFragment.mBottomSheetBehavior.peekHeight = it }
                }
            }

            26 -> {
                // Same shape as kind 23, for QuickItemSheet.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // ModeInsetsListener is built with 22.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ModeInsetsListener(22),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The cast must match QuickItemSheet, or ClassCastException is thrown when the
                    // frame is found.
                    val bottomSheetFragment = owner as QuickItemSheet

                    bottomSheetFragment.mBottomSheetBehavior = behavior
                    bottomSheetFragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true
                    // A shorter safe-call chain: the peek height is set only if every link from
                    // the context to heightPixels is non-null.
                    context
                        ?.resources
                        ?.displayMetrics
                        ?.heightPixels
                        ?.let { bottomSheetFragment.mBottomSheetBehavior.peekHeight = it }
                }
            }

            27 -> {
                // Sets up the behavior and registers a slide callback that is also given this
                // dialog.
                super.onAttachedToWindow()

                // Adaptación a bordes
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                findViewById<View>(R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                    // ModeInsetsListener is built with 23.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ModeInsetsListener(23),
                    )
                }

                findViewById<View>(R.id.container)?.fitsSystemWindows = false

                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val bottomSheetFragment = owner as FoodNameDialog
                    // Uses the fragment's context, not the dialog's. requireContext throws
                    // IllegalStateException if the fragment is detached.
                    val context = bottomSheetFragment.requireContext()
                    // Get the screen metrics from the context
                    val displayMetrics = context.resources?.displayMetrics
                    // The height is read before the behavior is stored. Only setting the peek
                    // height depends on it being non-null.
                    val screenHeight = displayMetrics?.heightPixels
                    bottomSheetFragment.mBottomSheetBehavior =
                        BottomSheetBehavior.from(bottomSheet)
                    // Same expanded state as the other branches, set through the setter form.
                    bottomSheetFragment.mBottomSheetBehavior.setState(
                        BottomSheetBehavior.STATE_EXPANDED,
                    )
                    bottomSheetFragment.mBottomSheetBehavior.isDraggable = true

                    screenHeight?.let {
                        bottomSheetFragment.mBottomSheetBehavior.peekHeight = it
                    }
                    // The callback receives this dialog and the fragment with sheetKind 6. The
                    // other SheetSlideCallback uses pass a leading 0 and no dialog.
                    bottomSheetFragment.mBottomSheetBehavior.addBottomSheetCallback(
                        SheetSlideCallback(
                            fragment = bottomSheetFragment,
                            dialog = this,
                            sheetKind = 6,
                        ),
                    )
                }
            }

            28 -> {
                // Window and insets setup only, using the RecipeDescriptionBottomSheet owner as a
                // type check.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as RecipeDescriptionBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // ModeInsetsListener is built with 24 and does not receive the fragment.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ModeInsetsListener(24),
                    )
                }

                val container = findViewById<View>(R.id.container)
                // The container stops fitting system windows even if no coordinator was found.
                container?.fitsSystemWindows = false
            }

            else -> {
                // The fallback for every unlisted sheetKind. The owner must be an
                // EdgeToEdgeBottomSheet, or the cast below throws.
                super.onAttachedToWindow()

                val bottomSheetFragment = owner as EdgeToEdgeBottomSheet

                window?.let { window ->
                    setLightStatusBar(window, false)
                }

                // Coordinator: Manejar bordes
                val coordinator = findViewById<View>(R.id.coordinator)
                coordinator?.fitsSystemWindows = false

                coordinator?.let {
                    // InsetsHandler is built with 12 and holds no fragment reference.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        InsetsHandler(12),
                    )
                }

                val container = findViewById<View>(R.id.container)
                // Last step of the fallback. The sheet behavior is left as the base dialog
                // configured it.
                container?.fitsSystemWindows = false
            }
        }
    }
}
