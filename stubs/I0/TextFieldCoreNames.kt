// Names the minifier left for Compose foundation's text field internals (package I0), for the Kotlin
// files that still use them: d0_2 is androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode,
// whose renamed w is its (private) textFieldState and q its isAttached; TransformedTextFieldState's
// renamed d() is visualText.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package I0

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState

/** androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode */
typealias d0_2 = TextFieldCoreModifierNode

/** TextFieldCoreModifierNode.textFieldState (private; read through the class's own accessor) */
val TextFieldCoreModifierNode.w: TransformedTextFieldState
    get() = TextFieldNodeAccess.textFieldState(this) as TransformedTextFieldState

/** Modifier.Node.isAttached */
val TextFieldCoreModifierNode.q: Boolean get() = isAttached

/**
 * TransformedTextFieldState.visualText, as the CharSequence it is (TextFieldCharSequence is internal to
 * the library: as a return type it reaches other files as an error type, which the Kotlin backend rejects).
 */
fun TransformedTextFieldState.d(): CharSequence = visualText
