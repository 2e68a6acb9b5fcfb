/*
 * Re-enables user swiping on the pager 3000 ms after reset is called, unless the coroutine is
 * cancelled first.
 */
package app.meal.suggestions

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

class ResetInputCoroutine(private val pager: ViewPager2) {
    suspend fun reset() {
        delay(3000)
        pager.isUserInputEnabled = true
    }
}
