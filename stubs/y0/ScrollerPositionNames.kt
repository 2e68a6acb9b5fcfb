// Names the minifier left for Compose foundation's TextFieldScrollerPosition (package y0), for the
// Kotlin files that still use them: B0_2 is the class (built from an orientation and an initial
// offset); its state fields a (offset), b (maximum) and f (orientation) are read with i() and
// written with k() (a float state) or read with value (the orientation).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package y0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition

/** androidx.compose.foundation.text.TextFieldScrollerPosition */
typealias B0_2 = TextFieldScrollerPosition

/** The scroll offset of a text field (TextFieldScrollerPosition.offset). */
class ScrollerOffset internal constructor(private val position: TextFieldScrollerPosition) {
    fun i(): Float = position.offset
    fun k(value: Float) {
        position.offset = value
    }
}

/** The largest scroll offset of a text field (TextFieldScrollerPosition.maximum). */
class ScrollerMaximum internal constructor(private val position: TextFieldScrollerPosition) {
    fun i(): Float = position.maximum
}

/** The scroll orientation of a text field (TextFieldScrollerPosition.orientation). */
class ScrollerOrientation internal constructor(private val position: TextFieldScrollerPosition) {
    val value: Orientation get() = position.orientation
}

/** TextFieldScrollerPosition.offset, as a float state */
val TextFieldScrollerPosition.a: ScrollerOffset get() = ScrollerOffset(this)

/** TextFieldScrollerPosition.maximum, as a float state */
val TextFieldScrollerPosition.b: ScrollerMaximum get() = ScrollerMaximum(this)

/** TextFieldScrollerPosition.orientation, as a state */
val TextFieldScrollerPosition.f: ScrollerOrientation get() = ScrollerOrientation(this)
