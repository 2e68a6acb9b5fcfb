package app.sync

import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/** The weights stored in Room for a range of days (WeightRangeLoader). */
class DateRangeDataSource(private val weightDao: WeightDaoImpl) {

    /** The weights registered from [start] to [end] (both inclusive), newest first. */
    suspend fun getWeightsInRange(start: Date, end: Date): List<Weight> = withContext(Dispatchers.IO) {
        weightDao.getWeightsBetween(end.time, start.time).map { it.toWeight() }
    }
}
