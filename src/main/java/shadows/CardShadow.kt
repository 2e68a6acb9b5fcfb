package shadows

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The soft shadow the phase summary's cards cast in the light theme (the dark theme outlines them
 * instead): the weight card's shadow, around the cards' 20 dp corners.
 */
@Composable
fun cardShadow(): Modifier = cardShadow(RoundedCornerShape(20.dp))

/** The same soft shadow around cards of another [shape] (the progress tab's widget cards). */
@Composable
fun cardShadow(shape: Shape): Modifier =
    Modifier.dropShadow(
        shape,
        Shadow(
            radius = 8.dp,
            color = colorResource(2131099898),
            spread = 5.dp,
            offset = DpOffset(0.dp, 0.dp),
            alpha = 0.04f,
        ),
    )
