/*
 * Click handler for the log-items sheet, picked by kind: each branch hides the keyboard first,
 * then starts its work in the sheet's lifecycle scope, which cancels it when the sheet is
 * destroyed.
 */
package app.tallaria

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import kotlinx.coroutines.launch
import app.ui.actions2.ViewUtils

private class TallariaClickListener(private val sheet: TallariaLogItemsBottomSheet, private val kind: Int) : (View) -> Unit by { _ ->
    when (kind) {
        0 -> {
            ViewUtils.hideKeyboard(sheet)
            sheet.lifecycleScope.launch {
                showLanguageUnits(sheet)
            }
        }
        else -> {
            ViewUtils.hideKeyboard(sheet)
            sheet.lifecycleScope.launch {
                sheet.launchCheckIn()
            }
        }
    }
}
