package app.ui.compose2

import androidx.compose.material3.SheetState as ListScrollState
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * A non-null member expands the sheet; a null member shows it.
 */
suspend fun priveRiaMemberSync(member: PriveRiaMember?, dataSource: ListScrollState) {
    if (member != null) {
        dataSource.expand()
    } else {
        dataSource.show()
    }
}
