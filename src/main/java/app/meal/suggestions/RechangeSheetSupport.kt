package app.meal.suggestions

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import app.data.preferences.AppPreferences
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesObjectIdsRecommendedModel
import kotlinx.coroutines.flow.MutableStateFlow

// What the meal-suggestions sheet (RechangeFragment) reads from the app's shared classes, under
// the names it uses, beside what those classes offer themselves.

/** The recipes the suggestion model recommended (RECIPES_RECOMMENDED_BY_MODEL); null when none are kept. */
fun AppPreferences.fetchRecommendedRecipesModel(): RecipesObjectIdsRecommendedModel? = recipesRecommendedByModel

/** Keeps [model] as the recommended recipes (null removes them). */
fun AppPreferences.saveRecommendedRecipesModel(model: RecipesObjectIdsRecommendedModel?) {
    recipesRecommendedByModel = model
}

/** When the recommended list was last started afresh (epoch millis; the model's date). */
val RecipesObjectIdsRecommendedModel.lastClearDateTimeMilis: Long
    get() = date

/** The signed-in user as the menu's view model follows it (userLiveData). */
val HomeViewModel.userData: LiveData<User?>
    get() = userLiveData

/**
 * The suggestions sheet was closed without swapping or saving anything in [mode] ("recipes" or
 * "simpleFoods") after the user interacted with it.
 */
fun DraletoEventLogger.trackRechangeClosed(mode: String) {
    val bundle = Bundle()
    bundle.putString("mode", mode)
    Log.d("LogEvent", "=========== closeRechangeWithoutAction $bundle ===============")
    firebaseAnalytics.logEvent("closeRechangeWithoutAction", bundle)
}

/** Sets the state to [value] (the sheet's state holders are written whole). */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}
