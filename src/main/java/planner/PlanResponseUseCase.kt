package planner

import app.sync.PriveRiaRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The plan screen's family-plan join: joins the signed-in user to the family plan [fetch]'s id
 * names with the invite's code through the memberships host (as PaywallViewModel.fetchResponse),
 * storing the family on success; the host's answer comes back as the Response.
 */
class PlanResponseUseCase(private val priveRiaRepository: PriveRiaRepository) {
    suspend fun fetch(priveRiaId: Int, inviteCode: String): Response<*> =
        priveRiaRepository.joinFamily(priveRiaId, inviteCode)
}
