package providers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

/**
 * Composables the minifier left under this name, in the compiled form DispatchLambda calls them in.
 */
object AppContextProvider {
    /** A value (kind 3): no file tells its content, so the number as text (a reading). */
    @JvmStatic
    fun ValueContent(value: Long, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Text(text = value.toString()) }
}
