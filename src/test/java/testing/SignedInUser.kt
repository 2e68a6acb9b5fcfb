package testing

import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * Signs a user in (custom token [token]) with the user and today's record stored, which the plan's sheets need
 * (without it they close themselves); with [withMeal] the day holds a lunch eaten, as the plan's day page hands
 * the open views on only for a day it draws. Answers the user's id.
 */
fun signInWithToday(token: String, withMeal: Boolean = false): String {
    val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
    val uid = FirebaseAuth.getInstance().signInWithCustomToken(token).result.user!!.uid
    val day = Date()
    val user = User(
        uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, day, "ES", "EN",
        Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        preferences = Preferences.preferencesDummy.copy(uid = uid),
    )
    component.createUserLocalDataSource().saveUser(user)
    runBlocking {
        val record = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(day, uid), registrationDate = day,
            mealProgress = MealProgress(2000.0, 100.0, 250.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(),
        )
        if (withMeal) record.mealProgress.meals = listOf(Meal.createMeal(record, 2, user, component.application.context))
        component.createDailyRecordRepository2().saveDailyRecord(record)
        if (withMeal) {
            component.createMealsFacade().syncDailyRecordMeals(record)
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(day)!!.meals.single().meal.mealID
            component.createRegularItemsRepository()
                .insertAll(listOf(QuickItemModel("q1", lunch, "Arroz con pollo", day, false, 0, 650.0, 30.0, 80.0, 20.0)))
        }
    }
    return uid
}
