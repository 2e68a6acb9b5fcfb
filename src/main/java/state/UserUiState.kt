package state

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import phase.Phase
import talrotra.TalroTraData

/**
 * What the phase summary shows: the signed-in [user], the summary of the phase's days
 * ([talroTra]: averages, most eaten foods, weights), the phase itself ([checkIn]), whether the
 * phase's final weight ends the weight line ([includeFinalWeight]) and whether the data is still
 * [loading] (the cards shimmer meanwhile).
 */
data class UserUiState(
    val user: User? = null,
    val talroTra: TalroTraData? = null,
    val checkIn: Phase? = null,
    val includeFinalWeight: Boolean = false,
    val loading: Boolean = true,
)
