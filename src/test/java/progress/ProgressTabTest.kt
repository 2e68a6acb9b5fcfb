package progress

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import app.locale.AppConfig
import units.AppLanguage
import java.text.SimpleDateFormat
import android.widget.TextView
import im.crisp.client.ChatActivity
import android.widget.CheckBox
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenImagesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import app.coroutines.syncDailyRecordMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity
import checkin.CheckInFragment
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.LocalDataSources
import app.di.AppComponent
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import app.progress.UserSyncRepository
import app.progress.saveZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import org.junit.After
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
import testing.awaitMainScreen
import testing.awaitTasks
import testing.signInWithToday
import testing.storeSignedInDayWithLunch
import testing.find
import testing.semanticsNodes
import testing.semanticsTexts
import testing.texts

/** The progress tab of a signed-in user with a stored weight, opened from the main screen's bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressTabTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val component get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    private val weights get() = LocalDataSources(
        WeightDaoImpl((component.database.get() as DraletoDatabase).weightDao(), component.createAuthSession()),
        component.createUserLocalDataSource(), component.createRecipeRepository(),
    )

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun signIn(withMeal: Boolean = false) = signInWithToday("progress-tab", withMeal)

    /** The progress tab of a user with a weight of today stored, showing the user's default [cards] or those given. */
    private fun progressTabWithAStoredWeight(cards: List<String>? = null): MenuActivity {
        val uid = signIn()
        val day = Date()
        // A weight stored on the device, as the check-in stores it.
        runBlocking { weights.saveWeight(Weight(WeightModel.generateWeightID(day, uid), 72.4, day, arrayListOf(), "draleto")) }
        if (cards != null) runBlocking {
            val users = component.createRecipeRepository()
            users.updateUser(users.getLocalUser()!!.also { it.progressCardsOrder = cards })
        }

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the main screen gets the signed-in user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        shadowOf(Looper.getMainLooper()).idle()
        val progress = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ProgressFragment
        await("the stored weight shows") { semanticsTexts(progress.requireView(), merged = true).any { it.contains("72.4") } }
        return menu
    }

    /** The weight card shows the stored weight with its records (no empty state). */
    @Test
    fun theProgressTabShowsTheStoredWeight() {
        val menu = progressTabWithAStoredWeight()
        assertFalse(cards(menu, "72.4").first().texts().contains(menu.getString(R.string.there_are_no_records_yet)))
    }

    /** The weight card's tap opens its detail sheet, whose records list the stored weight. */
    @Test
    fun theWeightCardsDetailListsTheStoredWeight() {
        cardsRecordsList(progressTabWithAStoredWeight(), "72.4", "72.4")
    }

    /** The true-weight card shows the stored weight's average; its tap opens the weight's detail, whose records list the stored weight. */
    @Test
    fun theTrueWeightCardsDetailListsTheStoredWeight() {
        cardsRecordsList(progressTabWithAStoredWeight(listOf("trueWeight")), "72.4", "72.4")
    }

    /** The progress tab's cards (the tappable nodes) whose texts hold [text]. */
    private fun cards(menu: MenuActivity, text: String): List<SemanticsNode> =
        semanticsNodes(menu.window.decorView, merged = true).filter { it.texts().contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the progress tab's card showing [card], then its detail sheet's records: a row shows [value]. */
    private fun cardsRecordsList(menu: MenuActivity, card: String, value: String) {
        fun sheet(): List<SemanticsNode> =
            ShadowDialog.getLatestDialog()?.let { semanticsNodes(it.window!!.decorView, merged = true) }.orEmpty()
        await("the card") { cards(menu, card).isNotEmpty() }
        cards(menu, card).first().config[SemanticsActions.OnClick].action!!.invoke()
        awaitTasks("the detail's records button") { sheet().any { it.texts() == menu.getString(R.string.records) } }
        sheet().first { it.texts() == menu.getString(R.string.records) }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitTasks("the stored value listed") { sheet().any { it.texts().endsWith("  $value") } }
        ShadowDialog.getLatestDialog().dismiss()
        menu.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A link's or push's open view for the check-in list goes through the plan to the progress tab, which opens
     * the list; a weight logged from the list's header is stored and listed in its history.
     */
    @Test
    fun theCheckInListOpenedFromALinkListsAWeightLoggedInIt() {
        signIn(withMeal = true)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "checkInsListMode")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the check-in list is started") { started = shadowOf(menu).nextStartedActivity; started != null }
        assertEquals(CheckInsActivity::class.java.name, started!!.component?.className)

        val activity = Robolectric.buildActivity(CheckInsActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
        val records = host.childFragmentManager.primaryNavigationFragment as ShowRecordsFragment
        // The list's listeners are set once the user's units are known (ShowRecordsObserver kind 2).
        await("the list is ready") { records.view != null && records.binding!!.rvRecords.adapter != null }
        records.binding!!.headerView.performClick()
        await("the check-in sheet") { records.parentFragmentManager.fragments.any { it is CheckInFragment && it.view != null } }
        val sheet = records.parentFragmentManager.fragments.filterIsInstance<CheckInFragment>().single()
        sheet.binding.weightInput.setText("71.8")
        sheet.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        await("the weight is listed") { records.checkInList.any { it.weightData?.value == 71.8 } }
        assertEquals(listOf(71.8), runBlocking { weights.getWeightsByDate(0L) }.map { it.value })
    }

    /** The check-in list's list-mode button shows the records again, in list mode, with the stored weight. */
    @Test
    fun theCheckInListsListModeButtonShowsTheStoredWeightsInListMode() {
        val host = openTheCheckInList(arrayListOf())
        val records = host.childFragmentManager.primaryNavigationFragment as ShowRecordsFragment
        await("the list is ready") { records.view != null && records.binding!!.rvRecords.adapter != null }
        records.binding!!.listModeButton.performClick()
        await("the records shown again") { (host.childFragmentManager.primaryNavigationFragment as? ShowRecordsFragment).let { it != null && it !== records && it.checkInList.isNotEmpty() } }
        val shown = host.childFragmentManager.primaryNavigationFragment as ShowRecordsFragment
        assertEquals("VIEW_LIST_MODE", shown.viewMode)
        assertEquals(listOf(72.4), shown.checkInList.map { it.weightData?.value })
        assertEquals(View.VISIBLE, shown.binding!!.layoutCheckInListMode.visibility)
    }

    /** The check-in list's expand button shows a single check-in with a photo full screen, without the page dots. */
    @Test
    fun theCheckInListsExpandButtonShowsASingleCheckInFullScreen() {
        val host = openTheCheckInList(arrayListOf("file:///photos/0.jpg"))
        val records = host.childFragmentManager.primaryNavigationFragment as ShowRecordsFragment
        await("the list is ready") { records.view != null && records.binding!!.rvRecords.adapter != null && records.fullScreenItems.size == 1 }
        records.binding!!.expandButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("VIEW_FULLSCREEN_MODE", records.viewMode)
        assertEquals(View.VISIBLE, records.binding!!.root.visibility)
        assertEquals(View.VISIBLE, records.binding!!.layoutCheckInFullScreenMode.visibility)
        assertEquals(View.GONE, records.binding!!.pageIndicator.root.visibility)
    }

    /** Stores today's 72.4 kg check-in with [photos] and opens the check-in list from its open view; gives its nav host. */
    private fun openTheCheckInList(photos: ArrayList<String>): NavHostFragment {
        val uid = signIn(withMeal = true)
        val day = Date()
        runBlocking { weights.saveWeight(Weight(WeightModel.generateWeightID(day, uid), 72.4, day, photos, "draleto")) }
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "checkInsListMode")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the check-in list is started") { started = shadowOf(menu).nextStartedActivity; started != null }
        val activity = Robolectric.buildActivity(CheckInsActivity::class.java, started).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
    }

    /** Two check-ins with a photo each, two weeks and one week ago: 74 kg (photo 0), then 73 kg (photo 1). */
    private fun storeTwoCheckInsWithPhotos(uid: String) {
        val days = listOf(Date(System.currentTimeMillis() - 14 * 86_400_000L), Date(System.currentTimeMillis() - 7 * 86_400_000L))
        runBlocking {
            days.forEachIndexed { i, day ->
                weights.saveWeight(Weight(WeightModel.generateWeightID(day, uid), 74.0 - i, day, arrayListOf("file:///photos/$i.jpg"), "draleto"))
            }
        }
    }

    /**
     * The check-ins' compare picker, opened by a link's open view: the two check-ins with photos picked there
     * are compared side by side with their photos.
     */
    @Test
    fun twoCheckInsPickedInTheComparePickerAreComparedWithTheirPhotos() {
        val host = checkInsHost("checkInsCompareSelect")
        await("the compare picker lists both") {
            (host.childFragmentManager.primaryNavigationFragment as? IxreFenFragment)?.binding?.rvCheckIns?.childCount == 2
        }
        val picker = host.childFragmentManager.primaryNavigationFragment as IxreFenFragment
        fun checkBox(view: View): CheckBox? = view as? CheckBox ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBox(g.getChildAt(it)) } }
        (0 until 2).forEach { checkBox(picker.binding!!.rvCheckIns.getChildAt(it))!!.performClick() }
        picker.binding!!.compareButton.performClick()

        await("the comparison shows both") {
            (host.childFragmentManager.primaryNavigationFragment as? IxreFenImagesFragment)?.compareItems?.size == 2
        }
        val comparison = host.childFragmentManager.primaryNavigationFragment as IxreFenImagesFragment
        assertEquals(listOf(listOf("file:///photos/0.jpg"), listOf("file:///photos/1.jpg")),
            comparison.compareItems.sortedBy { it.date }.map { it.currentWeight?.images })
    }

    /** The comparison switched to its vertical layout keeps the other layouts' buttons, so the horizontal one switches back. */
    @Test
    fun theComparisonSwitchedToVerticalSwitchesBackToHorizontal() {
        val host = checkInsHost("checkInsCompareHorizontal")
        await("the comparison") { (host.childFragmentManager.primaryNavigationFragment as? IxreFenImagesFragment)?.binding != null }
        val comparison = host.childFragmentManager.primaryNavigationFragment as IxreFenImagesFragment
        comparison.binding!!.layoutModeVerticalButton.performClick()
        assertEquals(View.VISIBLE, comparison.binding!!.layoutModeHorizontalButton.visibility)
        comparison.binding!!.layoutModeHorizontalButton.performClick()
        assertEquals("HORIZONTAL", comparison.layoutMode)
        assertEquals(View.VISIBLE, comparison.binding!!.layoutModeVerticalButton.visibility)
    }

    /** The check-ins screen's navigation host, opened by [openView] on the main screen of a user with two check-ins with photos. */
    private fun checkInsHost(openView: String): NavHostFragment {
        storeTwoCheckInsWithPhotos(signIn(withMeal = true))
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", openView)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the check-in list is started") { started = shadowOf(menu).nextStartedActivity; started != null }
        val activity = Robolectric.buildActivity(CheckInsActivity::class.java, started).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
    }

    /**
     * The check-ins' image-mode open view opens the tab's photo gallery sheet; two photos picked there are
     * compared on its compare screen with their weights.
     */
    @Test
    fun twoPhotosPickedInTheGallerySheetAreCompared() {
        val uid = signIn(withMeal = true)
        storeTwoCheckInsWithPhotos(uid)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "checkInsImageMode")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        fun sheet(): List<SemanticsNode> =
            ShadowDialog.getLatestDialog()?.let { semanticsNodes(it.window!!.decorView, merged = true) }.orEmpty()
        fun click(label: String) {
            sheet().first { it.texts().contains(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        await("the gallery lists both photos") { sheet().count { it.texts().endsWith(" kg") } == 2 }
        click(menu.getString(2132017634))
        click("74")
        click("73")
        click(menu.getString(2132017634))
        await("the compare screen shows both weights") {
            val shown = sheet().map { it.texts() }
            shown.any { it.contains("Share") } && shown.any { it.startsWith("74") } && shown.any { it.startsWith("73") }
        }
        ShadowDialog.getLatestDialog().dismiss()
        menu.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A body-measure card shows the stored measure; its tap opens its detail sheet, whose records list it. */
    @Test
    fun theWaistCardsDetailListsTheStoredWaist() {
        // Body-measure cards are premium; the user keeps the waist card on the tab.
        val uid = storeSignedInDayWithLunch("progress-waist", premium = true).id
        val day = Date()
        runBlocking {
            val users = component.createRecipeRepository()
            users.updateUser(users.getLocalUser()!!.also { it.progressCardsOrder = listOf("weight", "waist") })
            // The waist stored as the body measures sheet stores it.
            UserSyncRepository().saveZalreTec(ZalreTec(WeightModel.generateWeightID(day, uid), day, waist = 82.5))
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the main screen gets the signed-in user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        cardsRecordsList(menu, "82.5", "82.5")
    }

    /** The photos card's tap opens the tab's photo gallery sheet with the stored check-ins' photos. */
    @Test
    fun thePhotosCardOpensTheGalleryWithTheStoredPhotos() {
        val uid = signIn()
        storeTwoCheckInsWithPhotos(uid)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the main screen gets the signed-in user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        awaitMainScreen(menu)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        // The card shows the latest check-in's photo, labelled with its day.
        val photos = SimpleDateFormat("E d", AppConfig.getLocale(AppLanguage.DEFAULT)).format(Date(System.currentTimeMillis() - 7 * 86_400_000L))
        await("the photos card") { cards(menu, photos).isNotEmpty() }
        cards(menu, photos).first().config[SemanticsActions.OnClick].action!!.invoke()
        await("the gallery lists both photos") {
            ShadowDialog.getLatestDialog()?.let { semanticsNodes(it.window!!.decorView, merged = true) }.orEmpty().count { it.texts().endsWith(" kg") } == 2
        }
        ShadowDialog.getLatestDialog().dismiss()
        menu.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A link's open view for the body measures opens the check-in sheet on a day without a check-in; the
     * measures typed there are saved on the stored user.
     */
    @Test
    fun bodyMeasuresTypedOnADayWithoutACheckInAreSaved() {
        val uid = signIn(withMeal = true)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "checkInBottomsheetBodyMeasuresOpen")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        await("the check-in sheet") { menu.supportFragmentManager.find { it is CheckInFragment && it.view != null } != null }
        val sheet = menu.supportFragmentManager.find { it is CheckInFragment } as CheckInFragment
        sheet.binding.waist.setText("82")
        sheet.binding.neck.setText("34")
        sheet.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        await("the measures are stored") { runBlocking { component.createRecipeRepository().getLocalUser() }?.bodyMeasures?.any { it.waist == 82.0 } == true }
        val stored = runBlocking { component.createRecipeRepository().getLocalUser() }!!
        assertEquals(uid, stored.id)
        assertEquals(listOf(34.0), stored.bodyMeasures.map { it.neck })
    }

    /** A link's open view for the help center opens the support chat (a stand-in: the service is out of reach). */
    @Test
    fun theHelpCenterOpenViewOpensTheSupportChat() {
        signIn(withMeal = true)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "helpCenterCrisp")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the support chat is started") { started = shadowOf(menu).nextStartedActivity; started != null }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewTexts(chat.window.decorView).any { it.startsWith("Live chat is not") })
    }

    /**
     * The plan's open view for the health sync (premium) opens the settings' route, which starts Health Connect's screen
     * (GoogleFitIntegrationFragment); its switch turned on stores the integration.
     */
    @Test
    fun theHealthSyncOpenViewsSwitchStoresTheHealthConnectIntegration() {
        // The plan's settings open for a premium user.
        val menu = plan.SignedInDayPage().also { it.open(premium = true) }.menu
        menu.menuSharedViewModel.openView("healthSyncSettings")
        var settings: Intent? = null
        await("the settings are started") { settings = shadowOf(menu).nextStartedActivity; settings != null }
        val profile = Robolectric.buildActivity(Class.forName(settings!!.component!!.className) as Class<android.app.Activity>, settings).setup().get()
        var started: Intent? = null
        await("Health Connect is started") { started = shadowOf(profile).nextStartedActivityForResult?.intent; started != null }
        val health = Robolectric.buildActivity(HealthConnectActivity::class.java, started).setup().get()
        val host = health.supportFragmentManager.findFragmentById(R.id.nav_controller_07a6) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as GoogleFitIntegrationFragment
        assertTrue(!screen.binding.switchView.isChecked)
        screen.binding.switchView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(health.sharedPreferences.isHealthConnectIntegrated())
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
