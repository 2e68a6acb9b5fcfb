/*
 * Builds the screen for choosing an import source: a scrolling column with a header, a title, an
 * instruction line and five tappable source rows. SourceRow draws one entry as an icon, a title, a
 * right-aligned arrow and an optional divider, and hands its label string to onClick when tapped.
 * SourcesContent gives each row an IdActionHandler built from the shared view model, the
 * onImportOther callback and the row's index. onImportHealthConnect reaches only the header's
 * callback. JvmName makes Java callers see these top-level functions on a class named
 * ImportScreens.
 */
@file:JvmName("ImportScreens")

package app.importdata.ui

import P0.h3_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.importData.ImportDataViewModel
import app.util.dates.AppUtils
import header.ScreenHeader
import headerstyle.HeaderStyle
import com.dalrivo.technologies.Draleto.R

// Rows, headings and dividers share the import screens' horizontal inset (contentPadding, 20 dp)
// so their edges line up.

@Composable
fun SourceRow(
    iconRes: Int,
    titleRes: Int,
    enabled: Boolean = true,
    label: String,
    onClick: (String) -> Unit,
) {
    // Padding comes before clickable, so taps in the horizontal inset and the 14 dp band above and
    // below the content do not fire onClick.
    Row(
        modifier = Modifier
            .padding(horizontal = contentPadding, vertical = 14.dp)
            .clickable { onClick(label) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 50 dp icon keeps the titles of every row starting at the same x position.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "logo of the app to import data",
            modifier = Modifier.size(50.dp),
        )
        // The 14 dp start padding separates the title from the icon, and the 5 dp end padding
        // keeps it off the arrow.
        Text(
            modifier = Modifier.padding(start = 14.dp, end = 5.dp),
            text = stringResource(titleRes),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppUtils.getThemeColor(R.color.foregroundColor),
                fontSize = 16.sp
            )
        )
        // The weighted spacer takes all leftover width, which pushes the arrow to the far end of
        // the row.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.round_arrow_forward_ios_24),
            contentDescription = "arrow",
            colorFilter = ColorFilter.tint(AppUtils.getThemeColor(R.color.foregroundColor)),
        )
    }
    // enabled only decides whether a divider is drawn below the row
    if (enabled) {
        // The divider uses the same horizontal inset as the row, so it stops short of both screen
        // edges.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = contentPadding),
            thickness = 1.dp,
            color = AppUtils.getThemeColor(R.color.lineColor)
        )
    }
}

/**
 * By default the view model comes from Hilt through hiltViewModel(), scoped to the nearest
 * ViewModelStoreOwner, so callers need not pass one.
 */
@Composable
fun SourcesContent(
    viewModel: ImportDataViewModel = hiltViewModel(),
    onImportHealthConnect: () -> Unit,
    onImportOther: () -> Unit,
) {
    // The column scrolls vertically, so every row stays reachable on short screens.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // onImportHealthConnect is wired only to the header's lambda. The Health Connect row below
        // goes through onImportOther with index 0 instead.
        ScreenHeader(null, HeaderStyle.EMPTY, { onImportHealthConnect() }, null, "", 5.dp)
        Spacer(Modifier.height(14.dp))
        Text(
            text = stringResource(R.string.where_to_take_from),
            modifier = Modifier.padding(horizontal = contentPadding),
            style = MaterialTheme.typography.titleLarge.copy(
                color = AppUtils.getThemeColor(R.color.foregroundColor),
                fontSize = 26.sp
            )
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.select_or_add_text),
            modifier = Modifier.padding(horizontal = contentPadding),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = AppUtils.getThemeColor(R.color.foregroundColor),
                fontSize = 16.sp
            )
        )
        Spacer(Modifier.height(16.dp))
        // Each row gets its own index, 0 to 4, in display order, and its label string is passed to
        // the handler only when the row is tapped. Reordering rows without changing the indices
        // changes which index a given source reports.
        SourceRow(
            iconRes = R.drawable.health_connect,
            titleRes = R.string.health_connect,
            label = "healthConnect",
            onClick = IdActionHandler(viewModel, onImportOther, 0)
        )
        SourceRow(
            iconRes = R.drawable.mfp,
            titleRes = R.string.my_fitness_pal,
            label = "myFitnessPal",
            onClick = IdActionHandler(viewModel, onImportOther, 1)
        )
        SourceRow(
            iconRes = R.drawable.macro_factor,
            titleRes = R.string.macro_factor,
            label = "macrofactor",
            onClick = IdActionHandler(viewModel, onImportOther, 2)
        )
        SourceRow(
            iconRes = R.drawable.cronometer,
            titleRes = R.string.cronometer,
            label = "cronometer",
            onClick = IdActionHandler(viewModel, onImportOther, 3)
        )
        // enabled = false only drops the divider under this last row; the row can still be tapped.
        SourceRow(
            enabled = false,
            iconRes = R.drawable.logo_thin,
            titleRes = R.string.lose_it,
            label = "loseIt",
            onClick = IdActionHandler(viewModel, onImportOther, 4)
        )
        // The 70 dp bottom spacer leaves room to scroll the last row clear of the screen's lower
        // edge.
        Spacer(Modifier.height(70.dp))
    }
}
