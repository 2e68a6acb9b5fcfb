/*
 * Wraps one of two composable calls as a two-argument function object. The constructor used fixes
 * the kind. Kind 0 passes the two floats and a composable lambda to CoachUiState. Kind 1 passes a
 * list with the same floats to PaywallContent.extraBottomSpace.
 */
package app.actions2

import app.lambdas.ComposableLambda
import app.paywall.PaywallContent
import app.state.ComposeUtils
import androidx.compose.runtime.Composer

class ColumnDataLambda private constructor(
    val kind: Int,
    val firstValue: Float,
    val secondValue: Float,
    val content: Any?
) : (Any?, Any?) -> Any? {

    constructor(firstValue: Float, secondValue: Float, content: ComposableLambda, reserved: Int) :
        this(0, firstValue, secondValue, content)

    constructor(columnData: List<*>, firstValue: Float, secondValue: Float, reserved: Int) :
        this(1, firstValue, secondValue, columnData)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        // Both branches need p1 to be a Composer and p2 to be an Int; any other type throws
        // ClassCastException before anything is composed, and each branch returns Unit.
        val composer = p1 as Composer
        p2 as Int
        when (kind) {
            0 -> {
                val flags = ComposeUtils.updateChanged(439)
                val content = this.content as ComposableLambda
                CoachUiState(firstValue, secondValue, content, composer, flags)
                return Unit
            }
            else -> {
                val columnData = this.content as List<*>
                val flags = ComposeUtils.updateChanged(9)
                PaywallContent.extraBottomSpace(columnData, firstValue, secondValue, composer, flags)
                return Unit
            }
        }
    }
}
