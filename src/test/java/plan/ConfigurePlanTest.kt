package plan

import org.junit.Rule
import testing.AppProcess
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.RecomendationsTypesFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The plan's settings open views: the day page starts ProfilePlanActivity with "openView", whose settings route
 * opens the meal plan settings, which open the plan configuration's screen for the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ConfigurePlanTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Opens the suggestion types sheet through its open view, as the day page does. */
    private fun openSuggestionTypes(): RecomendationsTypesFragment {
        day.open(premium = true)
        day.menu.menuSharedViewModel.openView("suggestionTypesSettings")
        var started: android.content.Intent? = null
        day.await("the plan's settings") { started = shadowOf(day.menu).nextStartedActivity; started != null }
        assertEquals(ProfilePlanActivity::class.java.name, started!!.component!!.className)
        val settings = Robolectric.buildActivity(ProfilePlanActivity::class.java, started).setup().get()
        val host = settings.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        day.await("the suggestion types sheet") {
            host.childFragmentManager.fragments.any { it is RecomendationsTypesFragment && it.view != null }
        }
        assertEquals(R.id.recomendationsTypesFragment, host.navController.currentDestination!!.id)
        assertEquals(R.id.settingsFoodPreferencesFragment, host.navController.previousBackStackEntry!!.destination.id)

        return host.childFragmentManager.fragments.first { it is RecomendationsTypesFragment } as RecomendationsTypesFragment
    }

    private fun stored() = day.component.createUserLocalDataSource().loadUser()!!.diet

    @Test
    fun theSuggestionTypesOpenViewOpensItsSheetWhichStoresThePlansSuggestions() {
        val sheet = openSuggestionTypes()
        val recipes = sheet.requireView().findViewById<CompoundButton>(R.id.recipesSwitch)!!
        val suggestions = sheet.requireView().findViewById<CompoundButton>(R.id.suggestionSwitch)!!
        // The user plans with suggestions (type 0): the suggestion switch is on, recipes off.
        assertTrue(suggestions.isChecked && !recipes.isChecked)
        // The switches listen once the sheet has drawn that state (200 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        recipes.performClick()

        // Recipes only (type 2), stored on the user in Room, whose plan is marked to be rebuilt.
        assertTrue(recipes.isChecked && !suggestions.isChecked)
        day.await("the suggestion type stored") { stored().plannerSuggestionType == 2 }
        assertTrue(stored().requireUpdatePlan)
    }

    @Test
    fun tappingTheSuggestionRowWithRecipesOnStoresSuggestions() {
        val sheet = openSuggestionTypes()
        val recipes = sheet.requireView().findViewById<CompoundButton>(R.id.recipesSwitch)!!
        val suggestions = sheet.requireView().findViewById<CompoundButton>(R.id.suggestionSwitch)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        recipes.performClick()
        day.await("recipes only stored") { stored().plannerSuggestionType == 2 }

        // The suggestion row turns suggestions back on and recipes off: type 0 is stored.
        sheet.requireView().findViewById<View>(R.id.suggestionRow)!!.performClick()
        assertTrue(suggestions.isChecked && !recipes.isChecked)
        day.await("suggestions stored") { stored().plannerSuggestionType == 0 }
    }
}
