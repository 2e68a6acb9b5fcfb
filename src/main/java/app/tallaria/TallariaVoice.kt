package app.tallaria

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import app.analytics.flags.UserSession
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.di.BaseApplication
import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.AddingMealItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.HeaderResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.TallariaResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Date
import java.util.Locale

// The voice logging step (VoiceIntentFlow.emitVoiceIntent) and what it reaches, written from its calls.

/** The meal logs the voice step is handed (its logs parameter); it reads none of their members. */
interface Text

/** The pictures the voice step is handed beside the recording (none from the voice tab); no member is read. */
interface Image

/** What the voice step reaches through the view model's logger: the app's preferences and the regular items' facade. */
class TallariaVoiceLogger(val tallariaPreferences: AppPreferences, val mealRepository: RegularItemsFacade)

private val component: AppComponent
    get() = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent

val TallariaViewModel.logger: TallariaVoiceLogger
    get() = TallariaVoiceLogger(component.sharedPreferences.get() as AppPreferences, component.createRegularItemsFacade())

/**
 * Sends the recording [audioFile] for the meal [mealTypeId] (the day's first meal when null) of [daily] to the
 * voice logging host (CloudFunctionApi.postTallariaVoice, "senkuVoiceV2") with the user's language, country and
 * [massSystem]; the foods it answers become the results of that meal, as the text search's results are laid out
 * (a header, the meal, a row a food with what was understood, the meal's add row). [isImperial] and [images] are
 * not sent: the request has no part for them.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun RegularItemsFacade.processVoiceIntent(
    audioFile: File, date: Date, mealTypeId: Int?, isImperial: Boolean, images: ArrayList<Image>, massSystem: String, daily: DailyRecord,
): Response<TallariaResponse> = withContext(Dispatchers.IO) {
    val user = UserSession.currentUser ?: return@withContext Response.Error(Failure.DataNotFound())
    val mealType = mealTypeId ?: daily.mealProgress.meals.firstOrNull()?.mealTypeModel?.id
        ?: return@withContext Response.Error(Failure.DataNotFound())
    try {
        val token = "Bearer " + (FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token ?: "")
        val text = "text/plain".toMediaTypeOrNull()
        val audio = MultipartBody.Part.createFormData("audio", audioFile.name, audioFile.asRequestBody("audio/mp4".toMediaTypeOrNull()))
        val api = component.cloudFunctionApi.get() as CloudFunctionApi
        val answer = api.postTallariaVoice(
            token, audio, user.databaseLanguage.toRequestBody(text), user.country.toRequestBody(text),
            "android".toRequestBody(text), mealType.toString().toRequestBody(text), massSysten = massSystem.toRequestBody(text),
        )
        val body = answer.body()
        if (!answer.isSuccessful || body == null || !body.success) {
            return@withContext Response.Error(Failure.ErrorWithMessage(body?.message ?: answer.code().toString()))
        }
        Response.Success(resultsOf(body.foods, mealType, body.transcription ?: "", user))
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}

/**
 * The foods a host answered ([foods], as search hits) as the results of the meal [mealType], laid out as the
 * text search's results are (a header, the meal, a row a food with what was [understood], the meal's add row).
 */
private fun resultsOf(foods: List<Map<String, Any?>>, mealType: Int, understood: String, user: User): TallariaResponse {
    val hits = foods.map { Gson().toJsonTree(it) as JsonObject }
    val rows = ArrayList<Any>(listOf(HeaderResults, HeaderMeal(mealType)))
    GeneralSearchResponse(hits).fetchFoods(user.country, user.databaseLanguage)
        .forEach { rows.add(RegularItemResults(mealType, FoodTallariaItem(it, understood), 1.0, true, understood)) }
    rows.add(AddingMealItemResults(mealType))
    return TallariaResponse(rows)
}

/**
 * The scanner tab's photo [photoFile] of the meal [mealTypeId] (the day's first meal when null) of the held day
 * goes to the meal photo scan (RegularItemsFacade.uploadParts, "scanPhotoV2") with the user's country and mass
 * system; the foods it answers become the sheet's results (voiceResponse, the results screen's prepared answer),
 * opened with [arguments] as the voice's are.
 */
fun TallariaViewModel.logPhoto(owner: LifecycleOwner, photoFile: File, mealTypeId: Int?, arguments: Bundle, onError: () -> Unit) {
    liveData<Response<TallariaResponse>> {
        val daily = dailyRecord ?: return@liveData emit(Response.Error(Failure.DataNotFound()))
        val user = UserSession.currentUser ?: return@liveData emit(Response.Error(Failure.DataNotFound()))
        val mealType = mealTypeId ?: daily.mealProgress.meals.firstOrNull()?.mealTypeModel?.id
            ?: return@liveData emit(Response.Error(Failure.DataNotFound()))
        val photo = BitmapFactory.decodeFile(photoFile.path) ?: return@liveData emit(Response.Error(Failure.DataNotFound()))
        val massSystem = if (user.isImperialMassVolume) "imperial" else "metric"
        val answer = logger.mealRepository.uploadParts(photo, mealType.toString(), Locale("", user.country).displayCountry, massSystem)
        emit(
            when {
                answer !is Response.Success -> (answer as Response.Error)
                !answer.data.success -> Response.Error(Failure.ErrorWithMessage(answer.data.message ?: ""))
                else -> Response.Success(resultsOf(answer.data.foods, mealType, answer.data.title ?: "", user))
            }
        )
    }.observe(owner) { response ->
        if (response !is Response.Success) return@observe onError()
        voiceResponse.value = response
        navigateToFragment.value = TallariaResultsFragment().apply { this.arguments = arguments }
    }
}

/**
 * Turns the recording [audioFile] into the foods of the meal [mealTypeId] of the held day (emitVoiceIntent); once
 * they are ready the sheet shows them in the results screen opened with [arguments] (navigateToFragment).
 */
fun TallariaViewModel.logVoice(owner: LifecycleOwner, audioFile: File, mealTypeId: Int?, arguments: Bundle, onError: () -> Unit) {
    selectedMealType.value = mealTypeId
    val imperial = UserSession.currentUser?.isImperialMassVolume == true
    liveData {
        val daily = dailyRecord ?: return@liveData emit(Response.Error(Failure.DataNotFound()))
        isVoiceProcessing.value = true
        emitVoiceIntent(this@logVoice, audioFile, emptyList(), Date(), imperial, arrayListOf(), if (imperial) "imperial" else "metric", daily)
    }.observe(owner) { response ->
        if (response !is Response.Success) return@observe onError()
        navigateToFragment.value = TallariaResultsFragment().apply { this.arguments = arguments }
    }
}
