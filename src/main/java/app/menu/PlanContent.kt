/*
 * Renders one of five fixed labels chosen by typ: two centred white headings, a centred amber
 * submit label, a padded white hint, or, for any other value, an amber-tinted image followed by a
 * done label. Text and colours are read from resources at composition, and each typeface is passed
 * to Font as a literal integer.
 */
package app.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import helpers.scaledSp
import com.dalrivo.technologies.Draleto.R

/**
 * A composable function that displays content intended for planning within a specific application context.
 * This function supports multiple types of content based on the 'typ' parameter, allowing for
 * dynamic rendering of different UI elements within the same component.
 *
 * @param typ An integer representing the type of content to display. Defaults to zero.
 */
@Composable
fun PlanContent(typ: Int = 0) {

    // typ is checked in the order 1, 0, 2, 3, and any other value, such as -1 or 7, falls into the
    // last else and shows the image-and-done row.
    if (typ == 1) {
        // The resolved string is lowercased after lookup, so its case in the resource file does
        // not matter here.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cal).lowercase(),
            color = colorResource(R.color.white),
            fontSize = scaledSp(22),
            fontFamily = FontFamily(Font(2131296287)),
            textAlign = TextAlign.Center
        )
    } else if (typ == 0) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.hint_text_name),
            color = colorResource(R.color.white),
            fontSize = scaledSp(22),
            fontFamily = FontFamily(Font(2131296279)),
            textAlign = TextAlign.Center
        )
    } else if (typ == 2) {
        // The two equal-weight Spacers split the spare width evenly, which centres the label
        // within the full-width Row; without them it would sit at the start.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.submit),
                color = colorResource(R.color.amber),
                fontSize = scaledSp(16),
                fontFamily = FontFamily(Font(2131296287))
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    } else if (typ == 3) {

        // Unlike the other branches, this one neither fills the width nor uses scaledSp: its size
        // is a fixed 16.sp and it keeps 20.dp of padding on each side.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.hint_text_hrs),
            color = colorResource(R.color.white),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(2131296286)),
            textAlign = TextAlign.Center
        )

    } else {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.weight(1f))
            // The tint replaces the drawable's own colours with amber so the icon matches the
            // label beside it.
            Image(
                painter = painterResource(R.drawable.ic_launcher_background),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(R.color.amber))
            )
            Text(
                text = stringResource(R.string.done),
                color = colorResource(R.color.amber),
                fontSize = scaledSp(16),
                fontFamily = FontFamily(Font(2131296287))
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}
