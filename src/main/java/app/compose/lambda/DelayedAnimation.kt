/*
 * Waits 250 ms, then asks ViewUtils to restore and animate the fragment's button views.
 */
package app.compose.lambda

import androidx.fragment.app.Fragment as C_2
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.delay

class DelayedAnimation(
    private val fragment: C_2
) {
    suspend operator fun invoke() {
        delay(250)
        ViewUtils.restoreAndAnimteButtonsViews(fragment, 75, 125L, 4)
    }
}
