package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.analytics.flags.UserSession
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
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
import java.time.Duration
import java.util.Date

/** The app's component, as the tests reach its repositories. */
val component: AppComponent
    get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

/**
 * Signs in the user of [token] (premium or not) and stores it with today's day holding a lunch, as the
 * main screen loads them; answers the user. The device is online.
 */
fun storeSignedInDayWithLunch(token: String, premium: Boolean): User {
    val uid = FirebaseAuth.getInstance().signInWithCustomToken(token).result.user!!.uid
    val today = Date()
    val user = User(
        uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, premium, today, "ES", "ES",
        Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        preferences = Preferences.preferencesDummy.copy(uid = uid, metricPreferences = MetricPreferences(METRIC, METRIC, "kcal")),
    )
    // The signed-in user as the main screen's load leaves it.
    UserSession.currentUser = user
    runBlocking {
        component.createUserLocalDataSource().saveUser(user)
        val day = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
        )
        day.mealProgress.meals = listOf(Meal.createMeal(day, 2, user, component.application.context))
        component.createDailyRecordRepository2().saveDailyRecord(day)
        component.createMealsFacade().syncDailyRecordMeals(day)
    }
    val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    return user
}

/** Runs the main looper (and its clock) until [done], at most 30 s. */
fun await(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "never: $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** The first fragment, at any depth, that matches [what]. */
fun FragmentManager.find(what: (Fragment) -> Boolean): Fragment? =
    fragments.firstOrNull(what) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(what) }
