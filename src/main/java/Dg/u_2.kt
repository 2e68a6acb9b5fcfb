package Dg

/**
 * The listener of the plan's meal plan button (AppUtils.mealPlanButton): the button hands it to its
 * click block (Ae.a_2 kind 23). No file shows what the listener is asked, so it has no members yet.
 */
interface u_2
