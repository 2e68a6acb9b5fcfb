package app.checkin

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The values of one check-in in a compare row (IxreFenViewHolder): one line per value, its text
 * and its unit (as CheckInData.fetchAllCheckInData gives them). Kind 0 is the compare row's list;
 * it starts empty until the row is given a check-in ([updateItems]).
 */
class OptionClickListener(
    private val context: Context,
    private val kind: Int,
) : RecyclerView.Adapter<OptionClickListener.ValueHolder>() {

    class ValueHolder(val layout: LinearLayout, val value: TextView, val unit: TextView) : RecyclerView.ViewHolder(layout)

    /** The rows: value-to-unit pairs, or whole lines (String) shown as the value with no unit. */
    val items = ArrayList<Any>()

    /** Shows [values] (value text to unit) instead of the values shown. */
    fun updateItems(values: List<Pair<String, String>>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueHolder {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val value = TextView(context)
        val unit = TextView(context).apply { setPadding(8, 0, 0, 0) }
        layout.addView(value)
        layout.addView(unit)
        return ValueHolder(layout, value, unit)
    }

    override fun onBindViewHolder(holder: ValueHolder, position: Int) {
        when (val row = items[position]) {
            is Pair<*, *> -> {
                holder.value.text = row.first?.toString().orEmpty()
                holder.unit.text = row.second?.toString().orEmpty()
            }
            else -> {
                holder.value.text = row.toString()
                holder.unit.text = ""
            }
        }
    }
}
