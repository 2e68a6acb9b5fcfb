/*
 * Pairs the weight bottom sheet's visibility with the weight it shows, and by default the sheet is
 * hidden with no weight.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

@Keep
internal data class WeightBottomsheetData(
    val isVisible: Boolean = false,
    val weightImmutable: WeightImmutable? = null
)
