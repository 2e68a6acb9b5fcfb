package app.journal

import app.editing.ExitQuestionSheet

/**
 * The entry sheet as the slide callback (SheetSlideCallback variant 3) uses it; no file tells its
 * content, so it is a plain sheet that asks before it is dragged away.
 */
class EntryBottomSheet : ExitQuestionSheet()
