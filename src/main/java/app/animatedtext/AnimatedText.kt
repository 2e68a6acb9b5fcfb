package app.animatedtext

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** Milliseconds between two letters' steps. */
private const val DELAY_PER_LETTER = 50L

/** How long a letter stays highlighted before it leaves. */
private const val HIGHLIGHT_TIME = 400L

/** Milliseconds of one letter's change of state (LetterAnimationLambda's tween). */
private const val LETTER_TIME = 300

/**
 * One letter of an animated text in [style]: it rises in while Entering, stands while Visible,
 * takes the highlight color while Highlighting (the color change at half speed,
 * [LetterAnimationLambda.colorSpec]) and rises out while Exiting.
 */
@Composable
fun AnimatedLetterText(letter: Char, state: LetterState, style: TextStyle, animationTime: Int) {
    val transition = updateTransition(state, label = "letter")
    val specs = remember(animationTime) { LetterAnimationLambda(animationTime) }
    val baseColor = if (style.color.isSpecified) style.color else MaterialTheme.colorScheme.onSurface
    val highlight = MaterialTheme.colorScheme.primary
    val color by transition.animateColor(transitionSpec = specs.colorSpec, label = "color") {
        if (it == LetterState.Highlighting) highlight else baseColor
    }
    val alpha by transition.animateFloat(transitionSpec = { tween(animationTime) }, label = "alpha") {
        if (it == LetterState.Entering || it == LetterState.Exiting) 0f else 1f
    }
    // Half a line below while entering, half a line above while leaving.
    val shift by transition.animateFloat(transitionSpec = { tween(animationTime) }, label = "shift") {
        when (it) {
            LetterState.Entering -> 0.5f
            LetterState.Exiting -> -0.5f
            else -> 0f
        }
    }
    Text(
        text = letter.toString(),
        style = style.copy(color = color),
        modifier = Modifier.graphicsLayer {
            this.alpha = alpha
            translationY = shift * size.height
        },
    )
}

/** The animated text under the holder name its callers use (AnimatedTextLambda). */
object UnitConverter {
    /**
     * [targetText] letter by letter: each new text's letters enter one after another, and when the
     * text changes the shown letters are highlighted and leave before the new ones enter
     * ([animateTextCoroutine] with the one text). The whole text fades from [initialAlpha] to
     * [targetAlpha]; [onHeightChangd] gets its measured height and [onAnimationFinished] runs as the
     * old letters leave.
     */
    @Composable
    fun AnimatedText(
        targetText: AnnotatedString,
        modifier: Modifier,
        textStyle: TextStyle,
        animateContentSize: Boolean,
        initialAlpha: Float,
        targetAlpha: Float,
        onHeightChangd: (Int) -> Unit,
        onAnimationFinished: () -> Unit,
    ) {
        val letters = remember { mutableStateOf(emptyList<AnimatedLetter>()) }
        val index = remember { mutableIntStateOf(0) }
        val finished = remember { mutableStateOf(false) }
        val started = remember { mutableStateOf(false) }
        val alpha by animateFloatAsState(if (started.value) targetAlpha else initialAlpha, tween(LETTER_TIME), label = "alpha")
        LaunchedEffect(targetText) {
            started.value = true
            finished.value = false
            animateTextCoroutine(
                listOf(targetText.text), DELAY_PER_LETTER, HIGHLIGHT_TIME, onAnimationFinished,
                LETTER_TIME.toLong(), 0L, 1, finished, index, letters, true, {},
            )
        }
        Row(
            modifier = modifier
                .then(if (animateContentSize) Modifier.animateContentSize() else Modifier)
                .onSizeChanged { onHeightChangd(it.height) }
                .alpha(alpha),
        ) {
            letters.value.forEach { letter ->
                key(letter.id) { AnimatedLetterText(letter.char, letter.state, textStyle, LETTER_TIME) }
            }
        }
    }
}
