package app.util.dates

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource [id] as a Compose colour (the import screens name their colours by id). */
@Composable
fun resourceColor(@ColorRes id: Int): Color = colorResource(id)
