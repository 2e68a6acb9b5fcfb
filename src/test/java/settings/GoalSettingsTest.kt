package settings

import android.view.View
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsGoalCaloriesMacrosFragment
import com.google.firebase.auth.FirebaseAuth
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
import plan.SignedInDayPage
import testing.texts
import testing.AppProcess
import testing.semanticsNodes

/** The goal and calories settings (CalculatorContent: the dashboard, DashboardItemContent) as the plan's open view goalAndCaloriesSettings opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class GoalSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Every window's views: the goal menu is a popup of its own. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun clickable(text: String): SemanticsNode? {
        fun labelled(node: SemanticsNode): Boolean = node.texts().contains(text) || node.children.any { labelled(it) }
        return windows().flatMap { semanticsNodes(it) }.lastOrNull { it.config.contains(SemanticsActions.OnClick) && labelled(it) }
    }

    /** The open menu's popup polls its place every frame (no idle point): the looper is run a task at a time. */
    private fun step(what: String, done: () -> Boolean) {
        var rounds = 0
        while (!done()) {
            check(rounds++ < 300) { "never: $what" }
            repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
        }
    }

    @Test
    fun pickingGainWeightRaisesTheCaloriesAndSavesTheGoal() {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("goalAndCaloriesSettings")
        var started: android.content.Intent? = null
        day.await("the plan's settings") { started = shadowOf(day.menu).nextStartedActivity; started != null }
        val settings = Robolectric.buildActivity(ProfilePlanActivity::class.java, started).setup().get()
        val host = settings.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        day.await("the goal settings") {
            host.childFragmentManager.fragments.any { it is SettingsGoalCaloriesMacrosFragment && it.view != null }
        }
        val lose = settings.getString(R.string.lose_weight)
        val gain = settings.getString(R.string.gain_weight)
        day.await("the goal row") { clickable(lose) != null }
        // The dashboard draws its goal weight row under the goal row.
        assertTrue(windows().flatMap { semanticsNodes(it) }.any { it.texts().contains(settings.getString(R.string.goal_weight)) })

        clickable(lose)!!.config[SemanticsActions.OnClick].action!!.invoke()
        step("the goal menu") { clickable(gain) != null }
        clickable(gain)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu closes and the goal row names the new goal.
        step("the new goal") { clickable(gain) != null && clickable(lose) == null }

        clickable(settings.getString(R.string.save))!!.config[SemanticsActions.OnClick].action!!.invoke()
        day.await("the stored goal") {
            day.component.createUserLocalDataSource().loadUser()!!.diet.goal == "Ganar Peso"
        }
        val after = day.component.createUserLocalDataSource().loadUser()!!
        assertEquals("Ganar Peso", after.diet.goal)
        // The calories follow the new goal: a surplus over the base calories in place of a deficit.
        val calories = after.preferences!!.caloriesAndMacrosPreference
        assertTrue(calories.calorieDeficitPercentage > 0)
        assertEquals(calories.baseCalories * (1 + calories.calorieDeficitPercentage), calories.caloriesGoal, 0.5)
    }
}
