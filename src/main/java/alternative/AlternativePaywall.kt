package alternative

import actions.PaywallActions
import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CareScreenContent

/** The paywall of the B arm (and the arms after it): the plans page of [actions]' view model. */
@Composable
fun AlternativePaywall(actions: PaywallActions) {
    CareScreenContent(viewModel = actions.viewModel, isTallariaOrDraleto = actions.isTallariaOrDraleto)
}
