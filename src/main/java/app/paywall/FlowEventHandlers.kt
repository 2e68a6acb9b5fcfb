/*
 * Renders one of three cancellation-flow screens, chosen by id, as a Compose content lambda whose
 * second and third arguments are a Composer and a changed bitmask. Each branch builds
 * BackStackCallbacks over mainRef for dismiss and confirm. It also builds a BackstackActions for
 * the keep action, sharing viewModelRef and mainRef, so keeping acts on the same view model and
 * entries as the surrounding flow.
 */
package app.paywall

import androidx.compose.runtime.Composer
import app.renewal.PlanOverviewSection
import kotlin.jvm.internal.Ref.ObjectRef

internal class FlowEventHandlers(
    private val id: Int,
    private val viewModelRef: ObjectRef<*>,
    private val mainRef: l5.g_2
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        screen: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        when (id) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only if masking with 0b0101_0001 leaves exactly 0b0001_0000 and the
                // composer is skipping; for example, changed 0b0001_0000 can skip, while
                // 0b0001_0001 or 0b0101_0000 always recomposes.
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The keep action, BackstackActions id 0, logs cancelFlowRenewalDateKeep and
                    // then removes the entries matching BackStackEntryMatcher(6).
                    PlanOverviewSection(
                        onDismiss = BackStackCallbacks(mainRef, 2),
                        onConfirm = BackStackCallbacks(mainRef, 3),
                        keepPro = BackstackActions(
                            0,
                            viewModelRef,
                            mainRef
                        ),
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
                    // BackstackActions id 1 passes DismissEvent to mainRef.e when fewer than one
                    // day remains, and ConfirmEvent otherwise.
                    com.facebook.appevents.m_2.d(
                        null,
                        BackStackCallbacks(mainRef, 4),
                        BackStackCallbacks(mainRef, 5),
                        BackstackActions(
                            1,
                            viewModelRef,
                            mainRef
                        ),
                        composer,
                        0
                    )
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // BackstackActions id 3 repeats the days-remaining choice of id 1, and the
                    // cancellation view model argument is passed as null.
                    CancellationFlowScreens.ShowCancellationFlow(
                        cancellationViewModel = null,
                        onDismiss = BackStackCallbacks(mainRef, 14),
                        onConfirm = BackStackCallbacks(mainRef, 15),
                        keepPro = BackstackActions(
                            3,
                            viewModelRef,
                            mainRef
                        ),
                        composer = composer,
                        changed = 0
                    )
                }
            }
        }
    }
}
