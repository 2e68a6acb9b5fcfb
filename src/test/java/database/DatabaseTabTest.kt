/*
 * Robolectric tests that drive the app's main screen through its food database tab, its recipes
 * tab and the sheets, scanners and dialogs these open. The tests check each outcome in Firestore
 * or in the local daily-record repository. Every test first calls mainScreen, which signs in,
 * stores the user and today's record, marks the device online and builds the activity; it also
 * sets the shared uid and component that later helpers read, so it must run before them. A test
 * then opens the tab from the bottom bar, or by navigating with an "openView" bundle. It acts on
 * classic views directly and on composed content through semantics actions, and polls with await
 * until the expected document or text appears. Firebase sign-out after each test leaves the next
 * one to sign in anew.
 */
package database

import org.junit.Rule
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.bottomsheet.UploadProductSheet
import app.bottomsheet.ComposeSetupLambda
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import testing.AppProcess
import testing.awaitMainScreen
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.locale.PlanTab
import app.analytics.flags.UserSession
import app.coroutines.syncDailyRecordMeals
import app.sync.RepetitiveItemDocuments
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences.Companion.METRIC
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.FoodPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import createfood.CreateFoodBottomSheet
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import app.food.viewmodel.FoodViewModel
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.semanticsNodes
import testing.semanticsTexts
import testing.texts

