/*
 * Opens MealPlanBuilderActivity under Robolectric with no user signed in and checks which
 * navigation destination it shows. open builds the activity through setup and idles the main
 * looper, and screen reads the nav host's primary fragment, so each test sees the destination
 * after navigation has settled. The tests cover the default start on the day range, that screen's
 * signed-out texts and back behaviour, and the onboarding flag's route to block five. That route
 * must persist to a later open without the flag. A recreation on block five must keep a single
 * block five on the back stack.
 */
package plan

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.diary.MealPlanBuilderViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderBlockFiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess

/**
 * The meal-plan builder (MealPlanBuilderActivity) opened as the plan opens it, on its navigation
 * graph (res/xml/meal_plan_builder_navigation.xml), and as the onboarding opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MealPlanBuilderTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs every task queued on the main looper, including the fragment and navigation
     * transactions that setup only schedules.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent): MealPlanBuilderActivity =
        Robolectric.buildActivity(MealPlanBuilderActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The !! throws if the nav host has no primary navigation fragment yet.
     */
    private fun MealPlanBuilderActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun theBuilderOpensOnItsDayRange() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val builder = open(Intent(context, MealPlanBuilderActivity::class.java))

        assertTrue(builder.screen() is MealPlanBuilderSelectedRangeDaysFragment)
        // The builder's own view model, as its calendar screen asks the activity for it.
        assertTrue(ViewModelProvider(builder)[MealPlanBuilderViewModel::class.java].selectedDates.value.isEmpty())
    }

    @Test
    fun theDayRangeShowsItsTextsAndBackLeavesTheBuilder() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val builder = open(Intent(context, MealPlanBuilderActivity::class.java))
        val binding = (builder.screen() as MealPlanBuilderSelectedRangeDaysFragment).binding!!

        // No user signed in: the texts of a builder used before signing up.
        assertEquals(context.getString(R.string.label_create_new_days_count_diet_not_logged), binding.tvTitle.text.toString())
        assertEquals(context.getString(R.string.label_build_plan), binding.buttonNext.text.toString())
        // Not opened from the splash screen: back closes the builder.
        builder.onBackPressedDispatcher.onBackPressed()
        // The back press finishes the activity instead of navigating within the builder.
        assertTrue(builder.isFinishing)
    }

    @Test
    fun fromTheOnboardingItGoesOnToBlockFiveAndKeepsThatRoute() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val fromOnboarding = open(Intent(context, MealPlanBuilderActivity::class.java).putExtra("isFromOnboarding", true))
        assertTrue(fromOnboarding.screen() is MealPlanBuilderBlockFiveFragment)

        // This second open carries no onboarding flag yet still lands on block five, which is the
        // route the test name says is kept.
        val again = open(Intent(context, MealPlanBuilderActivity::class.java))
        assertTrue(again.screen() is MealPlanBuilderBlockFiveFragment)
    }

    @Test
    fun aTurnOfTheScreenOnBlockFiveKeepsOneBlockFive() {
        val context = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // The controller is kept so the same activity can be recreated below.
        val controller = Robolectric.buildActivity(MealPlanBuilderActivity::class.java, Intent(context, MealPlanBuilderActivity::class.java).putExtra("isFromOnboarding", true)).setup()
        idle()
        // recreate destroys and rebuilds the activity as a configuration change does; idling lets
        // the rebuilt nav host restore its stack.
        val turned = controller.recreate().get().also { idle() }

        assertTrue(turned.screen() is MealPlanBuilderBlockFiveFragment)
        // Under block five lies the day range it was opened over, not a second block five.
        assertEquals(R.id.mealPlanBuilderSelectedRangeDaysFragment, turned.findNavController(R.id.nav_host_fragment_main).previousBackStackEntry?.destination?.id)
    }
}
