/*
 * Configures a bottom sheet dialog for one of many hosting fragments, chosen by the integer
 * hostType, each time the dialog's window is attached. Every branch calls the base attach handler
 * first and then looks up views by id in the inflated sheet. Most branches turn off
 * fitsSystemWindows on the body and action containers and install a host-specific insets listener
 * on the body. Many also fetch the BottomSheetBehavior of the design_bottom_sheet frame, store it
 * in the host's mBottomSheetBehavior field, and expand it. Because host is cast to a concrete type
 * per branch, hostType and the actual host class must agree, or the cast throws.
 */
package checkin

import app.dispatch4.MultiRoleAdapter
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.bottomsheet.ScanResultCallback
import app.bottomsheet.UploadProductSheet
import bottomsheets.CoachBottomSheet
import bottomsheets.GeassBottomSheet
import callbacks.ListenerCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.CallbackDispatcher
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.FreeTrialNotificationPermissionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import androidx.core.content.ContextCompat
import app.database.DatabaseFragmentCallbacks
import app.dialogs2.FeedbackBottomSheet
import app.dialogs2.PlanBottomSheetFragment
import app.dialogs2.ThemedSheetFragment
import app.dispatch5.DispatchAdapter
import app.fasting.DispatchCallback
import handlers.InsetsDispatcher
import app.ui.meals.CalculateSizeBottomSheet
import panels.SheetHost
import app.paywall2.DispatchingCallback
import plans.PlanHost
import sheets.ActionHost
import sheets.CallbackHost
import sheets.ControllerHost
import sheets.ListHost
import sheets.SearchHost
import sheets.ToolbarHost
import app.support2.ViewInsetsHandler
import app.chat.ui.setLightStatusBar
import voice.SenkuVoiceFragment

/**
 * Bottom sheet dialog shared by several sheets; [hostType] selects which sheet [host] is
 * and how its insets listener and bottom sheet behavior are set up once attached.
 */
