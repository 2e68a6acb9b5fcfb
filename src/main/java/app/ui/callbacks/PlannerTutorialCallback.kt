package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * A tab switch of the log-items sheet, run by LogItemBottomSheet.runIfNotRecording once a running
 * recording is settled: [kind] 7 opens the scanner tab, 8 the database tab, 10 the Tallaria (list)
 * tab and 11 the For-you tab, moving the indicator there first. A refused switch (false) keeps the
 * tab shown.
 */
class PlannerTutorialCallback(private val sheet: LogItemBottomSheet, private val kind: Int) : (Boolean) -> Any? {
    override fun invoke(confirmed: Boolean): Any? {
        if (!confirmed) return Unit
        when (kind) {
            7 -> {
                sheet.moveIndicatorToScannerTab()
                sheet.activateScannerTab()
            }
            8 -> {
                sheet.moveIndicatorToDatabaseTab()
                sheet.activateDatabaseTab()
            }
            10 -> {
                sheet.moveIndicatorToTallariaTab()
                sheet.activateTallariaTab()
            }
            11 -> {
                sheet.moveIndicatorToForYouTab()
                sheet.activateForYouTab()
            }
            else -> throw IllegalArgumentException("Unknown PlannerTutorialCallback kind $kind")
        }
        return Unit
    }
}
