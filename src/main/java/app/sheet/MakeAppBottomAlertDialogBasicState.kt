package app.sheet

/**
 * The state of the app's basic bottom alert dialog as a screen remembers it
 * (MealPlanScreens.showMealPlanBuilder keeps one): shown or not. [initial] is the state before
 * anything asks for the alert.
 */
data class MakeAppBottomAlertDialogBasicState(val isVisible: Boolean = false) {
    companion object {
        @JvmStatic
        fun initial(): MakeAppBottomAlertDialogBasicState = MakeAppBottomAlertDialogBasicState()
    }
}
