package clicks

import android.view.View

/**
 * Click listeners that only take the tap. Kind 11 is the meal plan builder's bottom action bar:
 * the bar takes taps that fall between its buttons, so they do not reach the day's list drawn
 * below it. Any other kind takes the tap the same way.
 */
class ViewClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taking the tap is all this listener is for: the view is clickable and the event stops here.
        view.isClickable = true
    }
}
