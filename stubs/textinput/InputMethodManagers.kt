@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

// The input method managers util/AppUtils.kt's text-input session builds, under the names the decompiled
// code gives them (package textinput): Compose foundation picks the API 34, 24 or 21 form of its
// ComposeInputMethodManager for a view itself (the forms are private to the library), so both names
// hand on to its factory. [kind] is the slot the compiled code merged the forms under.
package textinput

import android.view.View
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager

/** ComposeInputMethodManager(view) on API 34 and later. */
fun InputMethodManagerApi34(view: View, kind: Int): ComposeInputMethodManager = ComposeInputMethodManager(view)

/** ComposeInputMethodManager(view) below API 34. */
fun InputMethodManagerImpl(view: View, kind: Int): ComposeInputMethodManager = ComposeInputMethodManager(view)
