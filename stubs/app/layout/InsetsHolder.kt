// Plain stand-in for foundation-layout's WindowInsetsHolder as the decompiled code reads it
// (app.layout.InsetsHolder): the library keeps its effect count and listener private and its
// listener class package-private. Here [insetsListener] takes a view's insets (applied, on attach and
// while an insets animation runs) into [insets]; [accessCount] counts the effects sharing the holder.
package app.layout

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsHolder {
    var accessCount = 0

    /** The view's latest insets; null before any arrived. */
    val insets = mutableStateOf<WindowInsetsCompat?>(null)

    val insetsListener = InsetsHolderListener(this)
}

class InsetsHolderListener(private val holder: InsetsHolder) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener,
    View.OnAttachStateChangeListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        holder.insets.value = insets
        return insets
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        holder.insets.value = insets
        return insets
    }

    override fun onViewAttachedToWindow(view: View) {
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
