/*
 * Renders one of four composable contents, chosen by the case index fixed at construction. The
 * companion holds one shared instance per case, and invoke ignores its argument. Cases 0 and 1
 * draw the same centered caption, case 2 makes a library call, and every other index draws a
 * button label.
 */
package app.priveria.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.FitiaColors

class ComposeContentLambda(private val caseIndex: Int) {
    companion object {
        /**
         * Indexes 0 to 3 map to the branches of the when in invoke, and index 3 reaches the else
         * branch.
         */
        val animatedTextContent = ComposeContentLambda(0)
        val animatedIconContent = ComposeContentLambda(1)
        val glideImageContent = ComposeContentLambda(2)
        val buttonContent = ComposeContentLambda(3)
    }

    /**
     * The parameter p1 is never read, so the output depends only on caseIndex.
     */
    @Composable
    operator fun invoke(p1: kotlin.Any?) {
        when (caseIndex) {
            // Horizontal padding is 20.dp + 32.dp, so 52.dp on each side. The style copies the
            // ambient text style and overrides only color, size, font and alignment.
            0 -> Text(
                text = stringResource(2132018050),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp + 32.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131100231),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(2131296258)),
                    textAlign = TextAlign.Center
                )
            )
            1 -> Text(
                text = stringResource(2132018050),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp + 32.dp),
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131100231),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(2131296258)),
                    textAlign = TextAlign.Center
                )
            )
            2 -> com.bumptech.glide.c_2.j(null) { }
            else -> Text(
                text = stringResource(2132017856),
                color = FitiaColors.onPrimary,
                style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily(Font(2131296259)))
            )
        }
    }
}
