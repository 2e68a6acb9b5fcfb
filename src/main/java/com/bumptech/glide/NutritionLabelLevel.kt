package com.bumptech.glide

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animatedtext.PriorityLevel
import mf.NutritionLabelData

/**
 * The level row of a food's generated nutrition label card (k): the three level badges ([l]) with the
 * label's level shown. The label keeps its level as its card colour ([NutritionLabelData.cardColor]);
 * a colour that names no level (LOW, MEDIUM, HIGH, in any case) shows the middle one. [context] is
 * the card's context in the food database's language, which the badges' titles are read from.
 */
@Composable
fun m(context: Context, nutritionLabelData: NutritionLabelData) {
    val level = PriorityLevel.entries.firstOrNull { it.name.equals(nutritionLabelData.cardColor, ignoreCase = true) }
        ?: PriorityLevel.MEDIUM
    l(context, RoundedCornerShape(6.dp), Modifier.size(width = 12.dp, height = 6.dp), level)
}
