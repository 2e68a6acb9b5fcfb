// ConstraintLayout's ConstraintSet under the member name the minifier left, as the teams' interests
// screen (TeamsInterestFragment) and the foods screen call it: e pins one side of a view to the same
// side of another view with a margin (connect). It hands on to ConstraintSet.
package androidx.constraintlayout.widget

/** connect(viewId, side, targetId, side, margin): [side] of the view to the same side of the target. */
fun ConstraintSet.e(viewId: Int, targetId: Int, side: Int, margin: Int) = connect(viewId, side, targetId, side, margin)
