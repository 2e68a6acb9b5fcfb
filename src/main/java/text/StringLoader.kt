package text

import android.content.Context

/** Reads string resources. */
object StringLoader {
    /** The string resource [resId] in the context's language. */
    @JvmStatic
    fun load(
        resId: Int,
        context: Context,
    ): String = context.getString(resId)
}
