package teams

import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification.TeamNotificationFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plan.SignedInDayPage
import testing.AppProcess
import testing.component

/** The teams screens the plan's open views lead to, and what their choices store on the Firestore replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class TeamsSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /** Runs [call] on the IO dispatcher while the main looper runs (the Firestore replacement answers there). */
    private fun <T> onIo(call: suspend () -> T): T {
        val running = GlobalScope.async(Dispatchers.IO) { call() }
        while (!running.isCompleted) shadowOf(android.os.Looper.getMainLooper()).idle()
        return runBlocking { running.await() }
    }

    /** The open view "teamNotifications" opens a member's notification settings; turning the chat off is stored in the member's document. */
    @Test
    fun theTeamChatsNotificationsTurnedOffAreStoredForTheMember() {
        day.open()
        // The signed-in user is on a team.
        val teams = component.createTeamFacade()
        val id = (onIo { teams.services.createTeam(mapOf("name" to "Avisos")) } as Response.Success).data
        onIo { teams.joinTeam(id, mapOf("name" to "Ana", "country" to "US")) }
        day.menu.menuSharedViewModel.openView("teamNotifications")
        val shown: () -> TeamNotificationFragment? = { day.find { it is TeamNotificationFragment && it.view != null } as TeamNotificationFragment? }
        day.await("the notification settings") { shown() != null }
        val chat = shown()!!.binding!!.chatSwitch
        assertTrue(chat.isChecked)
        chat.performClick()
        day.await("the member's chat notifications stored off") {
            (onIo { teams.fetchTeamMembers(id) } as Response.Success).data.single().notificationsPreferences?.isChatNotificationEnabled == false
        }
    }
}
