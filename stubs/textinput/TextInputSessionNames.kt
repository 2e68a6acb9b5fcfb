@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Readable names the decompiled text-input session of util/AppUtils.kt gives to two parameters of
// Compose foundation's platformSpecificTextInputSession: KeyboardActionHandler is its onImeAction
// callback and InputMethodManagerImpl its ComposeInputMethodManager (internal in foundation, hence the
// suppressed visibility check).
package textinput

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.ui.text.input.ImeAction

/** The IME action callback, (ImeAction) -> Unit */
typealias KeyboardActionHandler = (ImeAction) -> Unit

/** androidx.compose.foundation.text.input.internal.ComposeInputMethodManager */
typealias InputMethodManagerImpl = ComposeInputMethodManager
