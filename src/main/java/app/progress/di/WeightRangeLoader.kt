/*
 * Fetches weights between two dates; on an exception it returns the result of LogFormatter.error
 * instead, hence the untyped result.
 */
package app.progress.di

import app.sync.DateRangeDataSource
import java.util.Date
import unnamed.LogFormatter

class WeightRangeLoader(private val dataSource: DateRangeDataSource) {

    suspend fun getWeightsInRange(start: Date, end: Date):Any? {
        return try {
            dataSource.getWeightsInRange(start,end)
        } catch (e: Exception) {
            LogFormatter.error(e, e)
        }
    }
}
