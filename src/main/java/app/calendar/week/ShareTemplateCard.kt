package app.calendar.week

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One template of the share-as-template list: its name and a radio mark that is on while the
 * template is marked; [selected] (the list's flag that some template was tapped, read here so a tap
 * redraws the cards) makes a marked template's name bold. A tap hands the template to [onSelect].
 */
@Composable
fun ShareTemplateCard(item: ShareTemplateMeal, selected: Boolean, onSelect: (ShareTemplateMeal) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)
            .border(1.dp, if (item.isSelected) Color(0xFF4CAF50) else Color.LightGray, RoundedCornerShape(12.dp))
            .clickable { onSelect(item) }.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.name, Modifier.weight(1f), fontWeight = if (selected && item.isSelected) FontWeight.Bold else FontWeight.Normal)
        RadioButton(selected = item.isSelected, onClick = { onSelect(item) })
    }
}
