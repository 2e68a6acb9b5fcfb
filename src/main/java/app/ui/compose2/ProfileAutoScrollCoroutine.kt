package app.ui.compose2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.delay
import app.common.AppUtils as AppLogger

/**
 * Automatically advances [pagerState] to the next of ten pages every 5 seconds.
 * Stops once [userState] reports a premium user.
 */
suspend fun profileAutoScrollCoroutine(pagerState: PagerState, userState: State<User?>) {
    // Premium users never start scrolling, and the first advance waits 5 seconds.
    if (userState.value!!.isPremium) return
    delay(5000)
    while (true) {
        // Wraps after the last page. From page 9 the next page is 0.
        val next = (pagerState.currentPage + 1) % 10
        AppLogger.logInt(next, "tick viewpager ", "ProfileScreen")
        pagerState.animateScrollToPage(next)
        // Rechecked after each scroll, so becoming premium stops the loop within one cycle.
        if (userState.value!!.isPremium) return
        delay(5000)
    }
}
