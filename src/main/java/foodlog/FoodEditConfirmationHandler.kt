package foodlog

import coachactions.ConfirmationActionUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import repository.CoachRepository

/** Confirms a logged food the coach proposes to change: the coach API applies it (see ConfirmationActionUseCase). */
class FoodEditConfirmationHandler(
    repository: CoachRepository,
    sharedData: DraletoCoachSharedDataRepository
) : ConfirmationActionUseCase(repository, sharedData)
