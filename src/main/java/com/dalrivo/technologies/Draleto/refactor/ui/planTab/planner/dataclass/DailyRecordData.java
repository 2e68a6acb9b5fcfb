package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import java.io.Serializable;
import java.util.Objects;

/**
 * What one day page of the plan pager gets in its arguments ("ARGS_DAILY_RECORD_DATA"): the day's
 * id and, for the page that opens first, the record itself. A page given a null record loads the
 * record for dailyRecordID on its own. Java, so that Kotlin callers can use both the getter and the
 * property form.
 */
@Keep
public final class DailyRecordData implements Serializable {
    @Nullable
    private final DailyRecord dailyRecordContent;
    private final String dailyRecordID;

    public DailyRecordData(@Nullable DailyRecord dailyRecordContent, String dailyRecordID) {
        this.dailyRecordContent = dailyRecordContent;
        this.dailyRecordID = dailyRecordID;
    }

    @Nullable
    public DailyRecord getDailyRecordContent() {
        return dailyRecordContent;
    }

    public String getDailyRecordID() {
        return dailyRecordID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRecordData)) return false;
        DailyRecordData that = (DailyRecordData) other;
        return Objects.equals(dailyRecordContent, that.dailyRecordContent) && Objects.equals(dailyRecordID, that.dailyRecordID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dailyRecordContent, dailyRecordID);
    }

    @Override
    public String toString() {
        return "DailyRecordData(dailyRecordContent=" + dailyRecordContent + ", dailyRecordID=" + dailyRecordID + ")";
    }
}
