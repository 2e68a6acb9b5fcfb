/*
 * Chooses which card a lazy grid item shows from an integer mode, passing it values read from two
 * Compose states plus action objects built on the view model. Mode 0 gives a question card and
 * every other mode gives a progress card.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import app.progress.ProgressActions
import app.progress.ProgressTrackerViewModel
import sheet.CheckIfSheetInitializedAndOpen

internal class ProgressItemContent(
    private val primaryState: State<*>?,
    private val secondaryState: MutableState<*>?,
    private val callbacks: ProgressTrackerViewModel,
    private val mode: Int
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        when (mode) {
            0 -> {
                // The cast throws if the state holds another type, while a null state passes null.
                QuestionCardContent(
                    primaryState?.value as User?,
                    ProgressActions(callbacks, 11),
                    CheckIfSheetInitializedAndOpen(secondaryState, 19)
                )
            }
            else -> {
                // A null state or a null UI state makes the loading flag false, since only an
                // exact true passes.
                ProgressCardContent(
                    (primaryState?.value as ProgressTrackerUiState?)?.isLoading == true,
                    secondaryState?.value as User?,
                    ProgressActions(callbacks, 13),
                    ProgressActions(callbacks, 14)
                )
            }
        }
    }
}
