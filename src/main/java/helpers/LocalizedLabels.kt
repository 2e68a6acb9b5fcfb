package helpers

import android.content.Context

/** The text of this string resource in the context's language. */
fun Int.getLocalizedLabel(context: Context): String = context.getString(this)
