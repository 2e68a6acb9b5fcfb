/*
 * Renders one of five screens, chosen by the integer mainRef, as a Compose content lambda. The
 * l5.g_2 object stored as viewModelRef is handed to every callback each screen receives. Branches
 * 0 to 3 wrap it in BackStackCallbacks with distinct ids, and the fallback uses the importdata
 * BackStackAction class instead. Each branch first applies the same skip test to the changed mask.
 */
package app.paywall

import androidx.compose.runtime.Composer
import app.callbacks.ActionCallback
import app.feedback.FeedbackPanel
import app.importdata.ui.BackStackAction
import app.importdata.ui.ImportDataScreen
import app.importdata.ui.ImportScreen
import app.reasons.SubscriptionReasonsDialog

internal class ScreenEventHandlers(
    private val viewModelRef: l5.g_2,
    private val mainRef: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        screen: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        when (mainRef) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when the masked value is 0b0001_0000 and the composer allows it; for
                // example, changed 0 never skips, so the dialog is composed in that case.
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SubscriptionReasonsDialog(
                        onConfirm = BackStackCallbacks(viewModelRef, 6),
                        onDismiss = BackStackCallbacks(viewModelRef, 7),
                        context = null,
                        composer = composer,
                        changed = 0
                    )
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only call here that passes a non-zero changed value, 3072,
                    // instead of 0, and its fourth argument is an ActionCallback rather than a
                    // BackStackCallbacks.
                    com.facebook.appevents.i_2.f(
                        null,
                        BackStackCallbacks(viewModelRef, 9),
                        BackStackCallbacks(viewModelRef, 10),
                        ActionCallback(19),
                        composer,
                        3072
                    )
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    FeedbackPanel(BackStackCallbacks(viewModelRef, 17), composer, 0)
                }
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ImportDataScreen(
                        null,
                        BackStackCallbacks(viewModelRef, 28),
                        composer,
                        0
                    )
                }
            }

            else -> {
                // Any mainRef outside 0 to 3 reaches this branch.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // composerOrNull is the same Composer reference and is never null here, because
                // the cast above would already have thrown.
                val composerOrNull = composer
                if ((changed and 0b0101_0001) == 0b0001_0000 && composerOrNull.skipping) {
                    composerOrNull.skipToGroupEnd()
                } else {
                    // Both callbacks share viewModelRef, so going back and finishing the import
                    // act on the same object, told apart only by ids 1 and 0.
                    ImportScreen(
                        importCSVViewModel = null,
                        onBack = BackStackAction(viewModelRef, 1),
                        onDataImported = BackStackAction(viewModelRef, 0),
                        composer = composer,
                        changed = 0
                    )
                }
            }
        }
    }
}
