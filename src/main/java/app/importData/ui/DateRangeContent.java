package app.importdata.ui;

import java.util.Date;

/**
 * Forwards every stored field to dateRangeToggle with the given composer. Both classId branches
 * make the same call, so the id changes nothing.
 */
public final class DateRangeContent implements ck.n_2 {
    public final ck.a_2 onDismiss;
    public final ck.k_2 onStartDateSelected;
    public final ck.k_2 onEndDateSelected;
    public final String calendarVisibleType;
    public final Date limitDate;
    public final boolean visible;
    public final Date startDate;
    public final Date endDate;
    // Selects which lambda body this instance runs.
    public final int classId;

    /**
     * The ninth argument is accepted but not stored. classId comes from the last argument.
     */
    public DateRangeContent(boolean z, Date date, Date date2, ck.a_2 function0, ck.k_2 function1, ck.k_2 function12, String str, Date date3, int i, int i2) {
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
                T0.n_2 composer = (T0.n_2) obj;
                ((Number) obj2).intValue();
                // The flag value is the same constant on every call and is not derived from the
                // second argument, which must still be a Number.
                CalendarSectionKt.dateRangeToggle(this.visible, this.startDate, this.endDate, this.onDismiss, this.onStartDateSelected, this.onEndDateSelected, this.calendarVisibleType, this.limitDate, composer, T0.t_2.K(16802369));
                return Pj.D_2.a;
            default:
                T0.n_2 composer2 = (T0.n_2) obj;
                ((Number) obj2).intValue();
                CalendarSectionKt.dateRangeToggle(this.visible, this.startDate, this.endDate, this.onDismiss, this.onStartDateSelected, this.onEndDateSelected, this.calendarVisibleType, this.limitDate, composer2, T0.t_2.K(16802369));
                return Pj.D_2.a;
        }
    }
}
