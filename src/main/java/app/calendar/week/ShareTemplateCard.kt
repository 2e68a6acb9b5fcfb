package app.calendar.week

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R

/**
 * One meal of the plan's template list (PlanDropDownContent): its name and a check mark showing
 * [ShareTemplateMeal.isSelected]; a tap hands the meal to [onSelect]. [refresh] is the list's
 * redraw flag (the caller reads it while composing the cards).
 */
@Composable
fun ShareTemplateCard(item: ShareTemplateMeal, refresh: Boolean, onSelect: (ShareTemplateMeal) -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .border(1.dp, colorResource(if (item.isSelected) R.color.text_dark_gray else R.color.divider_gray), shape)
            .clickable { onSelect(item) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = item.isSelected, onCheckedChange = { onSelect(item) })
        Text(text = item.name, fontSize = 16.sp, color = colorResource(R.color.text_dark_gray))
    }
}
