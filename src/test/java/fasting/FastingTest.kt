package fasting

import org.junit.Rule
import testing.AppProcess
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import app.planner2.PlanFragment2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/**
 * Intermittent fasting as a premium user reaches it from the main screen: the plan's open view
 * "fastingMenu" opens the fasting screen, whose fast button starts a fast (stored under the user's fasts)
 * and, once confirmed, ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FastingTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val component get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun FragmentManager.find(what: (Fragment) -> Boolean): Fragment? =
        fragments.firstOrNull(what) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(what) }

    @Test
    fun theFastingMenuOpensTheFastingScreenWhereAFastIsStartedAndEnded() {
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("fasting").result.user!!.uid
        val today = Date()
        runBlocking {
            val user = User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, true, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            )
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
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "fastingMenu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        await("the day page") { menu.supportFragmentManager.find { it is PlanFragment2 && it.isResumed && it.dailyRecord != null } != null }
        var started: Intent? = null
        await("the fasting screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        assertEquals(FasticActivity::class.java.name, started!!.component!!.className)

        val fastic = Robolectric.buildActivity(FasticActivity::class.java, started).setup().get()
        val host = fastic.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        await("the fasting screen") { (host.childFragmentManager.primaryNavigationFragment as? FasticMainFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as FasticMainFragment
        screen.binding!!.fastButton.performClick()

        val fasts = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("fasts")
        await("the fast stored") { runBlocking { fasts.get().await().size() == 1 } && screen.fast != null }
        val stored = runBlocking { fasts.get().await().documents.single() }
        assertEquals(screen.fast!!.uid, stored.id)
        assertNull(stored.get("finishDateUTC"))

        // The fast button of a running fast asks first; its confirmation ends the fast.
        screen.binding!!.fastButton.performClick()
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is FrameworkAlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        await("the fast ended") { runBlocking { fasts.get().await().isEmpty } && screen.fast == null }
    }
}
