// Stand-in for androidx.core's ContextCompat attribution helpers (its Api30Impl) under the readable name
// the decompiled code gives them (attribution.AttributionCompat): a context's attribution tag and a
// context carrying another tag, both from API 30.
package attribution

import android.content.Context
import androidx.annotation.RequiresApi

object AttributionCompat {
    /** Context.getAttributionTag() */
    @JvmStatic
    @RequiresApi(30)
    fun attributionTagOf(context: Context): String? = context.attributionTag

    /** context.createAttributionContext(attributionTag) */
    @JvmStatic
    @RequiresApi(30)
    fun createAttributionContext(context: Context, attributionTag: String?): Context =
        context.createAttributionContext(attributionTag)
}
