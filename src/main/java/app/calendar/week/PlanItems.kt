/*
 * Composables for one meal entry in the weekly plan. MealRow reads the daily record and user from
 * view model LiveData, and hosts MealDayContent in an embedded ComposeView. DailyRecordHeader lays
 * out the date, the localized meal name, a tinted image and a fixed "PREMIUM" badge.
 */
package app.calendar.week

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pushnotification.sheet.HomeViewModel as MainViewModel
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.text.util.TextExtensions
import app.ui.text.nonScaledSp
import app.util.dates.AppUtils.getMonthName
import app.util.dates.AppUtils.getThemeColor
import app.util.dates.AppUtils.dayName as getWeekdayName
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import java.util.Calendar

@Composable
fun MealRow(
    modifier: Modifier,
    composeParams: ComposeParams,
    meal: Meal?,
    mainViewModel: MainViewModel?
) {
    // observeAsState subscribes to the LiveData. A missing view model or an unset value gives
    // null.
    val dailyRecord = composeParams.planViewModel?.dailyRecordLive?.observeAsState()?.value

    val user = composeParams.menuSharedViewModel?.userLiveData?.observeAsState()?.value

    // Nothing is drawn until both the record and the user exist. The early return comes after both
    // observeAsState calls, so those calls run on every composition.
    if (dailyRecord == null || user == null) return

    val shape = RoundedCornerShape(10.dp)
    val context = LocalContext.current
    // The same lambda goes to both factory and update. Each recomposition of MealRow therefore
    // resets the ComposeView content with the latest dailyRecord and user. MealDayContent's result
    // is called in place with the current composer.
    val content: @Composable () -> Unit = {
        MealDayContent(modifier, shape, mainViewModel, dailyRecord, user, meal, 0).invoke(currentComposer, 0)
    }

    // The row content is hosted in its own ComposeView
    AndroidView(
        factory = {
            ComposeView(context).apply { setContent(content) }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            view.setContent(content)
        }
    )

}

/**
 * Header row: a date line and meal name on the left, an image and a badge on the right.
 */
@Composable
fun DailyRecordHeader(dailyRecord: DailyRecord, user: User, meal: Meal) {

    val calendar = Calendar.getInstance()
    // Calendar.getInstance uses the default time zone and locale, so the day shown follows the
    // device settings.
    calendar.time = dailyRecord.realRegistrationDate
    val context = LocalContext.current

    // Calendar.MONTH is zero-based (January is 0) and is passed to getMonthName unchanged.
    val monthName = TextExtensions.capitalize(getMonthName(calendar.get(Calendar.MONTH), context))

    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
    val dayOfWeek = TextExtensions.capitalize(getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK), context))

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column all the width left after the spacer and the right-hand
        // column.
        Column(Modifier.weight(1f)) {
            // Example: a Tuesday, the 5th of March, gives "Tuesday, March 5", using the names the
            // helpers return.
            val text = "$dayOfWeek, $monthName $dayOfMonth"
            Text(
                text = text,
                color = getThemeColor(R.color.actionPrimary),
                fontSize = 11.sp
            )
            Spacer(Modifier.height(2.dp))
            // The meal name is resolved from the user and the meal type id, so a record's meal
            // shows in the selected language.
            val mealName = MealType.fetchMealNameWithSelectedLanguage(context, user, meal.mealTypeModel.id)
            Text(
                text = mealName,
                color = getThemeColor(R.color.actionPrimary),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
        }
        Spacer(Modifier.width(5.dp))
        Column(horizontalAlignment = Alignment.End) {
            // The image is cropped to 48 by 12 dp and tinted with the same theme color as the two
            // texts.
            Image(
                painter = painterResource(2131232234),
                contentDescription = "",
                modifier = Modifier.width(48.dp).height(12.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(getThemeColor(R.color.actionPrimary))
            )
            Spacer(Modifier.height(4.dp))
            Row {
                // The badge has a filled rounded background and a thin border, both with a 3 dp
                // corner radius.
                Row(
                    modifier = Modifier
                        .background(getThemeColor(2131101780), RoundedCornerShape(3.dp))
                        .border(0.5.dp, getThemeColor(2131101785), RoundedCornerShape(3.dp)),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The badge label is fixed text and does not depend on the user or the record.
                    Text(
                        text = "PREMIUM",
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = getThemeColor(2131101787),
                        fontSize = nonScaledSp(8),
                        fontFamily = FontFamily(Font(2131296287)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
