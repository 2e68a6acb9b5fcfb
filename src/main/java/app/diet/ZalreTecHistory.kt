/*
 * Loads body measures for a date from the user repository and indexes them by their registration
 * day, formatted as dd-MM-yyyy. Coroutine cancellation is rethrown, while any other failure is
 * logged and yields an empty map.
 */
package app.diet

import android.util.Log
import app.locale.AppConfig
import app.sync.UserRepository
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException
import java.util.LinkedHashMap

class ZalreTecHistory(
    private val userSource: UserRepository
) {
    suspend fun loadBodyMeasuresByDate(date: Long): Map<String, ZalreTecImmutable> {
        return try {
            val bodyMeasures = userSource.getZalreTecSource().loadBodyMeasures(date)

            // Keys keep source order. A second measure on the same day replaces the first one's
            // value but keeps the first one's position.
            val zalreTecMap = LinkedHashMap<String, ZalreTecImmutable>()
            for (zalreTec in bodyMeasures) {
                // A null registration date throws here, and the catch then discards everything
                // collected and returns an empty map.
                val day = zalreTec.fetchRealRegistrationDate()!!
                val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", AppConfig.locale)
                val DATE = AppUtils.toLocalDateSystem(day).format(formatter).toString()
                zalreTecMap[DATE] = zalreTec
            }
            zalreTecMap
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("WeightsHistorical", "fail", e)
            emptyMap()
        }
    }
}
