/*
 * Collects chat results, dropping nulls first, so the collector stores each new chat id and
 * reports it as the activity result.
 */
package app.coach

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import kotlinx.coroutines.flow.mapNotNull

suspend fun DraletoCoachFragment.observeChatResults() {
    coachViewModel.chatResultFlow
        .mapNotNull { it }
        .collect(
            CoachEventCollector(
                fragment = this,
                kind = 1
            )
        )
}
