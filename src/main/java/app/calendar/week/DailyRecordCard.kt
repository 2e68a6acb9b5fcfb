/*
 * Renders a rounded, shadowed card for one daily record: a header row with an icon, a count, the
 * record's date and the user's avatar, then the ResultsCompose body between two dividers, and a
 * premium badge when the user is premium. All data comes from MutableState holders passed to the
 * constructor. heightFooter is both written by the card's own size callback and read back to pass
 * into ResultsCompose. The card is built once and then called like a composable function through
 * invoke, which hands the hosting View to onResult each time it composes.
 */
package app.calendar.week

import app.planner2.isPremium
import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.chat.ui.toTitleCase
import app.util.dates.AppUtils.getMonthName
import app.util.dates.getThemeColor
import app.util.dates.AppUtils.dayName as getWeekdayName
import app.util.text.textSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Calendar

/**
 * The user and record state holders are dereferenced with !! while the body is built, so they must
 * be present and hold non-null values before the card is invoked.
 */
class DailyRecordCard(
    private val sizeDp: Float,
    private val iconRes: Int,
    private val onResult: (View) -> Unit,
    private val userState: MutableState<User?>?,
    private val dailyRecordState: MutableState<DailyRecord?>?,
    private val heightFooter: MutableIntState,
    private val countState: MutableIntState,
    private val context: Context,
    private val composeParams: ComposeParams,
    private val modifier: Modifier,
) {
    /**
     * Each recomposition rebuilds the modifiers, reformats the date and calls onResult again.
     */
    @Composable
    operator fun invoke() {
        // This shadows the constructor modifier. The card's laid-out height in pixels goes into
        // heightFooter, which ResultsCompose reads during composition, so a size change recomposes
        // the card with the new height.
        val modifier = modifier.onSizeChanged { heightFooter.value = it.height}
        // Shadow and background are drawn in the 16dp rounded shape before the 15dp horizontal
        // padding is applied, so the padding lies inside the painted card.
        val cardModifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Transparent,
                spotColor = getThemeColor(currentComposer, R.color.unselected_btn_tap)
            )
            .background(
                color = getThemeColor(currentComposer, R.color.bg_content),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 15.dp, end = 15.dp)
        val imageUrl = userState?.value?.pictureURL ?: ""
        val realRegistrationDate = dailyRecordState?.value?.realRegistrationDate
        // This is null when there is no record or no registration date, and the date Text then
        // shows nothing. Calendar.MONTH is zero-based and DAY_OF_WEEK counts from Sunday = 1; both
        // are passed unchanged to the name lookups. A date on the 5th yields "<weekday>, <month>
        // 5".
        val formattedDate = realRegistrationDate?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val month = getMonthName(calendar[Calendar.MONTH], context).toTitleCase()
            val dayOfWeek = getWeekdayName(calendar[Calendar.DAY_OF_WEEK], context).toTitleCase()
            "$dayOfWeek, $month ${calendar[Calendar.DAY_OF_MONTH]}"
        }

        Column(
            modifier = cardModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp).height(12.dp)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(text = countState.intValue.toString(), color = getThemeColor(currentComposer, R.color.text_Alter), fontSize = 11.sp)
                // This spacer and the matching one after the date take equal shares of the free
                // width, which places the date midway between the count and the avatar.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = formattedDate ?: "",
                    color = getThemeColor(currentComposer, R.color.text_Alter), fontSize = 11.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // Hardware bitmaps are turned off, so the avatar is decoded into a software
                // bitmap. The placeholder shows until loading finishes, and the 100dp corner clip
                // turns the 25dp image into a circle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).allowHardware(false).crossfade(true).build(),
                    contentDescription = stringResource(R.string.restaurant_icon),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.food_bot),
                    modifier = Modifier.size(25.dp).clip(RoundedCornerShape(100.dp)).zIndex(5f)
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            HorizontalDivider(modifier = Modifier.height(0.5.dp), thickness = 0.5.dp, color = getThemeColor(currentComposer, R.color.antiflash_white))
            // This throws if either state holder is missing or holds null. The measured card
            // height from heightFooter is passed along with sizeDp and composeParams.
            ResultsCompose(dailyRecordState?.value!!, userState?.value!!, heightFooter.intValue, sizeDp, composeParams)
            Spacer(modifier = Modifier.height(15.dp))
            HorizontalDivider(
                modifier = Modifier.height(0.5.dp),
                thickness = 0.5.dp,
                color = getThemeColor(currentComposer, R.color.antiflash_white)
            )
            Spacer(modifier = Modifier.height(20.dp))

            // For premium users the card adds a tinted R.drawable.crow image beside a bordered
            // PREMIUM label. It then adds an extra 20dp bottom space that non-premium cards do not
            // get.
            if (userState.value?.isPremium() == true) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        modifier = Modifier.width(44.dp).height(11.dp),
                        painter = painterResource(id = R.drawable.crow),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(getThemeColor(currentComposer, R.color.text_Alter))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Row {
                        // Rounded, bordered badge holding the label
                        Row(
                            modifier = Modifier
                                .background(getThemeColor(currentComposer, R.color.premium_badge_background), RoundedCornerShape(3.dp))
                                .border(0.5.dp, getThemeColor(currentComposer, R.color.premium_badge_border), RoundedCornerShape(3.dp)),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = "PREMIUM",
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = getThemeColor(currentComposer, R.color.customGreen),
                                fontSize = textSize(currentComposer, 8),
                                fontFamily = FontFamily(Font(R.font.main_font_medium)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // Hands the hosting view to the caller once the card is composed
        onResult(LocalView.current)
    }
}
