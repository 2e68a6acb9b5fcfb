package firebase

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import app.di.DependencyGraph
import app.dialog.ShareAsTemplateViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/** A day shared as a template through the share view model and opened again from its link through the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class TemplateShareTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val component by lazy {
        ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
    }

    private fun <T> LiveData<T>.awaitValue(): T {
        observeForever {}
        while (value == null) shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aSharedDayOpensFromItsLinkWithItsMeals() {
        val day = AppUtils.startOfDay(Date())
        val record = runBlocking {
            val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("eva@example.org", "secret-42").await().user!!
            val user = User(
                account.uid, "Eva", account.email!!, Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
                Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = account.uid),
            )
            component.createUserLocalDataSource().saveUser(user)
            // The user's day with a lunch holding one quick item, stored on the device.
            val stored = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(day, user.id), registrationDate = day,
                mealProgress = MealProgress(2000.0, 100.0, 250.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(consumedNumberOfContainers = 3),
            )
            stored.mealProgress.meals = listOf(Meal.createMeal(stored, 2, user, component.application.context))
            component.createDailyRecordRepository2().saveDailyRecord(stored)
            component.createMealsFacade().syncDailyRecordMeals(stored)
            val lunch = component.createFoodRepository().fetchRecordWithRelationsByDate(day)!!.meals.single().meal.mealID
            component.createRegularItemsRepository()
                .insertAll(listOf(QuickItemModel("q1", lunch, "Arroz con pollo", day, false, 0, 650.0, 30.0, 80.0, 20.0)))
            (component.createDailyRecordRepository2().getDailyRecordByDate(day) as Response.Success).data!!
        }
        val share = DependencyGraph(component, null).provider32.get() as ShareAsTemplateViewModel

        val template = (share.createTemplate(record, "day", null).awaitValue() as Response.Success).data
        val link = (share.fetchTemplateUrl(template, "day", 0).awaitValue() as Response.Success).data
        assertTrue(link, link.startsWith("https://go.mealtracker.example/template/"))

        // The link opened from outside: the launcher activity takes it and the main screen opens its template.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        val opened = menu.shareAsTemplateViewModel.template.awaitValue()!!
        assertEquals("day", opened.variant)
        assertEquals("Eva", opened.name)
        assertEquals(listOf(2), opened.dailyrecord.mealProgress.meals.map { it.mealTypeModel.id })
        assertEquals(listOf("Arroz con pollo"), opened.dailyrecord.mealProgress.meals.single().fetchMealItems().map { it.name })
    }
}
