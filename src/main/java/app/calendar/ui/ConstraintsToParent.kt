package app.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope

// Links every side of the constrained element to the same side of its parent.
object ConstraintsToParent: (ConstrainScope) -> Unit {
    /**
     * With all four sides linked, the element is centred within its parent.
     */
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
