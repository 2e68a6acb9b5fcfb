package app.calendar.week

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate

/** The restart block of [DailyRecordSheet]: runs the sheet again with the same arguments. */
class DailyRecordSheetRestart(
    private val template: DailyrecordTemplate,
    private val topPadding: Float,
    private val user: User,
    private val onDissmiss: Function0<*>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        DailyRecordSheet(template, topPadding, user, onDissmiss, composer, T0.t_2.K(changed or 1))
    }
}

/**
 * The restart block of the template's totals row: [kind] 1 is [DailyMacrosTotals], any other
 * kind [CompactMacrosTotals]; each runs again with the same arguments.
 */
class TotalsRestart(
    private val template: DailyrecordTemplate?,
    private val user: User?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 1) {
            DailyMacrosTotals(template, user, composer, T0.t_2.K(changed or 1))
        } else {
            CompactMacrosTotals(template, user, composer, T0.t_2.K(changed or 1))
        }
    }
}
