package app.feature.common

import androidx.room.RoomDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import dao.EntityInsertAdapter

/**
 * DAO object of DraletoDatabase that SaveEntriesAction writes measure entries through (database, insertAdapter). DraletoDatabase_Impl builds it once with the database.
 */
class ZalreTecDao(@JvmField val database: RoomDatabase) {

    /** Inserts BodyMesureModel rows (a day's row replaced), as replaceMeasure stores one. */
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter.forTable(
        database, "BodyMesureModel",
        listOf("uid", "userID", "registrationDateUTC", "cadera", "cintura", "cuello", "pecho", "brazo", "muslo", "forearm", "calf", "bodyFat", "bodyFatABM"),
    ) { row ->
        val measure = row as BodyMesureModel
        listOf(
            measure.idZalreTec, measure.idUser, measure.register.time, measure.cadera, measure.cintura, measure.cuello,
            measure.pecho, measure.brazo, measure.muslo, measure.forearm, measure.calf, measure.bodyFat, measure.bodyFatABM,
        )
    }

    /** Deletes the stored row of [measure]'s day. */
    fun deleteMeasure(measure: BodyMesureModel) {
        database.openHelper.writableDatabase.execSQL("DELETE FROM BodyMesureModel WHERE uid = ?", arrayOf<Any?>(measure.idZalreTec))
    }

    /** Stores [measure] as its day's row of BodyMesureModel (the row the user's body measures are read from), replacing that day's earlier row. */
    fun replaceMeasure(measure: BodyMesureModel) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO BodyMesureModel (uid, userID, registrationDateUTC, cadera, cintura, cuello, pecho, brazo, muslo, forearm, calf, bodyFat, bodyFatABM) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(
                measure.idZalreTec, measure.idUser, measure.register.time, measure.cadera, measure.cintura, measure.cuello,
                measure.pecho, measure.brazo, measure.muslo, measure.forearm, measure.calf, measure.bodyFat, measure.bodyFatABM,
            ),
        )
    }
}
