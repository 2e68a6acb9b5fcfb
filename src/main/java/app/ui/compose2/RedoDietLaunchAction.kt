package app.ui.compose2

/**
 * The "redo the diet" launch that the health screens' confirm alerts run: [LauncherNavigationAction]
 * with types 0 to 2, which reopen onboarding with "isRedoingDiet" through the screen's launcher.
 */
typealias RedoDietLaunchAction = LauncherNavigationAction
