// A Compose brush under the name the minifier left (o1.Q_2), as the animated borders use it: a sweep
// gradient through [colors] around the centre of the drawn area (the borders rotate it). A reading of
// its callers (a list of colours, drawn as a turning border); it hands on to Compose's
// SweepGradientShader.
package o1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SweepGradientShader

class Q_2(private val colors: List<Color>) : ShaderBrush() {
    override fun createShader(size: Size): Shader = SweepGradientShader(size.center, colors)

    override fun equals(other: Any?): Boolean = other is Q_2 && other.colors == colors

    override fun hashCode(): Int = colors.hashCode()
}
