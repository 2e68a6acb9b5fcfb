package compose

import android.os.Looper
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterBodyWater
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderWater
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcuts
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterShortcutsPremium
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plan.ui.models.MealViewParams
import plan.ui.models.PlanItemList
import java.util.Date
import testing.AppProcess
import testing.semanticsTexts

/**
 * Issue 5: the plan tab's compose rows, first-commit composer-level code under the minifier's names
 * (app.plan.ui.PlanAdapterComposable: T0.s_2 as the composer, G1.j_2's node setters,
 * androidx.compose.foundation.layout.c_2 sizes, oe.b0_2's spacer-and-end), compose under
 * Robolectric through their caller: the plan's PlanAdapter binds them into its rows' ComposeViews,
 * with the plan tab's own view models (MenuActivity for a signed-in user whose day is stored through
 * the app's DI) and the rows the plan builds for the day (DailyRecord.fetchListForPlanAdapter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanTabComposeTest {
    @get:Rule
    val process = AppProcess.Rule()

    /** The Auth replacement keeps its signed-in account in the process: later tests start signed out. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private class PlanRows(val menu: MenuActivity, val record: DailyRecord, val rows: List<PlanAdapterMain>, val list: RecyclerView)

    /** The plan tab of a signed-in user (premium or not) with the day's compose rows bound by PlanAdapter. */
    private fun openPlanRows(premium: Boolean): PlanRows {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance()
        val email = if (premium) "ana.premium@example.org" else "ana@example.org"
        auth.createUserWithEmailAndPassword(email, "secret-123")
        shadowOf(Looper.getMainLooper()).idle()
        val uid = auth.currentUser!!.uid
        val today = Date()
        val user = User(
            uid, "Ana", email, Date(0), 165, "F", "PE", "", false, premium, today, "ES", "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        )
        val id = DailyRecordModel.generateDailyRecordIDModel(today, uid)
        val record = runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            val records = component.createDailyRecordRepository2()
            records.saveDailyRecord(DailyRecord(
                dailyRecordID = id, registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            ))
            (records.getDailyRecordById(id) as Response.Success).data!!
        }

        // The main screen opens on the plan tab for the signed-in user.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(menu).nextStartedActivity)
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val plan = host.childFragmentManager.primaryNavigationFragment as PlanFragment

        // What the plan's load puts into its view model when it ends (PlanFragmentObserver2 kind 1:
        // the user and the day shown). The day's page lists the day's rows in a PlanAdapter built as
        // PlanFragment2.populateRecyclerViewPlanner builds it, with the plan tab's view models in the
        // compose parameters as the tab's sheets pass them (PlanFragment's own getComposeParams also
        // asks for the exercise and check-in view models, which the view-model component can't build
        // yet). Only the rows drawn by PlanAdapterComposable are bound here.
        val planViewModel = plan.getPlanViewModel()
        planViewModel.userLive.value = user
        planViewModel.setDailyRecordDefaults(record)
        val params = ComposeParams(plan, plan.mMenuSharedViewModels, planViewModel)
        val day = MealViewParams(record, user, menu, params, true, true, null, null, null, null, null, null)
        val rows = DailyRecord.fetchListForPlanAdapter(day).filter {
            it is PlanAdapterShortcuts || it is PlanAdapterShortcutsPremium || it is PlanAdapterHeaderWater || it is PlanAdapterBodyWater
        }
        val adapter = PlanAdapter(menu, record, user, PlanItemList(ArrayList(rows)), null, planViewModel, params, day, false)
        val list = RecyclerView(menu)
        list.layoutManager = LinearLayoutManager(menu)
        list.adapter = adapter
        menu.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows.size, list.childCount)
        return PlanRows(menu, record, rows, list)
    }

    @Test
    fun aFreeUsersPlanShowsTheShortcutsTheWaterHeaderAndTheGlasses() {
        val plan = openPlanRows(premium = false)
        val menu = plan.menu
        assertEquals(listOf(PlanAdapterShortcuts::class, PlanAdapterHeaderWater::class, PlanAdapterBodyWater::class), plan.rows.map { it::class })

        // Case 11 -> case 10 (ComposeTabHolder): the shortcuts under a 30 dp spacer.
        assertEquals(listOf(menu.getString(R.string.shortcut_search_food), menu.getString(R.string.shortcut_log_meal)), semanticsTexts(plan.list.getChildAt(0)))

        // Case 4 (app theme) -> case 3: the column with the water header, its title and the day's amount.
        val header = semanticsTexts(plan.list.getChildAt(1))
        val water = plan.record.waterProgress
        assertEquals(listOf(menu.getString(R.string.AppleHealthWater), water.fetchConsumedMlInStringWithMetric(false, menu, water)), header)

        // Case 2 -> case 1: the column's 15 dp spacer and under it the day's 8 glasses (30 dp high).
        val density = menu.resources.displayMetrics.density
        val glasses = plan.list.getChildAt(2)
        assertTrue("glasses row ${glasses.height} px", glasses.height >= ((15 + 30) * density).toInt())
    }

    @Test
    fun aPremiumUsersPlanShowsThePremiumShortcuts() {
        val plan = openPlanRows(premium = true)
        val menu = plan.menu
        assertEquals(PlanAdapterShortcutsPremium::class, plan.rows.first()::class)
        // Case 9 -> case 8 (ComposeHolder): the premium shortcuts, the column closed by oe.b0_2.q.
        assertEquals(
            listOf(menu.getString(R.string.shortcut_meal_plan_chat), menu.getString(R.string.shortcut_premium_plan)),
            semanticsTexts(plan.list.getChildAt(0)),
        )
    }

}
