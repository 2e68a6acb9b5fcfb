package app.diet

import app.sync.DailyRecordSyncRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

/**
 * updateDailyRecordInFirebase under the argument name the meal-proportion change passes
 * (UpdateMealPercentageUseCase: uploadMeals); [uploadMeals] is the member's realTimeSync.
 */
suspend fun DailyRecordSyncRepository.updateDailyRecordInFirebase(dailyRecordDate: Date, uploadMeals: Boolean): Response<Any> =
    updateDailyRecordInFirebase(dailyRecordDate, realTimeSync = uploadMeals)
