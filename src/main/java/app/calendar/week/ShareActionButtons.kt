package app.calendar.week

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.options.ShareMode
import app.ui.compose2.ComposeLaunchAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import sharecard.ShareCardState

/**
 * The share button under the plan's share card (MealPlanCard): it sends the card drawn in [view] to
 * WhatsApp (ComposeLaunchAction, the app's share of a card), with the chosen part of the day
 * ([shareMode]) as the text; [parentView] is where a failure is told. Nothing is shown before the
 * card's views exist. [expanded] is the card's menu state, which the button does not need.
 */
@Composable
fun ShareActionButtons(
    composeParams: ComposeParams,
    shareMode: ShareMode?,
    view: View?,
    parentView: View?,
    @Suppress("UNUSED_PARAMETER") expanded: Boolean,
) {
    if (view == null || parentView == null) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Text(
        text = stringResource(R.string.share_card_whatsapp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp)
            .background(colorResource(2131099915), RoundedCornerShape(10.dp))
            .clickable {
                ComposeLaunchAction(composeParams, "plan", scope, view, context, parentView, ShareCardState(shareMode?.name)).invoke()
            }
            .padding(vertical = 12.dp),
        color = colorResource(R.color.white),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}
