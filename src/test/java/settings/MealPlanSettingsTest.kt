/*
 * Each test starts ProfilePlanActivity with an "openView" extra and inspects the top child
 * fragment of the NavHostFragment. One test checks that numberOfMealsSettings shows
 * NumberOfMealsFragment with five adapter items once its list has rows. The other checks that
 * selectFoodsBreakfast lands on FoodByMealFragment, with the food preferences settings directly
 * below it on the back stack.
 */
package settings

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodByMealFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.signInWithToday

/** The meal plan settings as the plan's open views start ProfilePlanActivity ("openView"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MealPlanSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun open(openView: String): ProfilePlanActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java).putExtra("openView", openView)
        // setup() runs the activity through its lifecycle to resumed before it is returned.
        return Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
    }

    /**
     * lastOrNull gives the fragment currently on top of the nav host, or null while the host has
     * none.
     */
    private fun ProfilePlanActivity.shown() =
        (supportFragmentManager.findFragmentById(2131364885) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    /** "numberOfMealsSettings": the number of meals screen lists the five meals of the user's diet and draws their rows. */
    @Test
    fun theNumberOfMealsOpenViewListsTheDietsMeals() {
        signInWithToday("settings-meals")
        val activity = open("numberOfMealsSettings")
        // as? yields null while another fragment is on top, so the wait keeps polling.
        waitFor("the number of meals screen") { (activity.shown() as? NumberOfMealsFragment)?.adapter != null }
        val rows = (activity.shown() as NumberOfMealsFragment).binding!!.rvMealTypes
        // Rows exist only after the RecyclerView has laid out, so the count check waits for at
        // least one.
        waitFor("its rows") { rows.childCount > 0 }
        // Five rows are expected, one for each meal in the signed-in diet.
        assertEquals(5, (activity.shown() as NumberOfMealsFragment).adapter!!.itemCount)
    }

    /** "selectFoodsBreakfast": the foods of a meal open over the meal plan settings. */
    @Test
    fun theBreakfastFoodsOpenViewOpensTheFoodsOfAMeal() {
        signInWithToday("settings-foods")
        val activity = open("selectFoodsBreakfast")
        waitFor("the foods of a meal") { (activity.shown() as? FoodByMealFragment)?.view != null }
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        // !! throws if FoodByMealFragment is the only entry; the entry below it must be the food
        // preferences settings.
        assertEquals(R.id.settingsFoodPreferencesFragment, host.navController.previousBackStackEntry!!.destination.id)
    }
}
