package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The default reminder times and the "HH:mm" text stored beside each reminder time. */
internal object NotificationTimes {

    /** Today at hour:minute, seconds and millis cleared. */
    fun todayAt(hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    fun timeString(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}
