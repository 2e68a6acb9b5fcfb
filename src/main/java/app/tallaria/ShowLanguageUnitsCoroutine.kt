/*
 * Opens the language units screen, after a short pause, as a bottom sheet on the given sheet's
 * parent fragment manager.
 */
package app.tallaria

import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.show
import kotlinx.coroutines.delay

internal suspend fun showLanguageUnits(sheet: TallariaLogItemsBottomSheet) {
    // Suspends for 200 ms first. If the calling coroutine is cancelled during the wait, nothing is
    // shown.
    delay(200)
    val argsLang = Bundle().apply { putBoolean("ARGS_IS_BOTTOMSHEET", true) }
    val langUnitBottomSheet = LanguageUnitsFragment().apply { arguments = argsLang }
    langUnitBottomSheet.show(sheet.parentFragmentManager, "")
}
