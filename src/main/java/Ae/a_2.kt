package Ae

/**
 * Click blocks the minifier merged into one class; [kind] 23 is the plan's meal plan button
 * (AppUtils.mealPlanButton): the click goes to the button's listener.
 */
class a_2(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            23 -> (target as Dg.u_2).onMealPlanButtonClick()
            else -> throw IllegalArgumentException("No click block of kind $kind")
        }
        return Unit
    }
}
