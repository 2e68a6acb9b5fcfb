/*
 * Draws one piece of tutorial text in one of two layouts chosen by kind. Kind 0 is a single
 * centered 22 sp text with 60 dp side padding. Every other kind puts a start-aligned 16 sp text
 * above a spacer in a full-width column. Kind also sets the column's font, the spacer height and
 * whether the column carries a pointer-input modifier. Both the text and the color come from the
 * constructor, so a different label needs a new instance.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import theme.AppColors

/**
 * Compose content of the tutorial screen:
 * [kind] 0 = the animated instruction Text; other kinds = a column holding the
 * text followed by a spacer.
 */
class TutorialComposableLambda(
    private val kind: Int,
    private val color: AppColors,
    private val text: String
) {

    @Composable
    fun invoke(scope: Any) {
        when (kind) {
            0 -> Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 60.dp),
                textAlign = TextAlign.Center,
                style = androidx.compose.ui.text.TextStyle(
                    color = color.textColor,
                    fontSize = 22.sp,
                    fontFamily = FontFamily(Font(R.font.grandstander_regular))
                )
            )

            else -> {
                // Only kind 2 uses the Anton font. Kinds 1, 3 and any others use the bold
                // Grandstander font.
                val fontRes = when (kind) {
                    2 -> R.font.anton_regular
                    else -> R.font.grandstander_bold
                }
                // For example, kind 3 gives a 10 dp spacer, while kinds 1 and 2 give 20 dp.
                val padding = if (kind == 3) 10 else 20
                // Kinds 1 and 2 attach a pointer input handler to the column
                val columnModifier = if (kind == 1 || kind == 2) {
                    // The key is the constant true, so recomposition does not restart the handler
                    // block.
                    Modifier.fillMaxWidth().pointerInput(true) {}
                } else {
                    Modifier.fillMaxWidth()
                }
                Column(modifier = columnModifier) {
                    Text(
                        text = text,
                        color = color.textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(fontRes)),
                        textAlign = TextAlign.Start
                    )
                    // The spacer adds the chosen gap below the text, inside the column.
                    Spacer(modifier = Modifier.height(padding.dp))
                }
            }
        }
    }
}
