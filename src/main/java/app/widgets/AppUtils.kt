package app.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import shapes.Color2

/**
 * A section's blank lead-in, [startX] dp across and [startY] dp down, in the compiled form its restart
 * lambda (app/animation3/ComposeSectionLambda) calls it: the offsets, the palette holder (shapes.Color2,
 * an object with no state to read), the composer, the changed flags and the defaults mask.
 */
@Suppress("UNUSED_PARAMETER")
fun composeSection(startX: Float, startY: Float, palette: Color2, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { Spacer(Modifier.padding(start = startX.dp, top = startY.dp)) }
