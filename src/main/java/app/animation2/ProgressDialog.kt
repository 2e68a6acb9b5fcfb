package app.animation2

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.chat.ui.setLightStatusBar
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The edge-to-edge bottom-sheet dialog the app's sheets create in onCreateDialog (as
 * BaseBottomSheet does): once attached, the status bar gets light icons off, and the sheet's
 * container stops fitting system windows and pads itself by the status bar height only, so the
 * sheet reaches the bottom edge of the screen. [kind] is the number of the screen that made it
 * (3: template sheet, 4: secondary sheet, 5: shopping list, 7: NPS, 8: progress).
 */
class ProgressDialog(context: Context, theme: Int, val kind: Int) : BottomSheetDialog(context, theme) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let { setLightStatusBar(it, false) }
        findViewById<View>(com.google.android.material.R.id.container)?.let { container ->
            container.fitsSystemWindows = false
            ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                insets
            }
        }
        findViewById<View>(com.google.android.material.R.id.coordinator)?.fitsSystemWindows = false
    }
}
