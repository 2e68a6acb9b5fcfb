/*
 * Draws the win-back offer form in Compose: a heading, a subtitle, a single-line text field bound
 * to offerData, a primary button that sends the typed text to state, and a tappable text line that
 * calls id. Texts, colours and the heading font all come from resource ids. The caller owns the
 * typed text through offerData, and the composable reports actions only through the two callbacks.
 */
package app.ui.compose4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.PrimaryButton
import modifiers.noRippleClickable

/**
 * Variant 0 draws the offer form inline. Other variants draw the same form (variant 0, with the
 * same offerData, state and id) inside a card, so edits made there reach the caller.
 */
@Composable
fun WinBackOfferContent(
    variant: Int,
    offerData: MutableState<String>,
    state: (String) -> Unit,
    id: () -> Unit
) {
    // Variant 0 draws the offer body; any other variant wraps the content in a card
    when (variant) {
        // The column centres every child horizontally and pads the whole form by 20dp on all
        // sides.
        0 -> Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading and the subtitle share one resource colour. Only the heading sets a
            // custom font family, and it uses 18sp against the subtitle's 13sp.
            BasicText(
                stringResource(2132020884),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099898),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            // The fixed spacers give the vertical rhythm of the form: 5dp, 15dp, 20dp, then 10dp
            // before the last text, which adds its own 20dp padding above and below.
            Spacer(Modifier.height(5.dp))
            BasicText(
                stringResource(2132020968),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099898),
                    fontSize = 13.sp
                )
            )
            Spacer(Modifier.height(15.dp))
            // The field shows offerData.value and writes every edit straight back into it. Because
            // remember has no keys, the first lambda is kept and writes to the offerData passed at
            // that first composition. decorationBox draws only the inner field, so the border and
            // padding modifiers give all of the framing.
            BasicTextField(
                value = offerData.value,
                onValueChange = remember<(String) -> Unit> { { offerData.value = it } },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(0.5.dp, colorResource(2131099815), RoundedCornerShape(20.dp))
                    .padding(15.dp, 15.dp, 15.dp, 15.dp),
                textStyle = LocalTextStyle.current.copy(color = colorResource(2131099815)),
                maxLines = 1,
                cursorBrush = SolidColor(colorResource(2131099815)),
                decorationBox = { innerTextField -> innerTextField() }
            )
            Spacer(Modifier.height(20.dp))
            // remember(state) rebuilds the click lambda only when state changes. The lambda reads
            // offerData.value at click time, so the latest typed text is always the one passed.
            PrimaryButton(
                text = stringResource(2132020880),
                onClick = remember(state) { { state(offerData.value) } }
            )
            Spacer(Modifier.height(10.dp))
            // This text is tappable through noRippleClickable, and a tap calls id. remember(id)
            // keeps the lambda stable until a different id is passed.
            BasicText(
                stringResource(2132017363),
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp)
                    .noRippleClickable(remember(id) { { id() } }),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099898),
                    fontSize = 18.sp
                )
            )
        }
        else -> Card(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131099716))
        ) {
            // The recursion goes only one level deep because the inner call is fixed to variant 0,
            // which takes the Column branch. The card itself adds 16dp padding, 16dp corners and a
            // resource background colour.
            WinBackOfferContent(
                0,
                offerData,
                state,
                id
            )
        }
    }
}
