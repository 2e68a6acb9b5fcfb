package plan

import android.view.ViewTreeObserver

/**
 * A layout listener that does nothing. The plan screen passes a new one to
 * removeOnGlobalLayoutListener when its view goes away, which leaves the registered listeners in
 * place (they go with the view's tree observer).
 */
class EmptyLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = Unit
}
