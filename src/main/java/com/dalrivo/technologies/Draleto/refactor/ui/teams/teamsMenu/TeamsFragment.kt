/*
 * Shows the team dashboard list for the current team and user, tracks how long the screen is
 * visible, and opens team chat or team details only while navigation is on the dashboard
 * destination. onViewCreated calls setupObservers when core data is available. setupObservers
 * builds the list at once if the team is already loaded, and otherwise shows the loading layout
 * until observers react. setupViews fixes the reference date inside the current challenge,
 * installs the adapter and back handler, and fetches pending requests and chat messages when they
 * are empty. onResume stamps a start time, onStop adds the visible interval, and onDestroy reports
 * the total in seconds.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

import app.exerciselevel.ResultObserver
import app.binding.PlanBinding
import dates.DateUtils
import extensions.auditObserve
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import app.pushnotification.sheet.HomeViewModel
import insets.CarouselAdapter
import app.recipes.coroutines.LiveDataObserver
import unnamed.LogFormatter
import app.paywall2.BackPressCallback
import app.data.preferences.AppPreferences
import teamchat.TeamChatViewModel
import teams.TeamViewModel
import teamadapter.OptionClickListener
import teamsmenu.ChartLayout
import teamsmenu.LazyFactory
import teamsmenu.TeamObserver

import java.util.Date
import kotlin.math.roundToInt

class TeamsFragment : ChartLayout() {

    /**
     * Assigned in onCreateView; setupObservers and setupViews dereference it with !!, so they must
     * run after the view is inflated.
     */
    var binding: PlanBinding? = null
    /**
     * The view models are activity-scoped, so every fragment in the hosting activity shares these
     * instances.
     */
    val teamViewModel: TeamViewModel by activityViewModels()
    val teamsMenuViewModel: TeamChatViewModel by activityViewModels()
    private val userViewModel: HomeViewModel by activityViewModels()
    var adapter: OptionClickListener? = null
    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mLimitDate: Date
    var lastResumeTime: Long? = null
    /**
     * Milliseconds of visible time, summed over every resume-to-stop interval.
     */
    var elapsedTime: Long = 0
    /**
     * Turned on in setupViews, so the screen view is logged only on resumes after the list has
     * been built once.
     */
    var shouldTrackAnalytics = false

    /**
     * Evaluated once, on first access in setupBackPressHandler.
     */
    private val backPressEnabled: Boolean by lazy(LazyFactory(this, 0))
    /**
     * Both getters throw if the LiveData has no value yet, so call them only once the team and
     * user are loaded.
     */
    fun getTeam(): Team = teamViewModel.team.value!!
    fun getUser(): User = userViewModel.user.value!!

    fun getOpenView(): String {
        // Yields an empty string when there are no arguments or no "openView" entry.
        return arguments?.getString("openView", "") ?: ""
    }

    fun navigateToTeamChat() {
        // The unread count is reset even when the navigation below does not happen.
        teamsMenuViewModel.unreadCount.value = 0

        if (ViewUtils.isFragmentActive(this, this))
            // A null destination compares as "null" and never matches, so navigation happens only
            // from the dashboard; this avoids navigating twice after leaving it.
            if (findNavController()
                    .currentDestination?.id.toString() == R.id.teamMainDashboard.toString()
            ) {
                LogFormatter.navigate(
                    R.id.action_teamMainDashboard_to_listFriendsFragment,
                    findNavController()
                )
            }
    }

    fun navigateToTeamDetails() {
        if (findNavController()
                .currentDestination?.id.toString() == R.id.teamMainDashboard.toString()
        ) {
            findNavController().navigate(
                R.id.action_teamMainDashboard_to_TeamsDetailsFragment,
                null,
                null
            )
        }
    }

    fun setupBackPressHandler() {
        // Both lists are read with !!, so this throws if either LiveData has no value yet.
        if (teamsMenuViewModel.chatMessages.value!!.isEmpty()) {
        }
        if (teamsMenuViewModel.pendingRequests.value!!.isEmpty()) {
            teamsMenuViewModel.fetchPendingRequests()
        }
        if (backPressEnabled) {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this, 7))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // getBoolean returns false when the key is missing, so only an explicit true, seen while
        // on the dashboard, opens chat.
        arguments?.getBoolean("ARGS_GO_TO_TEAM_CHAT")?.let { goToTeamChat ->
            if (findNavController().currentDestination?.id.toString() == R.id.teamMainDashboard.toString() && goToTeamChat) {
                teamsMenuViewModel.unreadCount.value =0
                // Clearing the arguments stops a later onCreate with the same bundle from opening
                // chat again.
                arguments?.clear()
                LogFormatter.navigate(
                    R.id.action_teamMainDashboard_to_listFriendsFragment,
                    findNavController()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = PlanBinding.inflate(inflater, group, false)
        val root = binding!!.root
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("mElapseTime", elapsedTime.toString())
        val elapsed = elapsedTime
        if (elapsed > 0L) {
            // For example, 12,600 ms becomes 12.6f, which rounds to 13 seconds; nothing is
            // registered when no time was counted.
            val seconds = (elapsed / 1000.0f).roundToInt()
            ViewUtils.logDebug(this, seconds.toString(), " SEGUNDOS")
            teamViewModel.registerTimeSpent(seconds)
        }
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.setBottomNavigationVisible(this, true)
        lastResumeTime = System.currentTimeMillis()
        if (shouldTrackAnalytics) {
            draletoAnalyticsManager.logScreenView("TeamsMainViewController", "TeamsMainViewController")
        }
    }

    override fun onStart() {
        super.onStart()
        teamViewModel.refreshTeam()
    }

    override fun onStop() {
        super.onStop()
        // Add the time spent on screen since the last resume
        if (lastResumeTime != null) {
            val previousElapsed = elapsedTime
            // For example, resumed at 1,000, stopped at 6,000, with 2,000 already counted, gives
            // 7,000 ms.
            elapsedTime = System.currentTimeMillis() - (lastResumeTime ?: 0L) + previousElapsed
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // When core data is unavailable, no observers, list or badge changes are set up.
        if (isCoreDataAvailableToInit()) {
            setupObservers()
            val menuActivity = activity as? MenuActivity
            if (menuActivity != null) {
                // Clear the teams badge in the bottom navigation and remember that teams was opened
                try {
                    val badge = menuActivity.binding.bottomNavigationView.getBadge(2131364902)
                    if (badge != null) {
                        badge.setVisible(false)
                        badge.clearNumber()
                    }
                    (menuActivity.menuSharedViewModel.repository.localDataSource.preferences as AppPreferences)
                        .sharedPreferences.edit().putBoolean("HAS_TEAMS_BEEN_OPENED", true).apply()
                } catch (e: Exception) {
                    println(e)
                }
            }
        }
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        teamViewModel.teamResult.auditObserve(viewLifecycleOwner, ResultObserver(23))

        // With no team yet, the list stays hidden behind the loading layout until an observer
        // supplies data.
        if (teamViewModel.team.value != null) {
            setupViews()
        } else {
            ViewUtils.changeVisibility(binding!!.loadingLayout, true)
            ViewUtils.changeVisibility(binding!!.recyclerView, false)
        }

        // These three observers all route to TeamObserver on this fragment with selectors 0, 1 and
        // 2; they are tied to the view lifecycle, so they stop when the view is destroyed.
        teamsMenuViewModel.unreadMessages.observe(
            viewLifecycleOwner,
            LiveDataObserver(TeamObserver(this, 0), 18)
        )

        // fetchTeamData() is called on each setupObservers, and the LiveData it returns is
        // observed here.
        teamViewModel.fetchTeamData().observe(
            viewLifecycleOwner,
            LiveDataObserver(TeamObserver(this, 1), 18)
        )

        teamsMenuViewModel.teamNotifications.observe(
            viewLifecycleOwner,
            LiveDataObserver(TeamObserver(this, 2), 18)
        )
    }


    override fun setupViews() {

        val binding = binding!!

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CarouselAdapter(this, 1))
        // Screen views are logged from the next onResume onward.
        shouldTrackAnalytics = true

        // Keep the reference date within the current challenge's start and end
        mLimitDate = if (Date().compareTo(DateUtils.endOfDay(getTeam().currentChallenge.endDate)) > 0) {
            DateUtils.endOfDay(getTeam().currentChallenge.endDate)
        } else if (Date().compareTo(DateUtils.startOfDay(getTeam().currentChallenge.startDate)) < 0) {
            DateUtils.startOfDay(getTeam().currentChallenge.startDate)
        } else {
            Date()
        }

        val list = Team.fetchTeamHomeAdapterList(getTeam())
        val team = getTeam()
        val user = getUser()
        val context = requireContext()
        // The fragment is passed in two positions, and both view models are passed too, so adapter
        // rows can act on them.
        adapter = OptionClickListener(
            list,
            team,
            user,
            context,
            mLimitDate,
            this,
            teamViewModel,
            teamsMenuViewModel,
            this
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ViewUtils.changeVisibility(binding.recyclerView, true)

        setupBackPressHandler()

        // Null-safe here, so a missing value skips the fetch instead of throwing.
        val pendingRequests = teamsMenuViewModel.pendingRequests.value
        if (pendingRequests != null && pendingRequests.isEmpty()) {
            teamsMenuViewModel.fetchPendingRequests()
        }
        val chatMessages = teamsMenuViewModel.chatMessages.value
        // && binds tighter than ||, so messages are fetched when the loaded list is empty or when
        // chatMessagesLoaded is false, even if the value is null.
        if (chatMessages != null && chatMessages.isEmpty() || !teamsMenuViewModel.chatMessagesLoaded) {
            teamsMenuViewModel.fetchChatMessages()
        }
    }

    companion object {
        /**
         * The answer to a message sent to the team from the dashboard (SwitchingClickListener kind
         * 11): a sent message is confirmed, as the member profile confirms its own; a failure is
         * told.
         */
        fun handleMessageResponse(response: Response<*>, fragment: TeamsFragment) {
            // Any response other than Success shows the unknown-error text.
            val message = if (response is Response.Success<*>) fragment.getString(2132019643)
            else fragment.getString(R.string.snackbar_Unknown_error_alert)
            ViewUtils.showMessage(fragment, message)
        }
    }
}
