package app.progress.compose

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.time.YearMonth

/**
 * Weight entries grouped under one calendar month.
 */
data class PhotoViewItem(
    val yearMonth: YearMonth,
    val weightImmutable: List<WeightImmutable>
) {
    /** The month's check-ins (the gallery's name for [weightImmutable]). */
    val weightItems: List<WeightImmutable> get() = weightImmutable
}
