package touch

import adapter.MultiViewAdapter
import android.view.MotionEvent
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastActionListener

/**
 * Touch handling of list rows, picked by [kind]:
 * - 2: a row of the fasts list (MultiViewAdapter, mode 3; [owner] the adapter, [item] the fast): a
 *   touch that ends on the row hands the fast to the list's FastActionListener.
 */
class SenkuTouchListener(val owner: Any, val item: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        2 -> {
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
                ((owner as MultiViewAdapter).items as FastActionListener).onFastSelected(item as Fast)
            }
            true
        }
        else -> throw IllegalArgumentException("SenkuTouchListener has no action of kind $kind")
    }
}
