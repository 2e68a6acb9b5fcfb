package app.recipe.detail

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The least height of a recipe's or food's picture in its detail card. */
val MinImageHeight: Dp = 200.dp
