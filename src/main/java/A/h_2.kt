package A

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listeners merged by the minifier; kind 16 is the log-items sheet's action button
 * while the sheet is embedded and shows results: the button keeps its bottom margin above the
 * navigation bar (or the keyboard, whichever is taller).
 */
class h_2(val kind: Int) : OnApplyWindowInsetsListener {
    private var baseBottomMargin = -1

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return insets
        if (baseBottomMargin < 0) baseBottomMargin = params.bottomMargin
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()).bottom
        params.bottomMargin = baseBottomMargin + bottom
        v.layoutParams = params
        return insets
    }
}
