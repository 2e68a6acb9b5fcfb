package teamsinterest

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the teams' interests screen (TeamsInterestFragment): "enabled" is true when the
 * screen edits the user's own interests (the filter settings), false when it picks the interests
 * of the team being set up (false when absent).
 */
data class TeamsInterestFragmentArgs(
    val enabled: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("enabled", this.enabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamsInterestFragmentArgs {
            bundle.classLoader = TeamsInterestFragmentArgs::class.java.classLoader
            val enabled = if (bundle.containsKey("enabled")) bundle.getBoolean("enabled") else false
            return TeamsInterestFragmentArgs(enabled)
        }
    }
}
