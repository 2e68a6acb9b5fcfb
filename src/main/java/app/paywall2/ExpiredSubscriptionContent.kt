package app.paywall2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The compose part of the subscription-expired screen (SubscriptionExpiredContent, which calls it
 * by the name the minifier left, q): a line addressed to the user whose subscription ended. The
 * screen's buttons and texts around it are its layout's.
 */
@Composable
fun User.ExpiredSubscriptionContent() {
    Text(
        text = stringResource(R.string.subscription_expired_greeting, fetchName()),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        textAlign = TextAlign.Center,
    )
}
