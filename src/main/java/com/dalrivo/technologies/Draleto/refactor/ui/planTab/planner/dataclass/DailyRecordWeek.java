package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass;

import androidx.annotation.Keep;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import plan.ui.models.DailyRecordPlanData;

/**
 * The days of the plan that fall in one calendar week, in date order. weekYearCode names the week
 * ("week_weekYear", for example "7_2026"), so a week that spans two years keeps one code. Java, so
 * that Kotlin callers can use both the getter and the property form.
 */
@Keep
public final class DailyRecordWeek {
    private final String weekYearCode;
    private final ArrayList<DailyRecordPlanData> dailyRecordPlanData;

    public DailyRecordWeek(String weekYearCode, ArrayList<DailyRecordPlanData> dailyRecordPlanData) {
        this.weekYearCode = weekYearCode;
        this.dailyRecordPlanData = dailyRecordPlanData;
    }

    public String getWeekYearCode() {
        return weekYearCode;
    }

    public ArrayList<DailyRecordPlanData> getDailyRecordPlanData() {
        return dailyRecordPlanData;
    }

    /** The code of the week that holds date, in the device's calendar (its first day of week). */
    public static String weekYearCode(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR) + "_" + calendar.getWeekYear();
    }

    public static String weekYearCodeOf(Date date) {
        return weekYearCode(date);
    }

    public static String toWeekYearCode(Date date) {
        return weekYearCode(date);
    }

    public static String fetchWeekYearCode(Date date) {
        return weekYearCode(date);
    }

    public static String weekCode(Date date) {
        return weekYearCode(date);
    }

    public static String weekCode(long timeInMillis) {
        return weekYearCode(new Date(timeInMillis));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRecordWeek)) return false;
        DailyRecordWeek that = (DailyRecordWeek) other;
        return Objects.equals(weekYearCode, that.weekYearCode) && Objects.equals(dailyRecordPlanData, that.dailyRecordPlanData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weekYearCode, dailyRecordPlanData);
    }

    @Override
    public String toString() {
        return "DailyRecordWeek(weekYearCode=" + weekYearCode + ", dailyRecordPlanData=" + dailyRecordPlanData + ")";
    }
}
