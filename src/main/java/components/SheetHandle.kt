package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/**
 * The drag handle at the top of the app's Compose bottom sheets (the calendar sheet, the export and
 * meal plan sheets, which import it as widgets.SheetHandle and app.ui.components.SheetHandle): a
 * short rounded bar in the divider colour, centred.
 */
@Composable
fun SheetHandle(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .background(colorResource(R.color.divider), RoundedCornerShape(2.dp))
        )
    }
}
