/*
 * Draws one custom serving row inside an animated-visibility block: the serving name, two tinted
 * icons and a divider below. The first icon's click goes through ActionCallback id 0, which closes
 * the dropdown, launches removal of the serving and sets onSpinnerClick to 1. The second icon's
 * click goes to MultiActionHandler with id 2, together with isServingsCreatedShown.
 */
package app.databasetab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.flags.ExerciseViewModel
import app.ui.compose2.MultiActionHandler
import com.bumptech.glide.customClickable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent2(
  index: Int,
  exerciseViewModel: ExerciseViewModel,
  serving: CustomServing,
  params: ComposeParams,
  isDropdownExpanded: MutableState<Boolean>,
  onSpinnerClick: MutableIntState,
  isServingsCreatedShown: MutableState<Boolean>,
  selectedDays: MutableState<out SnapshotStateList<*>>
) {
  Column {
    Row(modifier = Modifier.padding(vertical = 15.dp)) {
      Text(text = serving.name, color = exerciseViewModel.textColor(), fontSize = 16.sp)
      // The weighted spacer takes all the free width, which pushes both icons to the right edge of
      // the row.
      Spacer(Modifier.weight(1f))
      // The argument order (params, serving, dropdown flag, spinner state, 0) must match the casts
      // in ActionCallback's id 0 branch, or the click throws a ClassCastException.
      Image(
        painter = painterResource(2131232825),
        contentDescription = "",
        modifier = Modifier.customClickable(ActionCallback(params, serving, isDropdownExpanded, onSpinnerClick, 0)),
        colorFilter = ColorFilter.tint(Color(4292617766L))
      )
      Spacer(Modifier.width(10.dp))
      Image(
        painter = painterResource(2131232643),
        contentDescription = "",
        modifier = Modifier.customClickable(MultiActionHandler(params, false, serving, isServingsCreatedShown, 2)),
        colorFilter = ColorFilter.tint(exerciseViewModel.textColor())
      )
    }
    // No divider after the last item.
    if (index < selectedDays.value.lastIndex) {
      // The bound comes from selectedDays: with three entries lastIndex is 2, so rows 0 and 1 get
      // a divider and row 2 does not.
      HorizontalDivider(thickness = 1.dp, color = exerciseViewModel.dividerColor())
    }
  }
}
