package app.meals

import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel

/**
 * The store DailyRecordSyncRepository keeps its synced weights in (its repetitiveMealDao, typed
 * app.zalretec.WeightRepository in the first commit; SaveDailyRecordsAction writes through it): the
 * Room weight rows of [weights].
 */
class RepetitiveMealDao(private val weights: WeightDaoImpl) {
    /** Upserts the rows in one transaction; a failure is recorded, not thrown. */
    fun insertAllSafely(list: ArrayList<WeightModel>) = weights.insertAllSafely(list)

    /** Deletes the weight rows of the day of [date]. */
    fun deleteDay(date: java.util.Date) = weights.deleteBetween(date, date)

    /** Inserts the rows. */
    fun insertAll(list: ArrayList<WeightModel>) = weights.insertAll(list)
}
