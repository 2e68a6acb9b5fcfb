package foodlog

import coachactions.ConfirmationActionUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import repository.CoachRepository

/** Confirms foods the coach proposes to log: the coach API applies it (see ConfirmationActionUseCase). */
class FoodLogConfirmationHandler(
    repository: CoachRepository,
    sharedData: DraletoCoachSharedDataRepository
) : ConfirmationActionUseCase(repository, sharedData)
