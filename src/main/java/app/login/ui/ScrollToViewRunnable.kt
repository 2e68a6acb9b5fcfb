/*
 * Smoothly scrolls the ScrollView vertically to the button's bottom coordinate; every kind
 * performs the same scroll.
 */
package app.login.ui

import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton

class ScrollToViewRunnable(val scrollView: ScrollView, val button: AppCompatButton, val kind: Int) : Runnable {
    override fun run() { when (kind) {
        0 -> { scrollView.smoothScrollTo(0, button.bottom) }
        else -> { scrollView.smoothScrollTo(0, button.bottom) }
    } }
}
