package app.auth

import android.app.Application
import app.flow.SyncMode
import app.priveria.AuthSource
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest

class PriveRiaSyncJob(
    private val owner: GoogleSignInManager,
    private val application: Application,
) {
    /**
     * A failed sync returns before the join, leaving any pending invite metadata stored.
     */
    suspend fun run() {
        try {
            owner.sessionManager.sync(application, true, SyncMode.ONBOARDING)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (owner.draletoPreferences.getRequireJoinPriveRiaMetadata() != null) {
                // A null priveRiaId or inviteCode throws into the catch below, so the metadata
                // is not cleared.
                val priveRiaId = owner.draletoPreferences.getRequireJoinPriveRiaMetadata()!!.priveRiaId!!
                val inviteCode = owner.draletoPreferences.getRequireJoinPriveRiaMetadata()!!.inviteCode!!
                owner.priveRiaRepository.joinPriveRia(
                    CreatePriveRiaMetadataRequest(priveRiaId, inviteCode),
                    false,
                    context = AuthSource.LOGIN,
                )
                // Cleared only after joinPriveRia returns. A failed join leaves the metadata in
                // place.
                owner.draletoPreferences.setRequireJoinPriveRiaByInviteCode(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
