package app.dispatch2

/** The coach sheet's actions: kind 1 closes it (hides its content, then dismisses the sheet). */
class CoachSheetAction(private val sheet: DraletoCoachBottomSheet, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("CoachSheetAction kind $kind")
        sheet.isVisibleState.value = false
        sheet.dismiss()
    }
}
