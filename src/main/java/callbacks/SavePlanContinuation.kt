package callbacks

/**
 * The steps of a guided flow over the plan (the calorie-counting tutorial): its step and tab
 * changes, the plan's save, back presses, sheets closing, the filter and the keyboard's height.
 */
interface SavePlanContinuation {
    fun onStepChanged(step: Int, direction: String?)
    fun onTabChanged(position: Int, direction: String?)
    fun onPlanSaved()
    fun onBackPressed()
    fun onBottomSheetHidden()
    fun onFilterToggled(isFiltrado: Boolean)
    fun onKeyboardHeightChanged(keyboardHeight: Int)
}
