/*
 * Lays out a rounded panel with a title, a subtitle and up to three optional tappable text rows.
 * Each row appears only when its text is non-null, and each row calls its own callback when
 * tapped. Colors come from resource lookups by numeric id. The first two rows sit on pill-shaped
 * colored backgrounds, while the third is bare text in the title color.
 */
package app.importdata.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.compose.util.textSize
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import app.util.dates.resourceColor
import o1.b

/**
 * Passing null for a row's text hides that row, and its callback then never runs.
 */
@Composable
private fun ImportDataContent (
    title: String,
    subtitle: String,
    label: String?,
    secondaryText: String?,
    tertiaryText: String?,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit
) {
    // The panel takes 90 percent of the parent's width, and RoundedCornerShape(25) rounds each
    // corner by 25 percent of the shorter side. Padding comes after background in the chain, so
    // the color also fills the 14 dp inset.
    val columnStyle = Modifier
        .fillMaxWidth(0.9f)
        .background(resourceColor(2131099716), RoundedCornerShape(25))
        .padding(14.dp)

    Column(modifier = columnStyle) {
        BasicText(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 6.dp),
            style = titleTextStyle().copy(
                color = resourceColor(2131099898),
                fontSize = 17.sp
            ),
            text = title
        )
        Spacer(Modifier.height(10.dp))
        BasicText(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 6.dp),
            style = bodyTextStyle().copy(
                color = resourceColor(2131099898),
                fontSize = 17.sp
            ),
            text = subtitle
        )
        // Each optional row adds its own 10 dp spacer, so whichever row appears first sits 20 dp
        // below the subtitle. With no rows, the panel ends with 10 dp of empty space.
        Spacer(Modifier.height(10.dp))
        label?.let {
            Spacer(Modifier.height(10.dp))
            // RoundedCornerShape(100) makes both ends fully round. Because clickable follows
            // padding in the chain, the tap area leaves out the 5 dp top strip, while the
            // background still covers it.
            BasicText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(resourceColor(2131099915), RoundedCornerShape(100))
                    .padding(top = 5.dp)
                    .clickable { onFirstAction() },
                style = bodyTextStyle().copy(
                    color = Color(o1.q_2.b.toULong()),
                    fontSize = textSize(17),
                    textAlign = TextAlign.Center
                ),
                text = it
            )
        }
        // Built the same way as the row above, but with a different background color and calling
        // onSecondAction.
        secondaryText?.let {
            Spacer(Modifier.height(10.dp))
            BasicText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(resourceColor(2131099958), RoundedCornerShape(100))
                    .padding(top = 5.dp)
                    .clickable { onSecondAction() },
                style = bodyTextStyle().copy(
                    color = Color(o1.q_2.b.toULong()),
                    fontSize = textSize(17),
                    textAlign = TextAlign.Center
                ),
                text = it
            )
        }
        // Without a background modifier and with the title's text color, only the text of this row
        // is visible.
        tertiaryText?.let {
            Spacer(Modifier.height(10.dp))
            BasicText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 5.dp)
                    .clickable { onThirdAction() },
                style = bodyTextStyle().copy(
                    color = resourceColor(2131099898),
                    fontSize = textSize(17),
                    textAlign = TextAlign.Center
                ),
                text = it
            )
        }
    }
}
