package compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plan.ui.models.PlanItemList
import java.util.Date

/**
 * Issue 5: the plan tab's water rows, first-commit composer-level code under the minifier's names
 * (app.plan.ui.PlanAdapterComposable: T0.s_2 as the composer, G1.j_2's node setters,
 * androidx.compose.foundation.layout.c_2 sizes), compose under Robolectric through their caller:
 * the plan's PlanAdapter binds them into its rows' ComposeViews, with the plan tab's own view
 * models (MenuActivity with a signed-in user and their day stored through the app's DI).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanTabComposeTest {

    @Test
    fun thePlansWaterRowsComposeTheirHeaderAndGlasses() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val component = app.generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana@example.org", "secret-123")
        shadowOf(Looper.getMainLooper()).idle()
        val uid = auth.currentUser!!.uid
        val today = Date()
        val user = User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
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
        // the user and the day shown); the day's page then lists the day's rows in a PlanAdapter
        // built as PlanFragment2.populateRecyclerViewPlanner builds it, with the plan tab's view
        // models in the compose parameters as the tab's sheets pass them (PlanFragment's own
        // getComposeParams also asks for the exercise and check-in view models, which the
        // view-model component can't build yet).
        val planViewModel = plan.getPlanViewModel()
        planViewModel.userLive.value = user
        planViewModel.setDailyRecordDefaults(record)
        val params = ComposeParams(plan, plan.mMenuSharedViewModels, planViewModel)
        val rows = arrayListOf<PlanAdapterMain>(PlanAdapterHeaderWater(id), PlanAdapterBodyWater(id), PlanAdapterShortcuts(id))
        val adapter = PlanAdapter(menu, record, user, PlanItemList(rows), null, planViewModel, params, null, false)
        val list = RecyclerView(menu)
        list.layoutManager = LinearLayoutManager(menu)
        list.adapter = adapter
        menu.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, list.childCount)
        val header = texts(list.getChildAt(0))
        println("water header: $header")
        // PlanAdapterComposable case 4 (app theme) -> case 3: the column with the water header.
        assertTrue(header.toString(), header.contains(menu.getString(R.string.AppleHealthWater)))
        val consumed = record.waterProgress.fetchConsumedMlInStringWithMetric(false, menu, record.waterProgress)
        assertTrue(header.toString(), header.contains(consumed))
        // Case 2 -> case 1: the column (a 15 dp spacer) and under it the day's 8 glasses (30 dp).
        val density = menu.resources.displayMetrics.density
        val glasses = list.getChildAt(1)
        assertTrue("glasses row ${glasses.height} px", glasses.height >= ((15 + 30) * density).toInt())
        // Case 11 -> case 10: the shortcuts under a 30 dp spacer.
        val shortcuts = texts(list.getChildAt(2))
        assertEquals(listOf(menu.getString(R.string.shortcut_search_food), menu.getString(R.string.shortcut_log_meal)), shortcuts)
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is RootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { semantics(it, out) }
    }
}
