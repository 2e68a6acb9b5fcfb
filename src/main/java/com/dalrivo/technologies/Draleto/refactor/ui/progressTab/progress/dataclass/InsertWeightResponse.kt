/*
 * Carries percentage and calorie results plus popup flags, and derives hasChanged from them.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class InsertWeightResponse(
    val advancePercentage: Int,
    val caloriesToAdd: Int,
    var showCaloriesChanged: Boolean = false,
    val percentageWeightChange: Float,
    val showCongratulationsPopup: Boolean = false
) {
    val hasChanged: Boolean
        get() {
            // For example, caloriesToAdd 0 with the flag false gives false; a nonzero delta gives
            // true whatever the flag.
            return caloriesToAdd != 0 || showCaloriesChanged
        }
}
