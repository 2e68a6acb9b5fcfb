package dailyrecord;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

/** The record details (app.calendar.week.RecordDetails) in the compiled form DailyRecordWriter calls: changed flags first. */
public final class AppContextProvider {
    private AppContextProvider() {}

    public static void RecordDetails(int changed, androidx.compose.runtime.Composer composer, DailyRecord record, User user) {
        app.calendar.week.RecordDetailsKt.RecordDetails(record, user, composer, changed);
    }
}
