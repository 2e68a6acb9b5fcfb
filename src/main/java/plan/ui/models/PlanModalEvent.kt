package plan.ui.models

/**
 * A modal the plan screen is asked to show, sent to the planner view model as an event (for
 * example PlanModalReactivePremium when a premium-only action is tapped).
 */
abstract class PlanModalEvent
