package menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

/** A drop-down menu's composables in the compiled form ComposableLambdaDispatcher (kind 2) calls them in. */
object ColorPickerSection {

    /** One option of a drop-down menu: its [text]; a tap runs [onClick]. */
    @JvmStatic
    fun MenuItem(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            DropdownMenuItem(text = { Text(text) }, onClick = onClick)
        }
    }
}
