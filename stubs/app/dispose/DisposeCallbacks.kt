// The dispose side of two library effects, under the name the decompiled code uses
// (app.dispose.DisposeCallbacks): kind 11 is the window insets holder's (one effect fewer shares the
// holder; the last one takes its listeners off the view), kind 12 the lazy layout's saveable state
// holder's (the item's key counts as composed before again).
package app.dispose

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat
import app.layout.InsetsHolder
import app.saveable.LazyStateHolder

class DisposeCallbacks(private val first: Any?, private val second: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            11 -> {
                val holder = first as InsetsHolder
                val view = second as View
                holder.accessCount--
                if (holder.accessCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            else -> (first as LazyStateHolder).composedKeys.add(second)
        }
    }
}
