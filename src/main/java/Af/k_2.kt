package Af

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The keep button of the log-items sheet's discard dialog (kind 5): nothing is discarded, the sheet
 * can be dragged and asked again, and onCancel gets false.
 */
class k_2(
    private val sheet: LogItemBottomSheet,
    private val onCancel: (Boolean) -> Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        sheet.onDiscardDialogKept()
        onCancel(false)
    }
}
