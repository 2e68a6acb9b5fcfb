package app.progress

import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel

/**
 * Saves a check-in's body measures [measure] on the stored user (the body measures the progress
 * history reads, app.diet.ZalreTecSource; its day's row of BodyMesureModel in Room): a measure with the same id is replaced, else added. The
 * answer is the user's measures after the save; with no stored user, DataNotFound. The user
 * repository comes from the application's component (UserSyncRepository holds nothing).
 */
@Suppress("UnusedReceiverParameter")
suspend fun UserSyncRepository.saveZalreTec(measure: ZalreTec): Response<List<ZalreTec>> = try {
    val component = (DraletoApplication.context as BaseApplication).generatedComponent() as AppComponent
    val users = component.createRecipeRepository()
    val user = users.getLocalUser()
    if (user == null) {
        Response.Error(com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound())
    } else {
        val measures = ArrayList(user.bodyMeasures.filter { it.uid != measure.uid })
        measures.add(measure)
        user.bodyMeasures = measures
        users.updateUser(user)
        (component.database.get() as DraletoDatabase).zalreTecDao().replaceMeasure(
            BodyMesureModel(
                measure.uid, user.userID, measure.registrationDateUTC, measure.hip, measure.waist, measure.neck, measure.chest,
                measure.arm, measure.thigh, measure.forearm, measure.calf, measure.fatPercentage, measure.fatPercentageType,
            )
        )
        Response.Success(measures)
    }
} catch (e: Exception) {
    Response.Error(e)
}
