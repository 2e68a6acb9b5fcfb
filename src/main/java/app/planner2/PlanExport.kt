package app.planner2

import android.content.Context
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportDataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RequestPDF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Exports the plan from [startDate] to [endDate] as a PDF (the export sheet, PlanExportScreen): the
 * stored days of the range with their meals go to the backend's "exportPlan" (CloudFunctionApi
 * .fetchExportPlanPDF), and its answer (the file's body, or the failure) is put in
 * [PlannerViewModel.exportPdfResponse]. A range without food answers Failure.ExportPlanPdfEmptyDays.
 * [textSize] is the size the sheet offers; the request body has no field for it, so it is not sent.
 */
suspend fun PlannerViewModel.requestPlanPdf(user: User?, startDate: Date, endDate: Date, textSize: String, context: Context) {
    val response: Response<*> = try {
        val exporter = user ?: throw Failure.DataNotFound()
        val records = when (val read = dailyRecordRepository.records.getDailyRecords(false, startDate, endDate)) {
            is Response.Success -> read.data
            is Response.Error -> throw read.failure
        }
        val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val days = records
            .filter { record -> record.mealProgress.meals.any { it.fetchMealItems().isNotEmpty() } }
            .associate { record ->
                dayFormat.format(record.realRegistrationDate) to
                    record.mealProgress.meals.filter { it.fetchMealItems().isNotEmpty() }
                        .map { it.toMealExportExcel(exporter, context) }
            }
        if (days.isEmpty()) throw Failure.ExportPlanPdfEmptyDays
        val body = RequestPDF(
            fileName = ExportDataRequest.fetchFileName(startDate, endDate, context),
            userName = exporter.name,
            language = exporter.language,
            massSystem = if (exporter.isImperialMassVolume) "imperial" else "metric",
            days = days
        )
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        val api = component.cloudFunctionApi.get() as CloudFunctionApi
        val token = "Bearer " + appPreferences.firebaseTokenId
        val answer = api.fetchExportPlanPDF(body, token, null)
        val file = answer.body()
        if (answer.isSuccessful && file != null) Response.Success(file)
        else Response.Error(Failure.ExportPdfPlan)
    } catch (e: Exception) {
        Response.Error(e)
    }
    exportPdfResponse.postValue(response)
}
