/*
 * Runs delayed work for CheckInFragment f, picked by kind. Kinds 0 and 1 both just call
 * setupListeners; ResultObserver posts kind 0 on the main looper 200 ms after setupViews. Any
 * other kind fakes a tap on the weight input when the current weight is missing or zero.
 */
package checkin

import android.os.SystemClock
import android.view.MotionEvent

class DelayedTask(
    val f: CheckInFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                CheckInFragment.imageSizer
                f.setupListeners()
            }
            1 -> {
                CheckInFragment.imageSizer
                f.setupListeners()
            }
            else -> {
                System.out.println("open checkin weight keyboard 2")
                // The test below is true when currentWeight is null, when its value is null, or
                // when the value is exactly 0.0.
                val weightValue = f.currentWeight?.value
                // Simulate a tap on the weight field so the keyboard opens when no weight is set
                if (weightValue == 0.0 || f.currentWeight?.value == null) {
                    // binding!! throws if the fragment's view binding is already gone.
                    val binding = f.binding!!
                    // Action 0 is ACTION_DOWN; the event that follows, with action 1 (ACTION_UP),
                    // completes the tap at point (0, 0) of the view.
                    binding.weightInput.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            0,
                            0.0f,
                            0.0f,
                            0
                        )
                    )
                    binding.weightInput.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            1,
                            0.0f,
                            0.0f,
                            0
                        )
                    )
                }
            }
        }
    }
}
