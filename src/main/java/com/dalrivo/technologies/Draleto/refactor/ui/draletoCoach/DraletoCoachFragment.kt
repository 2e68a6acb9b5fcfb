/*
 * Hosts the coach's Compose UI inside the coach activity and shares its activity-scoped view
 * models, so both read the same chat state. onViewCreated runs setupViews and then setupObservers.
 * setupViews copies the chat source into CoachViewModel, starts data refresh and sync, logs a
 * "coachChatOpen" event and sets the Compose content. setupObservers launches collectors on the
 * view model's flows and hands each event to a handler along with this fragment's manager,
 * launcher or the fragment itself. Intent arguments are read lazily from the host activity's
 * intent, and N0/P0 expose idChat and coachArgs as plain fields.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import chat.ChatSource
import chat.ChatSubSource

import app.coach.BaseCoachFragment
import app.coach.CoachViewModel

import com.google.gson.Gson
import app.binding.FragmentCoachBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest

import app.database.DatabaseViewModel

import app.helpers.AppHelpers

import app.pushnotification.sheet.HomeViewModel

import kotlinx.coroutines.launch

import app.paywall2.PaywallViewModel

import app.planner2.PlannerViewModel

import javax.inject.Inject

class DraletoCoachFragment : BaseCoachFragment(){
    /**
     * Set in onCreateView; binding throws if it is read before then.
     */
    private var _binding: FragmentCoachBinding? = null

    @Inject
    lateinit var draletoCoachSharedDataRepository:DraletoCoachSharedDataRepository
    val binding get() = _binding!!
     private var completeData:Long? = null

    /**
     * Activity-scoped view models, so this fragment shares state with the host DraletoCoachActivity.
     */
    val coachViewModel by activityViewModels<CoachViewModel>()
    val  plannerViewModel by activityViewModels<PlannerViewModel>()

    /** The chat created for the host activity's create-and-reply request; handed back as its result (CoachEventCollector). */
    var idChat: Long?
        get() = N0
        set(value) { N0 = value }

    /** The coach's view model, as the compiled compose lambda reads it (CoachComposeLambda). */
    fun getViewModel(): CoachViewModel = coachViewModel

    /** idChat under the name the compiled frames read (CoachFragmentContinuation). */
    @JvmField
    var N0: Long? = null

    /** The lazy of coachArgs, as the compiled frames read it (CoachFragmentContinuation). */
    @JvmField
    val P0: Lazy<CreateChatAndReplyRequest?> = lazy { coachArgs }
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val paywallViewModel by activityViewModels<PaywallViewModel>()
    private val databaseViewModel by activityViewModels<DatabaseViewModel>()

    private val gson by lazy { Gson() }

    /**
     * Reads the host activity's intent on first access and caches it; requireActivity throws if
     * the fragment is not attached at that moment.
     */
    val coachArgs
            by lazy {
                requireActivity().intent.getSerializableExtra(EXTRA_FETCH_INSIGHT) as? CreateChatAndReplyRequest
            }
    val forYouArgs
            by lazy {
                requireActivity().intent.getSerializableExtra(EXTRA_SEND_PROMPT_FOR_YOU) as? CreateChatAndReplyRequest
            }

    val chatSourceArg
            by lazyIntent(EXTRA_CHAT_SOURCE, ChatSource::class.java)

    val chatSubSourceArg
            by lazyIntent(EXTRA_CHAT_SUB_SOURCE, ChatSubSource::class.java)

    val chatIdArg
            by lazyIntent(EXTRA_CHAT_ID, java.lang.Long::class.java)

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires; its result is ignored.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The launcher the coach opens the onboarding with (redoing the diet); its answer needs no handling. */
    val onBoardingLauncher get() = activityLauncher


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container, using an inflater built from this fragment's
        // context.
        _binding = FragmentCoachBinding.inflate(LayoutInflater.from(requireContext()))
        System.out.println("FITIACAOCH onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        System.out.println("FITIACAOCH _onViewCreated")
        val processed = savedInstanceState?.getBoolean("EXTRA_PROCESSED_KEY", false) ?: false

        // setupViews must run first, because it sets coachViewModel.source, which setupObservers
        // checks against "central".
        setupViews()
        setupObservers()
    }

    override fun setupListeners() {

    }
    override fun setupObservers() {
        val supportFragmentManager = this.parentFragmentManager
        val context = requireContext()
        // Only the "central" source reloads chats, once per emission; the emitted value itself is
        // not used.
        if(coachViewModel.source == "central") {
            lifecycleScope.launch {
                coachViewModel.reloadChatFlow.collect { value ->
                    coachViewModel.loadChats()
                }
            }
        }

        lifecycleScope.launch {
            // Each result is processed with the current user, which may still be null if
            // userLiveData has not loaded.
            coachViewModel.chatResultFlow.collect { value ->
                coachViewModel.processPendingEvaluationResult(value, homeViewModel.userLiveData.value)
            }
        }
        lifecycleScope.launch {
            coachViewModel.fragmentEventsFlow.collect { value ->
                value.handleFragmentEvent(supportFragmentManager)
            }
        }
        lifecycleScope.launch { coachViewModel.popPopUpEvents.collect { value -> value.handlePopupEvent(this@DraletoCoachFragment) } }
        // Tied to viewLifecycleOwner, so it stops when the view is destroyed, whereas the
        // collectors run in the fragment's lifecycleScope.
        plannerViewModel.planRecordLive.observe(viewLifecycleOwner) {
            coachViewModel.setPlanRecord(it)
        }

        lifecycleScope.launch {
            // The context captured at setup time is reused for every action.
            coachViewModel.actionsChannel.collect { action ->
                action.handleAction(activityLauncher, context, supportFragmentManager, this@DraletoCoachFragment)


            }
        }


        lifecycleScope.launch {
            repeatOnStartedBlock(this)
        }
    }


    override fun setupViews() {
        // A null source leaves the view model's source unchanged.
        chatSourceArg?.let {
            coachViewModel.source = it.key
        }

        chatSubSourceArg?.let {
        }

        databaseViewModel.refreshAllData()

        coachViewModel.listenToLetterStateFlow()
        coachViewModel.launchSync()

        homeViewModel.fetchSubscription("coachChatOpen")
        // Only keys with a value are added; for example, with no sub source the bundle holds only
        // "source".
        val bundle = Bundle().apply {
            chatSourceArg?.let {
                putString("source", it.key)
            }
            chatSubSourceArg?.let {
                putString("subSource", it.key)
            }
        }
            // logEvent runs only if logAndGetAnalytics returns a non-null analytics object.
            AppHelpers.logAndGetAnalytics(
                " ======= logging coachChatOpen ",
                bundle,
                "  ==========",
                "LogEvent",
                coachViewModel.analytics
            )?.logEvent("coachChatOpen", bundle)
        binding.composeView.apply {
            // Built once per setupViews call and shared by the whole navigation graph, which
            // starts from params.currentDestination.
            val params = ComposeParams(this@DraletoCoachFragment, homeViewModel, plannerViewModel)
            setContent {
                AppTheme(mode =  THEME.CALL){
                    CoachComposeNavigationGraph(
                        params = params,
                        destination = DestinationBackground(params.currentDestination)
                    )
                }
            }
        }
    }

}
