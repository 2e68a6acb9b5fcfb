package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * [ShowCancellationFlow] in the compiled form FlowEventHandlers calls it (its modifier, null there,
 * then back, cancel and cancel-plan; composer, changed flags).
 */
object CancellationFlowScreens {
    @JvmStatic
    fun ShowCancellationFlow(
        cancellationViewModel: Modifier?,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        keepPro: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) { ShowCancellationFlow(cancellationViewModel ?: Modifier, onDismiss, onConfirm, keepPro) }
}
