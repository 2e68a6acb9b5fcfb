package app.coroutines

import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import generated.ComponentInjectable

// The perfect-week check's background syncs (PerfectWeekUpdater), through the app's component.

private val component: AppComponent
    get() = (DraletoApplication.getAppContext() as ComponentInjectable).generatedComponent() as AppComponent

/** Sends the evaluated day (its fixed status and consumed calories) to its document. */
suspend fun syncDailyRecordInBackground(dailyRecord: DailyRecord, updater: PerfectWeekUpdater) {
    component.createDailyPlanFacade().updateDailyRecordInFirebase(dailyRecord.realRegistrationDate, true)
}

/** Sends the user's perfect weeks to the user's document. */
suspend fun syncUserInBackground(updater: PerfectWeekUpdater, user: User) {
    val weeks = user.perfectWeeks.orEmpty().map { hashMapOf<String, Any>("startDate" to it.startDate) }
    component.createRecipeRepository().updateUserFields(hashMapOf("perfectWeeks" to weeks), true)
}

/** The user's document id, as the perfect-week check reads it. */
internal fun User.getUserID(): String = userID
