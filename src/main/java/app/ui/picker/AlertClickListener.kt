package app.ui.picker

import android.view.View

/**
 * A tap on a brand suggestions row: hands the row's [item] and [kind] (1 the header, 0 a plain
 * suggestion) to the adapter's listener.
 */
class AlertClickListener(
    private val owner: BrandAdapter,
    private val item: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.mOnClickListener.onItemClick(item, kind)
    }
}
