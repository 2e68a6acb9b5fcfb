/*
 * Composable that passes letter, state, style and animationTime unchanged to AnimatedLetterText.
 * LineChartData is the import alias for TextStyle.
 */
package app.animatedtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle as LineChartData

@Composable
fun LetterRenderer(
    letter: Char,
    state: LetterState,
    style: LineChartData,
    animationTime: Int
) {
    AnimatedLetterText(
        letter = letter,
        state = state,
        style = style,

        animationTime =
            animationTime
    )

}
