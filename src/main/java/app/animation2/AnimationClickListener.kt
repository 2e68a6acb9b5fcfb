package app.animation2

import android.view.View

/**
 * Plays a short press feedback on the clicked view: it shrinks a little and springs back.
 * [kind] is the case of the minified listener the screens pass (2 for the name field and the
 * profile's edit button); every case plays the same feedback.
 */
class AnimationClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.animate().cancel()
        view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }.start()
    }
}
