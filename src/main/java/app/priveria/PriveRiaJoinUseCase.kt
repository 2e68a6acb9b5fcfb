package app.priveria

import utils.FitiaUtils
import app.billing.PaywallShareDataRepository
import app.priveria.ui.PriveRiaMethod
import app.sync.PriveRiaRepository
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest

/**
 * Works out which family-plan outcome the shared paywall data shows for an invitation to join, and
 * logs join errors with the event logger.
 */
class PriveRiaJoinUseCase(
    val priveRiaRepository: PriveRiaRepository,
    val userRepository: UserRepository,
    val paywallShareDataRepository: PaywallShareDataRepository,
    val invitationHandler: OwnerFragmentState,
    val draletoUtilsRefactor: FitiaUtils,
    val analyticsTracker: DraletoEventLogger,
) {
    /**
     * After a log-in (run detached): the user's family plan, if the user is in one, goes into the shared
     * paywall data and is refreshed from the memberships host, as the premium sync does.
     */
    suspend fun execute(application: android.app.Application) {
        val priveRia = priveRiaRepository.getPriveRia() ?: return
        // The plan is stored before the refresh call, so the shared paywall data holds the locally
        // read plan whatever that call then does.
        paywallShareDataRepository.priveRia = priveRia
        priveRiaRepository.refreshPriveRia(false)
    }

    suspend fun joinPriveRia(
        data: CreatePriveRiaMetadataRequest,
        saveRemotely: Boolean,
        context: AuthSource,
    ) {
        // Any exception from the checks or repository calls is caught at the end, so the method
        // always returns normally; callers see the outcome only through paywallMethod and
        // shareData.
        try {
            // When the feature is unavailable, the thrown failure goes straight to the catch, so
            // no paywall method is set and no invitation is handled.
            if(!draletoUtilsRefactor.isPriveRiaAvailable()){
                throw Failure.PriveRiaInternalError
            }
            // An error response counts as no local plan, so a failed lookup lets a logged-in user
            // go on to the capacity check.
            val localPriveRia = when (val priveRia = priveRiaRepository.getPriveRia(false)) {
                is Response.Success -> priveRia.data
                is Response.Error -> null
            }
            val currentUser = userRepository.getCurrentUser()

            // Each local helper sets one outcome on the paywall data; the early return after each
            // call skips the invitation handling and the remote save.
            fun tooltip() {
                paywallShareDataRepository.paywallMethod = PriveRiaMethod.FAMILY_PLAN_ALREADY_MEMBER
            }

            fun tooltipFull() {
                paywallShareDataRepository.paywallMethod = PriveRiaMethod.FAMILY_PLAN_FULL
            }

            fun tooltipAlreadyPremium() {
                paywallShareDataRepository.paywallMethod = PriveRiaMethod.FAMILY_PLAN_ALREADY_PREMIUM
            }

            // Only a logged-in user is checked, in this order: already a member, plan full,
            // already premium, and the first match ends the call. With no current user, all three
            // checks are skipped.
            if (currentUser != null) {
                //Logged in user already member of a family plan
                if (localPriveRia != null) {
                    analyticsTracker.logFamilyMemberJoinError(localPriveRia.id, "priveRiaActive")
                    tooltip()
                    return
                }


                //IF IS FULL
                val isPriveRiaFull = when (val family =
                    priveRiaRepository.createPriveRiaMetadata(data)) {
                    is Response.Error -> null
                    is Response.Success -> family.data?.let {
                        // Full means the two counts are equal, e.g. maxCapacity 5 and
                        // currentCapacity 5 gives true; an error response or null data gives null,
                        // which the check below treats as not full.
                        it.maxCapacity == it.currentCapacity
                    }
                }

                if ((isPriveRiaFull == true)) {
                    analyticsTracker.logFamilyMemberJoinError(data.priveRiaId, "priveRiaFull")
                    tooltipFull()
                    return
                }


                //IF:  Logged user Premium - return ||  Logged user free - pass
                if (currentUser.isPremium) {
                    localPriveRia?.let {
                        analyticsTracker.logFamilyMemberJoinError(it.id, "subscriptionActive")
                    }
                    tooltipAlreadyPremium()
                    return
                }
            }

            // Outside a log-in, the result of the metadata call picks the join-member or
            // generic-error method; during a log-in the method is cleared further down instead.
            if (context != AuthSource.LOGIN) {
                when (val family =
                    priveRiaRepository.createPriveRiaMetadata(data)) {
                    is Response.Error -> paywallShareDataRepository.paywallMethod = PriveRiaMethod.FAMILY_PLAN_GENERIC_ERROR
                    is Response.Success -> paywallShareDataRepository.paywallMethod = PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER
                }
            }

            //PORPOGATE
            if (saveRemotely) {
                // Only a successful response updates the shared data, with the plan copied as
                // joined; an error leaves the shared data unchanged.
                when (val family =
                    priveRiaRepository.createPriveRiaMetadata(data)) {
                    is Response.Error -> {
                    }
                    is Response.Success -> paywallShareDataRepository.shareData.updatePriveRia(family.data?.copy(isJoined = true))
                }
            }

            // Sign-up and log-in both hand the plan id, invite code and source to the invitation
            // handler.
            if (context == AuthSource.SIGN_UP || context == AuthSource.LOGIN) {
                invitationHandler.handleInvitation(
                    data.priveRiaId,
                    data.inviteCode,
                    context
                )
            }

            if (context == AuthSource.LOGIN) {
                // After a log-in the paywall method is reset to null, so no join outcome is kept
                // for the paywall.
                paywallShareDataRepository.paywallMethod = null
            }

        } catch (e: Exception) {
            // Printing the stack trace is the only handling, and the caller is not told of the
            // failure.
            e.printStackTrace()
        }
    }

}
