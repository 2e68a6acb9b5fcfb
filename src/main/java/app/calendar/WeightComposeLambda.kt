/*
 * Holds two small composables: a dropdown row with text and an optional trailing icon, and a fixed
 * 16 dp vertical gap for lazy lists.
 */
package app.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

object WeightComposeLambda {
    @Composable
    fun DropDownItemContent(item: DropDownItem) {
        // The item's textcolor goes through AppUtils.getThemeColor, so the row takes its text
        // colour from that theme lookup.
        val color = AppUtils.getThemeColor(item.textcolor)
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = item.text, color = color, fontSize = 15.sp)
                // The weighted spacer takes all leftover width and keeps at least 10 dp. This
                // pushes the icon and end padding to the right edge and leaves a gap after long
                // text.
                Spacer(modifier = Modifier.widthIn(min = 10.dp).weight(1f))
                item.image?.let {
                    // Drawn only when the item has an image, at 22 dp. Without one, the row ends
                    // with the two spacers.
                    Image(painter = painterResource(it), contentDescription = "", modifier = Modifier.size(22.dp))
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable
    fun LazyItemScope.ItemSpacer() {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
