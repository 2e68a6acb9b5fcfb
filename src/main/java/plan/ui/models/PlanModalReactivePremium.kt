/*
 * A PlanModalEvent that carries the source string identifying its trigger.
 */
package plan.ui.models

data class PlanModalReactivePremium(
    val source: String
) : PlanModalEvent()
