/*
 * Composable lambda that draws one DailyRecord for a User in one of two forms, chosen by kind.
 * kind 0 calls PlanComposables2Kt.RecordDateHeader and any other kind calls
 * AppContextProvider.RecordDetails, each with the same record, user and composer.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import dailyrecord.AppContextProvider;
import kotlin.Unit;

public final class DailyRecordWriter implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DailyRecord $singleDailyRecord;
    public final User $user;

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Both branches get the value of T0.t_2.K(73) as their flags, whatever the caller passed
        // in.
        int changedFlags = T0.t_2.K(73);

        switch (kind) {
            case 0:
                DailyRecord record = this.$singleDailyRecord;
                User user = this.$user;
                PlanComposables2Kt.RecordDateHeader(record, user, composer, changedFlags);
                break;
            default:
                record = this.$singleDailyRecord;
                user = this.$user;
                AppContextProvider.RecordDetails(changedFlags, composer, record, user);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Record-first argument order selects kind 0, the date header, and the trailing int is not
     * stored.
     */
    public DailyRecordWriter(DailyRecord record, User user, int i) {
        this.kind = 0;
        this.$singleDailyRecord = record;
        this.$user = user;
    }

    /**
     * User-first argument order selects kind 1, the details view.
     */
    public DailyRecordWriter(User user, DailyRecord record, int i) {
        this.kind = 1;
        this.$user = user;
        this.$singleDailyRecord = record;
    }
}
