package com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.io.Serializable

/**
 * A day or a meal another user shared as a template: the shared record ([dailyrecord]; a meal
 * template holds only that meal), whether it is a whole day ([variant] "day") or a meal, and the
 * sharer's name and photo, which the template sheet shows ("Día de Ana", "Ana's day").
 */
@Keep
data class DailyrecordTemplate(
    val dailyrecord: DailyRecord,
    val variant: String,
    val name: String,
    val photoURL: String?
) : Serializable {
    /** Whether the template is a whole day (variant "day") rather than a meal. */
    fun isDayVariant(): Boolean = variant == "day"
}
