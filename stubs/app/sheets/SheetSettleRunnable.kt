// Material's side sheet settling runnable (package app.sheets), as TaskRunner kind 22 runs it: the
// behavior it settles ([behavior], a SideSheetBehavior), the state it settles to ([child]) and
// whether it is posted.
package app.sheets

interface SheetSettleRunnable {
    var isPosted: Boolean
    val behavior: Any
    val child: Int
    fun settleTo(state: Int)
}
