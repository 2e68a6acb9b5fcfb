/*
 * Suspends for 200 milliseconds, then writes a debug log entry.
 */
package app.calendar

import android.util.Log
import kotlinx.coroutines.delay

class ScrollDelayAction {
    suspend operator fun invoke(){
        delay(200L) // Задержка в 200 мс
        Log.d("SCROLL", "TRUEE")
    }
}
