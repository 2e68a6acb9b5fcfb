package app.ui.compose2

import app.actions2.ListScrollState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * Syncs only the member when one is given, and otherwise syncs everything.
 */
suspend fun syncPriveRiaMember(
    priveRiaMember: PriveRiaMember?,
    familyRepository: ListScrollState,
) {
    if (priveRiaMember != null) {
        familyRepository.syncMember()
    } else {
        familyRepository.syncAll()
    }
}
