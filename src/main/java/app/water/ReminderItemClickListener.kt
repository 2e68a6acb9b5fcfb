/*
 * Handles an item click in the interval list of either a WaterReminderFragment or a
 * NotificationsFragment, chosen by kind, and rewrites that sheet's time-window views and interval
 * fields. The leading number of the picked item becomes hoursInterval. Picking the 24-hour item
 * hides the start and end views and clears the end time. Any other item shows them and, when no
 * end time is held yet, fills in a default window. The water reminder path then calls
 * updateNotificationTimes, while the notifications path only edits mWaterNotificationCopy.
 */
package app.water

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.chat.ui.toTitleCase
import app.ui.actions2.setVisible
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// kind 0 serves the water reminder sheet, any other value the notifications screen.
class ReminderItemClickListener(
    val sheet: BaseBottomSheet,
    val kind: Int,
) : AdapterView.OnItemClickListener {
    /**
     * position indexes containerTypeItems.value, the list the click refers to; parent, view and id
     * are not read.
     */
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The cast in each branch throws ClassCastException if kind does not match the sheet's
        // real type.
        when (kind) {
            0 -> {
                with(sheet as WaterReminderFragment) {
                    // Only an item equal to "24 " plus the localized hours string counts as
                    // round-the-clock; every other item, whatever its wording, goes to the else
                    // branch.
                    if (containerTypeItems.value[position] == "24 ${getString(R.string.hours)}") {
                        (dataBinder!!.thumbnailView)
                            .setVisible(false)
                        (dataBinder!!.cardLayout)
                            .setVisible(false)
                        // The summary is title-cased only in this 24-hour case.
                        dataBinder!!.bodyLayout.text =
                            getString(R.string.water_notifications_not_allow_times_summary)
                            .toTitleCase()
                        // Nulling the end time here is what makes the else branch rebuild the
                        // default window when a shorter interval is picked later.
                        mCalendarUntil = null
                        waterNotificationPreferences?.endTime = null
                        // Items read "<hours> <unit>", the interval is the leading number.
                        waterNotificationPreferences?.hoursInterval =
                            containerTypeItems.value[position]
                            .split(" ")[0]
                            .toInt()
                    } else {
                        (dataBinder!!.thumbnailView)
                            .setVisible(true)
                        (dataBinder!!.cardLayout)
                            .setVisible(true)
                        dataBinder!!.bodyLayout.text =
                            getString(R.string.water_notifications_allow_times_summary)
                        // toInt throws NumberFormatException if an item's first word is not a
                        // whole number, for example "6 hours" gives 6 but a word-first label would
                        // fail.
                        waterNotificationPreferences?.hoursInterval =
                            containerTypeItems.value[position]
                            .split(" ")[0]
                            .toInt()
                        // An existing end time means the user's window stays as it is. When
                        // waterNotificationPreferences is null the comparison is also true, so the
                        // defaults are shown on screen but not stored.
                        if (waterNotificationPreferences?.endTime == null) {
                            // The arguments ask for hour 9, minute 0; seconds and milliseconds are
                            // zeroed so the stored start falls on the whole minute.
                            mCalendarFrom =
                                a_2.n(Calendar.HOUR_OF_DAY, 9, Calendar.MINUTE, 0)
                                .apply {
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }

                            // Same for the end of the default window, at hour 21, minute 0.
                            mCalendarUntil =
                                a_2.n(Calendar.HOUR_OF_DAY, 21, Calendar.MINUTE, 0)
                                .apply {
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }

                            Log.d(
                                "mCalendarFrom24",
                                mCalendarFrom.time.toString()
                            )
                            Log.d(
                                "mCalendarUntil24",
                                mCalendarUntil?.time.toString()
                            )
                            // "hh:mm a" is a 12-hour pattern, so 9:00 shows as 09:00 AM and 21:00
                            // as 09:00 PM.
                            dataBinder!!.titleView.text =
                                SimpleDateFormat("hh:mm a", Locale.ROOT)
                                .format(mCalendarFrom.time)
                            dataBinder!!.subtitleView.text =
                                SimpleDateFormat("hh:mm a", Locale.ROOT)
                                .format(mCalendarUntil!!.time)
                            // The preferences receive the same instants the views display.
                            waterNotificationPreferences?.startTime = mCalendarFrom.time
                            waterNotificationPreferences?.endTime = mCalendarUntil!!.time
                        }
                    }
                    // Runs after both the 24-hour and the windowed case, so the water reminder
                    // sheet recomputes its times from whatever was just written.
                    updateNotificationTimes()
                }
            }
            else -> {
                // Mirrors the branch above on the notifications screen, with other view names, a
                // non-null mWaterNotificationCopy in place of the nullable preferences, and no
                // updateNotificationTimes call.
                with(sheet as NotificationsFragment) {
                    if (containerTypeItems.value[position] == "24 ${getString(R.string.hours)}") {
                        (dataBinder!!.thumbnailView)
                            .setVisible(false)
                        (dataBinder!!.cardLayout)
                            .setVisible(false)
                        dataBinder!!.bodyText.text =
                            getString(R.string.water_notifications_not_allow_times_summary)
                            .toTitleCase()
                        // As above, a null end time makes a later non-24-hour pick restore the
                        // 9:00 to 21:00 default.
                        mCalendarUntil = null
                        mWaterNotificationCopy.endTime = null
                        mWaterNotificationCopy.hoursInterval =
                            containerTypeItems.value[position]
                            .split(" ")[0]
                            .toInt()
                    } else {
                        (dataBinder!!.thumbnailView)
                            .setVisible(true)
                        (dataBinder!!.cardLayout)
                            .setVisible(true)
                        dataBinder!!.bodyText.text =
                            getString(R.string.water_notifications_allow_times_summary)
                        mWaterNotificationCopy.hoursInterval =
                            containerTypeItems.value[position]
                            .split(" ")[0]
                            .toInt()
                        // Defaults are written only when the copy has no end time, for example
                        // right after the 24-hour item was chosen.
                        if (mWaterNotificationCopy.endTime == null) {
                            mCalendarFrom =
                                a_2.n(Calendar.HOUR_OF_DAY, 9, Calendar.MINUTE, 0)
                                .apply {
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }

                            mCalendarUntil =
                                a_2.n(Calendar.HOUR_OF_DAY, 21, Calendar.MINUTE, 0)
                                .apply {
                                    set(Calendar.SECOND, 0)
                                    set(Calendar.MILLISECOND, 0)
                                }

                            Log.d(
                                "mCalendarFrom24",
                                mCalendarFrom.time.toString()
                            )
                            Log.d(
                                "mCalendarUntil24",
                                mCalendarUntil?.time.toString()
                            )
                            dataBinder!!.startTimeView.text =
                                SimpleDateFormat("hh:mm a", Locale.ROOT)
                                .format(mCalendarFrom.time)
                            dataBinder!!.endTimeView.text =
                                SimpleDateFormat("hh:mm a", Locale.ROOT)
                                .format(mCalendarUntil!!.time)
                            mWaterNotificationCopy.startTime = mCalendarFrom.time
                            mWaterNotificationCopy.endTime = mCalendarUntil!!.time
                        }
                    }
                }
            }
        }
    }
}
