package app.plan.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.FoodsFragment

/**
 * Posted by SheetSlideCallback kind 1 a second after the foods sheet was pinned open on a slide
 * down (its search cleared): the sheet can be dragged and hidden again, as DispatchRunnable kind 4
 * does for the meals sheet.
 */
class FoodsSlideRunnable(private val fragment: FoodsFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.mBottomSheetBehavior.isHideable = true
        fragment.mBottomSheetBehavior.isDraggable = true
    }
}
