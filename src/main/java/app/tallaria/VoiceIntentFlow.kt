/*
 * Sends the audio to the meal repository for parsing with the selected meal type and emits the
 * response, after bumping a stored usage count. On success it swaps the meal-log response for the
 * voice response and ends voice processing.
 */
package app.tallaria

import androidx.lifecycle.LiveDataScope
import app.sync.RegularItemsFacade
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Emit voice-intent meal parse response.
 */
internal suspend fun LiveDataScope<Response<*>>.emitVoiceIntent(viewModel: TallariaViewModel, audioFile: File, logs: List<Text>, date: Date, context: Boolean, appPreferences: ArrayList<Image>, user: String, daily: DailyRecord) {
    val dateInt = viewModel.selectedMealType.value
    // Count how many voice intents the user has made
    val preferences = viewModel.logger.tallariaPreferences as AppPreferences
    // A missing key counts as 0, so the first call stores 1, and apply writes it asynchronously.
    val voiceIntents = preferences.sharedPreferences.getInt("TALLARIA_VOICE_INTENTS", 0) + 1
    preferences.sharedPreferences.edit().putInt("TALLARIA_VOICE_INTENTS", voiceIntents).apply()
    val result = (viewModel.logger.mealRepository as RegularItemsFacade)
        .processVoiceIntent(audioFile, date, dateInt, context, appPreferences, user, daily)
    // On failure the voice response and processing flag are left unchanged.
    if (result is Response.Success) {
        viewModel.mealLogsResponse.value = null
        viewModel.voiceResponse.value = result
        viewModel.isVoiceProcessing.value = false
    }
    emit(result)
}
