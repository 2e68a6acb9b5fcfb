package app.ui.actions2

import android.content.Context

/** [dp] density-independent pixels in whole pixels of [context]'s display. */
fun dpToPx(dp: Number, context: Context): Int = dp.dpToPx(context)
