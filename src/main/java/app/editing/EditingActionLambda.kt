package app.editing

/** The editing sheet's actions: 8 confirms leaving it (the sheet closes). */
class EditingActionLambda(
    private val fragment: EditingBottomSheet,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.dismiss()
        return Unit
    }
}
