package app.logging

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * The log sheet's answers to its leave question (SheetSlideCallback variant 2): 19 leaves (the sheet
 * closes), 20 stays (the sheet can be dragged again and asks again on the next drag).
 */
class LogItemActionLambda(
    private val fragment: LogItemBottomSheet,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 19) {
            fragment.dismiss()
        } else {
            fragment.exitDialogShown = false
            fragment.onDiscardDialogKept()
        }
        return Unit
    }
}
