package app.useraction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The banner a free user sees where a feature is for premium users (UserActionHandler composes it):
 * the notice and a button that runs [action]; nothing for a premium user.
 */
@Composable
fun PremiumUsageBannerView(user: User, action: () -> Any?) {
    if (user.isPremium) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.only_premium_users))
        Button(onClick = { action() }) {
            Text(text = stringResource(R.string.premium))
        }
    }
}
