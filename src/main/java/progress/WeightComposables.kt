/*
 * Draws one weight entry as a full-width tappable row with the date on the left and the weight's
 * value on the right, inside restartComposeLambda, which gets the date, weight and tap callback so
 * the entry can be composed again with them.
 */
package progress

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
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.text.DateFormat
import java.util.Date

/** The weight entry in the compiled form app.ui.compose2.ComposeLambda (branch 20) restarts it by. */
object WeightComposables {
    /** [date] and the weight's value (in the user's unit); a tap calls [onClick]. */
    @JvmStatic
    fun WeightEntry(date: Date, weight: WeightImmutable, onClick: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -166049575, changed, 20, date, weight, onClick) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
                // The date uses the default locale's date format, and weight(1f) lets it fill the
                // width the value leaves, pushing the value to the row's end.
                Text(DateFormat.getDateInstance().format(date), Modifier.weight(1f))
                // A missing value shows as empty text.
                Text(weight.getValueInLbs().orEmpty())
            }
        }
}
