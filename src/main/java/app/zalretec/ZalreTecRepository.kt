package app.zalretec

import app.feature.common.ZalreTecDao
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel

/**
 * A local repository over one DAO of the application component: the audience DAO (auth and team
 * repositories), the challenge-group DAO (team facade) or the progress-sync DAO (tracking
 * repository of the item facades, the calendar and the sync). Its users know which one they got.
 */
class ZalreTecRepository(@JvmField val dao: Any) {

    /** The body-measure DAO, when this repository is over it (DailyRecordSyncRepository's; SaveEntriesAction). */
    @JvmField
    val zalreTecDao: ZalreTecDao? = dao as? ZalreTecDao

    /** Stores each of the body [measures] as its day's row. */
    fun saveAll(measures: List<BodyMesureModel>) {
        val measureDao = zalreTecDao ?: return
        measures.forEach { measureDao.replaceMeasure(it) }
    }
}
