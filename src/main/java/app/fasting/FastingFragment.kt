package app.fasting

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import android.os.SystemClock
import fasting.FastingViewModel

/**
 * A running fast's screen, as the fast-finishing answer (app.ui.compose2.ScreenObserver's last branch)
 * uses it: a chronometer counting the fast ([binding]), the timer behind it ([countDownTimer]), and
 * [fastLauncher], which opens the fasting activity (the success screen once the fast was finished).
 * No file tells more of the screen, so it shows the chronometer, counting from the running fast's
 * start (the fasting view model's fastingState), and the button that ends the fast.
 */
class FastingFragment : Fragment() {

    /** The screen's views: its root and the chronometer. */
    class Binding(val root: FrameLayout, val chronometer: Chronometer)

    var binding: Binding? = null

    /** The timer that moves the fast's count; the finishing answer cancels and clears it. */
    var countDownTimer: CountDownTimer? = null

    /** Opens the fasting activity (FasticActivity) for a result. */
    val fastLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * A launch waiting for the fast to finish; the finishing answer clears it once the success
     * screen is opened (nothing sets it yet).
     */
    var fastingLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val chronometer = Chronometer(context)
        // The end button: the running fast ends, and the answer opens its success screen.
        val end = Button(context).apply {
            setText(com.dalrivo.technologies.Draleto.R.string.confirm_text_0465)
            setOnClickListener { endFast(it) }
        }
        val root = FrameLayout(context).apply {
            addView(chronometer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(end, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
        binding = Binding(root, chronometer)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModels<FastingViewModel>().value.fastingState.observe(viewLifecycleOwner) { fast ->
            fast?.let { binding?.chronometer?.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - it.startDateUTC.time) }
        }
        binding?.chronometer?.start()
    }

    /**
     * Ends the running fast ([view] is dimmed and disabled meanwhile); its answer goes to the fasting
     * branch of app.ui.compose2.ScreenObserver, which opens the fast's success screen.
     */
    fun endFast(view: View) {
        val viewModel = activityViewModels<FastingViewModel>().value
        val fast = viewModel.fastingState.value ?: return
        view.isEnabled = false
        view.alpha = 0.5f
        viewModel.finishFast(fast).observe(viewLifecycleOwner, app.ui.compose2.ScreenObserver(this, view, fast, 19))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }

    /**
     * Shows the chronometer while a fast runs ([state] 0) and hides it otherwise (1: the fast was
     * finished), a reading of the finishing answer's call.
     */
    fun updateVisibility(state: Int) {
        binding?.chronometer?.visibility = if (state == 0) View.VISIBLE else View.GONE
    }
}
