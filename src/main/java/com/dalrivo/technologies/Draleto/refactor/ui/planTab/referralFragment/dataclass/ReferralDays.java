package com.dalrivo.technologies.Draleto.refactor.ui.planTab.referralFragment.dataclass;

import androidx.annotation.Keep;
import app.data.preferences.AppPreferences;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A milestone of connected days at which the referral sheet is offered on its own (the sheet says
 * "you completed N days"). shown records that the sheet was opened for this milestone, so each one
 * opens it automatically at most once; the list is kept in the app preferences
 * (AppPreferences.getReferralDays / saveReferralDays).
 */
@Keep
public final class ReferralDays {
    /** The connected-day counts that offer the referral sheet. */
    public static final List<Integer> MILESTONES = Arrays.asList(3, 7, 14, 30, 60, 90);

    private final int day;
    private boolean shown;

    public ReferralDays(int day, boolean shown) {
        this.day = day;
        this.shown = shown;
    }

    public int getDay() {
        return day;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Every milestone, none shown yet: what the preferences hold before the first save. */
    public static List<ReferralDays> defaultReferralDays() {
        List<ReferralDays> days = new ArrayList<>();
        for (Integer milestone : MILESTONES) days.add(new ReferralDays(milestone, false));
        return days;
    }

    /**
     * The milestones reached with daysConnected connected days, each with the shown state saved in
     * the preferences (a milestone never saved counts as not shown).
     */
    public static List<ReferralDays> generateReferralDays(int daysConnected) {
        List<ReferralDays> saved = AppPreferences.savedReferralDays();
        List<ReferralDays> result = new ArrayList<>();
        for (Integer milestone : MILESTONES) {
            if (milestone > daysConnected) continue;
            boolean shown = false;
            for (ReferralDays day : saved) {
                if (day.day == milestone) {
                    shown = day.shown;
                    break;
                }
            }
            result.add(new ReferralDays(milestone, shown));
        }
        return result;
    }

    @Override
    public String toString() {
        return "ReferralDays(day=" + day + ", shown=" + shown + ")";
    }
}
