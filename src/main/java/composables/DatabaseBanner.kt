/*
 * Builds one card from the banner's three resource ids and its click callback;
 * LazyUtils.DatabaseBanner forwards to it.
 */
package composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto

/**
 * One promotion banner of the food database tab: its icon, title and subtitle; a tap runs the
 * banner's action (DatabaseBannerDraleto.onClickBanner).
 */
@Composable
fun DatabaseBannerCard(banner: DatabaseBannerDraleto) {
    // Because clickable comes after padding, the 16 dp side margins are outside the tappable area.
    Card(
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { banner.onClickBanner.invoke() },
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // iconResId must be a drawable that painterResource can load; the null description
            // makes screen readers skip it as decorative.
            Image(painter = painterResource(banner.iconResId), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            Column {
                // titleId and subtitleId are string resource ids, resolved in the current locale
                // during composition.
                Text(text = stringResource(banner.titleId), style = MaterialTheme.typography.titleSmall)
                Text(text = stringResource(banner.subtitleId), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
