package app.progress.compose

/** Whether the progress bottom sheet is shown ([OPEN]) or hidden ([CLOSE]). */
enum class SheetStatus {
    OPEN,
    CLOSE
}

/**
 * The progress bottom sheet as ProgressTrackerViewModel keeps it (its sheetState, written through
 * updateSheetState): shown or hidden ([status]) and [popBackStack], the request to go back one page of
 * the sheet's navigation (UpdateStateCoroutine pops the page and clears it). The sheet's steps change
 * the state through [copyWith], the compiled copy they were decompiled from.
 *
 * Reading: the steps only show these two fields by name. Their copies also clear an object slot and a
 * Long slot (StateResetDisposable, on leaving the sheet), kept here as [selection] and [requestedAt];
 * nothing reads them by name.
 */
data class ProgressSheetState(
    val status: SheetStatus = SheetStatus.CLOSE,
    val selection: Any? = null,
    val requestedAt: Long = 0L,
    val popBackStack: Boolean = false,
) {
    companion object {
        /**
         * The compiled form of copy the sheet's steps call, with its default mask: a set bit keeps the
         * field. Bit 0 is [status] (taken from [status] when given), bit 4 [selection], bit 7
         * [requestedAt] and bit 8 [popBackStack] (cleared: false). No step clears the other slots
         * (bits 1-3, 5, 6), so their values are not kept.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(
            state: ProgressSheetState,
            status: SheetStatus?,
            flag1: Boolean,
            flag2: Boolean,
            flag3: Boolean,
            value4: Any?,
            value5: Any?,
            value6: Any?,
            value7: Long,
            mask: Int,
        ): ProgressSheetState = state.copy(
            status = if (mask and 1 != 0) state.status else status ?: SheetStatus.CLOSE,
            selection = if (mask and (1 shl 4) != 0) state.selection else value4,
            requestedAt = if (mask and (1 shl 7) != 0) state.requestedAt else value7,
            popBackStack = if (mask and (1 shl 8) != 0) state.popBackStack else false,
        )
    }
}
