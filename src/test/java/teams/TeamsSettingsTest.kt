package teams

import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification.TeamNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import ui.multiAdapter.TeamHolder
import java.util.Date
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import android.app.Dialog
import android.widget.Button
import android.widget.EditText
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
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

    /**
     * The open view "teamNotifications" shows a member's notification settings (the signed-in user on a team);
     * answers the screen and whether the member's chat notifications are stored on.
     */
    private fun openNotificationSettings(): Pair<TeamNotificationFragment, () -> Boolean?> {
        day.open()
        val teams = component.createTeamFacade()
        val id = (onIo { teams.services.createTeam(mapOf("name" to "Avisos")) } as Response.Success).data
        onIo { teams.joinTeam(id, mapOf("name" to "Ana", "country" to "US")) }
        day.menu.menuSharedViewModel.openView("teamNotifications")
        val shown: () -> TeamNotificationFragment? = { day.find { it is TeamNotificationFragment && it.view != null } as TeamNotificationFragment? }
        day.await("the notification settings") { shown() != null }
        return shown()!! to { (onIo { teams.fetchTeamMembers(id) } as Response.Success).data.single().notificationsPreferences?.isChatNotificationEnabled }
    }

    /** Turning the chat off in a member's notification settings is stored in the member's document. */
    @Test
    fun theTeamChatsNotificationsTurnedOffAreStoredForTheMember() {
        val (settings, chatEnabled) = openNotificationSettings()
        val chat = settings.binding!!.chatSwitch
        assertTrue(chat.isChecked)
        chat.performClick()
        day.await("the member's chat notifications stored off") { chatEnabled() == false }
    }

    /** The settings' mute row asks to mute the team chat; confirming stores the member's chat notifications off. */
    @Test
    fun theMuteRowConfirmedStoresTheMembersChatMuted() {
        val (settings, chatEnabled) = openNotificationSettings()
        val row = settings.binding!!.chatMuteRow as android.view.ViewGroup
        assertEquals("Mute the team chat", (row.getChildAt(0) as android.widget.TextView).text.toString())
        assertTrue(row.isShown)
        row.performClick()
        day.await("the mute question") { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        day.await("the member's chat stored muted") { chatEnabled() == false }
    }

    /**
     * The open view "filterWaitingRooms" opens the waiting room's interests filter for a user with no team, which
     * lists the server's interests: the chosen food is kept in the user's document and the waiting room lists the
     * public teams of the chosen goal.
     */
    @Test
    fun theWaitingRoomsInterestsFilterKeepsTheChoiceAndListsTheTeamsOfTheChosenGoal() {
        day.open()
        val user = UserSession.currentUser!!
        // The user's document on the server, as the sign-up left it.
        onIo { FirebaseFirestore.getInstance().collection("Usuarios").document(user.userID).set(hashMapOf("nombre" to "Ana")).await() }
        // The interests the server holds, and two public teams of the user's language, one per goal.
        for ((uid, name) in listOf("OBJECTIVE0" to "Perder peso", "OBJECTIVE1" to "Ganar peso", "FOOD3" to "Vegana", "ACTIVITIY2" to "Correr")) onIo {
            FirebaseFirestore.getInstance().collection("Intereses").document(uid)
                .set(hashMapOf("name" to name, "orderNumber" to uid.last().digitToInt(), "status" to 1, "score" to 0)).await()
        }
        val teams = component.createTeamFacade()
        for ((name, goal) in listOf("Bajar" to 0, "Subir" to 1)) onIo {
            val id = (teams.services.createTeam(mapOf("nombreGrupo" to name, "isPublic" to true, "language" to "EN")) as Response.Success).data
            teams.services.saveChallenge(id, mapOf("retoID" to 1, "fechaInicio" to Date(), "fechaFin" to Date(), "objetivo" to goal))
        }
        day.menu.menuSharedViewModel.openView("filterWaitingRooms")
        val filter = { day.find { it is TeamsInterestFragment && it.view != null } as TeamsInterestFragment? }
        day.await("the filter lists the server's goals and foods") {
            filter()?.binding?.let { it.objectivesList.childCount == 2 && it.foodList.childCount == 1 } == true
        }
        val binding = filter()!!.binding!!
        binding.objectivesList.getChildAt(1).performClick()
        binding.foodList.getChildAt(0).performClick()
        binding.actionButton.performClick()
        val room = day.find { it is WaitingRoomTeams } as WaitingRoomTeams
        val rows = room.binding!!.rvWaitingRoomTeams
        day.await("the waiting room lists one team") { filter() == null && rows.adapter!!.itemCount == 2 && rows.childCount == 2 }
        assertEquals("Subir", (rows.findViewHolderForAdapterPosition(1) as TeamHolder).item.first.name)
        val stored = onIo { component.createUserServices().fetchUserDocument(user.userID) } as Response.Success
        assertEquals(listOf(3L), (stored.data.get("interestsFoods") as List<*>).map { (it as Number).toLong() })
    }

    /**
     * The open view "joinTeamWithCode" asks a user with no team for a team's code: the private team it names is
     * listed in the waiting room, and its row joins the user to it (a member on the team's document), on to its dashboard.
     */
    @Test
    fun aPrivateTeamFoundByItsCodeIsListedAndItsRowJoinsIt() {
        day.open()
        val teams = component.createTeamFacade()
        val id = (onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Secreto", "isPublic" to false, "code" to "K7Q2")) } as Response.Success).data
        day.menu.menuSharedViewModel.openView("joinTeamWithCode")
        day.await("the code dialog") { (ShadowDialog.getLatestDialog() as? Dialog)?.findViewById<EditText>(R.id.editTextCode) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextCode)!!.setText("K7Q2")
        dialog.findViewById<Button>(R.id.btnJoinTeamWithCode)!!.performClick()
        val rows = (day.find { it is WaitingRoomTeams } as WaitingRoomTeams).binding!!.rvWaitingRoomTeams
        day.await("the team of the code is listed") { !dialog.isShowing && rows.childCount == 2 }
        assertEquals("Secreto", (rows.findViewHolderForAdapterPosition(1) as TeamHolder).item.first.name)
        (rows.findViewHolderForAdapterPosition(1) as TeamHolder).binding.membersText.performClick()
        day.await("the joined team's dashboard") { day.find { it is TeamsFragment && it.view != null } != null }
        assertEquals(listOf("Ana"), (onIo { teams.fetchTeamMembers(id) } as Response.Success).data.map { it.name })
    }

    /** A team found by its code joins the waiting room's list, first: the public team listed before stays listed. */
    @Test
    fun aTeamFoundByItsCodeJoinsThePublicTeamsListed() {
        day.open()
        val teams = component.createTeamFacade()
        onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Abierto", "isPublic" to true, "language" to "EN")) }
        onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Secreto", "isPublic" to false, "code" to "K7Q2")) }
        day.menu.menuSharedViewModel.openView("joinTeamWithCode")
        day.await("the code dialog") { (ShadowDialog.getLatestDialog() as? Dialog)?.findViewById<EditText>(R.id.editTextCode) != null }
        val rows = (day.find { it is WaitingRoomTeams } as WaitingRoomTeams).binding!!.rvWaitingRoomTeams
        day.await("the public team is listed") { rows.childCount == 2 }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextCode)!!.setText("K7Q2")
        dialog.findViewById<Button>(R.id.btnJoinTeamWithCode)!!.performClick()
        day.await("the team of the code is listed") { !dialog.isShowing && rows.adapter!!.itemCount == 3 }
        val names = (1..2).map { position ->
            rows.scrollToPosition(position)
            day.await("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
            (rows.findViewHolderForAdapterPosition(position) as TeamHolder).item.first.name
        }
        assertEquals(listOf("Secreto", "Abierto"), names)
    }

    /** A user with no team who opens the Teams tab sees the waiting room's public teams on the screen. */
    @Test
    fun theTeamsTabOfAUserWithNoTeamShowsTheWaitingRoomsTeams() {
        day.open()
        onIo { component.createTeamFacade().services.createTeam(mapOf("nombreGrupo" to "Abierto", "isPublic" to true, "language" to "EN")) }
        day.menu.binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
        val list = { (day.find { it is WaitingRoomTeams && it.view != null } as WaitingRoomTeams?)?.binding?.rvWaitingRoomTeams }
        day.await("the waiting room lists the team") { (list()?.childCount ?: 0) >= 2 }
        assertTrue(list()!!.getChildAt(1).let { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) })
        assertEquals("Join with a code", list()!!.getChildAt(0).findViewById<Button>(R.id.button_0f2e)!!.text.toString())
    }
}
