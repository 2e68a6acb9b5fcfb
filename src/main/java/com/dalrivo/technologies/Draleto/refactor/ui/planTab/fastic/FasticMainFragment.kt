package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.draleto.callbacks.CallbackDispatcher
import app.draleto.callbacks.setFragmentResultListener
import app.fasting.FasticMainBinding
import app.fasting.FasticMainFragmentBase
import app.fasting.FastingLiveNotification
import app.fasting.FastingClickListener
import app.fasting.FastingCountdownTimer
import app.fasting.FastingProgressTimer
import app.fasting.FragmentViewModelProvider
import app.fasting.SavePlanContinuation
import app.fasting.liveActivityCheckCoroutine
import app.format.toMMSS
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastingViewModel
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The fasting screen (start destination of FasticActivity): the user's fasting window with a ring
 * and a timer, or the running fast when one was started by hand. Its buttons are FastingClickListener
 * actions: turn fasting on (0) or off (1), close (the launch-aware closing branch), edit the hours
 * (3), start or discard a fast (4) and open the history (5). Turning fasting off animates the timer
 * away (FastingToggleAction) and shows [FasticMainBinding.finalLayout]; the edit-hours sheet answers
 * through CallbackDispatcher kind 24 ([refreshFast], [bindUser]).
 */
class FasticMainFragment : FasticMainFragmentBase() {

    /** Set by FasticMainFragmentBase.inject from the app component. */
    @JvmField
    var permissionsManager: PermissionsManager? = null

    var binding: FasticMainBinding? = null

    /** The activity's fasting view model, shared with the other fasting screens of FasticActivity. */
    val fastingViewModel: FastingViewModel by ViewModelLazy(
        FastingViewModel::class,
        { FragmentViewModelProvider(this, 0).invoke() as ViewModelStore },
        { FragmentViewModelProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { FragmentViewModelProvider(this, 1).invoke() as CreationExtras }
    )

    /** The ComposeParams of the screen's compose parts (shimmer while loading). */
    val composeParamsLazy: Lazy<Any> = lazy(SavePlanContinuation(this, 1))

    /** Whether the screen was opened from the coach (intent extra FITI_COACH). */
    val launchedFromCoach: Lazy<Any> = lazy(SavePlanContinuation(this, 2))

    /** Whether the screen was opened from the settings (intent extra IS_FROM_SETTINGS). */
    val launchedFromSettings: Lazy<Any> = lazy(SavePlanContinuation(this, 3))

    /** The fast the screen shows: the running one, or null when none runs. */
    var fast: Fast? = null

    /** The running fast, under the name the edit-hours answer sets it by ([fast]). */
    var fastInProgress: Fast?
        get() = fast
        set(value) {
            fast = value
        }

    /** The user whose fasting window is shown (the edit-hours sheet hands a changed copy). */
    var boundUser: User? = null

    /** The timer that moves the ring and the time text every second; the timers clear it when done. */
    var timer: CountDownTimer? = null

    /** [timer], under the name the activation click cancels it by. */
    var countDownTimer: CountDownTimer?
        get() = timer
        set(value) {
            timer = value
        }

    /** Measured height of the timer part while fasting is on (the hide animation starts there). */
    var runningHeight = 0

    /** Measured height of the fasting-off part (the hide animation ends there). */
    var intermittentRootHeight = 0

    /** The height the hide animation's alpha is measured against ([runningHeight], at least 1). */
    var totalValue = 1f

    /** Restarts the ring's timer for the current state ([FastingScheduler.refresh]). */
    val fastingScheduler = FastingScheduler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FasticMainBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        offerLiveNotification()
    }

