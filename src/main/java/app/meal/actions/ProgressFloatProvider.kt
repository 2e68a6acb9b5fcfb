/*
 * Hands out the current value of a FloatState each time it is called as a () -> Float lambda.
 */
package app.meal.actions

import androidx.compose.runtime.FloatState as FloatStateDelegate

class ProgressFloatProvider(
    val progressState: FloatStateDelegate,
    val lambdaId: Int,
) : () -> Float {

    override fun invoke(): Float {
        // Every lambdaId, including values outside 0 to 13, returns progressState.value, so the id
        // has no effect on the result.
        return when (lambdaId) {
            0 -> progressState.value
            1 -> progressState.value
            2 -> progressState.value
            3 -> progressState.value
            4 -> progressState.value
            5 -> progressState.value
            6 -> progressState.value
            7 -> progressState.value
            8 -> progressState.value
            9 -> progressState.value
            10 -> progressState.value
            11 -> progressState.value
            12 -> progressState.value
            13 -> progressState.value
            else -> progressState.value
        }
    }
}
