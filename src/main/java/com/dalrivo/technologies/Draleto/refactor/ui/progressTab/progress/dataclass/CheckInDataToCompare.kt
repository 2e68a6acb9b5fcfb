package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import java.io.Serializable

/**
 * One row of the check-ins to compare: the check-in ([checkInData]) and whether the user ticked
 * it for the comparison ([isChecked]; the row's check box shows and sets it).
 */
data class CheckInDataToCompare(
    val checkInData: CheckInData,
    var isChecked: Boolean = false
) : Serializable
