/*
 * Uploads the user's weights when the fetched list is empty or the FORCE_UPLOADED_WEIGHTS
 * preference is set, and then clears that preference.
 */
package app.auth

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class ForcedWeightUploadJob(
    private val owner: InjectableBottomSheetHost,
    private val user: User,
) {
    suspend fun run() {
        val response = owner.userRepository.getWeights()
        val weights = when (response) {
            is Response.Success -> response.data
            is Response.Error -> emptyList()
        }
        val forceWeights = owner.appContext.preferences.getBoolean("FORCE_UPLOADED_WEIGHTS", false)

        // An error response counts as an empty list, so a failed fetch also triggers the bulk
        // upload.
        if (weights.isEmpty() || forceWeights) {
            owner.userRepository.uploadWeights()
        }

        if (owner.appContext.preferences.getBoolean("FORCE_UPLOADED_WEIGHTS", false)) {
            owner.userRepository.uploadWeight(user.userID)
        }

        // The flag is cleared whatever happened above, so each time it is set, the forced upload
        // runs only once.
        ChatRouteHelpers.saveBooleanPref(owner.appContext.preferences, "FORCE_UPLOADED_WEIGHTS", false)
    }
}
