package transitions

import android.content.Context
import androidx.core.app.ActivityOptionsCompat

/**
 * Launch options for screens that enter with a custom animation while the calling screen stays in
 * place (no exit animation). The names are the call sites' own; they all build the same options.
 */
object ActivityTransitionOptions {
    @JvmStatic
    fun makeCustomAnimation(enterAnim: Int, context: Context): ActivityOptionsCompat =
        ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, 0)

    @JvmStatic
    fun fromAnimation(enterAnim: Int, context: Context): ActivityOptionsCompat = makeCustomAnimation(enterAnim, context)

    @JvmStatic
    fun fromEnterAnimation(enterAnim: Int, context: Context): ActivityOptionsCompat = makeCustomAnimation(enterAnim, context)

    @JvmStatic
    fun create(enterAnim: Int, context: Context): ActivityOptionsCompat = makeCustomAnimation(enterAnim, context)
}
