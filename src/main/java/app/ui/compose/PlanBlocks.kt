package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.planner2.isPremium
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The account screen's plan row: whether [user] is on the premium or the free plan (as the user
 * record says; nothing here changes it) and the button that changes the plan
 * ([onButtonChangeClicked], the paywall).
 */
@Composable
fun UpdatePlanValueBlock(user: User, onButtonChangeClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(if (user.isPremium()) R.string.plan_block_premium else R.string.plan_block_free),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        TextButton(onClick = onButtonChangeClicked) {
            Text(stringResource(R.string.plan_block_change))
        }
    }
}

/**
 * The upgrade banner of a screen with premium features (the photo-recognition sheet when
 * [isPelneTec]): for a user who is not premium ([isPremium] is the user), a line and a button that
 * opens the paywall with the screen as its source; a premium user sees nothing.
 */
@Composable
fun UpgradeViewBlock(context: ComposeParams, fragment: Fragment, isPremium: User, isPelneTec: Boolean) {
    if (isPremium.isPremium()) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.upgrade_block_title), style = MaterialTheme.typography.titleMedium)
        Button(
            onClick = { ViewUtils.showPaywall(fragment, source = if (isPelneTec) "PELNETEC" else (context.fragment?.javaClass?.simpleName ?: "UPGRADE")) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) {
            Text(stringResource(R.string.upgrade_block_button))
        }
    }
}
