package dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/** The line under the month at [index] (zero-based) of the month calendar. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MonthDividerItem(index: Int) {
    HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), thickness = 0.5.dp, color = colorResource(R.color.smoke_white))
}
