package dashboard

import androidx.recyclerview.widget.RecyclerView
import app.wheel.WheelRecyclerView

/**
 * Watches a wheel's adapter: when its rows change, the wheel reads its centred row again once the
 * new rows are laid out. [variant] is the merged observer's case number the wheel passes (5).
 */
class AdapterObserver(
    private val wheel: WheelRecyclerView,
    val variant: Int,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        wheel.post { wheel.updateCurrentPosition() }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
