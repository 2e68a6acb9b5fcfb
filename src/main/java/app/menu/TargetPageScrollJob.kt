package app.menu

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.util.vibrate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timeline from launch: step 13 at 0.5 s, 14 at 1.5 s with a 150 ms vibration, 15 at 2 s, 17 at
 * 4.2 s and 18 at 4.5 s.
 */
private suspend fun CoroutineScope.targetPageScrollJob(
    fragment: Fragment,
    pages: List<Int>,
    pageState: MutableIntState,
    currentPageState: MutableIntState,
    targetPageState: MutableState<Int>,
) {
    // Steps the intro forward; the screen shows its parts as the step grows
    delay(500L)
    pageState.intValue = 13
    delay(1000L)
    pageState.intValue = 14
    fragment.vibrate(150)
    // Pause before setting the target page
    delay(500L)
    pageState.intValue = 15

    val newTargetPage = pages.size - 1
    if (newTargetPage in 0..pages.lastIndex) {
        Log.d("ViewPagerNumber", "Setting targetPage to $newTargetPage after delay")
        // targetPageState gets the position of the last page in pages.
        targetPageState.value = newTargetPage
    }

    delay(2200L)
    pageState.intValue = 17

    delay(300L)
    pageState.intValue = 18
}
