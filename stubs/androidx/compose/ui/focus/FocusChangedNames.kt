// Compose UI's onFocusChanged under the name the minifier left (androidx.compose.ui.focus.a_2), as the
// decompiled content lambdas call it: b(modifier, onFocusChanged) hands each FocusState to the callback.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    /** modifier.onFocusChanged(onFocusChanged) */
    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: (Any?) -> Any?): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
