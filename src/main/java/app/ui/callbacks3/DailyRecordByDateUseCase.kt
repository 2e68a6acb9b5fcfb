package app.ui.callbacks3

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import repository.CalendarRepository

/**
 * The daily record of one date, as the plan, the meal-plan builder and the notification receiver
 * read it: from the calendar repository's local store. Screens that need the full answer (an
 * error as well) ask [repository] directly.
 */
class DailyRecordByDateUseCase(val repository: CalendarRepository) {

    /** The record of [date], or null when there is none or it cannot be read. */
    suspend fun getDailyRecord(date: Date): DailyRecord? =
        when (val result = repository.getDailyRecordByDate(date)) {
            is Response.Success -> result.data
            is Response.Error -> null
        }

    /** The record of [date], as [getDailyRecord]. */
    suspend operator fun invoke(date: Date): DailyRecord? = getDailyRecord(date)
}
