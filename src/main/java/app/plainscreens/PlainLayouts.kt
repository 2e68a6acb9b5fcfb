package app.plainscreens

import androidx.constraintlayout.widget.ConstraintLayout

/** Layout params of a view as wide as its constraint layout, placed by [constraints]. */
fun fullWidth(constraints: ConstraintLayout.LayoutParams.() -> Unit): ConstraintLayout.LayoutParams =
    ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        .apply(constraints)
