// Material's side sheet settling runnable (package app.sheets), as TaskRunner kind 22 runs it: the
// behavior it settles ([behavior], a SideSheetBehavior), the sheet's [child] view and whether it is
// posted.
package app.sheets

import android.view.View

interface SheetSettleRunnable {
    var isPosted: Boolean
    val behavior: Any
    val child: View?
    fun settleTo(child: View?)
}
