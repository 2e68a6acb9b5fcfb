// ConstraintLayout's ConstraintSet under the member names the minifier left, as the teams' interests
// screen (TeamsInterestFragment) calls them: d clone(layout), e pins one side of a view to the same
// side of another view with a margin (connect), a applyTo(layout). Each hands on to ConstraintSet.
package androidx.constraintlayout.widget

/** clone(layout): takes the constraints the layout has now. */
fun ConstraintSet.d(layout: ConstraintLayout) = clone(layout)

/** connect(viewId, side, targetId, side, margin): [side] of the view to the same side of the target. */
fun ConstraintSet.e(viewId: Int, targetId: Int, side: Int, margin: Int) = connect(viewId, side, targetId, side, margin)

/** applyTo(layout): applies the set's constraints to the layout. */
fun ConstraintSet.a(layout: ConstraintLayout) = applyTo(layout)
