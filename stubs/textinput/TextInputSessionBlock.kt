@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

// The body of Compose foundation's text-input session (platformSpecificTextInputSession, internal to
// the library) as the copy in util.AppUtils.runTextInputSession hands it to coroutineScope, under the
// readable name the decompiled code gives it: a suspend block that runs the library's own session on
// the given platform session and never returns normally (it ends by cancellation or an exception).
package textinput

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.platformSpecificTextInputSession
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class TextInputSessionBlock(
    private val events: MutableSharedFlow<Unit>?,
    private val inputState: TransformedTextFieldState,
    private val layoutState: TextLayoutState,
    private val inputMethodManager: ComposeInputMethodManager,
    private val host: PlatformTextInputSession,
    private val imeOptions: ImeOptions,
    private val receiveContentConfig: ReceiveContentConfiguration?,
    private val keyboardActions: (ImeAction) -> Unit,
    private val viewConfig: ViewConfiguration?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing =
        host.platformSpecificTextInputSession(
            inputState, layoutState, imeOptions, receiveContentConfig, keyboardActions, null,
            inputMethodManager, events, viewConfig, {}
        )
}
