package callbacks

import android.util.Log

/**
 * What a dropdown does when its selection disappears (its adapter emptied), chosen by kind. Kind 7
 * is the serving picker of a compared food: the food keeps the serving it had, so it is only
 * logged.
 */
class DropdownCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> Log.d("CompareFood", "serving picker lost its selection; the food keeps its serving")
            else -> Log.d("Dropdown", "nothing selected ($kind)")
        }
    }
}
