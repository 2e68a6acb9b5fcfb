/*
 * Drives the fasting screens as a signed-in premium user whose day with lunch is stored, and
 * checks what they write to Firestore and to the notification manager. Robolectric records started
 * activities and services without running them, so each test takes the Intent its screen started
 * and builds the next activity or service from it. fastStoredFrom opens the fasting screen from
 * such an Intent, presses its fast button and returns the screen together with the user's fasts
 * collection, so later steps can end the fast or read it back. liveNotification reads the posted
 * live notification by its id. Every wait goes through await on a labelled condition.
 */
package fasting

import android.app.NotificationManager
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService
import app.fasting.FastingLiveNotification
import org.junit.Rule
import app.fasting.FastingFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import testing.AppProcess
import testing.await
import testing.clickSettingsRow
import testing.find
import testing.storeSignedInDayWithLunch
import android.app.AlertDialog as FrameworkAlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import bindings.FastScheduleBinding
import java.util.Calendar
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.planner2.PlanFragment2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SetUpFastFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Intermittent fasting as a premium user reaches it from the main screen: the plan's open view
 * "fastingMenu" opens the fasting screen, whose fast button starts a fast (stored under the user's fasts)
 * and, once confirmed, ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FastingTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Runs after every test, even a failed one, so no signed-in user carries over into the next
     * test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theFastingMenuOpensTheFastingScreenWhereAFastIsStartedAndEnded() {
        // The stored user's id keys the Firestore path Usuarios/<uid>/fasts that this test reads.
        val uid = storeSignedInDayWithLunch("fasting", premium = true).userID
        // The "openView" extra set to "fastingMenu" asks the main screen to open the fasting
        // screen once it is up.
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "fastingMenu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        // The main screen is expected to start the fasting screen only after the plan's day page
        // is resumed and has its day loaded, so that comes first.
        await("the day page") { menu.supportFragmentManager.find { it is PlanFragment2 && it.isResumed && it.dailyRecord != null } != null }
        var started: Intent? = null
        // Each nextStartedActivity call takes one recorded Intent off the queue, so the lambda
        // stores it in started for use after the wait.
        await("the fasting screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        val (screen, fasts) = fastStoredFrom(started, uid)
        // single() fails if the button stored no fast or more than one.
        val stored = runBlocking { fasts.get().await().documents.single() }
        assertEquals(screen.fast!!.uid, stored.id)
        // A running fast has no finishDateUTC field yet.
        assertNull(stored.get("finishDateUTC"))
        // The running fast's live notification shows.
        FastingLiveNotification.show(ApplicationProvider.getApplicationContext(), screen.fast!!.startDateUTC, screen.fast!!.endDateUTC)

        // The fast button of a running fast asks first; its confirmation ends the fast and its live notification.
        screen.binding!!.fastButton.performClick()
        // Stopping a running fast asks first, so nothing is stored until the dialog's positive
        // button is pressed.
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Covers both the AppCompat and the framework AlertDialog. If the dialog is neither, no
        // button is pressed and the wait for the fast's end times out.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is FrameworkAlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Ending the fast deletes its document, leaving the collection empty, and clears the
        // screen's fast.
        await("the fast ended") { runBlocking { fasts.get().await().isEmpty } && screen.fast == null }
        // Confirming the end also removes the live notification that was shown above.
        assertNull(liveNotification())
    }

    /** A fast started from the fasting screen, with the live notification on (a user's default), posts the live notification from the fast's start. */
    @Test
    fun aFastStartedFromTheFastingScreenPostsTheLiveNotification() {
        val uid = storeSignedInDayWithLunch("fasting-live", premium = true).userID
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent(app, MenuActivity::class.java).putExtra("openView", "fastingMenu")).setup().get()
        var started: Intent? = null
        // The fasting screen's Intent is captured first because fastStoredFrom builds that screen,
        // and its fast start is what starts the service.
        await("the fasting screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        val (screen, _) = fastStoredFrom(started, uid)
        var service: Intent? = null
        await("the live notification's service started") {
            // Started services that are not FastingLiveActivityService are taken off the queue and
            // dropped until the live one turns up.
            service = shadowOf(app).nextStartedService?.takeIf { it.component?.className == FastingLiveActivityService::class.java.name }; service != null
        }
        // The service is built from its own captured Intent and given onCreate, then
        // onStartCommand with flags 0 and start id 1, so it posts exactly as it would on a device.
        Robolectric.buildService(FastingLiveActivityService::class.java, service).create().startCommand(0, 1)
        // The notification's when equals the fast's start, so its time counts from the start and
        // not from when it was posted.
        assertEquals(screen.fast!!.startDateUTC.time, liveNotification()!!.`when`)
    }

    /** The activate button, the choice of fast and its set-up (an end picked 18 h after the start) store the fasting window. */
    @Test
    fun theFastingScreensActivateButtonStoresTheFastingWindowSetUp() {
        val uid = storeSignedInDayWithLunch("fasting-window", premium = true).userID
        // The user's Usuarios document holds only a name before the set-up runs. A set without
        // merge replaces every field that was there.
        runBlocking { FirebaseFirestore.getInstance().collection("Usuarios").document(uid).set(mapOf("name" to "Ana")).await() }
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "fastingMenu")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the fasting screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        // This activity is built from the Intent the main screen started, as in fastStoredFrom,
        // but its fast button is not pressed.
        val fastic = Robolectric.buildActivity(FasticActivity::class.java, started).setup().get()
        val host = fastic.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The NavHost's primaryNavigationFragment is the destination on screen, and each step
        // waits for its view before clicking.
        await("the fasting screen") { (host.childFragmentManager.primaryNavigationFragment as? FasticMainFragment)?.view != null }
        (host.childFragmentManager.primaryNavigationFragment as FasticMainFragment).binding!!.activateButton.performClick()
        await("the choice of fast") { (host.childFragmentManager.primaryNavigationFragment as? ChooseFastFragment)?.view != null }
        ((host.childFragmentManager.primaryNavigationFragment as ChooseFastFragment).binding!!.firstOption as android.view.View).performClick()
        await("the set-up") { (host.childFragmentManager.primaryNavigationFragment as? SetUpFastFragment)?.view != null }
        val setUp = host.childFragmentManager.primaryNavigationFragment as SetUpFastFragment
        // The end picked at the start's clock time plus 18 h: the fast ends 18 h after it starts.
        ((setUp.binding!!.datesBinding as FastScheduleBinding).endDateText as android.view.View).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The end is the start plus 18 hours. A start at 22:30 gives 16:30, and adding HOUR_OF_DAY
        // moves the calendar on to the next day.
        val end = (setUp.startCalendar.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 18) }
        // The picker takes only an hour and a minute, so the set-up must place 16:30 on the day
        // after the start for the 18 h span checked below.
        picker.updateTime(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        setUp.binding!!.actionButton.performClick()

        val user = FirebaseFirestore.getInstance().collection("Usuarios").document(uid)
        // The window counts as stored once the user document's fastPreferences map has isEnabled
        // equal to true.
        await("the window stored") { runBlocking { (user.get().await().get("fastPreferences") as Map<*, *>?)?.get("isEnabled") == true } }
        // The fasting screen's own user must show fasting on too, not only Firestore.
        await("the fasting screen with fasting on") {
            (host.childFragmentManager.primaryNavigationFragment as? FasticMainFragment)?.boundUser?.preferences?.fastPreferences?.isEnabled == true
        }
        val window = (host.childFragmentManager.primaryNavigationFragment as FasticMainFragment).boundUser!!.preferences!!.fastPreferences!!
        // 18 h is 64,800,000 ms, so the span must fall between 64,740,000 and 64,860,000, one
        // minute either way.
        assertTrue(window.endTimeUTC.time - window.startTimeUTC.time in 18 * 3_600_000L - 60_000..18 * 3_600_000L + 60_000)
    }

    /** The profile's settings menu (ProfilePlanActivity): a premium user's fasting row opens the fasting screen, whose fast button stores a fast. */
    @Test
    fun theProfilesFastingRowOpensTheFastingScreenWhereAFastIsStored() {
        val uid = storeSignedInDayWithLunch("fasting-settings", premium = true).userID
        val profile = Robolectric.buildActivity(ProfilePlanActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java)).setup().get()
        clickSettingsRow(profile, 2131233473) // the fasting row

        var started: Intent? = null
        await("the fasting screen started") { started = shadowOf(profile).nextStartedActivity; started != null }
        // The result is not needed here; the helper's own checks are the test.
        fastStoredFrom(started, uid)
    }

    /**
     * The coach's way in (FITI_COACH) shows the running fast; its end button stores the fast as
     * finished, removes its live notification and opens the fasting screen for the fast's success sheet.
     */
    @Test
    fun theRunningFastsEndButtonEndsItAndOpensItsSuccessSheet() {
        val uid = storeSignedInDayWithLunch("fast-end", premium = true).userID
        // The fast started 17 h ago and was planned for 16 h, so it ran one hour past its planned
        // end.
        val start = java.util.Date(System.currentTimeMillis() - 17 * 3_600_000L)
        val fasts = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("fasts")
        runBlocking {
            // Seeds a running fast under id f1 with no finishDateUTC, as a fast started from the
            // screen would be.
            fasts.document("f1").set(mapOf("uid" to "f1", "startDateUTC" to start, "endDateUTC" to java.util.Date(start.time + 16 * 3_600_000L),
                "status" to "running", "entryType" to "ARGS_16_8")).await()
        }
        val launch = Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java).putExtra("FITI_COACH", true)
        val fastic = Robolectric.buildActivity(FasticActivity::class.java, launch).setup().get()
        val host = fastic.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Waits for both the fragment's view and the activity-scoped FastingViewModel's
        // fastingState, so the end button acts on the loaded fast.
        await("the running fast's screen") {
            (host.childFragmentManager.primaryNavigationFragment as? FastingFragment)?.view != null &&
                androidx.lifecycle.ViewModelProvider(fastic)[FastingViewModel::class.java].fastingState.value != null
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as FastingFragment
        // The running fast's live notification shows.
        FastingLiveNotification.show(fastic, start, java.util.Date(start.time + 16 * 3_600_000L))
        ((screen.binding!!.root as android.view.ViewGroup).getChildAt(1) as android.widget.Button).performClick()

        var started: Intent? = null
        await("the success screen started") { started = shadowOf(fastic).nextStartedActivity; started != null }
        // The success screen is started only for its success sheet, which the IS_ONLY_FOR_SUCCESS
        // extra marks.
        assertTrue(started!!.getBooleanExtra("IS_ONLY_FOR_SUCCESS", false))
        // Ending by this button keeps the document and sets finishDateUTC; the fast-button path
        // above deletes the document instead.
        assertTrue(runBlocking { fasts.document("f1").get().await().get("finishDateUTC") } != null)
        assertNull(liveNotification())
        val success = Robolectric.buildActivity(FasticActivity::class.java, started).setup().get()
        await("the success sheet") {
            (success.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as? SuccessFastingBottomSheet)?.fastingBinding != null
        }
        // "17" is the hours since the actual start, not the planned 16.
        assertEquals("17", (success.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as SuccessFastingBottomSheet)
            .fastingBinding!!.tvHoursAmount.text.toString())
    }

    /** The success sheet's allowed-items row opens the what's-allowed screen over the fasting screen; its back button closes it again. */
    @Test
    fun theWhatsAllowedScreensBackButtonClosesIt() {
        storeSignedInDayWithLunch("fast-allowed", premium = true)
        // A start 17 h back with a planned 16 h fast gives the success sheet a fast that has
        // already ended.
        val start = java.util.Date(System.currentTimeMillis() - 17 * 3_600_000L)
        val fastic = Robolectric.buildActivity(FasticActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java)
            .putExtra("IS_ONLY_FOR_SUCCESS", true).putExtra("ARGS_FASTING_SUCCESS", com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast("f1",
                java.util.Date(start.time), java.util.Date(start.time + 16 * 3_600_000L), java.util.Date(), 17 * 3_600.0, "completed", "ARGS_16_8"))).setup().get()
        await("the success sheet") {
            (fastic.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as? SuccessFastingBottomSheet)?.fastingBinding != null
        }
        (fastic.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as SuccessFastingBottomSheet).fastingBinding!!.listAllowedItems.performClick()
        // The what's-allowed screen counts as open once a WhatsAllowedFragment is resumed in the
        // activity's own fragment manager.
        await("the what's-allowed screen") { fastic.supportFragmentManager.find { it is WhatsAllowedFragment && it.isResumed } != null }
        fastic.supportFragmentManager.find { it is WhatsAllowedFragment }!!.requireView().findViewById<View>(R.id.btnChartBack)!!.performClick()
        // Closing it removes the fragment entirely.
        await("the what's-allowed screen closed") { fastic.supportFragmentManager.find { it is WhatsAllowedFragment } == null }
        // A count of 0 means closing also popped any back-stack entry that opening pushed.
        assertEquals(0, fastic.supportFragmentManager.backStackEntryCount)
    }

    /** The fast's live notification as the notification manager shows it; null once it is gone. */
    private fun liveNotification() = shadowOf(ApplicationProvider.getApplicationContext<DraletoApplication>()
        .getSystemService(NotificationManager::class.java)).getNotification(FastingLiveNotification.NOTIFICATION_ID)

    /** The fasting screen that [started] opens: its fast button stores a fast among the user's fasts. */
    private fun fastStoredFrom(started: Intent?, uid: String): Pair<FasticMainFragment, CollectionReference> {
        // Fails at once if the captured Intent is null or is not meant for the fasting screen.
        assertEquals(FasticActivity::class.java.name, started!!.component!!.className)
        val fastic = Robolectric.buildActivity(FasticActivity::class.java, started).setup().get()
        val host = fastic.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        await("the fasting screen") { (host.childFragmentManager.primaryNavigationFragment as? FasticMainFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as FasticMainFragment
        screen.binding!!.fastButton.performClick()
        val fasts = FirebaseFirestore.getInstance().collection("Usuarios").document(uid).collection("fasts")
        // The wait ends only when exactly one fast document exists and the screen holds its fast,
        // so callers may read both at once.
        await("the fast stored") { runBlocking { fasts.get().await().size() == 1 } && screen.fast != null }
        return screen to fasts
    }
}
