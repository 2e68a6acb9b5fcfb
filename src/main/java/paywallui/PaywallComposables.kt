package paywallui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeSwitchLambda
import app.priveria.ui.PaywallActions
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState

/** The paywall's plans in the compiled form their restart block (app.ui.compose2.ComposeSwitchLambda) calls them by. */
object PaywallComposables {
    /**
     * [title] over the pager of the state's store products (app.priveria.ui.PaywallContent); the plan
     * on the pager is selected through [actions] and handed to [onAction] by its store id. With
     * [showTitle] false the title is left out; nothing is drawn before the products load.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PaywallContent(
        title: String, uiState: PaywallUIState, actions: PaywallActions, showTitle: Boolean, enabled: Boolean,
        onAction: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = runRestartable(
        composer, 413885307, changed, ComposeSwitchLambda(title, uiState, actions, showTitle, enabled, onAction, changed),
    ) {
        Column(Modifier.fillMaxWidth()) {
            if (showTitle) Text(title)
            if (uiState.productsBillingClient.isNotEmpty()) {
                app.priveria.ui.PaywallContent(uiState.productsBillingClient) { product ->
                    actions.handleAction(product.storeID)
                    onAction(product.storeID)
                }
            }
        }
    }
}
