@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Readable name the decompiled constraint layout of app/ui/compose2/ComposeScreenLambda.kt gives to
// ConstraintLayout's rememberConstraintLayoutMeasurePolicy (package constraints), which its inline form
// called with the composer. constraintlayout-compose 1.1 no longer has that function, so it is written
// here from the library's members it used: the measurer measures the children against the inline DSL's
// constraint set and places them; the returned callback asks for a new measure when the helpers change.
package constraints

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

object ConstraintPolicies {
    /** rememberConstraintLayoutMeasurePolicy(OPTIMIZATION_STANDARD, scope, remeasureRequesterState, measurer) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberMeasurePolicy(
        scope: Any?,
        remeasureRequesterState: MutableState<Boolean>,
        measurer: Any?,
        composer: Composer,
    ): Pair<MeasurePolicy, () -> Unit> {
        val body: @Composable () -> Pair<MeasurePolicy, () -> Unit> = {
            rememberPolicy(scope as ConstraintLayoutScope, remeasureRequesterState, measurer as Measurer)
        }
        return (body as (Composer, Int) -> Pair<MeasurePolicy, () -> Unit>).invoke(composer, 0)
    }

    @Composable
    private fun rememberPolicy(
        scope: ConstraintLayoutScope,
        remeasureRequesterState: MutableState<Boolean>,
        measurer: Measurer,
    ): Pair<MeasurePolicy, () -> Unit> {
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        return remember(Optimizer.OPTIMIZATION_STANDARD) {
            val measurePolicy = MeasurePolicy { measurables, constraints ->
                val layoutSize = measurer.performMeasure(
                    constraints, layoutDirection, constraintSet, measurables, Optimizer.OPTIMIZATION_STANDARD
                )
                // Read so that a change of the helpers (the callback below) measures again.
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height) {
                    with(measurer) { performLayout(measurables) }
                }
            }
            val onHelpersChanged = {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            measurePolicy to onHelpersChanged
        }
    }
}
