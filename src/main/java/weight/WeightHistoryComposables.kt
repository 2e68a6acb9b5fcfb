/*
 * Draws the weight history's rows and action buttons. Each function passes its body to
 * restartComposeLambda together with a fixed key, the caller's changed flags, a branch number and
 * the arguments the body reads. The bodies only lay out text and buttons and forward each tap to a
 * lambda the caller supplies.
 */
package weight

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.text.DateFormat

/** The weight history's composables in the compiled form app.ui.compose2.ComposeLambda (branches 22, 23) restarts them by. */
object WeightHistoryComposables {
    /** The check-in's day and weight in the user's unit; a tap calls [onClick]. */
    @JvmStatic
    fun WeightRow(user: User, weight: WeightImmutable, onClick: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1563361925, changed, 22, user, weight, onClick) {
            // clickable comes before padding in the modifier chain, so the 12 dp padding lies
            // inside the tap area and the whole row responds to a touch.
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
                // weight(1f) gives the date all the width the weight text leaves over, which
                // pushes the weight to the row's end. The date is formatted with the default
                // locale's date format.
                Text(DateFormat.getDateInstance().format(weight.registrationDateUTC), Modifier.weight(1f))
                // A null value shows only the unit label, such as " kg". The label is chosen by
                // user.isImperialMassVolume alone.
                Text("${weight.getValueInLbs().orEmpty()} ${if (user.isImperialMassVolume) "lbs" else "kg"}")
            }
        }

    /** The history's buttons: add ([onAdd]), edit ([onEdit]) and share ([onShare], given nothing). */
    @JvmStatic
    fun WeightActions(onAdd: () -> Unit, onEdit: () -> Unit, onShare: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1026815202, changed, 23, onAdd, onEdit, onShare) {
            Row {
                TextButton(onAdd) { Text(stringResource(R.string.add)) }
                TextButton(onEdit) { Text(stringResource(R.string.edit)) }
                // The button wraps onShare in a lambda so that the caller's handler receives null
                // as its only argument.
                TextButton({ onShare(null) }) { Text(stringResource(R.string.share)) }
            }
        }
}
