/*
 * Drives data pushes end to end under Robolectric: each test stores a signed-in user, either
 * directly or through a shared testing helper, then hands a built RemoteMessage straight to the
 * app's messaging service and follows what it posts or starts. Most tests go through
 * tapThroughTheSplash, which takes the one posted notification's content intent, runs the splash
 * on it and builds the main screen the splash starts. tapPush wraps the store, deliver and tap
 * steps for pushes that need nothing stored beyond the helper's day. The checks then read what the
 * main screen does next: a started activity, a shown sheet or fragment, a selected tab, or a
 * stored preference. Waits poll while driving the main looper, because the work crosses the IO
 * dispatcher and main-thread posts; the auth session is signed out after every test.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.pushnotification.sheet.PushNotificationSheet
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.services.FirebaseMessagingServ
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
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
import java.util.Date
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import java.time.Duration
import testing.AppProcess
import testing.await
import testing.storeSignedInDayWithLunch
import testing.find
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment
import com.dalrivo.technologies.Draleto.R
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import testing.semanticsTexts
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

/** Data pushes, from the messaging service through their tap to what they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PushTest {
    /**
     * JUnit applies this rule around every test; the get target puts the annotation on the public
     * getter, which JUnit requires for a Kotlin property.
     */
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signs out of Firebase Auth after each test, so a user created by one test is not still
     * current when the next one stores its own; the expression body returns signOut's Unit, which
     * JUnit accepts as a void method.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Taps the one posted notification: the splash it opens goes on to the main screen, built here. */
    private fun tapThroughTheSplash(app: DraletoApplication): MenuActivity {
        // The shadow of this manager records every notification posted during the test.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted, so a push that posts
        // none, or two, stops here; the shadow of the content PendingIntent gives back the Intent
        // it was built with, which is what a tap would deliver.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        // setup() takes the splash through create, start, resume and visible with the tapped
        // intent, as the system would after a tap on the notification.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // The splash reads the stored user on the IO dispatcher before it goes on.
        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds: each pass runs the main-looper tasks queued so far and
        // sleeps 10 ms so background work can post more; peek leaves the started intent queued for
        // the read below.
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // nextStartedActivity removes the intent from the shadow's queue; on a timeout it is null
        // and the test fails on the next line.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        // Animations off, so the sheet's loading indicator (an endless animation) lets the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The main screen is built from the intent the splash started, so whatever the splash
        // carried over from the push reaches it; the animation setting above has to come first to
        // hold while it is set up.
        return Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
    }

    /** The signed-in user of [token] (premium or not) gets a push of [data] and taps it: the main screen it opens. */
    private fun tapPush(token: String, premium: Boolean, vararg data: Pair<String, String>): MenuActivity {
        // The application Robolectric created from the class in @Config.
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // Stores the signed-in user for token, premium or not, with its day before the push
        // arrives, so the splash finds a stored user.
        storeSignedInDayWithLunch(token, premium)
        // create() only runs the service's onCreate; nothing starts or binds it, the test calls
        // its handler directly.
        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        // The pairs become the message's data map, and with a repeated key toMap keeps the last
        // value; the sender string only fills the builder's required address.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data.toMap()).build())
        return tapThroughTheSplash(app)
    }

    @Test
    fun aTappedBottomSheetPushOpensItsPageOverTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // runBlocking holds the test until the account exists and the user is saved, so the push
        // and the splash below find them.
        runBlocking {
            // await() suspends until the Task completes and throws if it failed; the account is
            // created and signed in at once.
            val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana.push@example.org", "secret-42").await().user!!
            val diet = Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null)
            // The stored user takes the auth account's uid and email, and its preferences are the
            // dummy ones with that uid put in, so the local user matches the session.
            val user = User(account.uid, "Ana", account.email!!, Date(0), 165, "F", "PE", "", false, false, Date(), "ES", "ES", diet, preferences = Preferences.preferencesDummy.copy(uid = account.uid))
            (app.generatedComponent() as AppComponent).createUserLocalDataSource().saveUser(user)
        }

        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        // A bottom-sheet push with the id promo-7; the same id is expected on the sheet and in the
        // page address below.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("strategy", "bottom-sheet").addData("notificationId", "promo-7").build()
        )
        val menu = tapThroughTheSplash(app)
        // One more idle runs the work the main screen posted during setup before the sheet is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if no fragment holds that tag; the sheet keeps the push's data
        // in dataPushCustom.
        val sheet = menu.supportFragmentManager.findFragmentByTag("PushNotificationSheet") as PushNotificationSheet
        assertEquals("promo-7", sheet.dataPushCustom.notificationId)
        // The shadow WebView records the last URL given to it; !! fails the test if the sheet has
        // no binding.
        val page = shadowOf(sheet.binding!!.webView).lastLoadedUrl
        // Only the path with the push's id and the presence of a theme parameter are checked, not
        // the host or the theme's value; the URL itself is the failure message.
        assertTrue(page, page.contains("/pushNotificationToBottomSheetHtml/promo-7?theme="))
    }

    /** An "open-view" push about a coach chat: its tap opens the day's meal-plan chat in the coach, on that chat. */
    @Test
    fun aTappedCoachPushOpensItsChatFromTheDayPage() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // The generated component supplies the data sources the user, the day and its meals are
        // stored through below.
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword("eva.push@example.org", "secret-42").await().user!!
            // One Date serves the diet, the user and the day, so the day record's ID and date both
            // fall on the day the test runs.
            val today = Date()
            val diet = Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null)
            val user = User(account.uid, "Eva", account.email!!, Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES", diet, preferences = Preferences.preferencesDummy.copy(uid = account.uid))
            component.createUserLocalDataSource().saveUser(user)
            // The record's ID is derived from today's date and the account's uid.
            val day = DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, account.uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(),
            )
            // The meal is made from the day and the user once the record exists, since createMeal
            // takes the day itself.
            day.mealProgress.meals = listOf(Meal.createMeal(day, 2, user, app))
            // The record is saved first, then its meals are synced through the meals facade.
            component.createDailyRecordRepository2().saveDailyRecord(day)
            component.createMealsFacade().syncDailyRecordMeals(day)
        }

        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        // The open-view strategy names the view to open; chatId is sent as the string 42 and is
        // expected back on the coach's intent as the long 42.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("strategy", "open-view").addData("openView", "fitiCoachMealPlan").addData("chatId", "42").addData("id", "coach-1").build()
        )
        val menu = tapThroughTheSplash(app)

        // The day page handles the open view once it shows the day, and starts the coach.
        val end = System.currentTimeMillis() + 30_000
        // idleFor advances the looper's clock 20 ms each pass, so delayed main-thread posts also
        // run, unlike a plain idle; the loop ends once the coach is the next started activity or
        // 30 seconds pass.
        while (shadowOf(menu).peekNextStartedActivity()?.component?.className != DraletoCoachActivity::class.java.name && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Takes the coach's intent off the queue; it is null on a timeout, which fails the next
        // check.
        val coach = shadowOf(menu).nextStartedActivity
        assertEquals(DraletoCoachActivity::class.java.name, coach.component?.className)
        // -1 is read when the extra is absent, so a missing chat id fails rather than reading as
        // 0.
        assertEquals(42L, coach.getLongExtra("ARGS_CUSTOM_CHAT_ID", -1L))
    }

    /** A team chat push is shown (chat notifications are on until the member turns them off); its tap opens the teams tab. */
    @Test
    fun aTappedChatPushOpensTheTeamsTab() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        storeSignedInDayWithLunch("chat-push", premium = false)
        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        // A data-only message of type 1 carrying its own title and body, which the shown
        // notification is expected to take.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "1").addData("title", "Corredores").addData("body", "Ana: hola").build()
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification may be posted after onMessageReceived returns, hence the wait before
        // reading it.
        await("the chat push is shown") { shadowOf(manager).allNotifications.isNotEmpty() }
        // android.title is the key of Notification.EXTRA_TITLE; single() also checks that only
        // this one notification exists.
        assertEquals("Corredores", shadowOf(manager).allNotifications.single().extras.getString("android.title"))

        val menu = tapThroughTheSplash(app)
        // The teams tab counts as open once the bottom navigation's selected item is the challenge
        // root.
        await("the teams tab is open") { menu.binding.bottomNavigationView.selectedItemId == R.id.challengeRoot }
    }

    /** A member who muted the team's chat (stored on the member's document) gets no chat push after a new start. */
    @Test
    fun aMutedMemberGetsNoChatPushAfterANewStart() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        storeSignedInDayWithLunch("muted-push", premium = false)
        val teams = (app.generatedComponent() as AppComponent).createTeamFacade()
        // The Firestore replacement answers on the main looper, which await runs.
        val joined = CoroutineScope(Dispatchers.IO).async {
            // The cast takes the new team's id from a Success response.
            val teamId = (teams.services.createTeam(mapOf("name" to "Corredores")) as Response.Success).data
            // Joining stores the member with chat notifications off, the setting the chat push
            // below must honour.
            teams.joinTeam(teamId, mapOf("name" to "Ana", "chatNotificationsEnabled" to false))
        }
        await("the muted member stored") { joined.isCompleted }
        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "1").addData("title", "Corredores").addData("body", "Ana: hola").build()
        )
        // The test reads this key staying at its default 0 as no chat push having been shown.
        assertEquals(0L, AppPreferences(app).prefs.getLong("lastTeamsChatMessage", 0))
    }

    /** A favourite push (type 2) about a food the user saved: its tap opens that food's sheet. */
    @Test
    fun aTappedFavouritePushOpensItsFoodsSheet() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        // The helper returns the stored user, whose id names the Firestore user document below.
        val user = storeSignedInDayWithLunch("favourite-push", premium = false)
        // All arguments are named; what the test relies on later is the name, the firestoreId that
        // matches the document id and the objectId the push sends.
        val food = Food(
            uid = 0, uniqueID = "", mealUID = "", name = "Arepa de la casa", registrationDate = Date(0), isEaten = false,
            order = 0, category = "Cereales", country = "PE", firestoreId = "arepa-doc", isCreatedByUser = true, isFavorite = true,
            objectId = "arepa-1", selectedNumberOfServingsRaw = "1", servingUnit = "g", totalServingName = "100 g", totalServingSize = 100.0,
            servingsCustom = emptyList(), servings = listOf(Serving("100 g", 100.0, "g", Serving.DEFAULT_TYPE, true)),
            nutritionLabel = NutritionLabel(calories = 220.0, proteins = 5.0, fats = 4.0, carbs = 40.0), selectedNumberOfServingType = "number",
            language = "ES", isGeneratedByAI = false, pictureUrl = null, macroType = null, barCodes = emptyList(), brand = "",
            cookingState = null, isPurchased = false, isVerified = false, selectedCokkingState = "", shoppingCategory = "Cereales",
            sizeConversionFactor = 1.0, recipeUID = null, tropicalizedName = null, selectedSize = 100.0, energyUnit = "kcal",
            isGeneric = false, repetitiveRegularItemUID = null, source = "draleto", parentObjectID = null,
        )
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().fromJson(Gson().toJson(food), Map::class.java) as Map<String, Any>
        // The favourite goes under the user's favourites collection with the same id the push
        // names in favorite_id.
        val write = FirebaseFirestore.getInstance().collection("Usuarios").document(user.id).collection("favoritos").document("arepa-doc").set(fields)
        // isComplete turns true once the write finishes, whether or not it succeeded.
        await("the favourite is stored") { write.isComplete }

        val service = Robolectric.buildService(FirebaseMessagingServ::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "2").addData("favorite_id", "arepa-doc").addData("object_id", "arepa-1").build()
        )
        val menu = tapThroughTheSplash(app)
        // The food's sheet is looked for in the nav host's child fragment manager, not the
        // activity's.
        val plan = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        await("the food's sheet shows the food") {
            // The check stays false until the tagged fragment exists, has a view and that view's
            // texts include the food's name.
            plan.findFragmentByTag("FOOD_DESCRIPTION")?.view?.let { "Arepa de la casa" in semanticsTexts(it) } == true
        }
    }

    /** A premium offer push (type 3): its tap opens the paywall on the offered plan. */
    @Test
    fun aTappedOfferPushOpensThePaywallOnItsPlan() {
        // Type 3 carries the offered plan's product id and the offer's time, 24.
        val menu = tapPush(
            "offer-push", premium = false,
            "type" to "3", "idProducto" to "P1Y_0", "tiempoOferta" to "24", "title" to "Oferta", "body" to "Un año de premium",
        )
        // The paywall is built from the intent the main screen started, so whatever the push
        // passed along reaches it.
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        await("the paywall shows its plans") { paywall.paywallViewModel.uiState.value.products.isNotEmpty() }
        // The plan the push named must be the selected one once the products have loaded.
        assertEquals("P1Y_0", paywall.paywallViewModel.uiState.value.productSelected)
    }

    /** A subscription push (type 250, renew): its tap opens the paywall on its plans. */
    @Test
    fun aTappedRenewalPushOpensThePaywall() {
        val menu = tapPush("renewal-push", premium = false, "type" to "250")
        val started = shadowOf(menu).nextStartedActivity
        // Checking the class first gives a clear failure before a paywall is built from a wrong or
        // missing intent.
        assertEquals(PayWallActivity::class.java.name, started?.component?.className)
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, started).setup().get()
        await("the paywall shows its plans") { paywall.paywallViewModel.uiState.value.products.isNotEmpty() }
    }

    /** The coach's meal push (type 15): its tap opens the coach on the push's chat. */
    @Test
    fun aTappedCoachMealPushOpensItsChat() {
        // The only premium user among these pushes, and only the type is sent, with no chat id.
        val menu = tapPush("coach-meal-push", premium = true, "type" to "15")
        await("the coach started") { shadowOf(menu).peekNextStartedActivity()?.component?.className == DraletoCoachActivity::class.java.name }
        // The message carries no chat id, so this expected value does not come from its data.
        assertEquals(60173L, shadowOf(menu).nextStartedActivity.getLongExtra("ARGS_CUSTOM_CHAT_ID", -1L))
    }

    /** A push of no type with a page (blogURL): its tap opens the page in the blog screen. */
    @Test
    fun aTappedBlogPagePushOpensThePage() {
        // No type key at all: blogURL alone decides where the tap leads.
        val menu = tapPush("blog-push", premium = false, "blogURL" to "https://blog.example/ayuno")
        val blog = Robolectric.buildActivity(BlogActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The cast fails the test if no BlogFragment is found in the blog screen's fragments.
        val page = blog.supportFragmentManager.find { it is BlogFragment } as BlogFragment
        // Exact equality: the blog page must load the push's URL unchanged.
        await("the page loads") { shadowOf(page.binding!!.webView).lastLoadedUrl == "https://blog.example/ayuno" }
    }
}
