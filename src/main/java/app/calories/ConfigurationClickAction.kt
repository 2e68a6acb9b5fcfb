/*
 * Maps a clicked configuration entry index to a dialog type and opens that dialog through
 * showCaloriesInfoDialog for the given user. Entries 3 and 5 share dialog 6, and any unlisted
 * index falls back to 11.
 */
package app.calories

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class ConfigurationClickAction(
    private val actionId: Int,
    private val context: Context,
    private val composeParams: ComposeParams,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        // Each clicked entry opens its own dialog type.
        val dialogType = when (actionId) {
            0    -> 2
            1    -> 3
            2    -> 5
            3    -> 6
            4    -> 4
            5    -> 6
            6    -> 0
            7    -> 1
            else -> 11
        }
        showCaloriesInfoDialog(dialogType, context, composeParams, user)
    }
}
