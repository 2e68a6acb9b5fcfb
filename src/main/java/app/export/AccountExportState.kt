package app.export

import account.AccountViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.flags.UserSession
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.DataRequestExportExcel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportDataRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.util.Calendar
import java.util.Date

// The data export's state and request on the account view model, as the export sheet
// (ExportScreenKt.kt) reads them.

private const val EXPORT_STATE_KEY = "app.export.AccountExportState"

/** The export's live data, kept among the view model's closeables so it lives and ends with it. */
private class AccountExportState : AutoCloseable {
    val response = MutableLiveData<Response<ResponseBody>?>()
    val isShowing = MutableLiveData<Boolean?>()
    override fun close() = Unit
}

private val AccountViewModel.exportState: AccountExportState
    get() = getCloseable<AccountExportState>(EXPORT_STATE_KEY) ?: AccountExportState().also { addCloseable(EXPORT_STATE_KEY, it) }

/** The answer of the last data export (the file's body, or the failure); the sheet sets it back to null once shown. */
val AccountViewModel.v: MutableLiveData<Response<ResponseBody>?> get() = exportState.response

/** Whether the data export sheet is up; anything but true closes it. */
val AccountViewModel.u: MutableLiveData<Boolean?> get() = exportState.isShowing

/**
 * Asks the backend's "exportData" (CloudFunctionApi.fetchExportDataExcel) for the spreadsheet of
 * [period], one of R.array.periods (the last 30 days, 3 months, 12 months, or everything): the
 * days' meals, the stored user's weights and body measures, and the fasts of the range. The answer
 * goes to [v].
 */
fun AccountViewModel.exportBodyData(period: String) {
    viewModelScope.launch(Dispatchers.IO) {
        val response: Response<ResponseBody> = try {
            val user = userLiveData.value ?: UserSession.currentUser ?: throw Failure.DataNotFound()
            val context = DraletoApplication.appContext
            val periods = context.resources.getStringArray(R.array.periods).toList()
            val end = Date()
            val start = Calendar.getInstance().apply {
                time = end
                when (periods.indexOf(period)) {
                    0 -> add(Calendar.DAY_OF_YEAR, -30)
                    1 -> add(Calendar.MONTH, -3)
                    2 -> add(Calendar.MONTH, -12)
                    else -> timeInMillis = 0L
                }
            }.time
            val component = (context as BaseApplication).generatedComponent() as AppComponent
            val records = when (val read = component.createDailyRecordRepository2().getDailyRecords(false, start, end)) {
                is Response.Success -> read.data
                is Response.Error -> throw read.failure
            }
            val meals = records.flatMap { record ->
                record.mealProgress.meals.filter { it.fetchMealItems().isNotEmpty() }.map { it.toMealExportExcel(user, context) }
            }
            val fasts = when (val read = component.createFastingRepository().getFasts()) {
                is Response.Success -> read.data.filter { !it.startDateUTC.before(start) && !it.startDateUTC.after(end) }
                    .map { it.toExportDataExcel() }
                is Response.Error -> emptyList()
            }
            // The stored user's weights and body measures of the range, as the spreadsheet's body rows.
            val stored = repository.getLocalUser() ?: user
            val inRange = { date: Date -> !date.before(start) && !date.after(end) }
            val bodies = WeightModel.fetchBodysExportDataExcel(
                stored.bodyMeasures.filter { inRange(it.fetchRealRegistrationDate(context)) },
                stored.weights.filter { inRange(it.fetchRealRegistrationDate(context)) },
                context
            )
            val body = DataRequestExportExcel(
                fileName = ExportDataRequest.fetchFileName(start, end, context),
                language = user.language,
                massSystem = if (user.isImperialMassVolume) "imperial" else "metric",
                meals = meals,
                bodies = bodies,
                fasts = fasts
            )
            val api = component.cloudFunctionApi.get() as CloudFunctionApi
            val answer = api.fetchExportDataExcel(body, "Bearer " + repository.appPreferences.firebaseTokenId, null)
            val file = answer.body()
            if (answer.isSuccessful && file != null) Response.Success(file) else Response.Error(Failure.DataNotFound())
        } catch (e: Exception) {
            Response.Error(e)
        }
        v.postValue(response)
    }
}
