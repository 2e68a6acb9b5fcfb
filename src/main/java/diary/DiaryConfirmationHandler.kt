package diary

import coachactions.ConfirmationActionUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import repository.CoachRepository

/** Confirms a diary entry the coach proposes (water, exercise, weight or body measures): the coach API applies it (see ConfirmationActionUseCase). */
class DiaryConfirmationHandler(
    repository: CoachRepository,
    sharedData: DraletoCoachSharedDataRepository
) : ConfirmationActionUseCase(repository, sharedData)
