/*
 * Waits 500 milliseconds in the caller's coroutine, then sets the held Boolean state to true.
 */
package app.importdata.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class EnableAfterDelay(private val uiStateHolder:MutableState<Boolean>){
    suspend operator fun invoke() {
        delay(500)
        uiStateHolder.value = true
    }
}
