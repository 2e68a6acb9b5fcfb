package app.referral

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener of the referral sheet's coordinator (SheetDialog kind 15): padded below the
 * status bar, no bottom padding (the sheet is full height and reaches the bottom edge). [mode] is
 * the caller's number for the sheet.
 */
class ReferralInsetsListener(val sheet: ReferralBottomSheet, val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, 0)
        return insets
    }
}
