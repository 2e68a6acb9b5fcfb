/*
 * Follows outside links from SplashActivity to MenuActivity and checks what each link leads to: a
 * food's sheet, a team membership or the paywall with a referral, offer or coupon. The launch
 * helper starts the launcher with an ACTION_VIEW intent and asserts that the next activity is the
 * main screen. It then builds that screen from the same forwarded intent. Test data is written to
 * the Firebase replacements through onIo, because they answer on the main looper. Later checks
 * poll the fragments, the view model or the started intents until the link has been handled.
 */
package start

import app.locale.SpecialOffer
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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
import testing.AppProcess
import testing.await
import testing.component
import testing.storeSignedInDayWithLunch
import java.util.Date
import testing.semanticsTexts

/** Links opened from outside go through the launcher (SplashActivity) to the main screen, which hands each to the code that consumes it. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DeepLinkTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signing out after each test keeps one test's user from carrying over into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Runs [call] off the main thread while the main looper runs (the Firebase replacements answer on it). */
    private fun <T> onIo(call: suspend () -> T): T {
        // Started on the IO dispatcher so the test thread stays free to run the main looper.
        val running = GlobalScope.async(Dispatchers.IO) { call() }
        // Blocking right away would stop the main looper, and an answer posted to it would never
        // arrive. This polls completion while the looper runs instead.
        await("the call answered") { running.isCompleted }
        // By now the call has finished, so this returns its value at once or rethrows its failure.
        return runBlocking { running.await() }
    }

    /** The main screen the launcher opens for [link]. */
    private fun launch(link: String): MenuActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // The launcher may read stored state before it moves on, so this waits for the start
        // instead of reading it at once.
        await("the main screen started") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        // Building the main screen from the intent the launcher sent carries the link's data and
        // extras across, as a real launch would.
        return Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
    }

    /**
     * The firestoreId "mango-doc" and objectId "mango-1" match the document ids the two food-link
     * tests store under and put in their links.
     */
    private fun food(name: String) = Food(
        uid = 0, uniqueID = "", mealUID = "", name = name, registrationDate = Date(0), isEaten = false,
        order = 0, category = "Frutas", country = "PE", firestoreId = "mango-doc", isCreatedByUser = true, isFavorite = true,
        objectId = "mango-1", selectedNumberOfServingsRaw = "1", servingUnit = "g", totalServingName = "100 g", totalServingSize = 100.0,
        servingsCustom = emptyList(), servings = listOf(Serving("100 g", 100.0, "g", Serving.DEFAULT_TYPE, true)),
        nutritionLabel = NutritionLabel(calories = 60.0, proteins = 1.0, fats = 0.4, carbs = 15.0), selectedNumberOfServingType = "number",
        language = "ES", isGeneratedByAI = false, pictureUrl = null, macroType = null, barCodes = emptyList(), brand = "",
        cookingState = null, isPurchased = false, isVerified = false, selectedCokkingState = "", shoppingCategory = "Frutas",
        sizeConversionFactor = 1.0, recipeUID = null, tropicalizedName = null, selectedSize = 100.0, energyUnit = "kcal",
        isGeneric = false, repetitiveRegularItemUID = null, source = "draleto", parentObjectID = null,
    )

    @Test
    fun aSharedFoodsLinkOpensThatFoodsSheet() {
        storeSignedInDayWithLunch("food-link", premium = false)
        // The food another user created, among that user's saved items, as the app stores them.
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().fromJson(Gson().toJson(food("Mango de la abuela")), Map::class.java) as Map<String, Any>
        // Stored at Usuarios/creator-1/favoritos/mango-doc. The link below gives "mango-doc" as
        // its path and creator-1 as its "o" parameter, so the app can find this document.
        onIo { FirebaseFirestore.getInstance().collection("Usuarios").document("creator-1").collection("favoritos").document("mango-doc").set(fields).await() }

        val menu = launch("https://go.mealtracker.example/food/mango-doc?o=creator-1")
        // The food sheet is added to the navigation host's child fragment manager, not to the
        // activity's own manager.
        val plan = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        await("the food's sheet shows the food") {
            // Comparing with `== true` makes a missing sheet or view count as not yet shown
            // instead of throwing.
            plan.findFragmentByTag("FOOD_DESCRIPTION")?.view?.let { "Mango de la abuela" in semanticsTexts(it) } == true
        }
    }

    @Test
    fun aCatalogueFoodsLinkOpensThatFoodsSheet() {
        storeSignedInDayWithLunch("catalogue-food-link", premium = false)
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().fromJson(Gson().toJson(food("Mango Kent")), Map::class.java) as Map<String, Any>
        // A catalogue food sits in the top-level collection under its objectId. The link below
        // carries no "o" owner.
        onIo { FirebaseFirestore.getInstance().collection("alimentosFirebase").document("mango-1").set(fields).await() }

        val menu = launch("https://go.mealtracker.example/food/mango-1")
        val plan = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        await("the food's sheet shows the food") {
            plan.findFragmentByTag("FOOD_DESCRIPTION")?.view?.let { "Mango Kent" in semanticsTexts(it) } == true
        }
    }

    @Test
    fun aTeamsInviteLinkMakesTheUserAMemberOfThatTeam() {
        val user = storeSignedInDayWithLunch("team-link", premium = false)
        val teams = component.createTeamFacade()
        // The cast fails unless creation succeeded. The success data is the new team's id, which
        // goes into the link.
        val teamId = (onIo { teams.services.createTeam(mapOf("name" to "Corredores")) } as Response.Success).data

        val menu = launch("https://go.mealtracker.example/teams/$teamId")
        await("the joined team's dashboard shows") {
            (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment is TeamsFragment
        }
        // The facade's current team must be the linked one, not only the screen shown.
        assertEquals(teamId, teams.teamId)
        val members = onIo { teams.fetchTeamMembers(teamId) } as Response.Success
        // The assertion message is the list of member ids, so a failure shows who was in the team.
        assertTrue(members.data.map { it.id }.toString(), user.id in members.data.map { it.id })
    }

    @Test
    fun aReferralLinkOpensThePaywallWithItsCode() {
        storeSignedInDayWithLunch("referral-link", premium = false)
        val menu = launch("https://go.mealtracker.example/ref/ANA42")
        // Read with no wait, so the paywall must already have been started by the time the main
        // screen's setup returned.
        val paywall = shadowOf(menu).nextStartedActivity
        assertEquals(PayWallActivity::class.java.name, paywall.component?.className)
        // Only constructed, not set up, so the activity runs no lifecycle before purchaseArguments
        // is read.
        val arguments = Robolectric.buildActivity(PayWallActivity::class.java, paywall).get().purchaseArguments as PurchaseArguments
        assertEquals("ANA42", arguments.referralCode?.code)
    }

    /** A heavy user's link (/hu): the paywall opens on the heavy user's offer. */
    @Test
    fun aHeavyUsersLinkOpensThePaywallOnItsOffer() {
        storeSignedInDayWithLunch("heavy-user-link", premium = false)
        val menu = launch("https://go.mealtracker.example/hu")
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // Polls the paywall's UI state, because the offer can be applied after the activity's
        // setup.
        await("the paywall shows the offer") { paywall.paywallViewModel.paywallUiState.value.specialOffer == SpecialOffer.HEAVY_USER }
    }

    /** A coupon link (/redeemCupon?value=): the paywall opens on its plans and redeems the code, answered from the local server's coupons. */
    @Test
    fun aCouponLinkOpensThePaywallThatRedeemsItsCode() {
        storeSignedInDayWithLunch("coupon-link", premium = false)
        val menu = launch("https://go.mealtracker.example/redeemCupon?value=YAPE3M")
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        await("the coupon is redeemed") { paywall.paywallViewModel.couponLiveData.value != null }
        val host = paywall.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
        // The paywall has to be on its plans destination, not on another screen of its graph.
        assertEquals(R.id.paywallFragment, host.navController.currentDestination?.id)
        val answer = paywall.paywallViewModel.couponLiveData.value as Map<*, *>
        // Both values pass through Number.toInt, so they compare equal whether the map holds them
        // as whole numbers or as doubles such as 1.0 and 3.0.
        assertEquals(listOf(1, 3), listOf(answer["codeResponse"], answer["months"]).map { (it as Number).toInt() })
    }
}
