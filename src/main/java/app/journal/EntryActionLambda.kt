package app.journal

/** The entry sheet's actions: 4 confirms leaving it (the sheet closes). */
class EntryActionLambda(
    private val fragment: EntryBottomSheet,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.dismiss()
        return Unit
    }
}
