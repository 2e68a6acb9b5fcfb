package app.dashboard

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.cancelform.ui.ClickActionListener
import app.fasting.FastingLiveNotification
import app.format.toMMSS
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastingViewModel
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The fasting card of the plan's dashboard: a ring with the progress of the running fast (a fast
 * started by hand, counted by ForcedFinishTimer) or of the user's daily fasting window (counted by
 * FastingProgressTimer), the time fasted, a button that starts a fast (PlanTouchListener mode 1;
 * a tap on the ring is logged, mode 0) and a link to the fasting settings (ClickActionListener 9).
 * Touches on the card hold the dashboard pager still. The timers tick every two minutes and only
 * move the shared progress ([FastingViewModel.updateProgress]), which the card draws.
 */
class MainDashboardFragment : BaseFragment() {

    var binding: FragmentMainDashboardBinding? = null

    /** The timer of the current fast or window; the timers clear it when they finish. */
    var fastingTimer: CountDownTimer? = null

    /** The running fast: starting another one first asks to discard it (PlanTouchListener). */
    var pendingFastState: Fast? = null

    private val fastingViewModelLazy = ViewModelLazy(
        FastingViewModel::class,
        { ActivityStoreProvider(this, 0).invoke() as ViewModelStore },
        { ActivityStoreProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { ActivityStoreProvider(this, 1).invoke() as CreationExtras }
    )

    /** The activity's fasting view model (shared with the plan and the fasting screens). */
    fun fastingViewModel(): FastingViewModel = fastingViewModelLazy.value

    /** The main screen the dashboard is shown in. */
    fun dashboardHost(): MenuActivity = requireActivity() as MenuActivity

    /** The request to open the fasting settings, which the card's settings link posts. */
    fun dashboardViewModel(): MutableLiveData<Boolean> = fastingViewModel().showFastingSettings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentMainDashboardBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            planLiveActivityCheck(this@MainDashboardFragment)
        }
    }

    override fun onDestroyView() {
        fastingTimer?.cancel()
        fastingTimer = null
        binding = null
        super.onDestroyView()
    }

    override fun setupViews() {
        restartTimer()
    }

    override fun setupListeners() {
        val viewBinding = binding ?: return
        viewBinding.card.setOnTouchListener(PlanTouchListener(this, 0))
        viewBinding.startButton.setOnTouchListener(PlanTouchListener(this, 1))
        viewBinding.settingsButton.setOnClickListener(ClickActionListener(this, 9))
    }

    override fun setupObservers() {
        val viewModel = fastingViewModel()
        viewModel.fastingState.observe(viewLifecycleOwner) { running ->
            pendingFastState = running
            binding?.let {
                it.root.isEnabled = true
                it.root.alpha = 1f
            }
            restartTimer()
        }
        viewModel.fastingProgress.observe(viewLifecycleOwner) { progress ->
            showProgress(progress ?: 0.0)
        }
        mMenuSharedViewModels.userLiveData.observe(viewLifecycleOwner) {
            if (pendingFastState == null) restartTimer()
        }
    }

    /** The span the card counts: the running fast, or the fasting window around now when it is on. */
    private fun currentSpan(): Pair<Date, Date>? {
        pendingFastState?.let { return it.startDateUTC to it.endDateUTC }
        val window = mUserViewModel?.preferences?.fastPreferences ?: return null
        if (!window.isEnabled) return null
        return FasticMainFragment.windowAround(window.startTimeUTC, window.endTimeUTC, Date())
    }

    /**
     * Starts the timer that fits the card: a running fast counts its elapsed share of the planned
     * length; an enabled window counts from its start (nothing before it); with neither the ring is
     * empty. The shared state tells the timers which of them may still move the progress.
     */
    fun restartTimer() {
        fastingTimer?.cancel()
        fastingTimer = null
        val viewModel = fastingViewModel()
        val now = Date()
        val running = pendingFastState
        val span = currentSpan()
        if (running != null) {
            viewModel.cardState = FastingViewModel.STATE_FORCED
            val planned = (running.endDateUTC.time - running.startDateUTC.time).coerceAtLeast(1L)
            fastingTimer = ForcedFinishTimer(planned, this, Ref.LongRef(), running.startDateUTC, Ref.DoubleRef()).start()
            viewModel.updateProgress((now.time - running.startDateUTC.time).toDouble() / planned)
        } else if (span != null) {
            val (start, end) = span
            viewModel.cardState = FastingViewModel.STATE_WINDOW
            val isStart = now.before(start)
            val until = ((if (isStart) start.time else end.time) - now.time).coerceAtLeast(1000L)
            fastingTimer = FastingProgressTimer(this, Ref.ObjectRef(), isStart, start, Ref.DoubleRef(), end, until).start()
            viewModel.updateProgress(if (isStart) 0.0 else (now.time - start.time).toDouble() / (end.time - start.time))
        } else {
            viewModel.cardState = FastingViewModel.STATE_NONE
            viewModel.updateProgress(0.0)
        }
    }

    /** Draws [progress] on the ring with the time fasted (or left until the window starts). */
    private fun showProgress(progress: Double) {
        val viewBinding = binding ?: return
        viewBinding.progressRing.progress = progress
        val span = currentSpan()
        if (span == null) {
            viewBinding.statusText.text = ""
            viewBinding.timeText.text = 0L.toMMSS()
            viewBinding.startButton.text = getString(R.string.fastic_main_start_fast)
            return
        }
        val now = Date()
        if (now.before(span.first)) {
            viewBinding.statusText.text = getString(R.string.faltan)
            viewBinding.timeText.text = (span.first.time - now.time).toMMSS()
        } else {
            viewBinding.statusText.text = getString(R.string.de_ayuno)
            viewBinding.timeText.text = (now.time - span.first.time).toMMSS()
        }
        viewBinding.startButton.text = getString(
            if (pendingFastState != null) R.string.fastic_main_discard_fast else R.string.fastic_main_start_fast
        )
    }

    /** Posts the live fasting notification for the running fast or window (nothing when neither runs). */
    fun updateFastingNotification() {
        val context = context ?: return
        val (start, end) = currentSpan() ?: return
        FastingLiveNotification.show(context, start, end)
    }
}
