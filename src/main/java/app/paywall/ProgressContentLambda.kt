/*
 * Shows the paywall screen for a ManageSubscription destination and wires its back, open-paywall
 * and manage-subscription actions. The back action is cached in the composition so that
 * recompositions reuse one CallbackAction. The other two actions are created on every run, with
 * LambdaDispatcher id 5 sharing the state holder, the backstack and both reference holders.
 */
package app.paywall

import androidx.compose.runtime.Composer
import app.ui.compose2.CallbackAction
import app.ui.compose2.LambdaDispatcher
import kotlin.jvm.internal.Ref.ObjectRef

internal class ProgressContentLambda(
    private val callback: Function0<Unit>,
    private val stateHolder: T0.b0_2,
    private val backstack: l5.g_2,
    private val viewModelRef: ObjectRef<*>,
    private val progressHolder: ObjectRef<*>
) : Function3<ManageSubscription, Composer, Int, Unit> {

    override fun invoke(
        it: ManageSubscription,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The remembered slot lives inside this fixed-key replace group, so startReplaceGroup
            // and endReplaceGroup must stay paired around the remember logic.
            composer.startReplaceGroup(-2_067_004_215)
            // The back action is only rebuilt when the callback changes
            val callbackChanged = composer.changed(callback)
            var onBackClick = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (callbackChanged || onBackClick === Composer.Empty) {
                onBackClick = CallbackAction(14, callback)
                composer.updateRememberedValue(onBackClick)
            }
            @Suppress("UNCHECKED_CAST")
            val backAction = onBackClick as () -> Unit
            composer.endReplaceGroup()
            PaywallScreen(
                paywallViewModel = null,
                onBackClick = backAction,
                onOpenPaywall = LambdaDispatcher(
                    stateHolder,
                    backstack,
                    viewModelRef,
                    progressHolder,
                    5
                ),
                onOpenManageSubscription = BackStackCallbacks(backstack, 0),
                composer = composer,
                changed = 0
            )
        }
    }
}
