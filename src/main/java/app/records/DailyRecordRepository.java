package app.records;

import java.util.ArrayList;

import app.feature.common.RoomDaoHolder;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel;

/**
 * The day records in Room that ReplaceListsAction re-enters: {@link #replaceRecords} stores the
 * given record rows in place of the stored ones, and {@link #daoHolder} (a RoomDaoHolder) holds the
 * database and the record and meal tables the frame writes through.
 */
public class DailyRecordRepository {
    public final Object daoHolder;

    public DailyRecordRepository(RoomDaoHolder daoHolder) {
        this.daoHolder = daoHolder;
    }

    /** Stores the record rows, each replacing the stored row of its day. */
    @SuppressWarnings("unchecked")
    public void replaceRecords(ArrayList records) {
        ((RoomDaoHolder) daoHolder).recordDao.insertAll((ArrayList<DailyRecordModel>) records);
    }
}
