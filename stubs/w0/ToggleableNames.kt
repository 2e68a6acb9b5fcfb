// Plain stand-in for the name the minifier left on Compose foundation's toggleable modifier node
// (package w0), whose click callback app.diary.MealPlanBuilderActionLambda kind 9 copies: b_2 holds
// the current value (O0) and the value-change callback (P0); a click hands on the opposite value.
// The node is private to the library, so this holds only those two members.
package w0

/** A toggleable's value and its value-change callback. */
class b_2(@JvmField var O0: Boolean, @JvmField val P0: (Boolean) -> Unit)
