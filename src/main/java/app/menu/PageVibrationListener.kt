/*
 * Listens to a ViewPager2 and gives a 30 ms haptic pulse through the fragment when a page other
 * than the one recorded in pageState is selected, then stores that page in pageState. Scroll-state
 * changes are only logged. The init block only looks up a vibrator service and logs whether one
 * was obtained.
 */
package app.menu

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.util.vibrate

class PageVibrationListener(
    context: Context,
    private val fragment: Fragment,
    private val pageState: MutableIntState
) : ViewPager2.OnPageChangeCallback() {

    init {
        // On API 31 (S) and later the vibrator comes from VibratorManager. Older versions use
        // VIBRATOR_SERVICE, cast to a nullable Vibrator.
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        Log.d("ViewPagerVibration", "Vibrator instance created: ${vibrator != null}")
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> Log.d("ViewPagerVibration", "Scroll state: IDLE")
            ViewPager2.SCROLL_STATE_DRAGGING -> Log.d("ViewPagerVibration", "Scroll state: DRAGGING")
            ViewPager2.SCROLL_STATE_SETTLING -> Log.d("ViewPagerVibration", "Scroll state: SETTLING")
        }
    }

    override fun onPageSelected(toIndex: Int) {
        Log.d("ViewPagerVibration", "Page selected: $toIndex. Triggering vibration.")

        // Selecting the page already stored, e.g. toIndex 2 while intValue is 2, neither vibrates
        // nor writes the state.
        if (pageState.intValue != toIndex) {
            fragment.vibrate(30)
            pageState.intValue = toIndex
        }
    }
}
