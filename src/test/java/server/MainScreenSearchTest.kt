package server

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.coach.CoachViewModel
import coachui.ChatMessage
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Date
import java.util.UUID

/**
 * The main screen's searches, as a signed-in user (whose record is stored) makes them: the food
 * sheet and the recipes tab ask the search engine on the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class MainScreenSearchTest {

    private lateinit var menu: MenuActivity

    @Before
    fun openTheMainScreen() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.org", "secret-123").result.user!!
        component.createUserLocalDataSource().saveUser(User(
            auth.uid, "Ana", auth.email!!, Date(0), 165, "F", "US", "", false, false, Date(), "EN", "EN",
            Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        ))
        // The device is online.
        val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        idle()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFoodSheetListsTheFoodsThatMatchTheSearch() {
        val sheet = DatabaseFragment()
        sheet.show(menu.supportFragmentManager, "database")
        idle()
        sheet.searchFoods("", "rice", false)
        waitFor { sheet.binding.searchCountView.text.isNotEmpty() }

        assertEquals("rice", sheet.binding.searchTitle.text.toString())
        assertEquals("2", sheet.binding.searchCountView.text.toString())
        assertEquals(listOf("White rice, cooked", "Brown rice, cooked"), sheet.searchAdapter!!.items.map { it.name })
    }

    @Test
    fun theRecipesTabFindsTheRecipesThatMatchTheSearch() {
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        idle()
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tab = host.childFragmentManager.primaryNavigationFragment as RecipesFragment
        val found = tab.recipesViewModel.searchRecipes("chicken")
        waitFor { found.value != null }

        val recipes = found.value!!.map { it as Recipe }
        assertEquals(listOf("r003"), recipes.map { it.objectId })
        assertEquals("Grilled chicken with brown rice and broccoli", recipes[0].name)
        assertEquals(518.2, recipes[0].nutritionLabel.calories, 0.0)
    }

    /** The coach screen's view model, as its fragment takes it from the main screen. */
    @Test
    fun theCoachOpensAChatWithTheFirstMessageAndAnswersTheNextInIt() {
        val coach = ViewModelProvider(menu)[CoachViewModel::class.java]
        val replies = { coach.uiState.value.messages.filterIsInstance<ChatMessage>() }

        coach.sendUserMessage("How much protein do I need?", false)
        waitFor { replies().size == 1 }
        val chatId = coach.uiState.value.chatId!!
        coach.sendUserMessage("And on rest days?", false)
        waitFor { replies().size == 2 }

        assertEquals(2, replies().size)
        assertEquals(chatId, coach.uiState.value.chatId)
    }
}
