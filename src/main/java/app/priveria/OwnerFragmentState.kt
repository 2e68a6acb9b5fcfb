package app.priveria

import android.util.Log
import app.sync.PriveRiaRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/** Handles a family invite once the user has signed in or up: joins the family the invite names. */
class OwnerFragmentState(private val priveRiaRepository: PriveRiaRepository) {

    suspend fun handleInvitation(priveRiaId: Int, inviteCode: String, source: AuthSource) {
        val joined = priveRiaRepository.joinFamily(priveRiaId, inviteCode)
        if (joined is Response.Error) Log.w("PriveRiaInvite", "join after $source failed: ${joined.errorMessage}")
    }
}
