package callbacks

import android.util.Log

/**
 * Actions run when a screen animation ends, chosen by kind. Kind 19 follows the blog's page-back
 * slide: the previous page is already showing, so it only notes that the transition finished.
 */
class AnimationAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> Log.d("BlogFragment", "page back animation finished")
            else -> Log.d("AnimationAction", "animation $kind finished")
        }
    }
}
