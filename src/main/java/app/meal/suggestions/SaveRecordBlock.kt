/*
 * Runs DailyRecordSuspendAction for the given record, user and preferences on the Main dispatcher.
 * The caller suspends until the action finishes.
 */
package app.meal.suggestions

import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRecordBlock(
    private val viewModel: RechangeViewModel,
    private val dailyRecord: DailyRecord,
    private val user: User,
    private val dataSource: AppPreferences
) {
    suspend fun save(){
        withContext(Dispatchers.Main){ DailyRecordSuspendAction(viewModel,dailyRecord, user, dataSource)() }
    }

}
