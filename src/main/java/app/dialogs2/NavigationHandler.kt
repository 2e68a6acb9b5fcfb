package app.dialogs2

/**
 * What jb.PlanScreenContent navigates with: its dismiss action and restart lambda are
 * built around it. The notice's dismiss action (vf.h_2, kind 7) goes back through it.
 */
interface NavigationHandler {
    /** Leaves the screen (the notice's dismiss). */
    fun navigateBack()
}
