package qf

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.compose.compiled.runEffect

/**
 * The effect of the coach's quick food entry sheet (Q7.AppHelpers.CoachChatSheet), keyed on the
 * view model's show flag: shown, the sheet opens; otherwise the keyboard closes, the typed text is
 * dropped and the sheet hides. It is run in the compiled form LaunchedEffect runs it in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class b_2(
    private val showSheet: State<*>,
    private val sheetState: SheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val inputText: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    private val effect: suspend (CoroutineScope) -> Unit = {
        if (showSheet.value == true) {
            sheetState.show()
        } else {
            keyboardController?.hide()
            inputText.value = ""
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(scope, continuation, effect)
}
