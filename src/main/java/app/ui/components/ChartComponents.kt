package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import app.compose.compiled.runComposable

/** The progress chart's canvas and value labels, in the compiled form the chart lambda calls. */
object ChartComponents {
    /** Canvas(modifier) drawn by [drawer]. */
    @JvmStatic
    fun ChartCanvas(modifier: Modifier, drawer: Function1<*, *>, composer: Composer, changed: Int) = runComposable(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        Canvas(modifier) { (drawer as (DrawScope) -> Any?)(this) }
    }

    /** A value label; [alignEnd] puts the text at the end of the modifier's width. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChartLabel(text: String, alignEnd: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = runComposable(composer, changed) {
        Text(text, modifier, style = MaterialTheme.typography.bodySmall, textAlign = if (alignEnd) TextAlign.End else TextAlign.Start)
    }

    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun withFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
