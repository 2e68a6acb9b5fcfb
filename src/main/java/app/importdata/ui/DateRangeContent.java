/*
 * A deferred call to CalendarSectionKt.dateRangeToggle. The constructor captures the visibility
 * flag, the start, end and limit dates, the calendar type string and the three callbacks. invoke
 * then replays them with the Composer that Compose passes in. Both classId branches make the
 * identical call with the same constant flags, so the id does not change what is drawn.
 */
package app.importdata.ui;

import java.util.Date;

public final class DateRangeContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onStartDateSelected;
    public final kotlin.jvm.functions.Function1 onEndDateSelected;
    public final String calendarVisibleType;
    public final Date limitDate;
    public final boolean visible;
    public final Date startDate;
    public final Date endDate;
    // Selects which lambda body this instance runs.
    public final int classId;

    public DateRangeContent(boolean z, Date date, Date date2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, String str, Date date3, int i, int i2) {
        this.classId = i2;
        this.visible = z;
        this.startDate = date;
        this.endDate = date2;
        this.onDismiss = function0;
        this.onStartDateSelected = function1;
        this.onEndDateSelected = function12;
        this.calendarVisibleType = str;
        this.limitDate = date3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The argument order must match the parameter order of dateRangeToggle, because
                // three callbacks and three Dates sit next to each other and a swap would still
                // compile.
                CalendarSectionKt.dateRangeToggle(this.visible, this.startDate, this.endDate, this.onDismiss, this.onStartDateSelected, this.onEndDateSelected, this.calendarVisibleType, this.limitDate, composer, T0.t_2.K(16802369));
                return kotlin.Unit.INSTANCE;
            // Every id other than 0 lands here, including negative ones.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                CalendarSectionKt.dateRangeToggle(this.visible, this.startDate, this.endDate, this.onDismiss, this.onStartDateSelected, this.onEndDateSelected, this.calendarVisibleType, this.limitDate, composer2, T0.t_2.K(16802369));
                return kotlin.Unit.INSTANCE;
        }
    }
}
