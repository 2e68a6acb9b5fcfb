package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** [px] pixels as a number of dp at the screen density the composition sees. */
@Composable
fun pxToDp(px: Int): Float = with(LocalDensity.current) { px.toDp().value }
