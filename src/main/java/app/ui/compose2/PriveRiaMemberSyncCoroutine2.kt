package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * Expands the sheet partially when a member is given, and otherwise fully.
 */
suspend fun syncPriveRiaMember(
    priveRiaMember: PriveRiaMember?,
    familyRepository: ListScrollState,
) {
    if (priveRiaMember != null) {
        familyRepository.partialExpand()
    } else {
        familyRepository.expand()
    }
}
