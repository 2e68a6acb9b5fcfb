/*
 * Draws a tappable share option: a spoon-and-knife icon padded on both sides, with a short label
 * below it. The whole column forwards a tap, without a ripple, to onShareClicked along with every
 * share input it received.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.share.onShareClicked
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import util.ShareTarget
import app.ui.actions2.StringResources
import modifiers.noRippleClickable

@Composable
fun SharePlanLazyItem(
    params: ComposeParams,
    title: String,
    scope: CoroutineScope,
    anchorView: View,
    context: Context,
    captureView: View,
    shareTarget: ShareTarget,
    padding: Float
) {
    Column(
        modifier = Modifier.noRippleClickable {
            // Every argument is passed through unchanged; title is only given to the click handler
            // and is never shown.
            onShareClicked(params, title, scope, anchorView, context, captureView, shareTarget)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier) {
            // padding is read as dp and applied on both sides, so the row is as wide as the icon
            // plus twice padding.
            Spacer(modifier = Modifier.width(padding.dp))
            Box(modifier = Modifier) {
                // The empty content description leaves the icon without spoken text.
                Image(painter = painterResource(R.drawable.spoon_knife), contentDescription = "")
            }
            Spacer(modifier = Modifier.width(padding.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label comes from a fixed string resource rather than from title, and its color is
        // taken from a color resource.
        Text(
            text = stringResource(R.string.general_for),
            color = colorResource(R.color.white_opposite),
            fontSize = StringResources.fontSize(12)
        )
    }
}
