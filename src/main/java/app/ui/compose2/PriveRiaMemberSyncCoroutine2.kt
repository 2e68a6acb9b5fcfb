package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * Expands the sheet when a member is given, and otherwise shows it.
 */
suspend fun syncPriveRiaMember(
    priveRiaMember: PriveRiaMember?,
    familyRepository: ListScrollState,
) {
    if (priveRiaMember != null) {
        familyRepository.expand()
    } else {
        familyRepository.show()
    }
}
