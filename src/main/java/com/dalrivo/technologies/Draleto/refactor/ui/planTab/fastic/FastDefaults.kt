package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import java.util.Date

/**
 * The fast the user's fasting window gives now (the window running now, else the next
 * one; the default 16:8 window when the user has none), not started: what the edit-hours
 * sheet opens with while no fast runs.
 */
fun Fast.Companion.createDefault(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User): Fast {
    val window = user.preferences?.fastPreferences ?: Yd.FastPreferences.dummyFastPreferences
    val (start, end) = com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
        .windowAround(window.startTimeUTC, window.endTimeUTC, Date())
    return Fast(
        uid = "fast_${start.time}",
        startDateUTC = start,
        endDateUTC = end,
        finishDateUTC = null,
        duration = null,
        status = "running",
        entryType = null,
    )
}
