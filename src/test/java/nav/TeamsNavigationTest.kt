package nav

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.planner2.PlanFragment2
import app.planner2.PlanFragmentObserver2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamTextChatMessage
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat.TeamChatFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsNotification.TeamNotificationFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsResult.TeamsResultFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings.TeamsSettingsFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Rule
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import Fi.TeamMembersAdapter
import teamchat2.ChatAdapter
import teamchat2.TextOtherViewHolder
import testing.AppProcess
import testing.awaitMainScreen
import testing.find
import teams.TeamViewModel
import ui.multiAdapter.TeamButtonsHolder
import ui.multiAdapter.TeamHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The main screen's graph (res/xml/menu_navigation.xml) holds the screens the teams tab and the plan
 * navigate to: a signed-in member of a team opens the teams tab, and from its dashboard the team's
 * details and chat, the notification settings the plan asks for, or the results of an ended
 * challenge; a user with no team gets the waiting room, its filter and, once a team is joined, the
 * dashboard; a premium user opens the shopping list from the plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class TeamsNavigationTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val component by lazy {
        ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (the team screens load on the IO dispatcher). */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "never: $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /** Runs [call] on the IO dispatcher while the main looper runs (the Firestore replacement answers there). */
    private fun <T> onIo(call: suspend () -> T): T {
        val running = GlobalScope.async(Dispatchers.IO) { call() }
        while (!running.isCompleted) idle()
        return runBlocking { running.await() }
    }

    /** The main screen of a signed-in user (with today's day stored), on a team when [team] is given. */
    private fun mainScreen(premium: Boolean, team: String? = null, challengeEnd: Date? = null, language: String = "ES"): MenuActivity {
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("nav-$premium-$team").result.user!!.uid
        val today = Date()
        val user = User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, premium, today, language, "ES",
            Diet(today, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        )
        runBlocking {
            component.createUserLocalDataSource().saveUser(user)
            component.createDailyRecordRepository2().saveDailyRecord(
                DailyRecord(
                    dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(today, uid), registrationDate = today,
                    mealProgress = MealProgress(1800.0, 90.0, 200.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                    waterProgress = WaterProgress(totalNumberOfContainers = 8, consumedNumberOfContainers = 3),
                )
            )
        }
        if (team != null) {
            val teams = component.createTeamFacade()
            val id = (onIo { teams.services.createTeam(mapOf("name" to team)) } as Response.Success).data
            onIo { teams.joinTeam(id, mapOf("name" to user.name, "country" to "PE")) }
            if (challengeEnd != null) onIo {
                teams.services.saveChallenge(id, mapOf("retoID" to 1, "fechaInicio" to Date(0), "fechaFin" to challengeEnd, "objetivo" to 0))
            }
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await("the main screen has the user") { menu.menuSharedViewModel.userLiveData.value?.id == uid }
        awaitMainScreen(menu)
        return menu
    }

    private fun shown(menu: MenuActivity): Fragment? =
        (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens the teams tab of [menu] and waits for the screen [F] at [destination] to list [rows] rows. */
    private inline fun <reified F : Fragment> teamsTab(menu: MenuActivity, destination: Int, rows: Int, crossinline list: (F) -> RecyclerView?): F {
        menu.binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
        await("the teams tab lists $rows rows") { ((shown(menu) as? F)?.let(list)?.childCount ?: 0) >= rows }
        return (shown(menu) as F).also { assertEquals(destination, it.destinationId()) }
    }

    /** The teams tab of a team's member, its dashboard built from the team the server holds. */
    private fun teamsDashboard(): Pair<MenuActivity, RecyclerView> {
        val menu = mainScreen(premium = false, team = "Equipo")
        return menu to teamsTab<TeamsFragment>(menu, R.id.teamMainDashboard, 1) { it.binding?.recyclerView }.binding!!.recyclerView
    }

    private fun Fragment.destinationId() = findNavController().currentDestination?.id

    /** The teams tab of a user with no team while a public team waits for members (the list's header and the team). */
    private fun waitingRoom(): Pair<WaitingRoomTeams, RecyclerView> {
        val teams = component.createTeamFacade()
        onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Abierto", "isPublic" to true, "language" to "ES")) }
        val room = teamsTab<WaitingRoomTeams>(mainScreen(premium = false), R.id.waitingRoomTeams, 2) { it.binding?.rvWaitingRoomTeams }
        return room to room.binding!!.rvWaitingRoomTeams
    }

    @Test
    fun aUserWithNoTeamJoinsOneFromTheWaitingRoom() {
        val (room, rows) = waitingRoom()
        val menu = room.requireActivity() as MenuActivity
        // The device is online (the waiting room joins only then).
        val connectivity = menu.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        (rows.findViewHolderForAdapterPosition(1) as TeamHolder).binding.membersText.performClick()
        await("the joined team's dashboard shows") { shown(menu) is TeamsFragment }
        assertEquals(R.id.teamMainDashboard, shown(menu)!!.destinationId())
    }

    @Test
    fun anEnglishSpeakingUsersWaitingRoomListsTheTeamsInEnglish() {
        val teams = component.createTeamFacade()
        onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Open", "isPublic" to true, "language" to "EN")) }
        onIo { teams.services.createTeam(mapOf("nombreGrupo" to "Abierto", "isPublic" to true, "language" to "ES")) }
        val menu = mainScreen(premium = false, language = "EN")
        teamsTab<WaitingRoomTeams>(menu, R.id.waitingRoomTeams, 2) { it.binding?.rvWaitingRoomTeams }
        assertEquals(listOf("Open"), ViewModelProvider(menu)[TeamViewModel::class.java].waitingRoomTeams.value!!.map { it.first.name })
    }

    @Test
    fun theWaitingRoomsFilterOpensTheTeamsInterests() {
        val (room, rows) = waitingRoom()
        (rows.findViewHolderForAdapterPosition(0) as TeamButtonsHolder).binding.text.performClick()
        idle()
        assertTrue(room.childFragmentManager.findFragmentByTag("tagDialogEditFilterOptions") is TeamsInterestFragment)
    }

    @Test
    fun thePlanOpensTheTeamsNotificationSettings() {
        val menu = mainScreen(premium = false, team = "Avisos")
        // The day page is drawn first (its render posts the plan's start checks), as the user sees it before the tap.
        await("the day page shows today") { menu.supportFragmentManager.find { it is PlanFragment2 && it.isResumed && it.dailyRecord != null } != null }
        idle()
        // As the plan's open-view handler (PlanFragment2.handleOpenView) opens the teams tab for it.
        shown(menu)!!.findNavController().navigate(R.id.challengeRoot, Bundle().apply { putString("openView", "teamNotifications") })
        await("the notification settings show") { shown(menu) is TeamNotificationFragment }
        assertEquals(R.id.teamNotificationFragment, shown(menu)!!.destinationId())
        // The chat switch (on by default) tapped off is stored on the user's member document of the team.
        val switch = (shown(menu) as TeamNotificationFragment).binding!!.chatSwitch
        switch.performClick()
        val teamId = ViewModelProvider(menu)[TeamViewModel::class.java].teamID!!
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        await("the member's chat notifications are stored") {
            (onIo { component.createTeamFacade().services.fetchTeamMembers(teamId) } as? Response.Success)?.data
                ?.any { it["id"] == uid && it["chatNotificationsEnabled"] == false } == true
        }
    }

    @Test
    fun anEndedChallengeShowsTheResultsThenTheDashboard() {
        val menu = mainScreen(premium = false, team = "Fin", challengeEnd = Date(86_400_000L))
        menu.binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
        await("the results show") { shown(menu) is TeamsResultFragment }
        (shown(menu) as TeamsResultFragment).binding!!.viewAllButton.performClick()
        await("the dashboard lists the team") { ((shown(menu) as? TeamsFragment)?.binding?.recyclerView?.childCount ?: 0) > 0 }
        assertEquals(R.id.teamMainDashboard, shown(menu)!!.destinationId())
    }

    /** A results row reused for a member without a picture shows the default avatar, not the row's last photo. */
    @Test
    fun aResultsRowReboundForAMemberWithoutAPictureShowsTheDefaultAvatar() {
        val menu = mainScreen(premium = false, team = "Fotos", challengeEnd = Date(86_400_000L))
        menu.binding.bottomNavigationView.selectedItemId = R.id.challengeRoot
        await("the results show") { shown(menu) is TeamsResultFragment }
        val list = (shown(menu) as TeamsResultFragment).binding!!.membersList
        val adapter = list.adapter as TeamMembersAdapter
        val row = adapter.createViewHolder(list, 0)
        // The photo an earlier member's row left on it.
        row.picture.setImageDrawable(ColorDrawable(Color.RED))
        adapter.bindViewHolder(row, 0)
        assertEquals(R.drawable.avatarmember, shadowOf(row.picture.drawable).createdFromResId)
    }

    @Test
    fun theDashboardsTeamRowOpensTheTeamsDetails() {
        val (menu, rows) = teamsDashboard()
        rows.getChildAt(0).performClick()
        idle()
        assertTrue(shown(menu) is TeamsSettingsFragment)
        assertEquals(R.id.TeamsDetailsFragment, shown(menu)!!.destinationId())
    }

    @Test
    fun theDashboardsChatRowOpensTheTeamChat() {
        val (menu, rows) = teamsDashboard()
        rows.getChildAt(2).performClick()
        idle()
        assertTrue(shown(menu) is TeamChatFragment)
        assertEquals(R.id.listFriendsFragment, shown(menu)!!.destinationId())
        // A message typed and sent there is in the team's chat on the server.
        val chat = (shown(menu) as TeamChatFragment).binding!!
        chat.etMessage.setText("Hola equipo")
        chat.btnSend.performClick()
        val teams = component.createTeamFacade()
        await("the message is in the team's chat") {
            (onIo { teams.fetchChatMessages(null, 5) } as? Response.Success)?.data?.any { (it as? TeamTextChatMessage)?.body == "Hola equipo" } == true
        }
    }

    /** A chat row bound again for the message of someone no longer on the team shows that message, not the row's last one. */
    @Test
    fun aChatRowReboundForAFormerMembersMessageShowsThatMessage() {
        val (menu, rows) = teamsDashboard()
        rows.getChildAt(2).performClick()
        idle()
        val chat = shown(menu) as TeamChatFragment
        val member = Member("luis", "Luis", "PE", null, false)
        val adapter = ChatAdapter(chat.getCurrentMember()!!, chat.requireContext(), arrayListOf(
            TeamTextChatMessage("1", member.id, Date(), "Hola equipo"), TeamTextChatMessage("2", "former", Date(), "Chau equipo"),
        ), listOf(chat.getCurrentMember()!!, member)) {}
        val row = adapter.createViewHolder(chat.binding!!.chatRc, 201) as TextOtherViewHolder
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())
        assertTrue(texts(row.binding.actionsView).toString(), "Chau equipo" in texts(row.binding.actionsView))
        assertTrue("Hola equipo" !in texts(row.binding.actionsView))
    }

    @Test
    fun aPremiumUsersPlanOpensTheShoppingList() {
        val menu = mainScreen(premium = true)
        // The plan's "edit the shopping list" (PlanFragmentObserver2 kind 13) with the day shown.
        val plan = shown(menu) as PlanFragment
        PlanFragmentObserver2(plan, 13).onChanged(plan.mCurrentDailyRecordViewModel)
        await("the shopping list shows") { shown(menu) is ShoppingListFragment }
        // The plan opens the root, whose start is the list.
        assertEquals(R.id.shoppingListFragment, shown(menu)!!.destinationId())
    }
}
