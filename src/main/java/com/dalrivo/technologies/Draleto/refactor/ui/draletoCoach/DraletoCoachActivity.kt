/*
 * Opens a coach chat screen and decides, once at creation, which chat to show or which first
 * message to send, using intent extras and the chat backup held in
 * DraletoCoachSharedDataRepository. onCreate tries its cases in a fixed order and runs only the
 * first that matches: open a given chat, reopen an existing "forYou" or "insights" chat, or send a
 * new for-you or insight request through CoachViewModel. The processed flag round-trips through
 * the saved instance state, and CoachViewModel.isStreaming is set after the choice; both gate
 * whether cases 3 and 4 send anything. The screenshot observer follows this activity's lifecycle,
 * and the planner shared pref is set only while the screen is started.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import chat.ChatSource

import app.coach.BaseCoachActivity
import app.coach.CoachViewModel
import app.coach.ScreenshotCaptureCallback
import app.coach.ScreenshotLifecycleObserver

import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.CoachAivityCentralBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ActionSource
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest

import app.database.DatabaseViewModel

import app.pushnotification.sheet.HomeViewModel

import app.paywall2.PaywallViewModel

import app.planner2.PlannerViewModel

import javax.inject.Inject

class DraletoCoachActivity : BaseCoachActivity() {
    /**
     * Restored in onCreate and written in onSaveInstanceState under "EXTRA_PROCESSED_KEY"; while
     * true, cases 3 and 4 send nothing.
     */
    private var processed = false

    @Inject
    lateinit var draletoCoachSharedDataRepository: DraletoCoachSharedDataRepository
    @Inject
    lateinit var bottomSheetStateManager: BottomSheetStateManager
    @Inject
    lateinit var screenshotCaptureCallback: ScreenshotCaptureCallback

    /**
     * Registered while the screen is started, on API 34 and later; see ScreenshotLifecycleObserver.
     */
    var screenCaptureCallback: android.app.Activity.ScreenCaptureCallback? = null
    /**
     * Activity-scoped, so DraletoCoachFragment's activityViewModels receives this same instance,
     * and it survives configuration changes.
     */
    val coachViewModel: CoachViewModel by viewModels()

    val plannerViewModel: PlannerViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val paywallViewModel: PaywallViewModel by viewModels()
    private val databaseViewModel: DatabaseViewModel by viewModels()

    /**
     * Launched screens' results are ignored.
     */
    private val chatLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    private val gson by lazy { Gson() }

    /**
     * as? gives null when the extra is missing or is not a CreateChatAndReplyRequest, which makes
     * case 4 fail its check.
     */
    private val insightRequest by lazy {
        @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_FETCH_INSIGHT) as? CreateChatAndReplyRequest
    }

    private val forYouRequest by lazy {
        @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_SEND_PROMPT_FOR_YOU) as? CreateChatAndReplyRequest
    }

    private val chatSourceArg:ChatSource? by lazy {
        JavaUtils.getSerializableExtra(
            intent = intent,
            key = EXTRA_CHAT_SOURCE,
            clazz = ChatSource::class.java
        )
    }

    /**
     * A missing extra reads as the default 0, so takeIf maps both a missing id and an explicit 0
     * to null; for example 42 stays 42.
     */
    private val chatIdArg:Long? by lazy {
       intent.getLongExtra(
            EXTRA_CHAT_ID,
            0L
        ).takeIf { it != 0L }
    }

    private val chatSubSourceArg by lazy {
     intent.getStringExtra(EXTRA_CHAT_SUB_SOURCE)
    }

    /**
     * Built as a field with this activity; attached in onCreate and detached in onDestroy.
     */
    private val screenshotLifecycleObserver = ScreenshotLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch the bundle is null, so processed starts false.
        processed = savedInstanceState?.getBoolean("EXTRA_PROCESSED_KEY", false) ?: false

        val binding = CoachAivityCentralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Phones are locked to portrait; tablets keep their default orientation.
        if (!resources.getBoolean(R.bool.isTablet))
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A direct open needs both a chat id and the OPEN_VIEW source.
        val showChat = chatIdArg != null && ChatSource.OPEN_VIEW == chatSourceArg

        // Only the first matching branch runs; for example, an intent with id 5, source OPEN_VIEW
        // and a for-you request opens chat 5 and sends nothing.
        if (showChat) {
            coachViewModel.openChat(chatIdArg!!)

        }

        // Caso 1: Si es forYou y existe un chat ya con source forYou, navegar a ese chat
        else if (draletoCoachSharedDataRepository.chatMessagesBackup.value != null &&
                    ChatSource.FOR_YOU == chatSourceArg &&
                    draletoCoachSharedDataRepository.chatMessagesBackup.value
                        ?.firstOrNull { it.source == "forYou" } != null
        ) {
        // Re-reads the backup for its first "forYou" chat; chatId!! throws if that chat has no id.
        val chatToNavigate = draletoCoachSharedDataRepository.chatMessagesBackup.value
            ?.firstOrNull { it.source == "forYou" }
            if (chatToNavigate != null) {
                coachViewModel.openChat(chatToNavigate.chatId!!)
            }

        } else if (
            // Caso 2: Si es insights y existe un chat ya con source insight con un id especifico, navegar a ese chat
            chatIdArg != null &&
            draletoCoachSharedDataRepository.chatMessagesBackup.value
                ?.firstOrNull { it.source == "insights" } != null
        ) {
            // Opens only when the first "insights" chat's id equals chatIdArg; for example, with
            // chatIdArg 7 and id 9 nothing opens, and cases 3 and 4 are not tried either.
            val chatToNavigate = draletoCoachSharedDataRepository.chatMessagesBackup.value
                ?.firstOrNull { it.source == "insights" }
            if (chatToNavigate != null && chatToNavigate.chatId == chatIdArg) {
                coachViewModel.openChat(chatIdArg!!)
            }

        }
        else if (
            // Caso 3: Si es forYou y no existe un chat ya con source forYou, crear un nuevo chat
            forYouRequest?.actionSource == ActionSource.FOR_YOU
        ) {
            // The request is sent only if it was not already processed and nothing is streaming.
            if (!processed && !coachViewModel.isStreaming) {
                coachViewModel.sendChatMessage(forYouRequest!!)
            }
        }
        else if (
            // Caso 4: Si es insights y no existe un chat ya con source insight, crear un nuevo chat
            insightRequest?.actionSource == ActionSource.INSIGHT
        ) {
            if (!processed && !coachViewModel.isStreaming) {
                coachViewModel.createChat(insightRequest!!)
            }
        }


        // Set whichever branch ran, so on a recreation that keeps the same view model, cases 3 and
        // 4 skip sending.
        coachViewModel.isStreaming = true

        // The empty observers keep both LiveData sources active while this activity is alive.
        homeViewModel.userLiveData.observe(this) { }
        plannerViewModel.dailyRecordLive.observe(this) { }
        // Removing first leaves a single registration of the observer.
        lifecycle.removeObserver(screenshotLifecycleObserver)
        lifecycle.addObserver(screenshotLifecycleObserver)

    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(screenshotLifecycleObserver)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_PROCESSED_KEY", processed)
    }

    override fun onStart() {
        super.onStart()
        // The planner pref holds "draletoCoach" only between onStart and onStop.
        plannerViewModel.setSharedPref("draletoCoach")

    }

    override fun onStop() {
        super.onStop()
        // An empty string clears the "draletoCoach" value set in onStart.
        plannerViewModel.setSharedPref("")
    }

    /**
     * newIntent is newCoachIntent with requestId fixed to null.
     */
    companion object {
        /**
         * The coach chat opened from chatSource (and subSource); requests is the first message to
         * send (an insight or a "for you" prompt), requestId a chat to open directly.
         */
        @JvmStatic
        fun newCoachIntent(
            context: android.content.Context,
            chatSource: chat.ChatSource?,
            subSource: chat.ChatSubSource? = null,
            requests: CreateChatAndReplyRequest? = null,
            requestId: Long? = null,
        ): android.content.Intent = app.holder.UtilityProvider.newCoachIntent(context, chatSource, subSource, requests, requestId)

        /** The same intent with its arguments in order. */
        @JvmStatic
        fun newIntent(
            context: android.content.Context,
            chatSource: chat.ChatSource?,
            subSource: chat.ChatSubSource?,
            requests: CreateChatAndReplyRequest?,
        ): android.content.Intent = newCoachIntent(context, chatSource, subSource, requests, null)
    }
}
