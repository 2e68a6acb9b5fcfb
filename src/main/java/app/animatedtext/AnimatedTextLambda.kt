/*
 * Composable that forwards every argument unchanged to UnitConverter.AnimatedText. AnnotatedText
 * and LineChartData are import aliases for AnnotatedString and TextStyle.
 */
package app.animatedtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.TextStyle as LineChartData

@Composable
fun AnimatedTextLambda(
    targetText: AnnotatedText,
    modifier: Modifier,
    textStyle: LineChartData,
    animateContentSize: Boolean,
    initialAlpha: Float,
    targetAlpha: Float,
    onHeightChangd: (Int) -> Unit,
    onAnimationFinished: () -> Unit
) {
    // Named arguments pass each parameter to the parameter of the same name, including
    // onHeightChangd and onAnimationFinished, and nothing is computed here.
    UnitConverter.AnimatedText(

        targetText = targetText,
        modifier = modifier,
        textStyle = textStyle,
        animateContentSize = animateContentSize,
        initialAlpha = initialAlpha,
        targetAlpha = targetAlpha,
        onHeightChangd = onHeightChangd,
        onAnimationFinished = onAnimationFinished
    )



}
