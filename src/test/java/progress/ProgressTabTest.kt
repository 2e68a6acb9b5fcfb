package progress

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import chat.ChatSource
import chat.ChatSubSource
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import checkin.CheckInFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.LocalDataSources
import app.di.AppComponent
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

/** The progress tab of a signed-in user, opened from the main screen's bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressTabTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun component() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /** Signs a user in, with the user and today's record stored; answers the user's id. */
    private fun signIn(): String {
        val component = component()
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("progress-tab").result.user!!.uid
        val day = Date()
        component.createUserLocalDataSource().saveUser(User(
            uid, "Lia", "lia@example.org", Date(0), 168, "F", "PE", "", false, false, day, "ES", "EN",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        ))
        runBlocking {
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(day, uid), registrationDate = day,
                mealProgress = MealProgress(2000.0, 100.0, 250.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(),
            ))
        }
        return uid
    }

    /** The main screen of the signed-in user [uid], once its view model holds the user. */
    private fun openMain(uid: String): MenuActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (menu.menuSharedViewModel.userLiveData.value?.id != uid) {
            check(System.currentTimeMillis() < deadline) { "the main screen never got the signed-in user" }
            idle()
            Thread.sleep(20)
        }
        return menu
    }

    private fun shown(menu: MenuActivity) =
        (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) return all(view.semanticsOwner.rootSemanticsNode)
        return if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    private fun texts(view: View) = nodes(view).map { texts(it) }

    private fun waitForText(view: View, text: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (texts(view).none { it.contains(text) }) {
            check(System.currentTimeMillis() < deadline) { "\"$text\" never showed; shown: ${texts(view).filter { it.isNotEmpty() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theProgressTabShowsTheStoredWeight() {
        val uid = signIn()
        val day = Date()
        // A weight stored on the device, as the check-in stores it.
        val component = component()
        val weights = LocalDataSources(
            WeightDaoImpl((component.database.get() as DraletoDatabase).weightDao(), component.createAuthSession()),
            component.createUserLocalDataSource(), component.createRecipeRepository(),
        )
        runBlocking { weights.saveWeight(Weight(WeightModel.generateWeightID(day, uid), 72.4, day, arrayListOf(), "draleto")) }
        val menu = openMain(uid)
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        idle()
        val progress = shown(menu) as ProgressFragment
        waitForText(progress.requireView(), "72.4")
    }

    @Test
    fun aWeightLoggedInTheCheckInIsListedInItsHistory() {
        signIn()
        // The check-in list as the coach's CHECK_IN_LIST_MODE action starts it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckInsActivity::class.java)
            .putExtra("CHECKINS_VIEWMODE", "VIEW_LIST_MODE").putExtra("openView", "checkInsListMode")
        val activity = Robolectric.buildActivity(CheckInsActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
        val records = host.childFragmentManager.primaryNavigationFragment as ShowRecordsFragment
        // The list's listeners are set once the user's units are known (ShowRecordsObserver kind 2).
        waitFor { records.view != null && records.binding!!.rvRecords.adapter != null }

        // A new check-in from the list's header: the weight typed in, saved and confirmed.
        records.binding!!.headerView.performClick()
        waitFor { records.parentFragmentManager.fragments.any { it is CheckInFragment && it.view != null } }
        val sheet = records.parentFragmentManager.fragments.filterIsInstance<CheckInFragment>().single()
        sheet.binding.weightInput.setText("71.8")
        sheet.binding.saveButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { records.checkInList.any { it.weightData?.value == 71.8 } }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessageSentInTheCoachsChatGetsTheServersReplyAndItsNamedAction() {
        signIn()
        // The coach as the plan's universal search opens it.
        val intent = DraletoCoachActivity.newIntent(ApplicationProvider.getApplicationContext(), ChatSource.UNIVERSAL, ChatSubSource.UNIVERSAL, null)
        val coach = Robolectric.buildActivity(DraletoCoachActivity::class.java, intent).setup().get()
        idle()
        val chat = coach.supportFragmentManager.fragments.filterIsInstance<DraletoCoachFragment>().single().requireView()
        waitFor { nodes(chat).any { it.config.contains(SemanticsActions.SetText) } }

        nodes(chat).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Show me my checkInListMode"))
        idle()
        nodes(chat).first { texts(it) == "Send" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitForText(chat, "The coach is not available on the local backend.")

        // The reply offers the action the message named; its OK runs the coach's route for it.
        waitForText(chat, "checkInListMode")
        nodes(chat).first { texts(it) == "OK" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(coach).peekNextStartedActivity() != null }
        val started = shadowOf(coach).nextStartedActivity
        assertEquals(CheckInsActivity::class.java.name, started.component?.className)
        assertEquals("checkInsListMode", started.getStringExtra("openView"))
    }

    @Test
    fun theHealthConnectScreenStoresTheIntegration() {
        signIn()
        // As the plan's sync-exercise row starts it.
        val activity = Robolectric.buildActivity(HealthConnectActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HealthConnectActivity::class.java)).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_controller_07a6) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as GoogleFitIntegrationFragment
        screen.binding.switchView.performClick()
        idle()
        assertTrue(AppPreferences(activity).isHealthConnectIntegrated)
    }
}
