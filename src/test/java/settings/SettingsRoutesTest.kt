/*
 * Robolectric tests that start ProfilePlanActivity with a single "openView" value each, or
 * ExerciseLevelActivity, and check what the route leads to. Depending on the test, that is a
 * report document in Firestore, a started activity, a unit or level stored on the local user, or
 * an opened screen. Every test signs in through signInWithToday before building anything, and open
 * doesn't sign in itself. The waits use SettingsScreens.waitFor, because dialogs, navigation and
 * writes finish asynchronously. shownIn reads the last child fragment of the nav host found by its
 * numeric id.
 */
package settings

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity
import testing.texts
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.SettingsInterfaceFragment
import testing.component
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dialog.ReportBugDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.find
import testing.signInWithToday
import testing.semanticsNodes

/**
 * The settings menu's routes (settingsRouteCoroutine) that the plan's open views start in ProfilePlanActivity
 * ("openView"): the problem report, the health sync, the redone diet, the units and the appearance; and the activity level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class SettingsRoutesTest {
    /**
     * Applies to every test; the component and FirebaseAuth used below come from the app process
     * it sets up.
     */
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs after every test, so each test's signInWithToday user is gone before the next test
     * signs in.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Only builds the activity with the extra; the caller must already be signed in, because
     * setup() runs create, start and resume at once.
     */
    private fun open(openView: String): ProfilePlanActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java).putExtra("openView", openView)
        return Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
    }

    /**
     * reified lets as? T check the real type; this returns null when the host has no children or
     * its newest child is of another type.
     */
    private inline fun <reified T> ProfilePlanActivity.shownIn(): T? =
        (supportFragmentManager.findFragmentById(2131364885) as NavHostFragment).childFragmentManager.fragments.lastOrNull() as? T

    @Test
    fun theProblemReportIsSentAsAReportBugDocument() {
        // The returned uid is what the report query filters on.
        val uid = signInWithToday("settings-report")
        val activity = open("reportProblem")
        // Waits for the dialog's binding, whose views are filled in below.
        waitFor("the report dialog") { activity.shownIn<ReportBugDialog>()?.binding != null }
        val views = activity.shownIn<ReportBugDialog>()!!.binding!!
        views.messageInput.setText("The water counter resets at noon")
        views.sendButton.performClick()
        // Polls until the dialog is no longer the host's newest child, which follows sending.
        waitFor("the report sent") { activity.shownIn<ReportBugDialog>() == null }
        // Queries ReportBug by userID and awaits it inside runBlocking; single() fails on zero or
        // several matching reports.
        val reports = runBlocking { FirebaseFirestore.getInstance().collection("ReportBug").whereEqualTo("userID", uid).get().await() }
        assertEquals("The water counter resets at noon", reports.documents.single().getString("message"))
    }

    @Test
    fun theHealthSyncSettingsOpenHealthConnect() {
        signInWithToday("settings-health")
        val activity = open("healthSyncSettings")
        // peek leaves the intent queued; the next line removes it.
        waitFor("Health Connect") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(HealthConnectActivity::class.java.name, started.component!!.className)
        // Some fragment must still be shown in the host after Health Connect starts.
        assertTrue(activity.shownIn<androidx.fragment.app.Fragment>() != null)
    }

    /** "redoPlan" (the menu's redo-diet row's action): confirmed, the onboarding redoes the diet; back from it, the main screen opens. */
    @Test
    fun theRedoPlanRouteRedoesTheDietThenOpensTheMainScreen() {
        signInWithToday("settings-redo")
        val activity = open("redoPlan")
        // Polls until the latest dialog is an AlertDialog that is showing.
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming starts the onboarding for a result.
        waitFor("the onboarding") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val onboarding = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(OnBoardingActivity::class.java.name, onboarding.component!!.className)
        // Defaults to false, so the test fails when the extra is absent.
        assertTrue(onboarding.getBooleanExtra("isRedoingDiet", false))

        // Returns RESULT_OK with no data from the onboarding.
        shadowOf(activity).receiveResult(onboarding, Activity.RESULT_OK, null)
        // Finishing the profile activity is what ends the wait, and MenuActivity's start is then
        // checked.
        waitFor("the main screen") { activity.isFinishing }
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** "languageAndUnits": the energy row's picker stores the picked unit on the user. */
    @Test
    fun theLanguageAndUnitsRouteStoresAPickedEnergyUnit() {
        signInWithToday("settings-units")
        val activity = open("languageAndUnits")
        // Waits until the units screen's binding is set.
        waitFor("the language and units screen") { activity.shownIn<LanguageUnitsFragment>()?.binding != null }
        (activity.shownIn<LanguageUnitsFragment>()!!.binding!!.typeEnergyUnit as View).performClick()
        // Clicking the energy row opens a list dialog.
        waitFor("the picker") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Position 1 is the second option; its stored value is "kj" and its shown label is "kJ".
        options.performItemClick(options, 1, options.adapter.getItemId(1))
        // Polls the local user until the energy unit is stored.
        waitFor("the stored unit") { component.createUserLocalDataSource().loadUser()?.preferences?.metricPreferences?.energyUnit == "kj" }
        assertEquals("kJ", (activity.shownIn<LanguageUnitsFragment>()!!.binding!!.typeEnergyUnit as TextView).text.toString())
    }

    /** "appearanceAndHaptics": the appearance settings open, not the language and units screen. */
    @Test
    fun theAppearanceRouteOpensTheAppearanceSettings() {
        signInWithToday("settings-appearance")
        val activity = open("appearanceAndHaptics")
        // testing.find searches the fragment manager for the appearance screen with its view
        // created.
        waitFor("the appearance settings") { activity.supportFragmentManager.find { it is SettingsInterfaceFragment }?.view != null }
        // No LanguageUnitsFragment may exist there, so this route can't share that screen.
        assertTrue(activity.supportFragmentManager.find { it is LanguageUnitsFragment } == null)
    }

    /** The activity level as the plan's EXERCISE_SETTINGS opens it: the third level, saved by the header's back. */
    @Test
    fun theActivityLevelStoresThePickedLevel() {
        // Signs in before building, because this activity is built without open.
        signInWithToday("settings-activity")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExerciseLevelActivity::class.java)
        val activity = Robolectric.buildActivity(ExerciseLevelActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv) as NavHostFragment
        // The current destination's view, or null until it exists.
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        // A clickable node is found by a text equal to the label or a content description
        // containing it, in the node or any descendant.
        fun clickable(label: String): SemanticsNode? {
            fun holds(node: SemanticsNode): Boolean =
                node.texts() == label || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true || node.children.any { holds(it) }
            return screen()?.let { view -> semanticsNodes(view).lastOrNull { it.config.contains(SemanticsActions.OnClick) && holds(it) } }
        }
        // The levels' radio buttons, 1 to 5 (their titles' texts are alike in this build).
        fun levels() = screen()?.let { view -> semanticsNodes(view).filter { it.config.contains(SemanticsProperties.Selected) } }.orEmpty()
        // Five selectable nodes, one per activity level.
        waitFor("the activity levels") { levels().size == 5 }
        // Index 2 is the third level.
        levels()[2].config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for that node's Selected property to become true.
        waitFor("the third level picked") { levels()[2].config[SemanticsProperties.Selected] }
        // The header's back saves the pick and finishes the activity.
        clickable("back")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the level stored") { activity.isFinishing }
        // The activity must finish with result code 4.
        assertEquals(4, shadowOf(activity).resultCode)
        val exercise = component.createUserLocalDataSource().loadUser()!!.preferences!!.exercisePreferences
        // Level 3, one more than the clicked index 2.
        assertEquals(3, exercise.phyisicalActivityLevel)
        // The setting text stored with that level.
        assertEquals("F\u00e1cil", exercise.setting)
    }
}
