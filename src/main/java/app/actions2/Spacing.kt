package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.compiled.runComposable

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them.
object Spacing {
    /** The five slots (ComposeContentLambda kind 2) drawn one under the other (reading). */
    @JvmStatic
    fun SlotLayout(
        first: ComposableLambda, second: ComposableLambda, third: ComposableLambda, fourth: ComposableLambda,
        fifth: ComposableLambda, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Column {
            for (slot in listOf(first, second, third, fourth, fifth)) slot.invoke(currentComposer, 0)
        }
    }
}
