/*
 * Adapts one MutableState to many callback shapes. The index picks how the single argument is cast
 * and what is written to, read from or invoked on the state. Most branches cast the argument and
 * store it, some derive a value first, and a few treat the state as a flag or as a stored
 * function. Every branch returns Unit except 26, which returns the stored function's result as a
 * Float. A wrong argument or state type for the chosen index throws ClassCastException.
 */
package zalretec

import androidx.compose.runtime.MutableState
import app.meals.ui.CoachHelpers
import androidx.compose.ui.layout.LayoutCoordinates
import focus.FocusStatus
import focus.FocusStatusImpl
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import coil.compose.AsyncImagePainter
import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import java.util.Date

/**
 * index is fixed at construction, so each instance serves one callback type.
 */
class StateUpdateLambda(
    val state: MutableState<Any?>,
    val index: Int,
) : Function1<Any?, Any> {
    override operator fun invoke(it: Any?): Any = when (index) {
        0 -> {
            state.value = it as AnnotatedText
            Unit
        }
        1 -> {
            val coordinates = it as LayoutCoordinates
            // plus builds a new map that keeps the other entries and replaces any earlier
            // "bodyImage" entry, which is the key BodyPathCanvasDrawer reads for the body image
            // position.
            state.value = (state.value as Map<String?, LayoutCoordinates>) + Pair("bodyImage", coordinates)
            Unit
        }
        2 -> {
            state.value = it as LayoutCoordinates
            Unit
        }
        3 -> {
            state.value = it as AnnotatedText
            Unit
        }
        4 -> {
            state.value = it as AnnotatedText
            Unit
        }
        5 -> {
            state.value = it as AnnotatedText
            Unit
        }
        6 -> {
            state.value = it as AnnotatedText
            Unit
        }
        7 -> {
            state.value = it as AnnotatedText
            Unit
        }
        8 -> {
            state.value = it as LayoutCoordinates
            Unit
        }
        9 -> {
            // Stores only the focused flag, not the focus object; index 12 does the same.
            state.value = (it as FocusStatus as FocusStatusImpl).isFocused()
            Unit
        }
        10 -> {
            state.value = it as LayoutCoordinates
            Unit
        }
        11 -> {
            state.value = it as Boolean
            Unit
        }
        12 -> {
            state.value = (it as FocusStatus as FocusStatusImpl).isFocused()
            Unit
        }
        13 -> {
            state.value = it as Date
            Unit
        }
        14 -> {
            val count = it as Dp
            // Passes only the Dp's Float value along with the state, and what gets stored is left
            // to CoachHelpers.setDpValue.
            CoachHelpers.setDpValue(count.value, state)
            Unit
        }
        15 -> {
            state.value = it as IntSize
            Unit
        }
        16 -> {
            // The argument is only type-checked, so any AsyncImagePainter.State sets the flag to true.
            it as AsyncImagePainter.State
            state.value = true
            Unit
        }
        17 -> {
            state.value = it as IntSize
            Unit
        }
        18 -> {
            state.value = it as IntSize
            Unit
        }
        19 -> {
            state.value = it as Date
            Unit
        }
        20 -> {
            state.value = it as Date
            Unit
        }
        21 -> {
            state.value = it as Boolean
            Unit
        }
        22 -> {
            state.value = it as Boolean
            Unit
        }
        23 -> {
            state.value = it as Boolean
            Unit
        }
        24 -> {
            val scope = it as ContentDrawScope
            // The state must hold a Boolean here; when it is false the content is not drawn at
            // all.
            if (state.value as Boolean) {
                (scope as ContentDrawScope).drawContent()
            }
            Unit
        }
        // Here the state holds a function rather than a value; it is called with the float and its
        // result is discarded.
        25 -> {
            (state.value as Function1<Float, Any?>).invoke(it as Float)
            Unit
        }
        // Same stored-function pattern, but the result is returned, so a function that doubles its
        // input turns 0.5 into 1.0.
        26 -> {
            val fraction = it as Float
            (state.value as Function1<Float, Number>).invoke(fraction).toFloat()
        }
        27 -> {
            state.value = it as String
            Unit
        }
        28 -> {
            val layoutResult = it as TextLayoutResult
            // The cast result is discarded. It only checks that the current value is a
            // TextLayoutResult or null before it is replaced.
            state.value as TextLayoutResult?
            state.value = layoutResult
            Unit
        }
        else -> {
            val result = it as TextLayoutResult
            state.value = result.hasVisualOverflow
            Unit
        }
    }
}
