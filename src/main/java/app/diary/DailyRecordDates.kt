package app.diary

import android.content.Context
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The day of the record ([DailyRecord.realRegistrationDate]) with its month's name, in the
 * context's language (AppUtils.formatDateWithMonthName), for the labels that name the day.
 */
fun DailyRecord.convertDateToString(context: Context): String =
    AppUtils.formatDateWithMonthName(realRegistrationDate, context)
