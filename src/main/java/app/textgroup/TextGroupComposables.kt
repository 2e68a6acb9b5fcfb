package app.textgroup

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

// Written from ComposeContentLambda (app/animation2), the only caller of this compiled-form composable; nothing
// in the tree builds the kind that calls it.
object TextGroupComposables {
    /** Five texts (kind 12), one under the other (reading). */
    @JvmStatic
    fun TextGroup(first: String, second: String, third: String, fourth: String, fifth: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column { for (text in listOf(first, second, third, fourth, fifth)) Text(text) }
        }
}
