/*
 * Disables the view, runs the action, then re-enables the view after intervalMillis, so taps
 * during that interval are ignored; it runs in the owner's lifecycle scope.
 */
package app.ui.actions2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val action: (view: View) -> Unit)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        lifecycleOwner.lifecycleScope.launch {
            // Bloquea nuevos clics mientras dura el intervalo
            view.isEnabled = false
            // The action receives the stored view, not the clicked v.
            action(view)
            delay(intervalMillis)
            view.isEnabled = true
        }
    }
}
