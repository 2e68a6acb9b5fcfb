package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.DarkAppColors
import theme.LightAppColors

/**
 * One row of the account screen's cards: [title] on the left, [value] (may be empty) on the right,
 * then an arrow when [showArrow]; a tap anywhere on the row runs [onClick]. [titleColor] replaces
 * the theme's text colour (the save row); [isWarning] shows the title in the error colour (the
 * delete-account row); [showDivider] draws a thin line under the row.
 */
@Composable
fun AccountOptionItem(
    title: String,
    value: String,
    titleColor: Color? = null,
    showArrow: Boolean = true,
    isWarning: Boolean = false,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = if (isSystemInDarkTheme()) DarkAppColors else LightAppColors
    val textColor = when {
        titleColor != null -> titleColor
        isWarning -> MaterialTheme.colorScheme.error
        else -> colors.textColor
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 15.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 15.sp
            )
            if (value.isNotEmpty()) {
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                    color = colors.textColor.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (showArrow) {
                Text(
                    text = "\u203A",
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.textColor.copy(alpha = 0.6f),
                    fontSize = 18.sp
                )
            }
        }
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 15.dp),
                thickness = 0.5.dp,
                color = colors.textColor.copy(alpha = 0.12f)
            )
        }
    }
}
