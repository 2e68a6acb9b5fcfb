package P9

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** The raised look of the app's rounded cards: a light shadow under a 10 dp rounded outline. */
fun Modifier.cardDecoration(): Modifier = shadow(2.dp, RoundedCornerShape(10.dp))
