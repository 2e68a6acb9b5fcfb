package app.importdata.ui;

import androidx.compose.runtime.Composer;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The calendar of the date picker sheets (CalendarSection) in the compiled form Kotlin callers that
 * hold a composer use (ComposeSectionRenderer's date sheet): Java reaches the composable's compiled
 * signature. With no date picked yet, the focused date is shown as the selected one.
 */
public final class CalendarSectionBridge {
    private CalendarSectionBridge() {
    }

    public static void calendarSection(Date initialDate, Date finalDate, Date selectedDate, String titleText,
            Function1<? super Date, Unit> onDateChanged, Date focusedDate, Composer composer, int changed) {
        CalendarSectionKt.CalendarSection(initialDate, finalDate, selectedDate != null ? selectedDate : focusedDate,
                titleText, onDateChanged, focusedDate, composer, changed);
    }
}
