package app.planui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.text.DateFormat

/**
 * The content of app.compose.lambda.ComposeSlotLambda's bordered section (kind 7, the only one in use):
 * the day of [record] as its title, then each entry of [list], one a line.
 */
class RecordListContent(private val list: List<*>?, private val record: DailyRecord?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(12.dp)) {
            record?.let { Text(DateFormat.getDateInstance().format(it.registrationDate), style = MaterialTheme.typography.titleMedium) }
            list.orEmpty().forEach { Text(it.toString()) }
        }
    }
}
