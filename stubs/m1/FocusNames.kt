// Compose UI's FocusRequester under the name the minifier left (m1.o_2); b(requester) is its
// requestFocus() called through the compiled default-argument form.
package m1

import androidx.compose.ui.focus.FocusRequester

/** androidx.compose.ui.focus.FocusRequester */
typealias o_2 = FocusRequester

/** FocusRequester.requestFocus() */
fun FocusRequester.Companion.b(requester: FocusRequester) {
    requester.requestFocus()
}
