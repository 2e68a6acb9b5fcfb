// Compose UI's pointer input modifier under the name the minifier left (A1.M_2): b(modifier, key,
// handler) is modifier.pointerInput(key, handler).
package A1

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object M_2 {
    @JvmStatic
    fun b(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}
