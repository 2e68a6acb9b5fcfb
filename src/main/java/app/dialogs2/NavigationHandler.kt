package app.dialogs2

/**
 * What jb.PlanScreenContent navigates with: its dismiss action and restart lambda are
 * built around it. No file calls a member of it.
 */
interface NavigationHandler
