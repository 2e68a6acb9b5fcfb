package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * One meal's row in the meal planner list (app.ui.compose2.renderMealPlanner): the meal's name over
 * its count of foods; a tap runs [onClick] while [enabled] (a disabled row is dimmed).
 */
@Composable
fun MealPlannerCard(headerTile: String, subTitle: String, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(headerTile, fontWeight = FontWeight.SemiBold)
        Text(subTitle)
    }
}

/** The surface the planner's cards lie on: the colour set's menu surface (a reading). */
fun AppColors.cardBackground(): Color = Color(menuBackground().toULong())
