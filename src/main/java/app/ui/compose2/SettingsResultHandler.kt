/*
 * Handles two settings callbacks chosen by mode: mode 0 takes a language code, and any other mode
 * takes the result of an activity launched for exercise permissions. The language path marks the
 * fragment as loading and blocked, logs the change, stores it, and starts a fetch whose result
 * goes to UserStateObserver. The result path updates the user's exercise preferences and sets
 * flagState on success.
 */
package app.ui.compose2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.helpers.AppHelpers
import app.compose.util.observeLiveData
import app.locale.ExerciseLevel
import app.ui.actions2.setBlockingState
import extensions.setLoadingState
import app.ui.actions2.showSnackbar
import java.util.Locale

class SettingsResultHandler(
    private val mode: Int,
    private val userState: MutableState<User>,
    private val flagState: MutableState<Any?>,
    private val context: Context,
    private val composeParams: ComposeParams,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> this.invoke(value as kotlin.String)
            else -> this.invoke(value as ActivityResult)
        }
    }

    fun invoke(language: String) {
        composeParams.fragment!!.setLoadingState(true)
        composeParams.fragment!!.setBlockingState(true)
        // The analytics event and the user's language carry the code exactly as received; only the
        // stored app language and the fetch use the uppercased form.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("languageCode", language)
        firebaseAnalytics.logEvent("language_changed", bundle)
        userState.value.language = language
        // Locale.ROOT keeps the uppercasing the same on every device; for example, tr becomes TR
        // even where the device locale is Turkish.
        composeParams.sharedPreferencesDraleto!!.setAppLanguage(language.uppercase(Locale.ROOT))
        composeParams.sharedPreferencesDraleto?.setTestingNewApisTallariaGeneralSearch(userState.value.isTestingGeneralAndTallariaSearch)
        val response = composeParams.progressViewModel!!.fetchResponseFlow(language.uppercase(Locale.ROOT))
        response.observeLiveData(
            composeParams.fragment.viewLifecycleOwner,
            UserStateObserver(composeParams, context, flagState, 2)
        )
    }

    operator fun invoke(result: ActivityResult) {
        // Results other than RESULT_OK are ignored, with no state change.
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            val exerciseConnectedAnswerYes =
                resultData?.getBooleanExtra("have_accepted_all_exercise_permission", false) ?: false
            if (exerciseConnectedAnswerYes) {
                println("isHealthConnectChecked true 2")
                val newLevel = ExerciseLevel.EASY
                AppHelpers.extractExercisePreferences(userState.value).setting = "Sync"
                AppHelpers.extractExercisePreferences(userState.value).phyisicalActivityLevel = 1
                composeParams.configurationPlanViewModel!!._newMeals.value = null
                flagState.value = true
            } else {
                // Both branches clear _newMeals, but only a refusal shows the error snackbar, and
                // it leaves flagState as it was.
                composeParams.configurationPlanViewModel!!._newMeals.value = null
                composeParams.fragment!!.showSnackbar(context.getString(R.string.errorauthorizationgegistration))
            }
        }
    }
}
