/*
 * Pairs a visibility flag, false by default, with an optional ZalreTecImmutable, null by default,
 * as bottom sheet state.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

@Keep
internal data class ZalreTecBottomsheetData(
    val isVisible: Boolean = false,
    val zalreTecImmutable: ZalreTecImmutable? = null
)
