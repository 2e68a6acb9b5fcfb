/*
 * Robolectric tests that start ProfilePlanActivity, either bare or with an "openView" extra, and
 * drive its profile and settings menu through Compose semantics actions and view clicks. Each test
 * then checks which fragment the nav host shows, which activity was started, or what ended up
 * stored locally or in Firestore. Most tests sign in first, through the local signIn (a user plus
 * today's daily record saved via the app component) or through testing.signIn, and only then build
 * the activity, so its setup finds the user. Navigation, composition and Firestore writes finish
 * asynchronously, so every check polls with waitFor. shown and host look up the same nav host by
 * its numeric id, and row finds a clickable menu row by the icon id embedded in a content
 * description.
 */
package settings

import org.junit.Rule
import testing.AppProcess
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileEditPropertiesUserFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import testing.semanticsNodes
import testing.semanticsTexts
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsMealPlanAndFoodsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import testing.clickSettingsRow
import androidx.lifecycle.ViewModelProvider
import priveria.coroutines.PriveRiaViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.SettingsPriveRiaFragment
import android.view.ViewGroup
import android.webkit.WebView
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeAuthor
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodByMealFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment

/**
 * The profile and its settings menu (app/ui/compose2/ProfileScreenKt.kt) in ProfilePlanActivity, started
 * as the plan's open views start it (PlanFragment2: PROFILE without extras, the settings ids with "openView").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProfileSettingsMenuTest {
    /**
     * Applies to every test in the class; the helpers below rely on the app process it provides,
     * such as the app component and FirebaseAuth.
     */
    @get:Rule
    val process = AppProcess.Rule()


    /**
     * Runs before every test, ahead of any activity being built.
     */
    @Before
    fun resumeCompose() = AppProcess.resumeComposeDispatch()

    /**
     * Runs after every test, so a user signed in by one test is no longer FirebaseAuth's current
     * user when the next test signs in.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Signs in with the custom token "settings-menu", then saves a user and a daily record for
     * today through the app component. The profile screens opened afterwards then have a local
     * user and today's progress to show.
     */
    private fun signIn() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // result is read without awaiting: on a task that hasn't completed it throws, and user!!
        // fails the test if sign-in produced no user.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("settings-menu").result.user!!.uid
        // The same instant serves as the diet's date, the user's date field, the record's
        // registration date and the input of its id, so all of them describe one day.
        val today = Date()
        // runBlocking returns only once both saves have finished, so the data is in place before
        // the caller builds the activity.
        runBlocking {
            // The user's preferences are the dummy preferences copied with this uid, so they
            // belong to the signed-in account.
            component.createUserLocalDataSource().saveUser(User(
                uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, today, "ES", "ES",
                Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
                preferences = Preferences.preferencesDummy.copy(uid = uid),
            ))
            // The record id comes from DailyRecordModel.generateDailyRecordIDModel with today and
            // the uid; its water progress is 3 of 8 containers consumed.
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
            ))
        }
    }

    /**
     * Signs in before building, because setup() runs create, start and resume at once and the
     * screen reads the user during them.
     */
    private fun open(intent: Intent): ProfilePlanActivity {
        signIn()
        return Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
    }

    /**
     * A bare intent with no extras, which is how the profile itself is opened; the openView tests
     * add their extra to it.
     */
    private fun profileIntent() = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java)

    /** Runs the main looper until [done] holds, 30 s at most. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is measured in wall-clock milliseconds, 30 000 from the first check.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            // Past the deadline, check throws an IllegalStateException reading "<what> never
            // happened", so the failure names the wait that stalled.
            check(System.currentTimeMillis() < deadline) { "$what never happened" }
            // idleFor advances the main looper's clock by 50 ms and runs whatever became due, and
            // the 20 ms sleep gives background threads real time. With a quick done(), 30 s
            // therefore allows about 1500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * The nav host's primary navigation fragment is the current destination's fragment; it is null
     * before the first navigation, and the cast throws if that id holds no NavHostFragment.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The menu row whose icon is [iconResId] (the row's image is described "<icon>nutritionSettings"). */
    private fun row(view: View, iconResId: Int): SemanticsNode? {
        // Recurses through the children, so a row matches when the description of the row itself
        // or of any descendant contains, for example, "2131233484nutritionSettings".
        fun holdsIcon(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("${iconResId}nutritionSettings") ||
                node.children.any { holdsIcon(it) }
        // Only nodes that carry an OnClick action qualify. When several hold the icon, the last
        // one in semanticsNodes' order is returned, and null when none do.
        return semanticsNodes(view).lastOrNull { it.config.contains(SemanticsActions.OnClick) && holdsIcon(it) }
    }

    @Test
    fun aFreeUsersShoppingListRowOpensItsPaywall() {
        val activity = open(profileIntent())
        // Polls until the profile fragment is the current destination and has composed the row
        // with this icon.
        waitFor("the settings menu") { (shown(activity) as? ProfileFragment)?.view?.let { row(it, 2131233484) } != null }
        // Opening the profile starts nothing by itself (the coach's entries wait for their clicks).
        assertNull(shadowOf(activity).nextStartedActivity)

        // Invokes the row's semantics OnClick action directly instead of simulating a touch; the
        // !! fails the test if the row or its action is missing.
        row(shown(activity)!!.requireView(), 2131233484)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity removes the intent from the shadow's queue, so only the activity
        // started by this click is read.
        val started = shadowOf(activity).nextStartedActivity
        // Compares the target class by its fully qualified name, and the PAYWALL_COMES_FROM extra
        // records that the shopping-list row opened it.
        assertEquals("com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity", started.component!!.className)
        assertEquals("SHOPPING_LIST", started.getStringExtra("PAYWALL_COMES_FROM"))
    }

    /** Clicks the menu row of [iconResId] once it shows, after checking that its label is [label]. */
    private fun clickRow(activity: ProfilePlanActivity, iconResId: Int, label: String) {
        // Waits for the row before reading it, because the menu composes asynchronously after
        // setup.
        waitFor("the settings menu") { (shown(activity) as? ProfileFragment)?.view?.let { row(it, iconResId) } != null }
        val node = row(shown(activity)!!.requireView(), iconResId)!!
        // On failure, the message lists every text the row holds; the label only has to be one of
        // them.
        assertTrue(semanticsTexts(node).toString(), label in semanticsTexts(node))
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Looks up the same nav host as shown, but returns the NavHostFragment itself, whose
     * navController and child fragments the tests inspect.
     */
    private fun host(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment

    /** [clickRow], then waits for the row's screen [T] and checks that the profile's graph is at its [destination]. */
    private inline fun <reified T : Fragment> clickRowTo(activity: ProfilePlanActivity, iconResId: Int, label: String, destination: Int) {
        // The label check inside clickRow fails before the click if the row holds a different
        // text.
        clickRow(activity, iconResId, label)
        // Waits on the view as well as the type, so the destination's fragment has been created
        // and not merely attached.
        waitFor(T::class.java.simpleName) { (shown(activity) as? T)?.view != null }
        // Ties the screen to the destination of the profile's nav graph; for example, the
        // plan-sync row has to land on R.id.syncWithFamilyFragment.
        assertEquals(destination, host(activity).navController.currentDestination!!.id)
    }

    /** A premium user's plan-sync row (NavigationAction 5): the plan sync, as the route "syncPlanSettings" opens it. */
    @Test
    fun aPremiumUsersPlanSyncRowOpensThePlanSync() {
        // testing.signIn takes the premium flag, which the local signIn can't set, and an empty
        // list of meal types.
        testing.signIn("plan-sync-row", premium = true, mealTypes = emptyList())
        // Built directly rather than through open, which would sign in again as "settings-menu"
        // and replace this premium user.
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, profileIntent()).setup().get()
        clickRowTo<SyncPlanFragment>(activity, 2131233485, "Plan sync", R.id.syncWithFamilyFragment)
    }

    /** The menu's last row (ComposeProfileAction): the progress. */
    @Test
    fun theProgressRowOpensTheProgress() {
        // Uses open, so the ordinary local user and today's record are present.
        clickRowTo<ProgressFragment>(open(profileIntent()), 2131233471, "Progress", R.id.progressTabFragment)
    }

    /** The meal plan and foods row: its page lists its settings, and its number of meals row opens that screen. */
    @Test
    fun theMealPlanRowShowsItsSettings() {
        val activity = open(profileIntent())
        clickRow(activity, 2131233477, "Meal plan and foods")
        waitFor("the meal plan settings") { (shown(activity) as? SettingsMealPlanAndFoodsFragment)?.view != null }
        val page = shown(activity)!!.requireView()
        // The page's texts must match exactly and in this order, so a row added, removed or
        // reordered fails the test.
        assertEquals(listOf("Meal plan", "Suggestion types", "Number of meals", "Foods of each meal", "Variety"), semanticsTexts(page))
        // single throws unless exactly one node's texts are just ["Number of meals"], which keeps
        // the click away from containers that hold several texts.
        semanticsNodes(page).single { semanticsTexts(it) == listOf("Number of meals") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Searches all of the nav host's child fragments rather than only the primary one, and
        // requires the view to exist.
        waitFor("the number of meals") { host(activity).childFragmentManager.fragments.any { it is NumberOfMealsFragment && it.view != null } }
    }

    /**
     * The profile's coach entry (ProfileCallback 2, its field's click): a free user gets the coach's custom paywall,
     * whose close button opens the free-trial paywall; its terms and privacy links open their pages.
     */
    @Test
    fun aFreeUsersCoachEntryOpensTheCoachsCustomPaywallWhoseCloseOpensTheFreeTrialPaywall() {
        // A free user: the coach entry's behaviour below depends on premium being false.
        testing.signIn("coach-custom-paywall", premium = false, mealTypes = emptyList())
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, profileIntent()).setup().get()
        waitFor("the settings menu") { (shown(activity) as? ProfileFragment)?.view?.let { row(it, 2131233484) } != null }
        (shown(activity) as ProfileFragment).binding.editText.performClick()
        // Clicking the field starts the paywall activity, which the shadow records instead of
        // launching.
        val started = shadowOf(activity).nextStartedActivity
        // Building PayWallActivity from the recorded intent hands it the same extras,
        // PAYWALL_COMES_FROM included.
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, started).setup().get()
        val host = paywall.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
        // The newest child fragment of the paywall's own nav host must be the custom paywall with
        // its view created.
        waitFor("the coach's custom paywall") { (host.childFragmentManager.fragments.lastOrNull() as? CustomPaywallFragment)?.view != null }
        assertEquals("DRALETO_COACH", started.getStringExtra("PAYWALL_COMES_FROM"))

        // Closes the custom paywall through testing.tapCustomPaywallClose; the following waits
        // expect the free-trial paywall to replace it in the same host.
        testing.tapCustomPaywallClose(host)
        waitFor("the free-trial paywall") { (host.childFragmentManager.fragments.lastOrNull() as? PayWallFreeTrialFragment)?.view != null }
        // The free-trial screen must also be the nav controller's current destination, not only
        // the last fragment added.
        assertEquals(R.id.fragmentPaywallFreeTrial, host.navController.currentDestination!!.id)
        // binding!! fails the test if the fragment's binding is already cleared.
        val links = (host.childFragmentManager.fragments.last() as PayWallFreeTrialFragment).binding!!
        // For each of the two links, the click records a started activity, and the page that
        // activity loads is checked.
        for ((link, page) in listOf(links.termsLink to "https://app.example/es/terminos-condiciones/", links.privacyLink to "https://app.example/es/politica-de-privacidad/")) {
            link.performClick()
            // nextStartedActivity consumes each intent, so the second round reads the activity
            // started by the privacy link rather than the terms link's.
            val web = Robolectric.buildActivity(WebViewOnboardingActivity::class.java, shadowOf(paywall).nextStartedActivity).setup().get()
            // lastLoadedUrl is the shadow WebView's record of the last URL it was asked to load.
            assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    /** The profile's add-photo button: the picture picked in the gallery is uploaded and stored as the user's photo. */
    @Test
    fun aPicturePickedFromTheGalleryBecomesTheUsersPhoto() {
        val activity = open(profileIntent())
        // The user's Firestore document in "Usuarios", keyed by the signed-in uid that open just
        // created.
        val user = FirebaseFirestore.getInstance().collection("Usuarios").document(FirebaseAuth.getInstance().currentUser!!.uid)
        val stored = user.set(mapOf("name" to "Ana"))
        // The write must complete before the profile acts on it, so the test waits for the task
        // rather than for a screen.
        waitFor("the user's document") { stored.isComplete }
        waitFor("the settings menu") { (shown(activity) as? ProfileFragment)?.view?.let { row(it, 2131233484) } != null }
        (shown(activity) as ProfileFragment).binding.settingsAddPhoto.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("image/*", gallery.type)
        // A 64-byte file in the activity's cache directory serves as the picked picture.
        val picture = java.io.File(activity.cacheDir, "profile.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Delivers RESULT_OK with the file's Uri as the gallery's answer to the recorded request.
        shadowOf(activity).receiveResult(gallery, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        // Each round issues a new read and waits for it with a nested waitFor; the outer wait
        // repeats until the document has a pictureURL.
        waitFor("the picture stored as the user's photo") { user.get().let { read -> waitFor("the read") { read.isComplete }; read.result.getString("pictureURL") != null } }
    }

    /**
     * The row of accounts created before version 1171 (ComposeClickAction 15): the recipes on the user's own, the stored one
     * listed; on a day with no meals the recipes also send the user to the plan, the main screen's.
     */
    @Test
    fun theMyRecipesRowListsTheUsersRecipes() {
        // testing.signIn returns the user, whose userID keys both the recipe's author and its
        // Firestore path.
        val user = testing.signIn("my-recipes-row", premium = false, mealTypes = emptyList())
        // The recipe's unique id "quinua-1" is reused as its document id below; the author is set
        // after construction.
        val recipe = Recipe(
            0, "", "", "Ensalada de quinua", Date(0), false, 0, "Almuerzo", "PE", null, true, false, "quinua-1", "1", 300.0, emptyList(),
            listOf(Serving("1 porción", 300.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 300.0), "number", "", null, "",
            null, false, null, null, "draleto", ArrayList(), 2.0,
        ).apply { author = RecipeAuthor(user.userID, "Ana") }
        @Suppress("UNCHECKED_CAST")
        val fields = Gson().let { it.fromJson(it.toJson(recipe), Map::class.java) as Map<String, Any> }
        // Stored in the user's own "favoritos" subcollection before the activity starts, so the
        // list can find it when it loads.
        val stored = FirebaseFirestore.getInstance().collection("Usuarios").document(user.userID).collection("favoritos").document("quinua-1").set(fields)
        waitFor("the recipe stored") { stored.isComplete }
        // Built without open so the testing.signIn user stays signed in.
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, profileIntent()).setup().get()
        clickRowTo<RecipesFragment>(activity, 2131233481, "My recipes", R.id.userRecipesFragment)
        // The recipes screen also starts MenuActivity, whose launch is read from the shadow's
        // queue.
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // binding!! fails the test if the fragment has no binding.
        val rows = (shown(activity) as RecipesFragment).binding!!.myRecipesRecycler
        // The texts drawn: a row's text of no width shows nothing.
        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.takeIf { it.width > 0 }?.text?.toString())
        // Robolectric doesn't lay views out on its own: measure(0, 0) passes UNSPECIFIED specs and
        // layout gives 1080 by 1920, so row texts receive widths before texts filters them.
        waitFor("the user's recipe listed") { rows.isShown && rows.run { measure(0, 0); layout(0, 0, 1080, 1920); "Ensalada de quinua" in texts(this) } }
    }

    /** The meal plan row's foods of each meal: breakfast tapped, a food chosen in the sheet and kept by its button is stored on the user. */
    @Test
    fun theFoodsOfEachMealStoreABreakfastsChosenFood() {
        // Meal types 0 and 2; breakfast is the meal whose foods get chosen below.
        testing.signIn("foods-of-each-meal", premium = false, mealTypes = listOf(0, 2))
        // A visible food "oats", marked for breakfast with the Spanish name "Avena", written
        // before the screens load.
        FirebaseFirestore.getInstance().collection("PlannerFoodsV3").document("oats").set(mapOf(
            "uniqueID" to "oats", "firestoreDocId" to "oats", "iconURL" to "", "macroType" to "Carbs", "plannerCategory" to "Carbs",
            "includeInBreakfast" to true, "isVisible" to true, "orderSelected" to 0, "name" to listOf(mapOf("language" to "ES", "name" to "Avena")),
        ))
        // Built without open so the testing.signIn user stays current.
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, profileIntent()).setup().get()
        clickRow(activity, 2131233477, "Meal plan and foods")
        waitFor("the meal plan settings") { (shown(activity) as? SettingsMealPlanAndFoodsFragment)?.view != null }
        // single throws unless exactly one node holds only the text "Foods of each meal".
        semanticsNodes(shown(activity)!!.requireView()).single { semanticsTexts(it) == listOf("Foods of each meal") }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the foods of each meal") { (shown(activity) as? FoodByMealFragment)?.view != null }
        // requireViewById throws if the first meal's layout is missing from the screen.
        shown(activity)!!.requireView().requireViewById<View>(R.id.first_meal_layout_038d).performClick()
        // Returns null while the foods sheet is absent and also when more than one is attached.
        fun sheet() = host(activity).childFragmentManager.fragments.filterIsInstance<FoodsFragment>().singleOrNull()
        // Lays out the sheet's list each call so its children exist, then keeps the child TextView
        // whose text is "Avena".
        fun oats() = sheet()?.binding?.rvFoods?.run { measure(0, 0); layout(0, 0, 1080, 1920); (0 until childCount).map { getChildAt(it) } }
            ?.singleOrNull { (it as? TextView)?.text == "Avena" }
        // Polls until the food has loaded into the sheet and shows as a row.
        waitFor("the breakfast's foods") { oats() != null }
        oats()!!.performClick()
        // The sheet's bottom button keeps the chosen foods.
        sheet()!!.binding!!.layoutBottomButton.containerButton.performClick()
        // One carb leaves the meal short of its other categories: the warning's Skip keeps the choice.
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button's text must be "Skip"; clicking it lets the single choice through.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).run { assertEquals("Skip", text); performClick() }
        // The user must end up with exactly ["oats"] as the breakfast's planner foods.
        waitFor("the breakfast's foods stored") { testing.component.createUserLocalDataSource().loadUser()!!.selectedPlannerFoodsBreakfast == listOf("oats") }
    }

    /** The menu's report row (a user with an email): the problem report opens over the profile. */
    @Test
    fun theReportRowOpensTheProblemReport() {
        // Uses open, whose local user supplies the email this row needs.
        val activity = open(profileIntent())
        waitFor("the settings menu") { (shown(activity) as? ProfileFragment)?.view?.let { row(it, 2131233482) } != null }
        row(shown(activity)!!.requireView(), 2131233482)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The same nav host that host() returns.
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        // The destination changes first; the dialog fragment is checked separately because its
        // view is created later.
        waitFor("the problem report") { host.navController.currentDestination?.id == R.id.feedbackFragment }
        // Any child fragment counts, since the report dialog need not be the primary navigation
        // fragment.
        waitFor("its dialog") { host.childFragmentManager.fragments.any { it is ReportBugDialog && it.view != null } }
    }

    /** The menu's family-plan row (shown once the owner's family plan is loaded): the family's screen with its members. */
    @Test
    fun theFamilyPlanRowShowsTheFamilysMembers() {
        // Signs in directly, with no local user or daily record saved, so the profile loads from
        // the family data alone.
        val member = FirebaseAuth.getInstance().signInWithCustomToken("family-member").result.user!!.uid
        // The first element of the pair returned by SettingsScreens.ownersFamily is the owner's
        // id, compared against the members below.
        val (owner, _) = SettingsScreens.ownersFamily("family-member")
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, profileIntent()).setup().get()
        // Clicks the row with this icon id through testing.clickSettingsRow.
        clickSettingsRow(activity, 2131232406)
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        // ViewModelProvider(activity) returns the activity-scoped PriveRiaViewModel.
        val family = ViewModelProvider(activity)[PriveRiaViewModel::class.java]
        // Both conditions must hold together: the family screen is shown, and the members' ids are
        // the owner's then the member's, in that order.
        waitFor("the family's members") {
            (shown(activity) as? SettingsPriveRiaFragment)?.view != null && family.uiState.value?.priveRia?.members?.map { it.userId } == listOf(owner, member)
        }
        // The family screen must be at R.id.familiesHostingFragment in the profile's graph.
        assertEquals(R.id.familiesHostingFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun thePlansLanguageAndUnitsOpenViewReachesItsScreen() {
        // The "openView" extra selects the screen the activity opens on.
        val activity = open(profileIntent().putExtra("openView", "languageAndUnits"))
        // Only the fragment's type is polled here; the check that its view exists comes after the
        // asserts.
        waitFor("the language and units screen") { shown(activity) is LanguageUnitsFragment }
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        assertEquals(R.id.settingsLanguageAndUnitsFragment, host.navController.currentDestination!!.id)
        // The previous back-stack entry being profileFragment2 puts the profile under the opened
        // screen.
        assertEquals(R.id.profileFragment2, host.navController.previousBackStackEntry!!.destination.id)
        assertTrue(shown(activity)!!.view != null)
    }

    @Test
    fun thePlansPublicProfileEditOpenViewOpensTheProfilesProperties() {
        // "publicProfileEdit" must land on the privateProfileFragment destination.
        val activity = open(profileIntent().putExtra("openView", "publicProfileEdit"))
        waitFor("the profile's properties") { shown(activity) is ProfileEditPropertiesUserFragment }
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        assertEquals(R.id.privateProfileFragment, host.navController.currentDestination!!.id)
    }

    /** The activity level, as the plan's EXERCISE_SETTINGS opens it, in its nav host (fcv). */
    @Test
    fun theActivityLevelOpensInItsNavHost() {
        // The local signIn runs first because this activity is built without open.
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExerciseLevelActivity::class.java)
        val activity = Robolectric.buildActivity(ExerciseLevelActivity::class.java, intent).setup().get()
        // This activity's nav host lives in R.id.fcv, not under the numeric id the profile uses.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv) as NavHostFragment
        // Polls until the host's primary navigation fragment is the exercise level screen.
        waitFor("the activity level screen") { host.childFragmentManager.primaryNavigationFragment is ExerciseLevelFragment }
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.view != null)
    }
}
