package app.meal.suggestions

/**
 * A callback of the meal suggestions sheet as ComposeLambdaInvoker builds it (sheet, kind) and hands
 * to the sheet's compose control. Kind 4, the only one built (so the kind chooses nothing), closes
 * the sheet, as the sheet's close button does (a reading: the control gets no other callback).
 */
class MainDashboardFragment(
    private val sheet: RechangeFragment,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sheet.isAdded) sheet.dismiss()
    }
}
