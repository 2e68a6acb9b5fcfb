package app.calendar.week

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import model.NamedSerializable
import kotlin.jvm.internal.Ref

// Members the share card's layout (ShareCardLayout) calls.

/** [layout] with a compiled placement block (app.textfield.PlacementAction), which gets the placement scope. */
fun MeasureScope.layout(width: Int, height: Int, placementBlock: Function1<Any?, Any?>): MeasureResult =
    layout(width, height) { placementBlock(this) }

/**
 * The shared day's card, [intCardSize] pixels wide in the card's [layoutScope] shape: the plan's
 * shown day with its date header, its details and each meal's energy and macros. Reading: the
 * chosen share option ([imageUriState]) and [measuredRef] change nothing drawn here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShareCardContent(
    imageUriState: State<NamedSerializable>?,
    density: Density,
    composeParams: ComposeParams,
    layoutScope: RoundedCornerShape,
    intCardSize: Int,
    measuredRef: Ref.ObjectRef<Any>,
) {
    val record = composeParams.planViewModel?.dailyRecordLive?.observeAsState()?.value ?: return
    val user = composeParams.menuSharedViewModel?.userLiveData?.observeAsState()?.value as? User ?: return
    Column(
        Modifier.width(with(density) { intCardSize.toDp() })
            .background(colorResource(2131099902), layoutScope)
            .padding(12.dp)
    ) {
        RecordDateHeader(dailyRecord = record, user = user)
        Spacer(Modifier.height(6.dp))
        RecordDetails(record, user)
        record.mealProgress.meals.filter { it.fetchMealItems().isNotEmpty() }.forEach {
            Spacer(Modifier.height(4.dp))
            MealMacrosSummary(meal = it, user = user)
        }
    }
}
