/*
 * Provides shared callbacks that take one argument and pick their behaviour by index. Indexes 0 to
 * 5 only cast the argument to Offset and act as no-op gesture handlers. Index 6 treats the
 * argument as a ConstrainScope and links all four of its edges to the parent.
 */
package app.meal.actions

import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Any index other than 0 to 5 takes the constraint branch, while STEP_0 to STEP_5 throw
 * ClassCastException when given anything but an Offset.
 */
class ConstraintLambda(val index: Int) : Function1<Any, Unit> {

    companion object {
        @JvmField
        val STEP_0 = ConstraintLambda(0)

        @JvmField
        val STEP_1 = ConstraintLambda(1)

        @JvmField
        val STEP_2 = ConstraintLambda(2)

        @JvmField
        val STEP_3 = ConstraintLambda(3)

        @JvmField
        val STEP_4 = ConstraintLambda(4)

        @JvmField
        val STEP_5 = ConstraintLambda(5)

        @JvmField
        val STEP_6 = ConstraintLambda(6)
    }

    override fun invoke(p1: Any) {
        when (this.index) {
            0 -> {
                p1 as Offset
            }

            1 -> {
                p1 as Offset
            }

            2 -> {
                p1 as Offset
            }

            3 -> {
                p1 as Offset
            }

            4 -> {
                p1 as Offset
            }

            5 -> {
                p1 as Offset
            }

            else -> {
                // Pin all four edges to the parent
                val constrainScope = p1 as ConstrainScope
                val reference = constrainScope.parent
                val begin = reference.start
                val end = reference.end
                val top = reference.top
                val bottom = reference.bottom
                constrainScope.start.linkTo(begin)
                constrainScope.end.linkTo(end)
                constrainScope.top.linkTo(top)
                constrainScope.bottom.linkTo(bottom)
            }
        }
    }
}
