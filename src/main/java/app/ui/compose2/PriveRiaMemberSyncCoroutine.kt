package app.ui.compose2

import app.actions2.ListScrollState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * A non-null member syncs only that member; a null member syncs the whole plan.
 */
suspend fun priveRiaMemberSync(member: PriveRiaMember?, dataSource: ListScrollState) {
    if (member != null) {
        dataSource.syncMember()
    } else {
        dataSource.syncPlan()
    }
}
