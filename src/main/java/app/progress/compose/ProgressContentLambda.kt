/*
 * Lays out a full-width column with 18 dp side padding, the shared layer defaults and a rounded
 * shape, holding a single PhotoComparisonSection. The section gets the previous and current weight
 * and ZalreTec values unchanged, the user read from userState, and a share-loading flag read from
 * premiumState.
 */
package app.progress.compose

import app.calendar.week.ProgressActions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.helpers2.AppUiHelpers
import kotlin.jvm.internal.Ref.ObjectRef
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

@Composable
fun ProgressContentLambda(
    previousWeight: WeightImmutable?,
    previousZalreTec: ZalreTecImmutable?,
    currentWeight: WeightImmutable?,
    currentZalreTec: ZalreTecImmutable?,
    userState: MutableState<User?>?,
    premiumState: MutableState<PhotoViewUIState?>?,
    onEdit: ObjectRef<*>,
) {
    val user: User? = userState?.value
    // The flag is false when premiumState, its value or isShareLoading is null, because `== true`
    // turns a null result into false.
    val isShareLoading: Boolean = premiumState?.value?.isShareLoading == true
    Column(
        modifier = AppUiHelpers.withLayerDefaults(
            Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 18.dp, end = 18.dp),
            RoundedCornerShape(22)
        )
    ) {
        // The two false flags are passed as fixed values, and each callback call builds a new
        // ProgressActions from onEdit and 22, then passes it the callback argument.
        PhotoComparisonSection(
            previousWeight,
            previousZalreTec,
            currentWeight,
            currentZalreTec,
            user,
            isShareLoading,
            false,
            false,
            { ProgressActions(
                @Suppress("UNCHECKED_CAST") (onEdit as ObjectRef<Any?>),
                22
            ).invoke(it) }
        )
    }
}
