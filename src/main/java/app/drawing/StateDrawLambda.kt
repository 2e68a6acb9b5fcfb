package app.drawing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The canvas drawing of app.compose.lambda.ComposeSlotLambda's last kind (kind 1 here, the only one in
 * use): a ring in [color] (packed as Color packs it) whose sweep follows [progress] (a fraction) and
 * whose stroke is [thickness] of the canvas' shorter side; each state's value is read as a number.
 */
class StateDrawLambda(
    private val color: Long,
    private val progress: MutableState<*>?,
    private val thickness: MutableState<*>?,
    private val kind: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val fraction = ((progress?.value as? Number)?.toFloat() ?: 0f).coerceIn(0f, 1f)
        val stroke = size(scope) * ((thickness?.value as? Number)?.toFloat() ?: 0.1f)
        scope.drawArc(Color(color.toULong()), -90f, 360f * fraction, false, style = Stroke(stroke))
    }

    private fun size(scope: DrawScope) = minOf(scope.size.width, scope.size.height)
}
