/*
 * Holds the arguments for an InfoRow call and replays them whenever the object is invoked as a
 * composable.
 */
package presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import app.text.FontSizeRange

class ClickableTextContent(
    val localModifier: Modifier,
    val localEnabled: Boolean,
    val localText: String,
    val localTextStyle: FontFamily,
    val localTextColor: Color,
    val localButtonColors: FontSizeRange,
    val localSelected: Boolean,
    val localShape: Int,
    val localElevation: Dp,
    val localOnClick: () -> Unit,
    private val changed: Int,
    private val changedMask: Int
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match InfoRow's parameters.
        // Swapping fields of the same type, such as localEnabled and localSelected, would compile
        // but send the wrong values.
        InfoRow(
            localModifier,
            localEnabled,
            localText,
            localTextStyle,
            localTextColor,
            localButtonColors,
            localSelected,
            localShape,
            localElevation,
            localOnClick
        )
    }
}
