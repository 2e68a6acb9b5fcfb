package sheet

import androidx.compose.runtime.MutableState

/**
 * The progress tab's question card action (ProgressItemContent mode 0, kind 19): opens the sheet
 * whose shown flag is [sheetShown], once that state exists (a null state opens nothing).
 */
class CheckIfSheetInitializedAndOpen(
    private val sheetShown: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sheetShown as MutableState<Boolean>?)?.value = true
    }
}
