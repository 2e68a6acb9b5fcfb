package zalretec

import app.dispatch2.DailyRecordList

/** The list's item count in the compiled call form `size()` (StateResetAction kind 22). */
internal fun DailyRecordList.size(): Int = size
