package app.reasons

import android.content.Context
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.util3.ManageSubscriptionHelpUsToImproveScreen

/**
 * The cancellation flow's reasons step in the compiled form ScreenEventHandlers calls it (confirm,
 * dismiss, a context it passes as null; composer, changed flags): the first commit's survey
 * ManageSubscriptionHelpUsToImproveScreen, whose Continue sends the ticked reasons
 * (ProfileViewModel.sendCancellationReasons) and then confirms, and whose back dismisses.
 */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionReasonsDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    context: Context?,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { ManageSubscriptionHelpUsToImproveScreen(onBack = onDismiss, onContinue = onConfirm) }
