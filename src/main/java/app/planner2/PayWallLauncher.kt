package app.planner2

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * How the plan opens the paywall for its banners (PlanFragmentCollector: kind 1 the completed-day
 * discount, kind 2 the banner): [intent] (the PayWallActivity intent) gets the extras of the
 * paywall request (its source) and is launched through the plan's paywall launcher, whose result
 * checks the subscription.
 */
class PayWallLauncher(
    private val intent: Intent,
    private val fragment: PlanFragment,
    private val kind: Int,
) : (Intent) -> Unit {
    override fun invoke(request: Intent) {
        request.extras?.let { intent.putExtras(it) }
        fragment.settingsLauncher.launch(intent)
    }

    /** The paywall drawn as a dialog, in the compiled form its restart block (app.ui.compose2.ComposeContentLambda2 kind 3) calls it by. */
    companion object {
        /**
         * The store products of [uiState] (the plan on the pager goes to [onAction] by its store id), the
         * continue button (enabled once a plan is selected) calling [listener]'s accept and, with [showClose],
         * a close button calling its dismiss.
         */
        @JvmStatic
        fun PaywallScreen(
            uiState: com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState,
            listener: actions.AlertDialogListener, showClose: Boolean, onAction: app.priveria.ui.StringActionLambda,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = app.compose.compiled.runRestartable(
            composer, 1822143570, changed, app.ui.compose2.ComposeContentLambda2(uiState, listener, showClose, onAction, changed),
        ) {
            androidx.compose.foundation.layout.Column {
                if (showClose) {
                    androidx.compose.material3.TextButton(onClick = listener::onDismiss) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.close))
                    }
                }
                if (uiState.productsBillingClient.isNotEmpty()) {
                    app.priveria.ui.PaywallContent(uiState.productsBillingClient) { onAction(it.storeID) }
                }
                androidx.compose.material3.Button(onClick = listener::onAccept, enabled = uiState.productSelected != null) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalrivo.technologies.Draleto.R.string.continue_))
                }
            }
        }
    }
}
