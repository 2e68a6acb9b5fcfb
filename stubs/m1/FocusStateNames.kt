// Compose UI's FocusState under the name the minifier left (m1.s_2), with its getters as the
// decompiled onFocusChanged callbacks call them: b() whether the node itself is focused (read to
// bring a focused field into view), a() whether it or a child has focus.
package m1

import androidx.compose.ui.focus.FocusState

/** androidx.compose.ui.focus.FocusState */
typealias s_2 = FocusState

/** FocusState.isFocused */
fun FocusState.b(): Boolean = isFocused

/** FocusState.hasFocus */
fun FocusState.a(): Boolean = hasFocus
