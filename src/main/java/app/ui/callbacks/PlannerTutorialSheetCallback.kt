package app.ui.callbacks

/**
 * The log sheet's slide callback (SheetDialog kind 6 adds it as PlannerTutorialSheetCallback(sheet,
 * 0)): [SheetSlideCallback] kind 0, which hands a slide of more than half way down to the
 * LogItemBottomSheet while it holds unsaved data.
 */
typealias PlannerTutorialSheetCallback = SheetSlideCallback
