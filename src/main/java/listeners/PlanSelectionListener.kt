package listeners

/**
 * Told which plan the user picked on a paywall, by the store id of its product (for example
 * "P1Y_free_trial"); the free-trial paywall selects that product in its view model.
 */
interface PlanSelectionListener {
    fun onPlanSelected(storeId: String)
}