    /** The live fasting notification is offered once the user's notification choices are known. */
    fun offerLiveNotification() {
        if (mUserViewModel?.preferences?.notificationPreferences != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                liveActivityCheckCoroutine(this@FasticMainFragment)
            }
        }
    }

    override fun setupViews() {
        val viewBinding = binding ?: return
        viewBinding.root.post {
            val current = binding ?: return@post
            runningHeight = current.progressContainer.height
            intermittentRootHeight = current.finalLayout.height
            totalValue = runningHeight.toFloat().coerceAtLeast(1f)
        }
        mUserViewModel?.let { bindUser(it) }
        refreshFast()
    }

    override fun setupListeners() {
        val viewBinding = binding ?: return
        viewBinding.activateButton.setOnClickListener(FastingClickListener(this, 0))
        viewBinding.disableButton.setOnClickListener(FastingClickListener(this, 1))
        viewBinding.editHoursButton.setOnClickListener(FastingClickListener(this, 3))
        viewBinding.fastButton.setOnClickListener(FastingClickListener(this, 4))
        viewBinding.historyButton.setOnClickListener(FastingClickListener(this, 5))
        viewBinding.closeButton.setOnClickListener(FastingClickListener(this, CLOSE_ACTION))
        // The edit-hours sheet answers with the changed fast and user under "ARGS_CALLBACK".
        setFragmentResultListener("ARGS_CALLBACK", CallbackDispatcher(this, 24))
    }

    override fun setupObservers() {
        fastingViewModel.fastingState.observe(viewLifecycleOwner) { running ->
            fast = running
            refreshFast()
        }
        mMenuSharedViewModels.userLiveData.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            // A user loaded after the view was made gets the offer the view could not make.
            val first = boundUser == null
            bindUser(user)
            if (first) offerLiveNotification()
        }
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        binding = null
        super.onDestroyView()
    }

    /** The ring the timers move. */
    fun progressIndicator(): FastingProgressRing = binding!!.progressRing

    /**
     * Shows [user]'s fasting window: the timer part when fasting is on, the fasting-off part
     * otherwise, with the window's hours; the timer restarts for it.
     */
    fun bindUser(user: User) {
        boundUser = user
        val viewBinding = binding ?: return
        val window = user.preferences?.fastPreferences
        val isOn = window?.isEnabled == true || fast != null
        viewBinding.initialLayout.visibility = if (isOn) View.VISIBLE else View.INVISIBLE
        viewBinding.initialLayout.alpha = if (isOn) 1f else 0f
        viewBinding.finalLayout.visibility = if (isOn) View.INVISIBLE else View.VISIBLE
        viewBinding.finalLayout.alpha = if (isOn) 0f else 1f
        if (window != null) {
            val (start, end) = windowAround(window.startTimeUTC, window.endTimeUTC, Date())
            val format = DateFormat.getTimeInstance(DateFormat.SHORT)
            viewBinding.windowText.text = getString(R.string.fastic_main_window, format.format(start), format.format(end))
        } else {
            viewBinding.windowText.text = ""
        }
        fastingScheduler.refresh()
    }

    /** Shows the running fast ([fast]) or the fasting window, and restarts the timer. */
    fun refreshFast() {
        val viewBinding = binding ?: return
        viewBinding.fastButton.text = getString(
            if (fast != null) R.string.fastic_main_discard_fast else R.string.fastic_main_start_fast
        )
        if (fast != null) {
            viewBinding.initialLayout.visibility = View.VISIBLE
            viewBinding.initialLayout.alpha = 1f
            viewBinding.finalLayout.visibility = View.INVISIBLE
        }
        fastingScheduler.refresh()
    }

    /**
     * Starts the live notification's service (FastingLiveActivityService) with the running fast (or
     * today's fasting window): an ongoing notification with its end and a counting chronometer;
     * nothing when notifications are off or nothing runs.
     */
    fun startLiveActivityNotification() {
        val context = context ?: return
        val (start, end) = currentSpan() ?: return
        context.startService(
            Intent(context, FastingLiveActivityService::class.java)
                .putExtra(FastingLiveActivityService.EXTRA_START, start.time)
                .putExtra(FastingLiveActivityService.EXTRA_END, end.time)
        )
    }

    /** The span the ring shows: the running fast, or the fasting window around now when it is on. */
    private fun currentSpan(): Pair<Date, Date>? {
        fast?.let { return it.startDateUTC to it.endDateUTC }
        val window = boundUser?.preferences?.fastPreferences ?: return null
        if (!window.isEnabled) return null
        return windowAround(window.startTimeUTC, window.endTimeUTC, Date())
    }

    /**
     * Starts the timer that fits the screen's state: a running fast counts down to its end
     * (FastingCountdownTimer); otherwise an enabled window counts down to its start, then shows the
     * time fasted (FastingProgressTimer). With neither the ring is empty.
     */
    inner class FastingScheduler {
        fun refresh() {
            timer?.cancel()
            timer = null
            val viewBinding = binding ?: return
            val now = Date()
            val running = fast
            if (running != null && running.finishDateUTC == null) {
                val planned = (running.endDateUTC.time - running.startDateUTC.time).coerceAtLeast(1000L)
                viewBinding.statusText.text = getString(R.string.de_ayuno)
                timer = FastingCountdownTimer(planned, running.endDateUTC, running.startDateUTC, this@FasticMainFragment).start()
                return
            }
            val window = boundUser?.preferences?.fastPreferences
            if (window != null && window.isEnabled) {
                val (start, end) = windowAround(window.startTimeUTC, window.endTimeUTC, now)
                val isCountingUp = now.before(start)
                val until = (if (isCountingUp) start.time else end.time) - now.time
                timer = FastingProgressTimer(isCountingUp, start, true, end, this@FasticMainFragment, until.coerceAtLeast(1000L)).start()
                return
            }
            viewBinding.progressRing.progress = 0.0
            viewBinding.timeText.text = 0L.toMMSS()
            viewBinding.statusText.text = ""
        }
    }

    companion object {
        /** FastingClickListener's closing branch (any action past 7): it reads the launch flags. */
        const val CLOSE_ACTION = 8
        private const val DAY = 24L * 60 * 60 * 1000

        /**
         * The daily window with the clock times of [startTime] and [endTime] that is running at
         * [now], or else the next one (a window past midnight ends on the following day).
         */
        @JvmStatic
        fun windowAround(startTime: Date, endTime: Date, now: Date): Pair<Date, Date> {
            val clock = Calendar.getInstance().apply { time = startTime }
            var length = ((endTime.time - startTime.time) % DAY + DAY) % DAY
            if (length == 0L) length = DAY
            val start = Calendar.getInstance().apply {
                time = now
                set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (start.timeInMillis > now.time) {
                // Yesterday's window may still run.
                if (start.timeInMillis - DAY + length > now.time) start.add(Calendar.DAY_OF_MONTH, -1)
            } else if (start.timeInMillis + length <= now.time) {
                start.add(Calendar.DAY_OF_MONTH, 1)
            }
            return start.time to Date(start.timeInMillis + length)
        }

        /**
         * Ends what the clicked [view] asked for: the timer and the live notification stop. With
         * [isDeactivateSuccess] fasting was turned off and saved (FastingToggleAction already
         * animated the timer part away): the shown user's window is off. Without it the user
         * discarded the running fast: it is deleted and the screen, dimmed for the dialog, is
         * restored.
         */
        @JvmStatic
        fun deactivateFasting(view: View, fragment: FasticMainFragment, isDeactivateSuccess: Boolean) {
            view.isEnabled = true
            fragment.timer?.cancel()
            fragment.timer = null
            fragment.context?.let { FastingLiveNotification.cancel(it) }
            val viewBinding = fragment.binding
            if (isDeactivateSuccess) {
                fragment.boundUser?.preferences?.fastPreferences?.isEnabled = false
                viewBinding?.progressRing?.progress = 0.0
                fragment.fastingScheduler.refresh()
            } else {
                fragment.fast?.let { running -> fragment.fastingViewModel.deleteFasts(listOf(running)) }
                fragment.fast = null
                viewBinding?.layout?.isEnabled = true
                viewBinding?.layout?.alpha = 1.0f
                fragment.refreshFast()
            }
        }
    }
}