/**
 * The food database tab of the main screen: the recents (the user's repetitive items) it shows before a
 * search, and the plan's open view "createFood", which opens the create-food sheet whose food is stored
 * among the user's favoritos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DatabaseTabTest {
    /**
     * JUnit runs this rule around every test; the get: target puts the annotation on the
     * property's getter, which JUnit needs to find a rule declared as a Kotlin property.
     */
    @get:Rule
    val process = AppProcess.Rule()


    /**
     * Runs after each test, so the next test's mainScreen signs in again and gets its own uid
     * instead of the previous user's session.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Polls [done] until it holds, failing after 30 s with "never: " plus [what], so a stuck test
     * names the step it waited on. Each round runs every task posted to the main looper, then
     * sleeps 20 ms so work on other threads (Firestore writes and reads, coroutines) can progress.
     * Because done() is checked before the first idle, a condition that already holds returns at
     * once without draining the looper. Exceptions thrown inside done() are not retried; they fail
     * the test.
     */
    private fun await(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, so sleeping counts toward the 30 s
        // limit.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            // check throws IllegalStateException carrying the message, which ends the test on the
            // first expired wait.
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            // Without this idle, main-thread callbacks such as view updates, LiveData posts and
            // dialog shows would never run while the test thread blocks here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The signed-in user's id, set by mainScreen. It keys the user's documents under the
     * "Usuarios" collection that the tests write and query, so reading it before mainScreen throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uid: String
    /**
     * The app's dependency component, set by mainScreen. It gives tests the same repositories and
     * facades the screen uses, such as the daily-record repository read to check what a meal now
     * holds.
     */
    private lateinit var component: AppComponent

    /** The main screen of a signed-in user whose today (stored, with [meals]) the plan tab has loaded. */
    private fun mainScreen(withBreakfast: Boolean = false, premium: Boolean = false): MenuActivity {
        // This local shadows the field of the same name; the field is assigned from it only after
        // the stores below have run.
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // The uid of this sign-in names the user in the stored user, in the daily record id and in
        // every Firestore path the tests build.
        uid = FirebaseAuth.getInstance().signInWithCustomToken("database-tab").result.user!!.uid
        // One Date serves as the user's "today", the record's registration date and the input of
        // its id, so all three name the same day.
        val today = Date()
        // The premium parameter goes into the stored user; the multi-day test passes true, and
        // every other test leaves it false. Preferences are set to metric units and "kcal" for the
        // energy unit.
        val user = User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "US", "", false, premium, today, "EN", "EN",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid, metricPreferences = MetricPreferences(METRIC, METRIC, "kcal")),
        )
        // The record id is derived from today and the uid, so getDailyRecordByDate(Date()) in
        // later checks finds this same record.
        val record = DailyRecord(
            dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
            mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
            waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
        )
        // With withBreakfast, today gets one meal built for meal index 0. addToTheBreakfast picks
        // the popup's first item and reads meals.first(), so tests that add to a meal must pass
        // true. Without a meal, meals.first() throws inside the await and fails the test.
        if (withBreakfast) record.mealProgress.meals = listOf(Meal.createMeal(record, 0, user, component.application.context))
        // The signed-in user as the plan's load leaves it (the day's meal rows are keyed by its id).
        UserSession.currentUser = user
        // runBlocking makes all three stores finish before the activity is built, so the screen's
        // first load already finds the user, the record and its meals. The meals are synced after
        // the record they belong to has been saved.
        runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            component.createDailyRecordRepository2().saveDailyRecord(record)
            component.createMealsFacade().syncDailyRecordMeals(record)
        }
        // Only from here can helpers such as addToTheBreakfast and the food-saving tests use
        // component.
        this.component = component
        // The device is online.
        val connectivity = component.application.context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // setup() takes the activity through create, start, resume and visible before the test
        // waits for its screen.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        awaitMainScreen(menu)
        // The day page has drawn its day (its render runs on the page's view, which leaving the plan tab destroys).
        await("the day page drawn") { menu.plannerViewModel.showPlanContent.value }
        // The tab searches for the loaded user only (its search returns without one).
        await("the main screen gets the signed-in user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        // By now the plan tab has drawn and the screen holds the signed-in user, so tests can
        // switch tabs or navigate at once.
        return menu
    }

    /**
     * The fragment the navigation host currently shows: the primary navigation fragment of its
     * child manager. Returns null while no destination is set, which is why callers use "is"
     * checks or !! after waiting.
     */
    private fun shown(menu: MenuActivity): Fragment? =
        (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Collects, depth first, the text of every TextView under [view], with children in child
     * order. Buttons and EditTexts are TextViews, so their labels and typed text are included.
     * Views that are neither a TextView nor a ViewGroup add nothing, and a RecyclerView only
     * yields its laid-out rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The user's repetitive item: a lentil soup recipe (with [pictureURL]) placed on today. */
    private fun storeRecentSoup(pictureURL: String? = null) {
        // One serving of 300 g, marked as the default; the recipe below lists it as its only
        // serving.
        val serving = ServingModel("1 plato", 300.0, "g", "default", true)
        // The recipe plan item's last argument, "rep-1", is the same id as the repetitive item and
        // the document written below, so all three refer to one repetition.
        val soup = RecipePlanItem(
            "soup-1", "r-soup", null, "Sopa de lentejas", Date(), false, 0, "Sopas", "US", false, false, "1", 300.0,
            emptyList(), listOf(serving), NutritionLabel(calories = 320.0, proteins = 18.0, fats = 6.0, carbs = 45.0),
            "number", "", null, "", true, false, pictureURL, null, "draleto", emptyMap(), 1.0, false, false, emptyList(), "rep-1"
        )
        // Placed on today only, with meal id 0; the recipe item itself is embedded in the
        // repetition.
        val repetitive = RepetitiveRegularItem("rep-1", "r-soup", "", listOf(Date()), listOf(0), soup)
        // This helper reads uid, so it must run after mainScreen. The await() blocks until
        // Firestore has stored the document, so the tab's recents load can already find it.
        runBlocking {
            // The document is written in the map form that RepetitiveItemDocuments produces, under
            // the signed-in user's "repetitiveItems".
            FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("repetitiveItems")
                .document("rep-1").set(RepetitiveItemDocuments.toMap(repetitive, Date())).await()
        }
    }

    /**
     * The recents are stored after the main screen is built but before the database tab is opened,
     * so the tab's first load must pick them up.
     */
    @Test
    fun theDatabaseTabShowsTheRecentsOfTheUserBeforeASearch() {
        val menu = mainScreen()
        storeRecentSoup()
        // Setting the selected item drives the bottom bar's navigation to the database
        // destination, as a tap would.
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        await("the database tab") { shown(menu) is DatabaseFragment }
        val tab = shown(menu) as DatabaseFragment
        // The wait ends once the laid-out recents rows include the soup's name.
        await("the recents drawn") { "Sopa de lentejas" in texts(tab.binding.rvRecents) }
        // The placeholder view stays visible while no search has run.
        assertEquals(View.VISIBLE, tab.binding.placeholderView.visibility)
    }

    /**
     * The photo is a real 40 x 30 PNG in the cache dir, so the full-screen screen can decode it
     * from its file URI.
     */
    @Test
    fun aRecentRecipesPhotoOpensFullScreen() {
        val menu = mainScreen()
        // compress writes the bitmap as PNG at quality 100 into the file; use closes the stream
        // even if compress throws.
        val photo = File(menu.cacheDir, "soup.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The file URI becomes the recipe's picture URL, so its recents row and its description
        // both point at this file.
        storeRecentSoup(Uri.fromFile(photo).toString())
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        await("the database tab") { shown(menu) is DatabaseFragment }
        val tab = shown(menu) as DatabaseFragment
        await("the recents drawn") { "Sopa de lentejas" in texts(tab.binding.rvRecents) }
        (0 until tab.binding.rvRecents.childCount).map { tab.binding.rvRecents.getChildAt(it) }.first { "Sopa de lentejas" in texts(it) }.performClick()
        // The recipe's description opens as the fragment tagged "RECIPE_DESCRIPTION". Its photo is
        // the clickable semantics node whose content description contains the recipe's name, so
        // the test waits until that node exists.
        await("the recipe's photo") {
            tab.parentFragmentManager.findFragmentByTag("RECIPE_DESCRIPTION")?.view?.let { v -> semanticsNodes(v).any { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Sopa de lentejas") == true } } == true
        }
        // The OnClick action of that node is invoked directly instead of performing a touch.
        semanticsNodes(tab.parentFragmentManager.findFragmentByTag("RECIPE_DESCRIPTION")!!.requireView())
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Sopa de lentejas") == true }
            .config[SemanticsActions.OnClick].action!!()

        // nextStartedActivityForResult removes the intent from the shadow's queue, so it is the
        // activity the photo's click started, and later reads will not see it again.
        val started = shadowOf(menu).nextStartedActivityForResult.intent
        // The intent names the full-screen photo activity.
        assertEquals(MealItemFullScreenPhotoActivity::class.java.name, started.component!!.className)
        // The full-screen screen is built from the very intent the click produced, so whatever
        // extras the click put in reach it unchanged.
        val screen = Robolectric.buildActivity(MealItemFullScreenPhotoActivity::class.java, started).setup().get()
        // The photo (40 x 30) drawn, scaled to the screen.
        await("the photo shown") { (screen.binding.zoomableImageView.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 3 == it.height * 4 } == true }
    }

    /**
     * "createFood" arrives as the openView argument, the same way the plan's day page hands it on.
     */
    @Test
    fun theOpenViewCreateFoodOpensTheSheetWhoseFoodIsStoredAmongTheUsersFoods() {
        val menu = mainScreen()
        // As the plan's day page hands the open view on (PlanFragment2.handleOpenView).
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.CREATE_FOOD.viewId()))
        await("the database tab") { shown(menu) is DatabaseFragment }
        val tab = shown(menu) as DatabaseFragment
        // The sheet is waited for by its tag "dots" in the tab's parent fragment manager.
        await("the create-food sheet") { tab.parentFragmentManager.findFragmentByTag("dots") is CreateFoodBottomSheet }
        val sheet = tab.parentFragmentManager.findFragmentByTag("dots") as CreateFoodBottomSheet
        // Every EditText of the sheet, in depth-first order, so fields can be picked by hint.
        val fields = ArrayList<EditText>()
        fun collect(view: View) {
            if (view is EditText) fields += view else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(sheet.requireView())
        // Fields are matched by hint text, so a changed hint makes first() throw
        // NoSuchElementException.
        fields.first { it.hint == "Name" }.setText("Galletas de avena")
        fields.first { it.hint == "Calories (kcal)" }.setText("420")
        // findButton overwrites button at each Button it meets, so after the walk it holds the
        // last Button in depth-first order. The click below therefore presses the sheet's last
        // button.
        var button: Button? = null
        fun findButton(view: View) {
            if (view is Button) button = view else if (view is ViewGroup) (0 until view.childCount).forEach { findButton(view.getChildAt(it)) }
        }
        findButton(sheet.requireView())
        // If the sheet had no Button, button stays null and the !! throws.
        button!!.performClick()

        // The created food is expected under the user's "favoritos" collection.
        val favorites = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        // Polled until a document named "Galletas de avena" exists, since the sheet's store
        // completes asynchronously.
        await("the food stored") { runBlocking { favorites.get().await().documents.any { it.getString("name") == "Galletas de avena" } } }
        val stored = runBlocking { favorites.get().await().documents.first { it.getString("name") == "Galletas de avena" } }
        assertEquals(true, stored.getBoolean("isCreatedByUser"))
        // The "420" typed into the calories field comes back as the Double 420.0 inside the stored
        // nutrition label map; the delta 0.0 demands exact equality.
        assertEquals(420.0, (stored.get("nutritionLabel") as Map<*, *>)["calories"] as Double, 0.0)
        // The stored document carries a non-empty id.
        assertTrue(stored.id.isNotEmpty())
    }

    /**
     * Foods are saved through the app's facade instead of being written to Firestore directly, so
     * they reach whatever store the tab's "my foods" list reads.
     */
    @Test
    fun theOpenViewDatabaseMyFoodsListsTheFoodsTheUserCreated() {
        val menu = mainScreen()
        // The created flag fills one slot and its negation fills the next, so the own food and the
        // favourite differ only in those two flags and in id and name.
        fun food(id: String, name: String, created: Boolean) = Food(0, id, "", name, Date(), false, 0, "Galletas", "US", null, created, !created, id, "1", "g", "30 g", 30.0,
            emptyList(), listOf(Serving("30 g", 30.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 120.0), "number", "EN", false, null, null, emptyList(),
            "", null, false, true, "", "Galletas", 1.0, null, null, 30.0, "kcal", false, null, "draleto", null)
        // One food the user created and one favourite, stored as the create-food sheet and the favourite box store them.
        runBlocking {
            component.createRegularItemsFacade().saveFood(food("own-1", "Galletas de avena", true), "test")
            component.createRegularItemsFacade().saveFood(food("fav-1", "Galletas Maria", false), "test")
        }
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.DATABASE_MYFOODS.viewId()))
        await("the database tab") { shown(menu) is DatabaseFragment }
        val tab = shown(menu) as DatabaseFragment
        // The wait reads the created-foods layout, and only its laid-out TextViews.
        await("the user's foods listed") { "Galletas de avena" in texts(tab.binding.createdResultsLayout) }
        // Opening "my foods" selects the tab at position 2 of the tab layout.
        assertEquals(2, tab.binding.tabLayout.selectedTabPosition)
        // The favourite food, though saved the same way, must not appear among the foods the user
        // created.
        assertTrue("Galletas Maria" !in texts(tab.binding.createdResultsLayout))
    }

    /** Switching the food list's edit mode sends the list again, so whoever shows it redraws it in the new mode. */
    @Test
    fun switchingTheFoodListsEditModeSendsItsFoodsAgain() = runBlocking {
        // Runs without any activity: only the view model's list state and edit mode are exercised.
        val foods = FoodViewModel()
        foods.foodListState.value = arrayListOf(Food(0, "oats-1", "", "Avena", Date(), false, 0, "Cereales", "US", null, false, false, "oats-1", "1", "g", "40 g", 40.0,
            emptyList(), listOf(Serving("40 g", 40.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 150.0), "number", "EN", false, null, null, emptyList(),
            "", null, false, true, "", "Cereales", 1.0, null, null, 40.0, "kcal", false, null, "draleto", null))
        // The collector on IO takes the first two emissions: the list already set, then the one
        // the toggle sends. withTimeoutOrNull returns null after 5 s, so a missing second emission
        // fails the assert below instead of hanging the test.
        val sent = async(Dispatchers.IO) { withTimeoutOrNull(5_000) { foods.foodListState.take(2).toList() } }
        // Busy-waits until the collector has subscribed; otherwise the toggle could emit before
        // collection starts, the second emission would be lost and take(2) would time out.
        while (foods.foodListState.subscriptionCount.value == 0) Thread.sleep(10)

        foods.toggleEditMode(true)

        // Both emissions hold the same one food, "Avena".
        assertEquals(listOf(listOf("Avena"), listOf("Avena")), sent.await()?.map { list -> list.map { it.name } })
        // The toggle also leaves the view model in edit mode.
        assertTrue(foods.isEditMode)
    }

    @Test
    fun aFoodFoundBySearchIsAddedToTheMealTheUserPicks() {
        // withBreakfast gives today the meal that addToTheBreakfast picks.
        val menu = mainScreen(withBreakfast = true)
        val tab = openFoundFood(menu, "White rice, cooked")
        // The sheet's detail (FoodDetailSheetKt) shows the food and its energy; two servings typed in its quantity field.
        await("the food's detail") { tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")?.view?.let { "White rice, cooked" in semanticsTexts(it) } == true }
        val detail = tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")!!.requireView()
        // One serving's energy appears as the text "205".
        await("its energy") { "205" in semanticsTexts(detail) }
        // The quantity field is the first semantics node offering SetText; "2" is set through that
        // action as typing would.
        semanticsNodes(detail).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("2"))
        // After the change the energy shown becomes "411".
        await("two servings' energy") { "411" in semanticsTexts(detail) }
        addToTheBreakfast(menu, tab, "FOOD_DESCRIPTION", "White rice, cooked")
        // The cast assumes the repository answers Success; any other Response throws
        // ClassCastException and fails the test.
        val stored = runBlocking { (component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data }!!
        // The stored item's number of servings is exactly 2.0, the value typed into the sheet.
        assertEquals(2.0, stored.mealProgress.meals.first().fetchMealItems().first { it.name == "White rice, cooked" }.selectedNumberOfServing, 0.0)
    }

    @Test
    fun aFoodFoundBySearchIsAddedToTheLunchOfTheDaysPicked() {
        // premium = true is the only difference from the other search tests' setup.
        val menu = mainScreen(premium = true)
        val tab = openFoundFood(menu, "White rice, cooked")
        await("the sheet") { tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")?.view != null }
        // The multi-day button is found by the select_dates_many_days string formatted with an
        // empty argument; text that differs from it makes first() throw.
        buttons(tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")!!.requireView())
            .first { it.text == menu.getString(R.string.select_dates_many_days, "") }.performClick()
        // The days sheet opens as the fragment tagged "multipleDays".
        await("the days sheet") { tab.parentFragmentManager.findFragmentByTag("multipleDays")?.view != null }
        val days = tab.parentFragmentManager.findFragmentByTag("multipleDays")!!.requireView()
        // Its month calendar (item 5: the current month's days); today tapped, then lunch ticked and Accept.
        semanticsNodes(days).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(5)
        // Idling after each action lets the composed calendar recompose before the next node
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Today's day of month as text, such as "7", matches the calendar cell whose only text is
        // that number.
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString()
        semanticsNodes(days).first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf(today) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The third toggleable node is ticked, index 2; the stored repetition must then hold meal
        // id 2.
        semanticsNodes(days).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[2].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Accept is the clickable node whose texts include the accept string.
        semanticsNodes(days).first { SemanticsActions.OnClick in it.config && menu.getString(R.string.accept) in semanticsTexts(it) }.config[SemanticsActions.OnClick].action!!()

        // The repetition is expected among the user's "repetitiveItems".
        val items = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("repetitiveItems")
        await("the repetition stored") { runBlocking { items.get().await().documents.isNotEmpty() } }
        // single() also checks that exactly one repetition was stored; fromMap is the inverse of
        // the toMap used by storeRecentSoup.
        val stored = RepetitiveItemDocuments.fromMap(runBlocking { items.get().await().documents.single().data!! })!!
        assertEquals("White rice, cooked", (stored.regularItem as FoodPlanItem).food.name)
        // Only lunch, meal id 2, was ticked.
        assertEquals(listOf(2), stored.mealIds)
        // Only today was tapped, so the repetition holds exactly one date.
        assertEquals(1, stored.dates.size)
        // The open sheets keep posting to the main looper; closed here so the next test starts idle.
        menu.finish()
        // The idle lets the pending work from closing run now instead of in the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFoodMarkedFavoriteOnItsSheetIsStoredAmongTheUsersFavorites() {
        val menu = mainScreen()
        // Searches "rice" as well, but opens the brown rice row.
        val tab = openFoundFood(menu, "Brown rice, cooked")
        await("the sheet") { tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")?.view != null }
        // Favorite is a classic Button of the food sheet, matched by the favorite string.
        buttons(tab.parentFragmentManager.findFragmentByTag("FOOD_DESCRIPTION")!!.requireView())
            .first { it.text == menu.getString(R.string.favorite) }.performClick()

        val favorites = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        await("the favourite stored") { runBlocking { favorites.get().await().documents.any { it.getString("name") == "Brown rice, cooked" } } }
        val stored = runBlocking { favorites.get().await().documents.first { it.getString("name") == "Brown rice, cooked" } }
        // The stored document carries isFavorite true.
        assertEquals(true, stored.getBoolean("isFavorite"))
    }

    @Test
    fun theOpenViewSendProductSendsTheProductWithItsPhotos() {
        val menu = mainScreen()
        // The upload sheet opens from the openView argument alone, without any tap in the tab.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SEND_PRODUCT.viewId()))
        // binding != null means the sheet's view has been created, so its step layouts can be
        // clicked.
        await("the upload sheet") { (shown(menu) as? DatabaseFragment)?.parentFragmentManager?.fragments?.any { it is UploadProductSheet && it.binding != null } == true }
        val sheet = (shown(menu) as DatabaseFragment).parentFragmentManager.fragments.filterIsInstance<UploadProductSheet>().single()
        // The package and the label photographed (the camera screen answers with the photo's file).
        val photo = File(menu.cacheDir, "label.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The second step is the package photo and the third the label photo, in that order. Each
        // click must start the camera for a result, and the shadow answers it with the photo's
        // file URI under "ARGS_URI".
        for (step in listOf(sheet.binding!!.secondStepLayout, sheet.binding!!.thirdStepLayout)) {
            step.performClick()
            // Taking the intent from the queue lets the next round's click be read as its own
            // started activity.
            val camera = shadowOf(menu).nextStartedActivityForResult
            assertEquals(CameraDefaultActivity::class.java.name, camera.intent.component!!.className)
            shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("ARGS_URI", Uri.fromFile(photo).toString()))
        }
        // The typed notes are what the query below and the history both look for.
        sheet.binding!!.etNotes.setText("Avena Quaker 500 g")
        sheet.binding!!.submitButton.performClick()

        // Products sent are queried in "ImagenesProductosUsuarios" by the user's id in
        // "idUsuario".
        val sent = FirebaseFirestore.getInstance().collection("ImagenesProductosUsuarios").whereEqualTo("idUsuario", uid)
        await("the product sent") { runBlocking { sent.get().await().documents.isNotEmpty() } }
        // single() also checks that exactly one product was sent.
        val product = runBlocking { sent.get().await().documents.single() }
        assertEquals("Avena Quaker 500 g", product.getString("notes"))
        // The photos sent are those stored in Storage, and the sheet tells the product was sent.
        for (url in listOf("nutritionLabelPictureURL", "packagePictureURL").map { product.getString(it)!! }) {
            // Each URL must differ from the local file URI yet name a file holding the same three
            // bytes, so the sheet sent a stored copy and not the local path.
            assertTrue(url != Uri.fromFile(photo).toString() && File(Uri.parse(url).path!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        }
        // The toast text must equal the register_meal_continuation_result_1127 string.
        await("the sent message") { ShadowToast.getTextOfLatestToast() == menu.getString(R.string.register_meal_continuation_result_1127) }

        // The open view of the sent products' history lists it.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SEND_PRODUCT_HISTORY.viewId()))
        // The history is shown as a ComposeSetupLambda dialog. The search looks through the child
        // and parent fragment managers of every fragment in the tab's parent manager, and matches
        // a dialog whose window texts contain the notes.
        await("the history lists it") {
            (shown(menu) as? DatabaseFragment)?.parentFragmentManager?.fragments?.flatMap { it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
                ?.filterIsInstance<ComposeSetupLambda>()?.any { d -> d.dialog?.window?.decorView?.let { texts(it).any { "Avena Quaker 500 g" in it } } == true } == true
        }
    }

    @Test
    fun theOpenViewScanFoodOpensTheScannerWhoseFoodIsAddedToTheMeal() {
        val menu = mainScreen(withBreakfast = true)
        // The food's barcode list holds the code the scanner will read below, so the lookup can
        // find it.
        val oats = Food(0, "oats-1", "", "Avena Quaker", Date(), false, 0, "Cereales", "US", null, false, false, "oats-1", "1", "g", "40 g", 40.0,
            emptyList(), listOf(Serving("40 g", 40.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 150.0, proteins = 5.0, fats = 3.0, carbs = 27.0),
            "number", "EN", false, null, null, listOf("7501055300075"), "Quaker", null, false, true, "", "Cereales", 1.0, null, null, 40.0, "kcal", false, null, "draleto", null)
        // The food is written straight to the "alimentosFirebase" collection the scan reads, and
        // the write finishes before the scanner opens.
        runBlocking { FirebaseFirestore.getInstance().collection("alimentosFirebase").document("oats-1").set(oats).await() }
        // SCAN_FOOD starts the scanner activity for a result instead of opening a sheet.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SCAN_FOOD.viewId()))
        // peek leaves the intent queued, so the next line can still take it.
        await("the scanner opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        // The scanner is built from the intent the tab started, as the system would launch it.
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()
        // The barcode screen is the navigation host's primary fragment inside the scanner
        // activity.
        val screen = (scanner.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BarcodeFragment
        // The camera's analyzer reads the code frame after frame.
        repeat(5) { screen.barcodeViewModel.onBarcodeRead("7501055300075") }
        // The food's sheet opens in the barcode screen's fragment manager under
        // "TAG_FOOD_DESCRIPTION", yet the food must land in the record of the main screen's user.
        addToTheBreakfast(menu, screen, "TAG_FOOD_DESCRIPTION", "Avena Quaker")
    }

    @Test
    fun theFoodSheetOfAFoodOfUnknownBrandSendsItsBrandAndTheUsersReport() {
        val menu = mainScreen()
        // The brand "Desconocido" is the food's only difference from the previous test's food,
        // apart from its macros.
        val oats = Food(0, "oats-1", "", "Avena", Date(), false, 0, "Cereales", "US", null, false, false, "oats-1", "1", "g", "40 g", 40.0,
            emptyList(), listOf(Serving("40 g", 40.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 150.0),
            "number", "EN", false, null, null, listOf("7501055300075"), "Desconocido", null, false, true, "", "Cereales", 1.0, null, null, 40.0, "kcal", false, null, "draleto", null)
        // The food is stored in "alimentosFirebase", where the scan looks it up.
        runBlocking { FirebaseFirestore.getInstance().collection("alimentosFirebase").document("oats-1").set(oats).await() }
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SCAN_FOOD.viewId()))
        await("the scanner opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()
        val screen = (scanner.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BarcodeFragment
        // Five reads of one code, as in the previous test, before the sheet opens.
        repeat(5) { screen.barcodeViewModel.onBarcodeRead("7501055300075") }
        await("the food's sheet") { screen.parentFragmentManager.findFragmentByTag("TAG_FOOD_DESCRIPTION")?.view?.let { "Avena" in semanticsTexts(it) } == true }
        val sheet = screen.parentFragmentManager.findFragmentByTag("TAG_FOOD_DESCRIPTION")!!
        // The brand action is found in the merged semantics tree by a content description
        // containing "update_brand".
        semanticsNodes(sheet.requireView(), merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("update_brand") == true }
            .config[SemanticsActions.OnClick].action!!()
        // Brand reports are queried in "ReportBrand" by the user's id.
        val brands = FirebaseFirestore.getInstance().collection("ReportBrand").whereEqualTo("userID", uid)
        await("the brand sent") { runBlocking { brands.get().await().documents.isNotEmpty() } }
        // The report names the food by its id, "oats-1", under "objectId".
        assertEquals("oats-1", runBlocking { brands.get().await().documents.single().getString("objectId") })

        // The report row, at the end of the sheet's list.
        semanticsNodes(sheet.requireView()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(5)
        // The idle lets the scrolled list lay out its last rows before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the final clickable node carrying the report text, the row at the end of
        // the list.
        semanticsNodes(sheet.requireView(), merged = true).last { SemanticsActions.OnClick in it.config && menu.getString(R.string.food_detail_sheet_text_0d8f) in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        // The report dialog is ready once its binding exists.
        await("the report dialog") { sheet.parentFragmentManager.fragments.any { it is ReportBugDialog && it.binding != null } }
        val dialog = sheet.parentFragmentManager.fragments.filterIsInstance<ReportBugDialog>().single()
        // The message is typed into the dialog's input before sending.
        dialog.binding!!.messageInput.setText("Avena has the wrong calories")
        dialog.binding!!.sendButton.performClick()
        // The report is found in "ReportDatabase" by its message text.
        val reports = FirebaseFirestore.getInstance().collection("ReportDatabase").whereEqualTo("message", "Avena has the wrong calories")
        await("the report stored") { runBlocking { reports.get().await().documents.isNotEmpty() } }
    }

    @Test
    fun aBarcodeOfSeveralFoodsListsThemOnThePickerWhoseRowGoesIntoTheMeal() {
        val menu = mainScreen(withBreakfast = true)
        // Both foods built here share one barcode and differ in id, name and brand.
        fun oats(id: String, name: String, brand: String) = Food(0, id, "", name, Date(), false, 0, "Cereales", "US", null, false, false, id, "1", "g", "40 g", 40.0,
            emptyList(), listOf(Serving("40 g", 40.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 150.0, proteins = 5.0, fats = 3.0, carbs = 27.0),
            "number", "EN", false, null, null, listOf("7501055300075"), brand, null, false, true, "", "Cereales", 1.0, null, null, 40.0, "kcal", false, null, "draleto", null)
        // The barcode lookup is not run: the scanner's answer is delivered directly.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SCAN_FOOD.viewId()))
        await("the scanner opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        // The scanner answers with the two foods the barcode matched.
        val found = arrayListOf(oats("oats-1", "Avena Quaker", "Quaker"), oats("oats-2", "Avena integral", "Santa Catalina"))
        // The result carries the list of foods under "ARGS_FOOD" and the code under
        // "ARGS_BARCODE"; the started intent is taken from the queue to answer it.
        shadowOf(menu).receiveResult(shadowOf(menu).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("ARGS_FOOD", found).putExtra("ARGS_BARCODE", "7501055300075"))
        // Kept as a plain Fragment: the picker and the sheet are only looked up through its parent
        // fragment manager.
        val tab = shown(menu)!!
        // The picker is the fragment tagged "databaseFragment".
        await("the picker") { tab.parentFragmentManager.findFragmentByTag("databaseFragment")?.view != null }
        val picker = tab.parentFragmentManager.findFragmentByTag("databaseFragment")!!.requireView() as ViewGroup
        // single() requires exactly one RecyclerView among the picker's direct children; nested
        // lists are not searched.
        val list = (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        // The first row shows the food's name, its brand and its category.
        await("the first food's row") { texts(list).containsAll(listOf("Avena Quaker", "Quaker", "Cereales")) }
        // Scrolling to position 1 makes sure the second food's row is laid out, since only
        // laid-out rows are children of the list.
        list.scrollToPosition(1)
        await("the second food's row") { texts(list).contains("Avena integral") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Avena integral" in texts(it) }.performClick()
        // The picked row opens the food sheet tagged "FOOD_DESCRIPTION", whose Add puts the food
        // into the breakfast.
        addToTheBreakfast(menu, tab, "FOOD_DESCRIPTION", "Avena integral")
    }

    @Test
    fun theOpenViewCountryDatabaseListsTheFoodsOfTheCountryPicked() {
        val menu = mainScreen()
        // The two foods differ only in id, name and country, "MX" or "US".
        fun food(id: String, name: String, country: String) = Food(0, id, "", name, Date(), false, 0, "Tortillas", country, null, false, false, id, "1", "g", "30 g", 30.0,
            emptyList(), listOf(Serving("30 g", 30.0, "g", Serving.DEFAULT_TYPE, true)), NutritionLabel(calories = 70.0), "number", "ES", false, null, null, emptyList(),
            "", null, false, true, "", "Tortillas", 1.0, null, null, 30.0, "kcal", false, null, "draleto", null)
        // Both foods are written to "alimentosFirebase" before the tab opens, and each write
        // completes before the next.
        runBlocking {
            val foods = FirebaseFirestore.getInstance().collection("alimentosFirebase")
            foods.document("mx-1").set(food("mx-1", "Tortilla de maiz", "MX")).await()
            foods.document("us-1").set(food("us-1", "Flour tortilla", "US")).await()
        }
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.COUNTRY_DATABASE.viewId()))
        // The country choice is shown as a popup menu once the database tab is the shown fragment.
        await("the country menu") { shown(menu) is DatabaseFragment && ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The Mexico item is matched by the planner_country_mx string.
        val mexico = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == menu.getString(R.string.planner_country_mx) }
        // The shadow's click listener is invoked directly, as a tap on that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(mexico)
        // The tab is read only now, after the wait showed it is the database fragment.
        val tab = shown(menu) as DatabaseFragment
        // The search results list only laid-out rows, so the check reads what is drawn.
        await("Mexico's foods listed") { "Tortilla de maiz" in texts(tab.binding.rvSearchResults) }
        assertTrue("Flour tortilla" !in texts(tab.binding.rvSearchResults))
        // The result count shows "1": only the Mexican food matched.
        assertEquals("1", tab.binding.searchCountView.text.toString())
    }

    @Test
    fun aPhotoTheLocalServerCannotReadShowsThatNothingWasDetected() {
        val menu = mainScreen()
        // MANUAL_ENTRY opens the photo scan activity for a result.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.MANUAL_ENTRY.viewId()))
        await("the scan opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        val started = shadowOf(menu).nextStartedActivityForResult.intent
        assertEquals(ScanFoodWithPhotoActivity::class.java.name, started.component!!.className)
        // Both photos hold three bytes that cannot be read as a food.
        val scan = photograph(started, byteArrayOf(1, 2, 3), byteArrayOf(1, 2, 3))
        // Neither photo is read (through Storage and the local server): the scan says so and stays open.
        await("the nothing-detected dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast assumes the latest dialog is an AppCompat AlertDialog; another type throws
        // ClassCastException.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's texts include the HMW_ErrorText1 string.
        assertTrue(menu.getString(R.string.HMW_ErrorText1) in texts(dialog.window!!.decorView))
        // The scan screen is not finishing while the dialog shows.
        assertTrue(!scan.isFinishing)
        // OK closes the dialog for good.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After OK the same dialog is still the latest one and no longer showing, so no new dialog
        // took its place.
        assertTrue(!dialog.isShowing && ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun aCancelledPackagePhotoGoesOnToTheLabelPhoto() {
        val menu = mainScreen()
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.MANUAL_ENTRY.viewId()))
        await("the scan opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        // Setting up the scan screen starts its first camera request, the package photo, in its
        // own queue.
        val scan = Robolectric.buildActivity(ScanFoodWithPhotoActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()
        // That request is answered RESULT_CANCELED with no data, as if the user backed out of the
        // camera.
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The next request must carry "MESSAGE_NUTRITIONAL_LABE" as ARGS_MESSAGE_TYPE. The safe
        // calls leave null if nothing was started, which fails the assertEquals.
        assertEquals("MESSAGE_NUTRITIONAL_LABE", shadowOf(scan).nextStartedActivityForResult?.intent?.getStringExtra("ARGS_MESSAGE_TYPE"))
    }

    @Test
    fun aBarcodeNotFoundThenPhotographedCreatesAFoodHoldingTheBarcode() {
        val menu = mainScreen()
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.SCAN_FOOD.viewId()))
        await("the scanner opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        // The scanner answers that no food has the code (as BarcodeFragment.returnResult answers an empty search).
        shadowOf(menu).receiveResult(shadowOf(menu).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("ARGS_BARCODE", "7501055300099").putExtra("ARGS_SHOW_POPUP_ALERT", true))
        // The user takes the photos instead.
        await("the not-found question") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // The photo scan is the next activity started for a result.
        await("the scan opened") { shadowOf(menu).peekNextStartedActivityForResult() != null }
        // Its intent carries the barcode under "SCANNED_BARCODE", which the answer below passes
        // back.
        val started = shadowOf(menu).nextStartedActivityForResult.intent
        // The scan answers what it read on the photos, with the barcode it was opened with (as setResultFinishScan answers).
        shadowOf(menu).receiveResult(started, Activity.RESULT_OK, Intent()
            .putExtra("SCAN_FOOD_PACKAGE", ScanFoodFrontPackageWithImage.fromMap(mapOf("name" to "Avena Quaker", "brand" to "Quaker"), null))
            .putExtra("SCAN_FOOD_NUTRITIONAL_LABEL", ScanFoodNutritionLabelWithImage(ScanFoodNutritionLabel.fromMap(mapOf("energy" to 150.0, "servingSize" to 40.0, "servingUnit" to "g")), null))
            .putExtra("SCANNED_BARCODE", started.getStringExtra("SCANNED_BARCODE")).putExtra("IS_NEW_BARCODE", true))
        // The cast assumes the database tab is still shown after the scan's answer.
        val tab = shown(menu) as DatabaseFragment
        await("the create-food sheet") { tab.parentFragmentManager.fragments.any { it is CreateFoodBottomSheet && it.view != null } }
        val sheet = tab.parentFragmentManager.fragments.filterIsInstance<CreateFoodBottomSheet>().single()
        // single() requires the sheet to hold exactly one Button, which is then pressed to store
        // the food.
        buttons(sheet.requireView()).single().performClick()

        // The food created from the scan is expected among the user's "favoritos".
        val favorites = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        await("the food stored") { runBlocking { favorites.get().await().documents.any { it.getString("name") == "Avena Quaker" } } }
        val stored = runBlocking { favorites.get().await().documents.single { it.getString("name") == "Avena Quaker" } }
        // The stored barcode list holds only the code the scanner answered with, which reached it
        // through the scan's intent.
        assertEquals(listOf("7501055300099"), stored.get("barCodes"))
        // The label's energy 150.0 is stored as the food's calories.
        assertEquals(150.0, (stored.get("nutritionLabel") as Map<*, *>)["calories"] as Double, 0.0)
    }

    /** The scan screen of [started]: the camera, asked for the package's front and then the label, answers each with its photo. */
    private fun photograph(started: Intent, front: ByteArray, label: ByteArray): ScanFoodWithPhotoActivity {
        // Setting up the screen starts its first camera request before the loop reads the queue.
        val scan = Robolectric.buildActivity(ScanFoodWithPhotoActivity::class.java, started).setup().get()
        // The order is fixed: the package front first, then the label. Each round checks the
        // request's message type, so a screen asking in the other order fails the assertEquals.
        for ((type, bytes) in listOf("MESSAGE_PACKAGE" to front, "MESSAGE_NUTRITIONAL_LABE" to label)) {
            // Each photo is a file in the scan screen's cache dir, named after its type.
            val photo = File(scan.cacheDir, "$type.jpg").apply { writeBytes(bytes) }
            // Taking the intent from the queue leaves the following request for the next round.
            val camera = shadowOf(scan).nextStartedActivityForResult.intent
            assertEquals(CameraDefaultActivity::class.java.name, camera.component!!.className)
            assertEquals(type, camera.getStringExtra("ARGS_MESSAGE_TYPE"))
            // Answering the first request starts the second, which the next round reads.
            shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("ARGS_URI", Uri.fromFile(photo).toString()))
        }
        // The screen is returned so a caller can check it, such as whether it is finishing.
        return scan
    }

    @Test
    fun theOpenViewReportDatabaseStoresTheUsersReport() {
        val menu = mainScreen()
        // REPORT_DATABASE opens the report dialog without opening a food first.
        shown(menu)!!.findNavController().navigate(R.id.databaseRootFragment, bundleOf("openView" to PlanTab.REPORT_DATABASE.viewId()))
        // The dialog counts as ready once its binding exists.
        await("the report dialog") { (shown(menu) as? DatabaseFragment)?.parentFragmentManager?.fragments?.any { it is ReportBugDialog && it.binding != null } == true }
        val dialog = (shown(menu) as DatabaseFragment).parentFragmentManager.fragments.filterIsInstance<ReportBugDialog>().single()
        dialog.binding!!.messageInput.setText("The brand of Avena Quaker is wrong")
        dialog.binding!!.sendButton.performClick()

        // Reports are queried in "ReportDatabase" by the user's id, unlike the earlier test that
        // finds its report by message.
        val reports = FirebaseFirestore.getInstance().collection("ReportDatabase").whereEqualTo("userID", uid)
        await("the report stored") { runBlocking { reports.get().await().documents.isNotEmpty() } }
        // single() also checks that exactly one report was stored for this user.
        assertEquals("The brand of Avena Quaker is wrong", runBlocking { reports.get().await().documents.single().getString("message") })
    }

    /** The database tab opened from the bottom bar, "rice" searched and the row of [name] tapped. */
    private fun openFoundFood(menu: MenuActivity, name: String): DatabaseFragment {
        // Selecting the item drives the bottom bar's navigation to the database tab.
        menu.binding.bottomNavigationView.selectedItemId = R.id.databaseRootFragment
        // Its search field is listened to once its view is set up.
        await("the database tab") { (shown(menu) as? DatabaseFragment)?.isResumed == true }
        // The tab is read only after the wait showed it resumed.
        val tab = shown(menu) as DatabaseFragment
        // "rice" is typed as the query; the rows the callers open, white or brown rice, must be
        // among the matches.
        tab.binding.searchInput.setText("rice")
        // The search is sent through the field's editor action, as the keyboard's search key
        // would.
        tab.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The name must appear among the laid-out result rows, so a match that lies off screen is
        // never seen and the wait times out.
        await("the foods found") { name in texts(tab.binding.rvSearchResults) }
        (0 until tab.binding.rvSearchResults.childCount).map { tab.binding.rvSearchResults.getChildAt(it) }
            .first { name in texts(it) }.performClick()
        // Callers look the opened sheet up through this tab's parent fragment manager.
        return tab
    }

    @Test
    fun aRecipeFoundOnTheRecipesTabIsAddedToTheMealTheUserPicks() {
        val menu = mainScreen(withBreakfast = true)
        // Selecting the item drives navigation to the recipes tab.
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { shown(menu) is RecipesFragment }
        val tab = shown(menu) as RecipesFragment
        // The query is typed, then the search is called directly instead of through a keyboard
        // action.
        tab.binding!!.searchEditText.setText("chicken")
        tab.searchRecipes(true)
        val list = tab.binding!!.searchResultsRecycler
        // The recipe must appear among the laid-out result rows.
        await("the recipe found") { "Grilled chicken with brown rice and broccoli" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Grilled chicken with brown rice and broccoli" in texts(it) }.performClick()
        // The recipe sheet is tagged "TAG_RECIPE_BOTTOMSHEET".
        addToTheBreakfast(menu, tab, "TAG_RECIPE_BOTTOMSHEET", "Grilled chicken with brown rice and broccoli")
    }

    @Test
    fun aRecipesDetailShowsTheRecipeAndStoresItAsFavorite() {
        val menu = mainScreen(withBreakfast = true)
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { shown(menu) is RecipesFragment }
        val tab = shown(menu) as RecipesFragment
        tab.binding!!.searchEditText.setText("chicken")
        // The same search as the previous test, here called with true as well.
        tab.searchRecipes(true)
        val list = tab.binding!!.searchResultsRecycler
        val name = "Grilled chicken with brown rice and broccoli"
        await("the recipe found") { name in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        // The sheet's detail list (RecipeLazyColumnContent) draws the recipe and its ingredients.
        await("the recipe's ingredients") {
            // The wait ends once an ingredient's name is drawn in the sheet.
            tab.parentFragmentManager.findFragmentByTag("TAG_RECIPE_BOTTOMSHEET")?.view?.let { "Chicken breast, grilled" in semanticsTexts(it) } == true
        }
        val detail = tab.parentFragmentManager.findFragmentByTag("TAG_RECIPE_BOTTOMSHEET")!!.requireView()
        // The detail shows the recipe's name, a serving of "1 portion (425 g)" and "518 kcal".
        assertTrue(name in semanticsTexts(detail) && "1 portion (425 g)" in semanticsTexts(detail) && "518 kcal" in semanticsTexts(detail))
        // Favorite is the clickable node whose texts include the favorite string.
        semanticsNodes(detail).first { SemanticsActions.OnClick in it.config && menu.getString(R.string.favorite) in semanticsTexts(it) }
            .config[SemanticsActions.OnClick].action!!()

        val favorites = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("favoritos")
        // The stored document must match the name and carry isFavorite true.
        await("the recipe stored as favourite") { runBlocking { favorites.get().await().documents.any { it.getString("name") == name && it.getBoolean("isFavorite") == true } } }
        // The detail then offers to remove the favourite, showing the delete_favorite string.
        await("the detail shows it as favourite") { menu.getString(R.string.delete_favorite) in semanticsTexts(detail) }
    }

    @Test
    fun theServingsTypedOnARecipesDetailGoWithItIntoTheMeal() {
        val menu = mainScreen(withBreakfast = true)
        menu.binding.bottomNavigationView.selectedItemId = R.id.recipeRootFragment
        await("the recipes tab") { shown(menu) is RecipesFragment }
        val tab = shown(menu) as RecipesFragment
        tab.binding!!.searchEditText.setText("chicken")
        tab.searchRecipes(true)
        val list = tab.binding!!.searchResultsRecycler
        val name = "Grilled chicken with brown rice and broccoli"
        await("the recipe found") { name in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        // The detail is ready once one serving's "518 kcal" is drawn.
        await("the recipe's detail") { tab.parentFragmentManager.findFragmentByTag("TAG_RECIPE_BOTTOMSHEET")?.view?.let { "518 kcal" in semanticsTexts(it) } == true }
        val sheet = tab.parentFragmentManager.findFragmentByTag("TAG_RECIPE_BOTTOMSHEET")!!
        // The servings field is the first node offering SetText; "2" is set through that action.
        semanticsNodes(sheet.requireView()).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("2"))
        // Two servings show 2 x 518 = 1036 kcal.
        await("the detail for two servings") { "1036 kcal" in semanticsTexts(sheet.requireView()) }

        // These steps repeat addToTheBreakfast, but the wait checks the servings as well as the
        // name.
        clickAdd(menu, sheet.requireView())
        await("the meals to pick") { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The first meal in the popup is picked, the breakfast that mainScreen(withBreakfast =
        // true) stored.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        val repository = component.createDailyRecordRepository2()
        // The stored item must keep the servings as the raw text "2".
        await("two servings of the recipe in the stored breakfast") {
            runBlocking { (repository.getDailyRecordByDate(Date()) as Response.Success).data }!!
                .mealProgress.meals.first().fetchMealItems().any { it.name == name && it.selectedNumberOfServingsRaw == "2" }
        }
    }

    /** The sheet [tag] opened from [tab]: its Add, the day's breakfast picked, and [name] stored in it. */
    private fun addToTheBreakfast(menu: MenuActivity, tab: Fragment, tag: String, name: String) {
        // Fails after 30 s if no fragment with [tag] ever has a view.
        await("the sheet") { tab.parentFragmentManager.findFragmentByTag(tag)?.view != null }
        val sheet = tab.parentFragmentManager.findFragmentByTag(tag)!!
        // The sheet's Add is found as a classic Button or a composed node, whichever the sheet
        // has.
        clickAdd(menu, sheet.requireView())
        // The Add opens a popup listing the day's meals.
        await("the meals to pick") { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Item 0 is taken as the breakfast, which holds only when the record has the meal
        // mainScreen(withBreakfast = true) adds.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))

        // The check reads the stored record, not the screen, so the wait ends only once the item
        // has been saved.
        val repository = component.createDailyRecordRepository2()
        // The record's first meal must hold an item named [name]; servings are not checked here.
        await("$name in the stored breakfast") {
            runBlocking { (repository.getDailyRecordByDate(Date()) as Response.Success).data }!!
                .mealProgress.meals.first().fetchMealItems().any { it.name == name }
        }
    }

    /** The sheet's Add: a button of the food sheet, the recipe detail's composed button. */
    private fun clickAdd(menu: MenuActivity, view: View) =
        buttons(view).firstOrNull { it.text == menu.getString(R.string.add) }?.performClick()
            ?: semanticsNodes(view, merged = true).first { SemanticsActions.OnClick in it.config && semanticsTexts(it) == listOf(menu.getString(R.string.add)) }
                .config[SemanticsActions.OnClick].action!!()

    /**
     * Collects, depth first, every Button under [view]. A Button is a TextView, not a ViewGroup,
     * so views inside it are not visited. Views that are neither add nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
