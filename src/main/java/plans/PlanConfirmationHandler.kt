package plans

import coachactions.ConfirmationActionUseCase
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import repository.CoachRepository

/** Confirms the meal plan the coach proposes: the coach API applies it (see ConfirmationActionUseCase). */
class PlanConfirmationHandler(
    repository: CoachRepository,
    sharedData: DraletoCoachSharedDataRepository
) : ConfirmationActionUseCase(repository, sharedData)
