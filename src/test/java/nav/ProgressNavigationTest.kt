package nav

import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import android.os.Looper
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.importdata.ui.AppStepsToImportScreen
import app.importdata.ui.UploadCSVScreen
import app.planner2.OwnerFragmentState
import app.bottomsheet.UploadProductSheet
import app.ui.compose2.ComposeClickAction
import app.ui.compose2.settingsRouteCoroutine
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsGoalCaloriesMacrosFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.SettingsPriveRiaFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.text.AnnotatedString
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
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
import java.time.Duration
import java.util.Date
import testing.AppProcess
import app.fasting.FastingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import testing.signInWithToday
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import com.dalrivo.technologies.Draleto.refactor.core.services.FirebaseMessagingServ
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment
import com.google.firebase.messaging.RemoteMessage
import testing.component
import checkin.CheckInFragment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import testing.semanticsNodes
import testing.texts

/**
 * The main screen's graph (xml/menu_navigation) holds the screens the progress tab's profile, its
 * settings routes and the plan's send-a-product entry navigate to: each opens in the main screen's
 * nav host of a signed-in user through the first-commit handler that navigates. Also the
 * coach's chat and the check-in list it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressNavigationTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(withMeal: Boolean = false) = signInWithToday("progress-nav", withMeal)

    /** The main screen's nav host for a signed-in user, with the user on the main screen's view model. */
    private fun openMain(): Pair<MenuActivity, NavHostFragment> {
        val uid = signIn()
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (menu.menuSharedViewModel.userLiveData.value?.id != uid) {
            check(System.currentTimeMillis() < deadline) { "the main screen never got the signed-in user" }
            idle()
            Thread.sleep(20)
        }
        return menu to (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    }

    /** The profile in the progress tab, as the tab's menu opens it. */
    private fun openProfile(host: NavHostFragment): ProfileFragment {
        host.navController.navigate(R.id.progressRootFragment)
        host.navController.navigate(R.id.profileFragment2)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    private fun shown(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    /** Runs the main looper's frames until [text] shows under [view] (work on Dispatchers.IO too), 30 s at most. */
    private fun waitForText(view: View, text: String) = waitFor("\"$text\" never showed") { semanticsNodes(view, merged = true).any { it.texts().contains(text) } }

    /** Runs the main looper's frames until [condition] holds (work on Dispatchers.IO too), 30 s at most. */
    private fun waitFor(failure: String = "timed out", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { failure }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theProfilesImportDataEntryImportsTheFilesWeightsIntoTheCheckIns() {
        val (menu, host) = openMain()
        val profile = openProfile(host)
        assertEquals("the id the profile screen checks", 0x7f0a0cef, R.id.profileFragment2)

        // The import screen's NavDisplay composes its first step, the sources, whose view model
        // comes from hiltViewModel() (Hilt's factory over the activity component).
        ComposeClickAction(ComposeParams(fragment = profile), 0).invoke()
        val destination = host.navController.currentDestination as FragmentNavigator.Destination
        assertEquals(R.id.importDataFragment, destination.id)
        assertEquals(ImportDataFlowFragment::class.java.name, destination.className)
        idle()
        val screen = shown(host) as ImportDataFlowFragment
        val view = screen.requireView()
        waitForText(view, menu.getString(R.string.where_to_take_from))

        // Choosing MyFitnessPal selects it on the screen's view model and goes on to its steps.
        val app = menu.getString(R.string.my_fitness_pal)
        semanticsNodes(view, merged = true).first { it.texts().contains(app) && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 30_000
        while (screen.viewModel.value.importUiState.value?.selectedApp != "myFitnessPal" || screen.backStack?.lastOrNull() != AppStepsToImportScreen.INSTANCE) {
            check(System.currentTimeMillis() < deadline) { "the chosen app was never selected and its steps shown" }
            idle()
            Thread.sleep(20)
        }

        // The steps' button goes on to the file's step (the upload screen, ScreenContentLambda2 kind 7), whose
        // file row picks the export; once read, the step shows its days and asks the weight unit (ImportDataScreen).
        fun clickable(text: String) = semanticsNodes(view, merged = true).lastOrNull { it.texts().contains(text, ignoreCase = true) && it.config.contains(SemanticsActions.OnClick) }
        fun click(text: String) {
            waitFor("\"$text\" never clickable") { clickable(text) != null }
            clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        click(menu.getString(R.string.screens_import_start))
        waitForText(view, "CSV")
        assertEquals(UploadCSVScreen.INSTANCE, screen.backStack?.lastOrNull())
        click("CSV")
        val file = File.createTempFile("weights", ".csv").apply { writeText("Date,Weight (lb),Body fat\n2026-02-01,176.4,22\n2026-02-03,175.2,21.5\n") }
        shadowOf(menu).receiveResult(shadowOf(menu).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForText(view, menu.getString(R.string.screens_import_weight_unit))
        // The device is online (the import checks it).
        val connectivity = menu.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        click(menu.getString(R.string.screens_import_weight_unit))
        // The unit sheet (its own window): kilograms, pounds, stones, then its button.
        fun sheetRows() = (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { semanticsNodes(it, merged = true) }).orEmpty()
            .filter { it.config.contains(SemanticsActions.OnClick) && it.texts().isNotEmpty() }
        waitFor("the unit sheet never showed") { sheetRows().size == 4 }
        sheetRows()[1].config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the sheet's button never turned on") { sheetRows().getOrNull(3)?.config?.contains(SemanticsProperties.Disabled) == false }
        sheetRows()[3].config[SemanticsActions.OnClick].action!!.invoke()

        // The chosen unit and the import store the file's weights (pounds in kilograms) as the user's check-ins.
        val user = FirebaseAuth.getInstance().currentUser!!
        fun checkIns() = runBlocking { component.createBackendFacade().client.getAllCheckIn("Bearer " + user.getIdToken(false).result.token, user.uid).body().orEmpty() }
        waitFor("the file's weights were never stored") { checkIns().size == 2 }
        assertEquals(listOf("2026-02-01" to 80.01, "2026-02-03" to 79.47), checkIns().map { it.date to it.weight })
    }

    /** Runs the settings menu's route [destination] from the profile, as the profile screen runs it. */
    private fun route(menu: MenuActivity, profile: Fragment, destination: String) {
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
            override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
        }
        val params = ComposeParams(fragment = profile, menuSharedViewModel = menu.menuSharedViewModel)
        runBlocking {
            settingsRouteCoroutine(
                destination, params, menu, this, {}, false,
                mutableStateOf(menu.menuSharedViewModel.userLiveData.value), launcher, launcher,
            )
        }
    }

    @Test
    fun theGoalAndCaloriesSettingsOpenTheirScreen() {
        val (menu, host) = openMain()
        route(menu, openProfile(host), "goalAndCaloriesSettings")
        idle()
        assertEquals(R.id.settingsGoalFragment, host.navController.currentDestination?.id)
        val screen = shown(host)
        assertTrue(screen is SettingsGoalCaloriesMacrosFragment && screen.view != null)
        assertEquals("goalAndCaloriesSettings", screen.requireArguments().getString("openView"))
    }

    /**
     * Runs the settings route [destination] from the progress screen, a screen of the profile's graph
     * (the profile's content asks hiltViewModel() for its view model, which the activity component
     * doesn't serve yet); answers the nav host.
     */
    private fun routeFromProgress(destination: String): NavHostFragment {
        val (menu, host) = openMain()
        host.navController.navigate(R.id.progressRootFragment)
        idle()
        route(menu, host.childFragmentManager.primaryNavigationFragment!!, destination)
        return host
    }

    @Test
    fun theFamilyPlanRouteOpensItsMembersScreen() {
        // Its PriveRiaScreen asks hiltViewModel() as well: the check stops at the destination reached.
        val destination = routeFromProgress("priveRia").navController.currentDestination as FragmentNavigator.Destination
        assertEquals(R.id.familiesHostingFragment, destination.id)
        assertEquals(SettingsPriveRiaFragment::class.java.name, destination.className)
    }

    @Test
    fun theLanguageAndUnitsRouteOpensItsScreen() {
        val host = routeFromProgress("languageAndUnits")
        idle()
        assertEquals(R.id.settingsLanguageAndUnitsFragment, host.navController.currentDestination?.id)
        val screen = shown(host)
        assertTrue(screen is LanguageUnitsFragment && screen.view != null)
    }

    /**
     * The coach as the plan's universal search opens it (a link's open view): a message naming [action] gets the
     * local server's reply, which offers that action; its OK runs the coach's route for it.
     */
    private fun coachRunning(action: String): ActivityController<DraletoCoachActivity> {
        signIn(withMeal = true)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "universalSearch")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var intent: Intent? = null
        waitFor { intent = shadowOf(menu).nextStartedActivity; intent != null }
        assertEquals(DraletoCoachActivity::class.java.name, intent!!.component?.className)
        val controller = Robolectric.buildActivity(DraletoCoachActivity::class.java, intent).setup()
        idle()
        val chat = controller.get().supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single().requireView()
        waitFor { semanticsNodes(chat, merged = true).any { it.config.contains(SemanticsActions.SetText) } }

        semanticsNodes(chat, merged = true).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Show me my $action"))
        idle()
        semanticsNodes(chat, merged = true).first { it.texts() == "Send" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitForText(chat, "The coach is not available on the local backend.")
        waitForText(chat, action)
        semanticsNodes(chat, merged = true).first { it.texts() == "OK" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return controller
    }

    /** The chat closed and its frames run out: Compose's main dispatcher is one for the JVM, and a frame it
     * still waits for would keep the effects of the class's next test from running. */
    private fun close(controller: ActivityController<DraletoCoachActivity>) {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aMessageSentInTheCoachsChatGetsTheServersReplyAndItsNamedAction() {
        val controller = coachRunning("checkInListMode")
        val coach = controller.get()
        waitFor { shadowOf(coach).peekNextStartedActivity() != null }
        val started = shadowOf(coach).nextStartedActivity
        assertEquals(CheckInsActivity::class.java.name, started.component?.className)
        assertEquals("checkInsListMode", started.getStringExtra("openView"))
        close(controller)
    }

    /** The coach's fasting action opens the running fast, whose chronometer counts from the fast's start. */
    @Test
    fun theCoachsFastingActionShowsTheTimeOfTheRunningFast() {
        val controller = coachRunning("fasting")
        val now = System.currentTimeMillis()
        runBlocking { component.createFastingRepository().saveFast(Fast("f1", Date(now - 2 * 3_600_000), Date(now + 14 * 3_600_000), null, 16.0, "active", null)) }
        waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val fastic = Robolectric.buildActivity(FasticActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        val host = fastic.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? FastingFragment)?.binding?.chronometer?.text?.startsWith("2:00:") == true }
        close(controller)
    }

    /** The coach's body-measures action opens the check-in sheet on its measures; what is typed there is stored. */
    @Test
    fun theCoachsBodyMeasuresActionSavesTheMeasuresTypedInItsSheet() {
        val controller = coachRunning("checkInMM2")
        val coach = controller.get()
        waitFor { coach.supportFragmentManager.fragments.any { it is CheckInFragment && it.view != null } }
        val sheet = coach.supportFragmentManager.fragments.filterIsInstance<CheckInFragment>().single()
        sheet.binding.hip.setText("98")
        sheet.binding.saveButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { component.createRecipeRepository().getLocalUser() }?.bodyMeasures?.any { it.hip == 98.0 } == true }
        close(controller)
    }

    /** The coach's contact-support action opens the support chat (a stand-in) on the user's session. */
    @Test
    fun theCoachsContactSupportActionOpensTheSupportChatOnTheUsersSession() {
        val controller = coachRunning("contactSupport")
        val coach = controller.get()
        waitFor { shadowOf(coach).peekNextStartedActivity() != null }
        val support = Robolectric.buildActivity(im.crisp.client.ChatActivity::class.java, shadowOf(coach).nextStartedActivity).setup().get()
        idle()
        fun texts(v: View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        assertTrue(texts(support.window.decorView).any { it.contains("ana@example.org") })
        close(controller)
    }

    /** A tapped blog push goes through the splash and the main screen to the blog screen, which shows its post. */
    @Test
    fun aTappedBlogPushShowsItsPostInTheBlogScreen() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        Robolectric.buildService(FirebaseMessagingServ::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("strategy", "blog-content").addData("blogURL", "https://blog.example/posts/water").addData("blogId", "water").build()
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitFor { shadowOf(menu).peekNextStartedActivity()?.component?.className == BlogActivity::class.java.name }

        // Animations off, so the page's loading shimmer (an endless animation) lets the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val blog = Robolectric.buildActivity(BlogActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val page = blog.supportFragmentManager.fragments.filterIsInstance<BlogFragment>().single()
        assertEquals("water", page.dataPushCustom?.blogId)
        // The local server has no blog content (its proxy answers 404), so the post's own address is loaded.
        waitFor { shadowOf(page.binding!!.webView).lastLoadedUrl == "https://blog.example/posts/water" }
    }

    @Test
    fun theSendProductNotificationOpensTheUploadSheet() {
        val (_, host) = openMain()
        val plan = host.childFragmentManager.primaryNavigationFragment as PlanFragment

        OwnerFragmentState(plan, 3).invoke(31)
        idle()
        assertEquals(R.id.fragment_upload_product, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<UploadProductSheet>().single()
        assertTrue(sheet.requireDialog().isShowing && sheet.binding!!.firstStepLayout.isShown)
    }
}
