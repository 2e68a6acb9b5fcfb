/*
 * Holds a dismiss callback and a change callback and, when invoked with a composer, renders one of
 * four composables chosen by kind, passing both callbacks on in dismiss-then-change order.
 */
package app.compose.lambda

import T0.n_2
import T0.t_2
import app.animation3.TextSizeSheet
import app.compose.compiled.runComposable
import app.progress.compose.ProgressScreen
import app.ui.helpers.ComposeUiHelpers
import jb.ButtonRow
import T0.*

class ThemedContentLambda : Function2<n_2, Int, Unit> {
    private val kind: Int
    private val onDismiss: () -> Unit
    private val onChange: (Any?) -> Unit

    constructor(onDismiss: () -> Unit, onChange: (Any?) -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.onDismiss = onDismiss
        this.onChange = onChange
    }

    // This form fixes kind 0 and takes onChange first, unlike the other constructor; in both,
    // changed is not kept.
    constructor(onChange: (Any?) -> Unit, onDismiss: () -> Unit, changed: Int) {
        this.kind = 0
        this.onChange = onChange
        this.onDismiss = onDismiss
    }

    override fun invoke(composer: n_2, `$force`: Int) {
        val `$composer` = composer
        // Any kind other than 0, 1 or 2 renders TextSizeSheet.
        when (kind) {
            0 -> {
                val `$dirty` = t_2.K(1)
                ComposeUiHelpers.MealsCountSelector(`$dirty`, `$composer`, onDismiss, onChange)
            }
            1 -> runComposable(`$composer`, t_2.K(1)) { ProgressScreen(onDismiss, onChange) }
            2 -> ButtonRow(t_2.K(1), `$composer`, onDismiss, onChange)
            else -> runComposable(`$composer`, t_2.K(439)) { TextSizeSheet(onDismiss, onChange) }
        }
    }
}
