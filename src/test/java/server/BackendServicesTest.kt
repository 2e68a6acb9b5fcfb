/*
 * Checks the app's repositories and view-model factories, as the app component builds them,
 * against the local server by running real calls as freshly created Firebase users. Each test
 * writes data through one of these objects and reads the outcome back through the same or another
 * one. Results wrapped in Response are unwrapped by value(), which turns an error into a test
 * failure. The current FirebaseAuth user is global state: each signIn() replaces it with a new
 * account, and the user is signed out after every test.
 */
package server

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import android.os.Looper
import app.network.RecipeRatingApi
import app.paywall2.PaywallViewModelFactory
import app.usecase.InsertRegularItemData
import app.pushnotification.sheet.HomeViewModelFactory
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ActionSource
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateMessageRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.GeneralSearchRequest
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.RecipeRating
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import testing.AppProcess

/**
 * The app's repositories, as its component builds them, reach the local server (stubs/devserver)
 * through their Retrofit clients and get answers computed from what they sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class BackendServicesTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * This is a getter, so the component is looked up again on every access.
     */
    private val component: AppComponent
        get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /**
     * Each call creates a new account with a random address, and that account becomes the current
     * user.
     */
    private fun signIn(): FirebaseUser =
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.org", "secret-123").result.user!!

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Parses into local midnight in the default time zone; Locale.US keeps the digit parsing
     * independent of the device locale.
     */
    private fun day(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

    /**
     * A check-in holding only a weight, with the same day used for the weight and the check-in.
     */
    private fun weighIn(kg: Double, on: String) = CheckInData(Weight("w", kg, day(on), arrayListOf(), "draleto"), null, day(on))

    /**
     * Success yields its data. An error becomes an AssertionError whose cause is the failure, so
     * the failure must itself be a Throwable.
     */
    private fun <T> Response<T>.value(): T = when (this) {
        is Response.Success -> data
        is Response.Error -> throw AssertionError("expected a success, got $failure $errorMessage", failure)
    }

    /**
     * The search request starts with an empty query; tests set the query with copy(search = …).
     * The given language fills both language slots, and the page size is 25.
     */
    private fun searcher(databaseLanguage: String) = User(
        "user-0001", "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, Date(), "US", "US",
        Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        preferences = Preferences.preferencesDummy.copy(uid = "user-0001"),
    ).let { GeneralSearchRequest("", it.country, databaseLanguage, databaseLanguage, false, true, 25, it) }

    @Test
    fun aFoodSearchGivesTheDataFileFoodsThatMatchTheQueryInTheUsersLanguage() = runBlocking {
        val services = component.createMealsServices()

        val english = services.fetchRecipesAndFoodInGeneralSearchElasticTest(searcher("en").copy(search = "rice")).value()!!
        val foods = english.fetchFoods("US", "en")
        // Two foods match "rice" in English, in this order, and the first is expected to carry 130
        // kcal.
        assertEquals(listOf("White rice, cooked", "Brown rice, cooked"), foods.map { it.name })
        assertEquals(130.0, foods[0].nutritionLabel.calories, 0.0)
        // Recipes come back as JSON objects, identified by their objectId field.
        assertEquals(listOf("r003"), english.recipes.map { it.get("objectId").asString })

        val spanish = services.fetchRecipesAndFoodInGeneralSearchElasticTest(searcher("es").copy(search = "arroz integral")).value()!!
        // The two-word Spanish query is expected to match exactly one food name.
        assertEquals(listOf("Arroz integral cocido"), spanish.fetchFoods("PE", "es").map { it.name })
    }

    @Test
    fun checkInsSentByTheAppAreListedForTheirUserOneADay() = runBlocking {
        val backend = component.createBackendFacade()
        val user = signIn()
        val bodyFat = CheckInData(null, ZalreTec("z", day("2026-03-02"), fatPercentage = 21.5), day("2026-03-02"))
        // The three check-ins are sent out of date order, and one of them holds only a body fat
        // value.
        backend.insertCheckIns(listOf(weighIn(72.5, "2026-03-03"), bodyFat, weighIn(72.9, "2026-03-01")))
        // A second weigh-in on 2026-03-03 (72.4) follows the earlier 72.5 for the same day.
        backend.insertCheckIns(listOf(weighIn(72.4, "2026-03-03")))

        // body() is null on an unsuccessful response, so !! fails the test there.
        val listed = backend.client.getAllCheckIn("Bearer " + user.getIdToken(false).result.token, user.uid).body()!!
        // Listed in date order with one entry per day, so 03-03 appears once and carries the later
        // value, 72.4.
        assertEquals(listOf("2026-03-01", "2026-03-02", "2026-03-03"), listed.map { it.date })
        // 2026-03-02 held only body fat, so its weight is null.
        assertEquals(listOf(72.9, null, 72.4), listed.map { it.weight })
        assertEquals(21.5, listed[1].bodyFat!!, 0.0)

        // Calls the @After method directly to sign out in the middle of the test.
        signOut()
        // insertCheckIns reports failure by throwing rather than returning a Response, so
        // runCatching captures the thrown value.
        val refused = runCatching { backend.insertCheckIns(listOf(weighIn(70.0, "2026-03-04"))) }.exceptionOrNull()
        assertTrue("signed out: $refused", refused is Failure.DataNotFound)
    }

    @Test
    fun aFamilyPlanIsJoinedOnlyWithItsInviteCode() = runBlocking {
        val owner = signIn()
        // The family is created by the owner through the repository the paywall's view-model
        // factory exposes.
        val created = PaywallViewModelFactory.create(component).priveRiaRepository
            .createPriveRia(CreatePriveRiaRequest(owner.uid)).value()
        val code = created.inviteCode!!

        // From here on the current user is the second account, not the owner.
        val member = signIn()
        val families = component.createPriveRiaRepository()
        // A wrong invite code (the real one plus "X") must be refused both when reading invite
        // metadata and when joining.
        assertTrue(families.createPriveRiaMetadata(CreatePriveRiaMetadataRequest(created.id, code + "X")) is Response.Error)
        assertTrue(families.joinFamily(created.id, code + "X") is Response.Error)

        val invite = families.createPriveRiaMetadata(CreatePriveRiaMetadataRequest(created.id, code)).value()!!
        assertEquals(owner.uid, invite.owner)
        // The metadata is read before anyone joins, so no members are counted yet.
        assertEquals(0, invite.membersCount)

        // Joining returns the members with the owner first and the joining user second.
        assertEquals(listOf(owner.uid, member.uid), families.joinFamily(created.id, code).value()!!.members.map { it.userId })
        val subscription = families.getPriveRiaSubscription().value()!!
        assertEquals(created.id, subscription.familyId)
        assertFalse(subscription.isOwner)
        // The joined member is neither owner nor premium, since no purchase was made.
        assertFalse("no purchase, no premium", subscription.premium)
        assertEquals(created.id, families.refreshPriveRia(true).value()!!.id)
    }

    @Test
    fun coachChatsKeepTheUsersMessagesAndAreTheirsAlone() = runBlocking {
        // The coach repository comes from a static provider on AppComponent that takes the
        // component.
        val coach = AppComponent.provideCoachRepository(component)
        signIn()
        // The first message opens a chat and must come back with at least one reply.
        val opened = coach.createChatAndReply(CreateChatAndReplyRequest(ActionSource.CHAT, "How much protein do I need?")).value()
        assertTrue(opened.replies.isNotEmpty())
        // The result is discarded, but value() still fails the test if sending did not succeed.
        coach.sendMessage(CreateMessageRequest(opened.chatId, "And on rest days?")).value()

        val messages = coach.getChatMessages(opened.chatId, null).value().messages
        // Only the user's own messages are compared, in the order they were sent.
        assertEquals(listOf("How much protein do I need?", "And on rest days?"), messages.filter { it.role == "user" }.map { it.content })
        assertEquals(listOf(opened.chatId), coach.getChats(null).value().let { history -> history.chats.map { it.id } })

        // A new account becomes the current user, so the first user's chat must be out of its
        // reach.
        signIn()
        // The cast throws if the send succeeded, so this line checks both that it failed and which
        // failure was returned.
        assertEquals(Failure.DraletoCoachChatNotFound, (coach.sendMessage(CreateMessageRequest(opened.chatId, "Hi")) as Response.Error).failure)
        assertTrue(coach.getChats(null).value().chats.isEmpty())
    }

    @Test
    fun aCompletedPurchaseIsReportedToTheRevenueHostAndAPendingOneIsNot() {
        signIn()
        val home = HomeViewModelFactory.create(component)
        val reported = mutableListOf<String>()
        // The two purchases differ only in token and purchaseState; only the one with state 0 is
        // expected to be reported.
        for ((token, state) in listOf("t-pending" to 4, "t-paid" to 0)) {
            val purchase = Purchase("""{"productId":"premium","purchaseToken":"$token","purchaseState":$state}""", "")
            // The callback records the token of each purchase that gets reported.
            home.processPurchase(purchase, "premium_year", "premium", null) { reported += token }
        }
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, draining main-looper tasks between checks so results posted to the
        // main thread can arrive.
        while (reported.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // After the first report, the test waits a little longer and drains the looper again. A
        // late report of the pending purchase would then show up before the assertion; without
        // this, the test could pass only because that report had not arrived yet.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("t-paid"), reported)
    }

    @Test
    fun aRecipesRatingIsTheAverageOfOneRatingAUser() = runBlocking {
        val ratings = RecipeRatingApi.create(component)
        // A random recipe id keeps ratings from earlier runs out of the result.
        val recipe = "r-${UUID.randomUUID()}"
        assertTrue("not rated yet", ratings.getRecipeRating(recipe) is Response.Error)

        signIn()
        ratings.insertRegularItem(InsertRegularItemData(recipe, 2, "Too salty"))
        // The same user rates the recipe again, 4 after 2.
        ratings.insertRegularItem(InsertRegularItemData(recipe, 4, null))
        signIn()
        ratings.insertRegularItem(InsertRegularItemData(recipe, 9, null))

        // Two ratings averaging 4.5 fit the first user's later 4 replacing the 2, with the second
        // user's 9 counted as 5: (4 + 5) / 2 = 4.5.
        assertEquals(RecipeRating(4.5, 2), ratings.getRecipeRating(recipe).value())
    }
}
