package app.ui.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The cards' soft shadow under [shape]. */
fun Modifier.cardShadow(shape: Shape): Modifier = this.shadow(6.dp, shape, clip = false)

/** The cards' shadow in their default rounded shape. */
fun defaultCardShadow(): Modifier = Modifier.cardShadow(RoundedCornerShape(24.dp))
