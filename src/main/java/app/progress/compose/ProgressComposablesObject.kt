package app.progress.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * The photo comparison section under the name ProgressSectionsAction calls it by (a static member,
 * no ColumnScope receiver): the section drawn in its own column, with the same defaults.
 */
object ProgressComposables {

    @JvmStatic
    @Composable
    fun PhotoComparisonSection(
        weightEarliest: WeightImmutable?,
        zalreTecEarliest: ZalreTecImmutable?,
        weightLatest: WeightImmutable?,
        zalreTecLatest: ZalreTecImmutable?,
        user: User?,
        isRenderGallery: Boolean = false,
        isRenderFullScreen: Boolean = true,
        dateRefreshed: Boolean = false,
        onDropdownItemClick: (String) -> Unit = {},
    ) {
        Column {
            this.PhotoComparisonSection(
                weightEarliest, zalreTecEarliest, weightLatest, zalreTecLatest, user,
                isRenderGallery, isRenderFullScreen, dateRefreshed, onDropdownItemClick
            )
        }
    }
}
