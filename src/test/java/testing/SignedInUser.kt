package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.flags.UserSession
import app.coroutines.saveMealItems
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.Companion.METRIC
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Date

/**
 * Signs in the user of [token] (premium or not; of [country], in [language], its foods in [databaseLanguage]) and
 * stores it, then what [seed] stores of its data, then today's day (1,800 kcal, 3 of 8 glasses drunk) with the meals
 * of [mealTypes]: a lunch holds one quick item ("Arroz con pollo") and the items [lunchItems] gives of the user and
 * the lunch's meal id. The session holds the user, as the main screen's load leaves it, and the device is online.
 */
fun signIn(
    token: String, premium: Boolean, mealTypes: List<Int>, country: String = "PE", language: String = "ES", databaseLanguage: String = "ES",
    seed: suspend (User) -> Unit = {}, lunchItems: (User, String) -> List<MealItem> = { _, _ -> emptyList() },
): User {
    val uid = FirebaseAuth.getInstance().signInWithCustomToken(token).result.user!!.uid
    val today = Date()
    val user = User(
        uid, "Ana", "ana@example.org", Date(0), 165, "F", country, "", false, premium, today, language, databaseLanguage,
        Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        preferences = Preferences.preferencesDummy.copy(uid = uid, metricPreferences = MetricPreferences(METRIC, METRIC, "kcal")),
    )
    UserSession.currentUser = user
    runBlocking {
        component.createUserLocalDataSource().saveUser(user)
        seed(user)
        val day = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
        )
        day.mealProgress.meals = mealTypes.map { Meal.createMeal(day, it, user, component.application.context) }
        component.createDailyRecordRepository2().saveDailyRecord(day)
        component.createMealsFacade().syncDailyRecordMeals(day)
        if (2 in mealTypes) {
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(today)!!.meals.single { it.meal.mealType.id == 2 }.meal.mealID
            component.createRegularItemsRepository()
                .insertAll(listOf(QuickItemModel("q1", lunch, "Arroz con pollo", today, false, 0, 650.0, 30.0, 80.0, 20.0)))
            component.createMealsFacade().saveMealItems(lunchItems(user, lunch))
        }
    }
    val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    return user
}

/** [signIn] of a free user with today's day, which the plan's sheets need; [withMeal] gives the day its lunch. Answers the user's id. */
fun signInWithToday(token: String, withMeal: Boolean = false): String =
    signIn(token, false, if (withMeal) listOf(2) else emptyList(), databaseLanguage = "EN").userID
