package app.planner.dataclass

/**
 * The modal the plan screen shows, as state (PlannerViewModel.planModalState): the plan's modal
 * events (plan.ui.models.PlanModalEvent) set it and closing the modal clears it.
 */
sealed class PlanModalSealed {
    /** The premium sheet (PremiumSheetContent), opened from [origin] ("plan", "settings", a dialog's id). */
    data class PlanModalReactivePremium(val origin: String) : PlanModalSealed()
}
