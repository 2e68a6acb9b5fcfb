/*
 * Pairs a lean body mass value, defaulting to 0.0, with an identifier and date.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import java.util.Date

@Keep
data class LeanBodyMassData(
    val uid: String,
    val leanBodyMass: Double = 0.0,
    val date: Date,
)
