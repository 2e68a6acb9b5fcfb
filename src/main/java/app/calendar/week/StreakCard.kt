package app.calendar.week

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/** [content] (a compiled composable lambda, b1.c_2) as the view's content. */
fun ComposeView.setContent(content: b1.c_2) = setContent { content.invoke(currentComposer, 0) }

/**
 * The logged-days streak card, [cardWidth] dp wide: the streak's fire (out when the streak is 0)
 * and the days of [loggedDayStreakState], with "PREMIUM" for a premium user ([premiumState] true);
 * the drawn width in pixels goes to [widthCardState].
 */
@Composable
fun StreakCard(
    cardWidth: Float,
    premiumState: MutableState<*>,
    widthCardState: MutableIntState,
    loggedDayStreakState: MutableIntState,
    modifier: Modifier,
) {
    val streak = loggedDayStreakState.intValue
    Row(
        modifier.width(cardWidth.dp).onSizeChanged { widthCardState.intValue = it.width },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val drawable = DailyRecord.fetchDrawableStreak(streak)
        if (drawable != -1) Image(painter = painterResource(drawable), contentDescription = null, modifier = Modifier.size(22.dp))
        Spacer(Modifier.width(6.dp))
        Text("$streak", color = colorResource(2131099898), fontSize = 16.sp)
        if (premiumState.value == true) {
            Spacer(Modifier.width(6.dp))
            Text("PREMIUM", color = colorResource(2131099898), fontSize = 8.sp)
        }
    }
}
