// Stand-in for the scrollable state Compose foundation's Modifier.textFieldScrollable wraps around its
// ScrollableState (an object the minifier left as y0.A0_2): it scrolls as the state it is built from,
// and can scroll forward while the text field's offset is below its maximum and backward while the
// offset is above zero.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package y0

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class A0_2(state: ScrollableState, position: TextFieldScrollerPosition) : ScrollableState by state {
    override val canScrollForward: Boolean by derivedStateOf { position.offset < position.maximum }
    override val canScrollBackward: Boolean by derivedStateOf { position.offset > 0f }
}
