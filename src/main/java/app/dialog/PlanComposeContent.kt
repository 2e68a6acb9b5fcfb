package app.dialog

/**
 * The share-plan sheet's callbacks as ScreenContentLambda builds them (sheet, kind). Kind 4, the only
 * one built (so the kind chooses nothing), is the content's close callback: it dismisses the sheet (a reading: the content gets
 * no other callback).
 */
class PlanComposeContent(
    private val sheet: TemplateBottomSheetFragment,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sheet.isAdded) sheet.dismiss()
    }
}
