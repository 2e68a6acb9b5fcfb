package helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** [px] pixels as dp at the screen density the composition sees (a measured height laid out again). */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
