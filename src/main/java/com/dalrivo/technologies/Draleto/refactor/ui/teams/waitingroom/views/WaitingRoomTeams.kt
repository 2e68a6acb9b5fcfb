/*
 * Fragment that lists waiting-room teams in a RecyclerView and lets the user filter them by goal
 * or join a team by code. Its view models are scoped to the host activity, so the team list held
 * in TeamViewModel outlives this fragment's view and is fetched again only when it is null or
 * empty. onViewCreated builds the adapter, setupViews may start the fetch, and setupObservers
 * feeds each emitted list into the adapter and hides the spinner. Filtering, joining and joining
 * by code each observe a LiveData whose emission clears its own progress bar.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views

import ui.multiAdapter.MixedListAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.FilterWaitingRoomTeamsRequest
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlanBinding
import app.ui.compose2.ScreenObserver
import app.pushnotification.sheet.HomeViewModel
import listeners.TeamsListener
import teamchat.TeamChatViewModel
import viewutils.isNetworkAvailable
import viewutils.setProgress
import teams.TeamViewModel

@AndroidEntryPoint
class WaitingRoomTeams : BaseFragment(), TeamsListener {


    /**
     * Nullable binding set in onCreateView; every use below unwraps it with !!, so those calls
     * must run while the view exists.
     */
    var binding: PlanBinding? = null
    /**
     * Assigned only inside onViewCreated when a user is present; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvWaitingRoomTeamsAdapter: MixedListAdapter

    /** The adapter of the waiting room's list (set up in onViewCreated), for the list's observers. */
    val waitingRoomTeamsAdapter: MixedListAdapter
        get() = rvWaitingRoomTeamsAdapter
    private val teamsViewModel: TeamChatViewModel by activityViewModels()
    internal val waitingRoomViewModel: TeamViewModel by activityViewModels()
    private val searchviewModel: HomeViewModel by activityViewModels()
    /**
     * A new dialog instance is created each time showFilterDialog runs.
     */
    private lateinit var dialogTeamsInterest: TeamsInterestFragment

    private var isFirstLoad = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored before its root is returned so onViewCreated and later callbacks
        // can reach the views.
        val view =
            PlanBinding.inflate(inflater, container, false).apply {
                binding = this
            }

        return view.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bar insets so the list is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // With no user, nothing below runs: the adapter stays unassigned and no observers are
        // registered.
        mUserViewModel?.let { user ->

            teamsViewModel.serverConnection = false
            // Marks the chat server as disconnected and stops both socket-receiving jobs before
            // the waiting room is shown.
            teamsViewModel.receptorChatSocketJob?.cancel()
            teamsViewModel.receptorMsgSocketJob?.cancel()

            rvWaitingRoomTeamsAdapter = MixedListAdapter(binding!!.root.context, this@WaitingRoomTeams, user)

            binding!!.rvWaitingRoomTeams.apply {
                layoutManager = LinearLayoutManager(binding!!.root.context)
                adapter = rvWaitingRoomTeamsAdapter
            }
            rvWaitingRoomTeamsAdapter.setItemsWithHeader(mutableListOf())
            // setupViews shows the spinner and may start a fetch before setupObservers registers;
            // LiveData hands its latest value to a new active observer, so that result still
            // reaches the adapter.
            setupViews()
            isFirstLoad = false
            setupObservers()

            println("openview waitingroom ${arguments?.getString("openView", "") ?: ""}")

            // Opens the screen requested through the "openView" argument, then clears it
            if (arguments?.getString("openView", "") ?: "" != "") {
                if (arguments?.getString("openView", "") ?: "" == "waitingRooms") {
                } else if (arguments?.getString("openView", "") ?: "" == "createTeam") {
                    println("openview createTeam")
                    loadWaitingRoomTeams()
                } else if (arguments?.getString("openView", "") ?: "" == "filterWaitingRooms") {
                    showFilterDialog()
                } else if (arguments?.getString("openView", "") ?: "" == "joinTeamWithCode") {
                    showJoinCodeDialog()
                }
                // The fragment keeps its arguments Bundle, so clearing the value stops the same
                // dialog or load from running again when the view is recreated.
                arguments?.putString("openView", "")
            }
        }
    }

    companion object {
        /**
         * Static, taking the fragment explicitly; it needs that fragment's binding and a non-null
         * mUserViewModel, or the !! calls throw.
         */
        @JvmStatic
        fun applyFilters(
            planFragment: WaitingRoomTeams,
            objectives: List<String>,
        ) {
            println("APPLY FILTERS SEARCH BY OBJECTIVE FALSE")
            // The request carries the objective values as strings, two false flags, the forbidden
            // keywords, the user and the view model's token.
            val body: FilterWaitingRoomTeamsRequest =
                FilterWaitingRoomTeamsRequest(
                    objectives,
                    false,
                    false,
                    planFragment.mForbiddenKeywords,
                    planFragment.mUserViewModel!!,
                    planFragment.getWaitingRoomViewModel().getToken(),
                )
            planFragment.binding!!.progressLoading.setProgress(true)
            val result = planFragment.getWaitingRoomViewModel().filterWaitingRoomTeams(body)
            // Observed only to hide the spinner once the result emits.
            result.observe(planFragment.viewLifecycleOwner) {
                planFragment.binding!!.progressLoading.setProgress(false)
            }
        }
    }

    private fun loadWaitingRoomTeams() {
        // Observed only to hide the spinner that setupViews turned on; the emitted value is not
        // used here.
        val result = getWaitingRoomViewModel().getCreateTeamData()
        result.observe(viewLifecycleOwner) {
            binding!!.progressLoading.setProgress(false)
        }
    }

    fun showFilterDialog() {
        val args = Bundle()
        args.putBoolean("dialogFilter", true)

        // The empty Bundle set here is replaced on the next statement by args, which carries
        // dialogFilter set to true.
        dialogTeamsInterest =
            TeamsInterestFragment(this).apply {
                arguments = Bundle()
            }
        dialogTeamsInterest.arguments =
            args.apply {
                putBoolean("dialogFilter", true)
            }

        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        dialogTeamsInterest.show(childFragmentManager, "tagDialogEditFilterOptions")
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        // Each emission replaces the adapter's items with a mutable copy of the list and hides the
        // spinner.
        getWaitingRoomViewModel().waitingRoomTeams.observe(viewLifecycleOwner) {
            rvWaitingRoomTeamsAdapter.setItemsWithHeader(it.toMutableList())
            binding!!.progressLoading.setProgress(false)
        }

        // The failure callback also hides the spinner, so a failed request does not leave it
        // showing.
        setupFailureObserver(getWaitingRoomViewModel()) {
            binding!!.progressLoading.setProgress(false)
        }
    }

    override fun setupViews() {
        binding!!.progressLoading.setProgress(true)

        // Fetches only when nothing is cached. Example: value null → fetch; empty list → fetch; a
        // list of 3 teams → no fetch, and the observer replays those 3 and hides the spinner.
        if (getWaitingRoomViewModel().waitingRoomTeams.value == null ||
            getWaitingRoomViewModel().waitingRoomTeams.value?.isEmpty() == true
        ) {
            getWaitingRoomViewModel().fetchWaitingRoomTeams()
        }
    }

    private fun getWaitingRoomViewModel(): TeamViewModel = waitingRoomViewModel

    override fun joinTeam(
        teamId: String,
        progressBar: ProgressBar,
        onTeamJoined: () -> Unit,
    ) {
        // The row's own progress bar shows first and is hidden right away when there is no
        // network.
        progressBar.setProgress(true)
        if (isNetworkAvailable(this, this)) {
            // Like onViewCreated it marks the chat server disconnected, but here only the chat
            // socket job is cancelled, not the message job.
            teamsViewModel.serverConnection = false
            teamsViewModel.receptorChatSocketJob?.cancel()
            // The join result goes to ScreenObserver together with the row's progress bar and
            // onTeamJoined.
            getWaitingRoomViewModel().joinTeam(teamId, mUserViewModel!!).observe(viewLifecycleOwner, ScreenObserver(progressBar, this, onTeamJoined, 5))
        } else {
            progressBar.setProgress(false)
        }
    }

    /** The filter dialog's choice: the waiting room shows the teams of the chosen goals. */
    override fun onInterestsSelected(foods: List<Int>, activities: List<Int>, objectives: List<Int>) {
        // Only objectives are used; foods and activities are dropped, and each Int becomes its
        // decimal string, e.g. [3, 12] → ["3", "12"].
        applyFilters(this, objectives.map { it.toString() })
    }

    fun showJoinCodeDialog() {
        // Builds a plain Dialog from dialog_join_code_team_chat with no title bar and a
        // transparent window background, so only the layout's own shapes show.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_join_code_team_chat)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        // Each view is looked up with !!, so the layout must contain all four IDs or opening the
        // dialog throws.
        val btnJoinTeamWithCode = dialog.findViewById<Button>(R.id.btnJoinTeamWithCode)!!
        val btnCancelCodeTeam = dialog.findViewById<TextView>(R.id.btnCancelCodeTeam)!!
        val editTextCode = dialog.findViewById<EditText>(R.id.editTextCode)!!
        val progressTeamsGetByCode = dialog.findViewById<ProgressBar>(R.id.progressTeamsGetByCode)!!
        progressTeamsGetByCode.setProgress(false)

        btnCancelCodeTeam.setOnClickListener {
            dialog.dismiss()
        }

        btnJoinTeamWithCode.setOnClickListener {
            val code = editTextCode.text.toString()
            // An empty code sends no request and returns focus to the field; otherwise the spinner
            // shows until getTeamByCode emits, and the dialog then closes whatever the result.
            if (code.isNotEmpty()) {
                progressTeamsGetByCode.setProgress(true)
                // Observed with the fragment's view lifecycle, not the dialog's, so this observer
                // stays registered after the dialog is dismissed.
                getWaitingRoomViewModel().getTeamByCode(code, mForbiddenKeywords).observe(viewLifecycleOwner) {
                    progressTeamsGetByCode.setProgress(false)
                    dialog.dismiss()
                }
            } else {
                editTextCode.requestFocus()
            }
        }
    }
}
