/*
 * Keeps the arguments of one RenderOptionRow call so the row can be run again with them.
 */
package promorestart

import androidx.compose.runtime.Composer
import app.navigation.UiHelpers
import promosheet.PromoState

/** Restarts UiHelpers.RenderOptionRow (kind 10) with the same state and callback. */
class PromoRestart(
    private val state: PromoState?,
    private val onDismiss: Function0<Any?>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value is passed on with its lowest bit set.
        UiHelpers.RenderOptionRow(state, onDismiss, composer, T0.t_2.K(changed or 1))
    }
}
