package app.transitions

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat

/** Launch options of the screens the plan tab opens over itself. */
object AnimationOptions {
    /** The new screen enters with enterAnim while the plan stays in place under it (no exit animation). */
    @JvmStatic
    fun customAnimation(enterAnim: Int, activity: Activity): ActivityOptionsCompat =
        ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, 0)
}
