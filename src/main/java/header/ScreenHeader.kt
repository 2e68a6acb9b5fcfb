package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The top row of a compose screen: a back arrow (when [showBack]) that calls [onBack], then
 * [title]. [params] are the screen's parameters (kept for callers that hand them on).
 */
@Composable
fun ScreenHeader(
    params: ComposeParams?,
    title: String,
    showBack: Boolean = true,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBack) {
            Image(
                painter = painterResource(R.drawable.arrow_long_back_icon_24),
                contentDescription = "back",
                modifier = Modifier.size(24.dp).clickable { onBack() },
            )
            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

/**
 * The top row in [style] (HeaderStyle.EMPTY: on the screen's own background), [topPadding] below
 * the screen's top: the back arrow that calls [onBack] and [title], then [trailing] when given.
 */
@Composable
fun ScreenHeader(
    params: ComposeParams?,
    style: headerstyle.HeaderStyle,
    onBack: () -> Unit,
    trailing: (@Composable () -> Unit)?,
    title: String,
    topPadding: Dp,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = topPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            ScreenHeader(params, title, showBack = true, onBack = onBack)
        }
        trailing?.invoke()
    }
}
