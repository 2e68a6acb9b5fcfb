/*
 * Shows the comparison currently held in compareViewModel.comparedFoods as a column of rows, each
 * naming a food with its calories. The first row is the item the others are compared with, drawn
 * in bold, and the remaining foods follow in plain weight. Collecting the state flow redraws the
 * column whenever a new comparison is stored.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.compareFoods

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.DatabaseViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import kotlin.math.roundToInt

/**
 * The compare-foods screen's Compose part: the comparison started in compareViewModel, the item
 * compared first and each food compared with it below, each with its calories. Shows nothing until
 * a comparison is started.
 */
@Composable
fun SetContent(
    context: Context,
    mealViewModel: PlannerViewModel,
    compareViewModel: DatabaseViewModel,
) {
    val comparison by compareViewModel.comparedFoods.collectAsState()
    // A null comparison returns before drawing anything, so the screen stays blank.
    val (item, foods) = comparison ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        CompareFoodRow(item, bold = true)
        // The identity check (!==) drops only that same object, so an equal copy of the item is
        // still listed.
        foods.filter { it !== item }.forEach { CompareFoodRow(it, bold = false) }
    }
}

@Composable
private fun CompareFoodRow(item: MealItem, bold: Boolean) {
    // roundToInt rounds halves up, so 99.5 shows as 100 kcal.
    val calories = item.fetchNutritionLabelCalculated().calories.roundToInt()
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The weighted name takes the row's free width, which pushes the calories to the end.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        )
        Text(text = "$calories kcal")
    }
}
