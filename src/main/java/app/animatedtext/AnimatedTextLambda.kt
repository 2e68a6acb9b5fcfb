package app.animatedtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui2.AnnotatedText
import ui2.LineChartData

/**
 * Forwards every argument unchanged to UnitConverter.AnimatedText and adds no state or behaviour
 * of its own.
 */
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
