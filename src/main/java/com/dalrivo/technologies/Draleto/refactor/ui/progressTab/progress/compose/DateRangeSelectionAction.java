/*
 * A click action for a multi-day calendar that turns a tap on the calendar's current date into
 * start, end and range updates. It decides using the previously tapped day ($lastSelected) and a
 * second captured date ($selectedDate). Every comparison goes through startOfDay, so the time
 * within a day never matters. The action keeps no state of its own: results leave only through the
 * four callbacks, and it returns Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar;

import app.util.dates.AppUtils;
import com.bumptech.glide.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Date;

public final class DateRangeSelectionAction implements Function0 {
    public final /* synthetic */ MultipleDaysCalendar $calendarData;
    public final /* synthetic */ Date $lastSelected;
    public final /* synthetic */ Function1 $onStartDateChanged;
    public final /* synthetic */ Function1 $onRangeChanged;
    public final /* synthetic */ Function1 $onEndDateChanged;
    public final /* synthetic */ Function0 $onSelectionDone;
    public final /* synthetic */ Date $selectedDate;

    public DateRangeSelectionAction(MultipleDaysCalendar multipleDaysCalendar, Date date, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Date date2) {
        this.$calendarData = multipleDaysCalendar;
        this.$lastSelected = date;
        this.$onStartDateChanged = function1;
        this.$onRangeChanged = function12;
        this.$onEndDateChanged = function13;
        this.$onSelectionDone = function0;
        this.$selectedDate = date2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The tapped day, normalised to the start of the day; every branch below compares against
        // this value.
        Date date = AppUtils.startOfDay(this.$calendarData.getDate());
        // With no earlier tap, the tapped day becomes the start and the range holds only that day;
        // the end and done callbacks are not called.
        if (this.$lastSelected == null) {
            this.$onStartDateChanged.invoke(date);
            this.$onRangeChanged.invoke(c_2.N(AppUtils.startOfDay(date)));
        } else {
            // Tapping the same day again clears start and end and ends the selection, without a
            // range callback.
            if (AppUtils.startOfDay(date).equals(AppUtils.startOfDay(this.$lastSelected))) {
                this.$onStartDateChanged.invoke(null);
                this.$onEndDateChanged.invoke(null);
                this.$onSelectionDone.invoke();
            } else if (this.$selectedDate == null) {
                if (AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(this.$lastSelected)) < 0) {
                    this.$onEndDateChanged.invoke(this.$lastSelected);
                    this.$onStartDateChanged.invoke(date);
                } else {
                    this.$onEndDateChanged.invoke(date);
                }
                // $lastSelected is passed first and the tapped day second even when the tapped day
                // is earlier; done is signalled before the range is delivered.
                ArrayList newRange = AppUtils.getDateRangeStartOfDay(this.$lastSelected, date);
                this.$onSelectionDone.invoke();
                this.$onRangeChanged.invoke(newRange);
            } else if (AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(this.$lastSelected)) < 0) {
                this.$onEndDateChanged.invoke(this.$selectedDate);
                this.$onStartDateChanged.invoke(date);
                this.$onSelectionDone.invoke();
                this.$onRangeChanged.invoke(AppUtils.getDateRangeStartOfDay(date, this.$selectedDate));
            } else if (!AppUtils.startOfDay(date).equals(AppUtils.startOfDay(this.$lastSelected)) &&
                !AppUtils.startOfDay(date).equals(AppUtils.startOfDay(this.$selectedDate))) {
                // A tap strictly between $lastSelected and $selectedDate keeps $lastSelected as
                // the start and makes the tapped day the end, shrinking the range; e.g. last 5th,
                // selected 20th and tap 12th give 5th–12th.
                if (AppUtils.startOfDay(this.$lastSelected).compareTo(AppUtils.startOfDay(date)) < 0 &&
                    AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(this.$selectedDate)) < 0 &&
                        !AppUtils.startOfDay(date).equals(AppUtils.startOfDay(this.$selectedDate))) {
                    this.$onStartDateChanged.invoke(this.$lastSelected);
                    this.$onEndDateChanged.invoke(date);
                    ArrayList newRange = AppUtils.getDateRangeStartOfDay(this.$lastSelected, date);
                    this.$onSelectionDone.invoke();
                    this.$onRangeChanged.invoke(newRange);
                }

                else if (AppUtils.startOfDay(this.$lastSelected).compareTo(AppUtils.startOfDay(date)) < 0 &&
                    AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(this.$selectedDate)) > 0 &&
                    !AppUtils.startOfDay(date).equals(AppUtils.startOfDay(this.$selectedDate))
                ) {
                    // A tap after $selectedDate moves the end out to the tapped day, extending the
                    // range from $lastSelected.
                    this.$onStartDateChanged.invoke(this.$lastSelected);
                    this.$onEndDateChanged.invoke(date);
                    ArrayList newRange = AppUtils.getDateRangeStartOfDay(this.$lastSelected, date);
                    this.$onSelectionDone.invoke();
                    this.$onRangeChanged.invoke(newRange);
                }
            } else {
                // A tap on $selectedDate clears both dates and ends the selection, in the same way
                // as the same-day tap above.
                this.$onStartDateChanged.invoke(null);
                this.$onEndDateChanged.invoke(null);
                this.$onSelectionDone.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
