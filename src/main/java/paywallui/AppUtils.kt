package paywallui

import actions.PaywallActions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CareScreenContent

/**
 * The paywall of the A arm (and the as-is one): a subscribed user sees that the account is premium and
 * a button that leaves the paywall (back in [activity]); anyone else sees the plans page to buy from.
 */
@Composable
fun PaywallContent(isSubscribed: Boolean, actions: PaywallActions, activity: FragmentActivity) {
    if (!isSubscribed) {
        CareScreenContent(viewModel = actions.viewModel, isTallariaOrDraleto = actions.isTallariaOrDraleto)
        return
    }
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.premium))
        Button(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
            Text(stringResource(R.string.accept))
        }
    }
}