class InsetBottomSheetDialog(
    val host: BottomSheetDialogFragment,
    context: Context,
    theme: Int,
    val hostType: Int
) : BottomSheetDialog(context, theme) {

    /**
     * Runs each time the dialog's decor view is attached to a window, so all setup below is
     * repeated if the dialog is reattached. Every branch starts with super.onAttachedToWindow() so
     * the base dialog's own attach work happens before these views are adjusted. Nothing is
     * returned; results are left in the views, in the window, and in the host fragment's behavior
     * field.
     */
    override fun onAttachedToWindow() {
        // The hostType values 0 through 19 each pick a branch; any other value, including negative
        // numbers, falls into the else branch, which assumes the host is a DatabaseFragment. A
        // wrong pairing of hostType and host fails only at the first cast in the chosen branch,
        // with a ClassCastException.
        when (hostType) {
            0 -> {
                super.onAttachedToWindow()

                // window is nullable on a Dialog, so the status bar call is skipped when no window
                // exists rather than throwing.
                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                // findViewById returns null when the current layout has no view with this id, so
                // each container step below is guarded and simply skipped for layouts without it.
                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    // With fitsSystemWindows false the container no longer gets the platform's
                    // default system-window padding, leaving inset handling to the listener set on
                    // the next line.
                    bodyContainer.fitsSystemWindows = false
                    // The listener replaces any earlier insets listener on this view; the integer
                    // argument is passed through unchanged to the callback's constructor.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DispatchCallback(14))
                }

                // The action container only has fitsSystemWindows turned off and gets no listener,
                // so any inset space it needs must come from elsewhere.
                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                // If the sheet layout is available, initialize its behavior
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // The design_bottom_sheet frame may be absent, in which case the host's behavior
                // field is left untouched and keeps whatever value it had before.
                if (bsLayout != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException if the frame's
                    // layout params are not CoordinatorLayout params carrying a
                    // BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    // The cast happens only after the frame is found, so a non-CheckInFragment
                    // host fails here only when the layout contains design_bottom_sheet.
                    val c = this.host as CheckInFragment
                    c.mBottomSheetBehavior = behavior
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // expanded instead of at its peek height.
                    c.mBottomSheetBehavior.state = 3
                    c.mBottomSheetBehavior.isDraggable = true

                    // getContext() on a Dialog is not null, so the safe calls only matter if
                    // resources or metrics were null; when they are, peekHeight keeps its prior
                    // value.
                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        // Peek height is set to the full screen height in pixels; on a display
                        // 2400 px tall, peekHeight becomes 2400, so the collapsed position is no
                        // shorter than the expanded one.
                        c.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            1 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // This branch installs only the insets listener and does not touch the sheet
                    // behavior; the host must implement ControllerHost or the cast throws while
                    // the listener is being built.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ListenerCallback(this.host as ControllerHost, 17))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            2 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // Same shape as branch 1 but with a ListHost host and its own integer passed
                    // to the callback.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ListenerCallback(this.host as ListHost, 18))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            3 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // The host is handed to CallbackDispatcher as a CallbackHost; unlike the
                    // neighbouring branches, no integer argument is passed.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, CallbackDispatcher(this.host as CallbackHost))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            4 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // Like branches 1 and 2, this branch sets only the insets listener, here for
                    // an ActionHost host, and leaves the behavior alone.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ListenerCallback(this.host as ActionHost, 19))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            5 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // ToolbarHost variant of the listener-only branches; the cast runs only when
                    // the body container exists.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ListenerCallback(this.host as ToolbarHost, 20))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            6 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // SearchHost variant of the listener-only branches; without the body container
                    // this branch does nothing beyond the status bar call and the action container
                    // flag.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ListenerCallback(this.host as SearchHost, 21))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            // Unlike the other branches, this one skips the status bar call and the container
            // adjustments and sizes the sheet itself.
            7 -> {
                super.onAttachedToWindow()

                // The !! makes a missing design_bottom_sheet frame throw a NullPointerException
                // here instead of being skipped as in the other branches.
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bsLayout)
                // The cast throws if the host is not a SenkuVoiceFragment; the behavior is stored
                // on the host so the fragment can drive the sheet later.
                val sBoardVoiceFragment = this.host as SenkuVoiceFragment
                sBoardVoiceFragment.mBottomSheetBehavior = behavior

                // Display metrics come from the fragment's activity; requireActivity() throws
                // IllegalStateException if the fragment is not attached to an activity at this
                // point.
                val heightInPixels = sBoardVoiceFragment.requireActivity().resources.displayMetrics

                // The frame's layout height is forced to the full screen height, for example 2400
                // px, and the params are reassigned so the change is applied.
                val lp = bsLayout.layoutParams
                lp?.height = heightInPixels.heightPixels
                bsLayout.layoutParams = lp

                // State 3 expands the sheet before its max and peek heights are set below.
                sBoardVoiceFragment.mBottomSheetBehavior.state = 3
                // maxHeight is 99 percent of the screen height, truncated toward zero: 2400 px
                // gives 2376.0 and so 2376, slightly less than the 2400 px layout height set
                // above.
                sBoardVoiceFragment.mBottomSheetBehavior.maxHeight = (heightInPixels.heightPixels * 0.99).toInt()
                // Peek height copies the just computed maxHeight, so on a 2400 px screen both are
                // 2376 and the collapsed and expanded heights match.
                sBoardVoiceFragment.mBottomSheetBehavior.peekHeight = sBoardVoiceFragment.mBottomSheetBehavior.maxHeight
                sBoardVoiceFragment.mBottomSheetBehavior.isDraggable = true
            }

            8 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // UploadProductSheet host with the ScanResultCallback listener; this branch
                    // does not fetch the sheet behavior.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ScanResultCallback(this.host as UploadProductSheet, 4))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            9 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                // The body container only has fitsSystemWindows turned off; this branch installs
                // no insets listener.
                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                // The sheet is expanded with dragging disabled, and peekHeight is left at its
                // default because this branch does not set it.
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    val c = this.host as CoachBottomSheet
                    c.mBottomSheetBehavior = behavior
                    c.mBottomSheetBehavior.state = 3
                    // isDraggable false stops the user from dragging the sheet; whether it can
                    // still close by other means is up to the dialog's cancel settings.
                    c.mBottomSheetBehavior.isDraggable = false
                }
            }

            // Same as branch 9 except that the host must be a GeassBottomSheet.
            10 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    val c = this.host as GeassBottomSheet
                    c.mBottomSheetBehavior = behavior
                    c.mBottomSheetBehavior.state = 3
                    c.mBottomSheetBehavior.isDraggable = false
                }
            }

            11 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // PlanHost host with InsetsDispatcher as listener; this branch only deals with
                    // insets, not with the sheet behavior.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, InsetsDispatcher(this.host as PlanHost, 19))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }
            }

            12 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // ViewInsetsHandler is built from a constant alone and gets no reference to
                    // the host.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, ViewInsetsHandler(26))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                // The PriveRiaBottomSheet host gets an expanded, non-draggable sheet whose peek
                // height equals the screen height.
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    val c = this.host as PriveRiaBottomSheet
                    c.mBottomSheetBehavior = behavior
                    c.mBottomSheetBehavior.state = 3
                    c.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        c.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            13 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                    // setStatusBarColor runs after setLightStatusBar, so this explicit color is
                    // what the status bar shows once the block finishes.
                    win.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.primary_black))
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                // Unlike most branches, the SheetHost cast comes before the null checks, so a
                // wrong host type throws even when the layout lacks both the body container and
                // the sheet frame.
                val b = this.host as SheetHost
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // The listener is given the already cast host b and the kind value 8 as named
                    // arguments.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DispatchingCallback(target = b, kind = 8))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                // The behavior is stored on the same SheetHost instance that the listener above
                // received, so both work against one host object.
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    b.mBottomSheetBehavior = behavior
                    b.mBottomSheetBehavior.state = 3
                    b.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        b.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            14 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                    // The status bar color is taken from the text_primary resource, resolved
                    // against the dialog's context, so it follows the theme-dependent value of
                    // that resource.
                    win.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.text_primary))
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // MultiRoleAdapter takes only an integer, so the listener holds no reference
                    // to the host fragment.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, MultiRoleAdapter(17))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    // The cast to FreeTrialNotificationPermissionFragment happens only once the
                    // sheet frame is found, so a mismatched host is not detected when the frame is
                    // missing.
                    val freeTrialNotificationPermissionFragment = this.host as FreeTrialNotificationPermissionFragment
                    freeTrialNotificationPermissionFragment.mBottomSheetBehavior = behavior
                    freeTrialNotificationPermissionFragment.mBottomSheetBehavior.state = 3
                    freeTrialNotificationPermissionFragment.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        freeTrialNotificationPermissionFragment.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            15 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                    // Same status bar color as branch 14; the two branches differ only in the
                    // listener argument and the host type.
                    win.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.text_primary))
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, MultiRoleAdapter(18))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    // YourFreeTrialExpiredFragment host gets the same expanded, non-draggable,
                    // full-screen-peek setup as branch 14.
                    val yourFreeTrialExpiredFragment = this.host as YourFreeTrialExpiredFragment
                    yourFreeTrialExpiredFragment.mBottomSheetBehavior = behavior
                    yourFreeTrialExpiredFragment.mBottomSheetBehavior.state = 3
                    yourFreeTrialExpiredFragment.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        yourFreeTrialExpiredFragment.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            16 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // DispatchAdapter is created with 15 here; branches 17 and 18 use the same
                    // class with other integers.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DispatchAdapter(15))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    val calculateSizeBottomSheet = this.host as CalculateSizeBottomSheet
                    calculateSizeBottomSheet.mBottomSheetBehavior = behavior
                    calculateSizeBottomSheet.mBottomSheetBehavior.state = 3
                    // This branch leaves the sheet draggable and does not set a peek height, so
                    // the behavior's default peek height applies when it is dragged down.
                    calculateSizeBottomSheet.mBottomSheetBehavior.isDraggable = true

                    getContext()?.resources?.displayMetrics
                }
            }

            17 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // The DispatchAdapter integer here is 16, different from branches 16 and 18.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DispatchAdapter(16))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    // ThemedSheetFragment host gets an expanded, non-draggable sheet with the
                    // screen height as peek height.
                    val themedSheetFragment = this.host as ThemedSheetFragment
                    themedSheetFragment.mBottomSheetBehavior = behavior
                    themedSheetFragment.mBottomSheetBehavior.state = 3
                    themedSheetFragment.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        themedSheetFragment.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            18 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    // FeedbackBottomSheet host; its listener uses DispatchAdapter with 18, the
                    // same number as this branch's hostType.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DispatchAdapter(18))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    val feedbackBottomSheet = this.host as FeedbackBottomSheet
                    feedbackBottomSheet.mBottomSheetBehavior = behavior
                    feedbackBottomSheet.mBottomSheetBehavior.state = 3
                    feedbackBottomSheet.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        feedbackBottomSheet.mBottomSheetBehavior.peekHeight = displayHeight
                        // The state is set to expanded a second time, right after the peek height
                        // changes, and only when the display height was read.
                        feedbackBottomSheet.mBottomSheetBehavior.state = 3
                    }
                }
            }

            19 -> {
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                // Like branches 9 and 10 this branch installs no insets listener; it still turns
                // off fitsSystemWindows on both containers.
                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    // The PlanBottomSheetFragment host gets an expanded, non-draggable sheet whose
                    // peek height is the screen height.
                    val planBottomSheetFragment = this.host as PlanBottomSheetFragment
                    planBottomSheetFragment.mBottomSheetBehavior = behavior
                    planBottomSheetFragment.mBottomSheetBehavior.state = 3
                    planBottomSheetFragment.mBottomSheetBehavior.isDraggable = false

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        planBottomSheetFragment.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }

            else -> {
                // Fallback for every hostType outside 0 to 19; it treats the host as a
                // DatabaseFragment.
                super.onAttachedToWindow()

                window?.let { win ->
                    setLightStatusBar(win, false)
                }

                val bodyContainer = findViewById<View>(R.id.body_bottom_sheet_container)
                // The cast comes before the null checks, so a host that is not a DatabaseFragment
                // throws even if neither view is found.
                val databaseFragment = this.host as DatabaseFragment
                if (bodyContainer != null) {
                    bodyContainer.fitsSystemWindows = false
                    Log.d("SettinListener", "setting inset dialog")
                    // The debug log is written only when the body container exists, just before
                    // its listener is set.
                    ViewCompat.setOnApplyWindowInsetsListener(bodyContainer, DatabaseFragmentCallbacks(databaseFragment, 4))
                }

                val bottomActionContainer = findViewById<View>(R.id.sub_container_bottom_sheet_actions)
                if (bottomActionContainer != null) {
                    bottomActionContainer.fitsSystemWindows = false
                }

                // The same DatabaseFragment instance receives both the listener above and the
                // behavior below.
                val bsLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bsLayout != null) {
                    val behavior = BottomSheetBehavior.from(bsLayout)
                    databaseFragment.mBottomSheetBehavior = behavior
                    databaseFragment.mBottomSheetBehavior.state = 3
                    // Unlike most full-height branches, this one leaves the sheet draggable, so
                    // the user can drag it while peekHeight matches the screen height.
                    databaseFragment.mBottomSheetBehavior.isDraggable = true

                    val displayHeight = getContext()?.resources?.displayMetrics?.heightPixels
                    if (displayHeight != null) {
                        // As in branch 0, peekHeight equal to the screen height means a collapse
                        // caused by dragging leaves the sheet at nearly full height.
                        databaseFragment.mBottomSheetBehavior.peekHeight = displayHeight
                    }
                }
            }
        }
    }
}
