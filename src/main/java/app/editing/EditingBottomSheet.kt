package app.editing

/**
 * The editing sheet as the slide callback (SheetSlideCallback variant 1) uses it; no file tells its
 * content, so it is a plain sheet that asks before it is dragged away.
 */
class EditingBottomSheet : ExitQuestionSheet()
