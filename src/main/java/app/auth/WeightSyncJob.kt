/*
 * Syncs the owner's team members, invites and plans in turn, then the user by ID. An exception
 * from any step stops the steps after it.
 */
package app.auth

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class WeightSyncJob(
    private val owner: InjectableBottomSheetHost,
    private val user: User,
) {
    suspend fun run() {
        owner.teamFacade.syncTeamMembers()
        owner.teamFacade.syncTeamInvites()
        owner.teamFacade.syncTeamPlans()
        owner.userRepository.syncUser(user.userID)
    }
}
