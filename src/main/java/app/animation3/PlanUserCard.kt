/*
 * Lays out one user's plan card as a padded Material card holding a single row: the name on the
 * left, and a close icon whose click goes straight to the caller's callback.
 */
package app.animation3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The plan's card for [user] that ComposeDialogLambda's variant 0 draws (through m_2.p): the user's name
 * and a close button running [onClose] (PlanActionHandler kind 2, which hides the card).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PlanUserCard(params: ComposeParams, user: User, onClose: () -> Unit) {
    // The card spans the full width, inset 8dp on each side; params is not read anywhere in the
    // card.
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        // The name and the 24dp icon share one vertical centre line.
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name whatever width the icon leaves, which keeps the icon at
            // the row's end; a long name is squeezed instead.
            Text(user.name, Modifier.weight(1f))
            // Only the icon takes clicks; the card and the name do not.
            Image(
                painterResource(R.drawable.close_menu_button_vector), contentDescription = "close",
                modifier = Modifier.size(24.dp).clickable(onClick = onClose),
            )
        }
    }
}
