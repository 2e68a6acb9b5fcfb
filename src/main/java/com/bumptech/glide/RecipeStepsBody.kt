/*
 * Shows a recipe's cooking steps as a column, one row per string, each numbered from 1. While
 * uiState.isLoading is true, the whole column draws under the shimmer effect. An empty list gives
 * an empty column.
 */
package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The recipe sheet's cooking steps as the expanded steps section shows them (d_2.s): each step
 * numbered in its order, covered by the shimmer while the recipe loads.
 */
@Composable
fun Body(cookingSteps: List<String>, uiState: RecipeUiState) {
    // The number and the step text share this one style, so they match in colour, size and font.
    val textStyle = TextStyle(
        color = colorResource(id = 2131101506),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.montserrat_regular)),
    )
    val modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
    // Only the modifier changes with the loading state, so the rows keep their layout under the
    // shimmer.
    Column(modifier = if (uiState.isLoading) modifier.shimmerForegroundEffect() else modifier) {
        cookingSteps.forEachIndexed { index, step ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                // The index starts at 0, so the first step shows as "1.".
                Text(text = "${index + 1}.", style = textStyle)
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives the step text the rest of the row, so a long step wraps beside
                // its number rather than under it.
                Text(text = step, style = textStyle, modifier = Modifier.weight(1f))
            }
        }
    }
}
