package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import kotlin.math.roundToInt

/**
 * The legend under the nutrition card's macro bar: a dot in each macro's bar colour, its name and its
 * share of the energy (shares are fractions, 0.25 shows as 25 %). The empty state shows every share
 * as 0 %; the alcohol entry appears only while the card is expanded and there is alcohol.
 */
@Composable
fun MacroLegend(
    proteinPercentage: Double,
    showEmptyState: Boolean,
    carbsPercentage: Double,
    fatsPercentage: Double,
    isSeeMoreStateExpanded: Boolean,
    alcoholPercentage: Double?
) {
    MacroLegendEntry(colorResource(R.color.pink_main), stringResource(R.string.proteins), if (showEmptyState) 0.0 else proteinPercentage)
    MacroLegendEntry(colorResource(R.color.green_main), stringResource(R.string.carbs), if (showEmptyState) 0.0 else carbsPercentage)
    MacroLegendEntry(colorResource(R.color.yellow_main), stringResource(R.string.fats), if (showEmptyState) 0.0 else fatsPercentage)
    if (isSeeMoreStateExpanded && alcoholPercentage != null && alcoholPercentage > 0.0 && !showEmptyState) {
        MacroLegendEntry(colorResource(R.color.terracota_main), stringResource(R.string.macro_legend_alcohol), alcoholPercentage)
    }
}

@Composable
private fun MacroLegendEntry(color: Color, name: String, share: Double) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(10.dp).background(color, CircleShape))
        Spacer(modifier = Modifier.width(6.dp))
        BasicText(
            text = "$name ${(share * 100).roundToInt()} %",
            style = TextStyle(
                color = colorResource(R.color.title_color_primary),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        )
    }
}
