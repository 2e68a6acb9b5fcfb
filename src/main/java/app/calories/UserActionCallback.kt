/*
 * Runs one of five composable functions, chosen by actionId, for a fixed user, passing the
 * Composer through. Ids 0 to 3 each select a specific function, and any other id falls through to
 * extractExercisePreferences.
 */
package app.calories

import androidx.compose.runtime.Composer
import app.state.ComposeUtils.updateChangedFlags
import app.animation3.MealCalendarComposables
import app.ui.compose3.ComposeSupport
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserActionCallback(
	val user: User,
	flags: Int,
	val actionId: Int,
) : (Composer, Int) -> Unit {

	// The incoming Int is ignored; every call passes the same fixed changed flags
	override fun invoke(current: Composer, next: Int) {
		// Every branch receives the same user and the updateChangedFlags(9) result.
		when (actionId) {
			0 -> AppUtils.extractCaloriesPreferences(user, current, updateChangedFlags(9))
			1 -> com.bumptech.glide.d_2.q(user, current, updateChangedFlags(9))
			2 -> ComposeSupport.UserStatsContent(user, current, updateChangedFlags(9))
			3 -> MealCalendarComposables.PreferenceLabels(user, current, updateChangedFlags(9))
			else -> AppUtils.extractExercisePreferences(user, current, updateChangedFlags(9))
		}
	}
}
