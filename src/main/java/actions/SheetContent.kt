package actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.CoroutineScope

/**
 * The content of the progress tracker's records sheet (com.bumptech.glide.d_2.y), handed to the modal
 * bottom sheet as its column content with the records state (null when no activity gave the view
 * model), the view model's holder, the sheet's coroutine scope, its state and the dismiss callback.
 * Nothing tells how a record was drawn, so the sheet lists the days it was given, one line each.
 */
class SheetContent(
    private val recordsState: State<*>?,
    @Suppress("unused") private val modelRef: Any?,
    @Suppress("unused") private val coroutineScope: CoroutineScope,
    @Suppress("unused") private val sheetState: Any?,
    @Suppress("unused") private val onDismiss: Function0<Any?>?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val records = (recordsState?.value as List<*>?).orEmpty().filterIsInstance<DailyRecord>()
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(records) { record ->
                    Text(
                        text = AppUtils.formatDateWithMonthName(record.registrationDate, context),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                        color = colorResource(2131099898),
                        fontSize = 16.sp,
                    )
                }
                item { Spacer(Modifier.height(30.dp)) }
            }
        }
        runComposable(composer, changed and 1, content)
    }
}
