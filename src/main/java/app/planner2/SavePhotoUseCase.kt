package app.planner2

import android.net.Uri
import app.analytics.flags.UserSession
import app.di.AppComponent
import app.di.BaseApplication
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.FileNotFoundException

/**
 * Uploads the photo of a meal the user shares (PelneTec): reads the picture [Uri] points at, stores
 * it in Storage under mealsPictures/<user id>/<day id>_<meal uid> (MealsServices.uploadPelneTec)
 * and, once stored, keeps its download link as the meal's pictureURL in the day's record, which
 * [saveRecord] saves. The response is that link, or why the upload failed.
 */
class SavePhotoUseCase(private val saveRecord: (DailyRecord) -> Unit) {

    suspend fun execute(meal: Meal, photoUri: Uri, dailyRecord: DailyRecord): Response<String> {
        val user = UserSession.currentUser
            ?: return Response.Error(IllegalStateException("No signed-in user to upload the meal photo for"))
        val context = AppContextProvider.appContext()
        val bytes = try {
            context.contentResolver.openInputStream(photoUri)?.use { it.readBytes() }
        } catch (e: Exception) {
            return Response.Error(e)
        } ?: return Response.Error(FileNotFoundException(photoUri.toString()))

        // The services come from the application's component, as every other caller gets them.
        val appComponent = (context as BaseApplication).generatedComponent() as AppComponent
        val response = appComponent.createMealsServices()
            .uploadPelneTec(bytes, user.id, "${dailyRecord.dailyRecordID}_${meal.uid}")
        if (response is Response.Success) {
            meal.pictureURL = response.data
            dailyRecord.meals.firstOrNull { it.uid == meal.uid }?.pictureURL = response.data
            saveRecord(dailyRecord)
        }
        return response
    }
}
