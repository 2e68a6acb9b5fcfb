package recipes.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The chips of the recipes tab's "for you" header, in a horizontal row: the available foods the
 * recipes are built from, or the labels of the active filter (energy range, time, tags). When
 * [itemCount] is larger than the labels shown (the header shows a few and counts the rest), a
 * last chip says how many more there are ("+3").
 */
class FilterListAdapter private constructor(
    val context: Context,
    val labels: List<String>,
    val totalCount: Int,
) : RecyclerView.Adapter<FilterListAdapter.ChipHolder>() {

    /** The available foods of the header ([count] of them in all). */
    constructor(availableFoods: ArrayList<String>, count: Int, context: Context) : this(context, availableFoods, count)

    /** The filter labels of the header ([count] of them in all). */
    constructor(context: Context, filterStrings: ArrayList<String>, count: Int) : this(context, filterStrings as List<String>, count)

    /** How many labels are not shown as chips of their own. */
    val hiddenCount: Int
        get() = maxOf(0, totalCount - labels.size)

    override fun getItemCount(): Int = labels.size + if (hiddenCount > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val density = context.resources.displayMetrics.density
        val text = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { marginEnd = (8 * density).toInt() }
        }
        return ChipHolder(text)
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.text.text = if (position < labels.size) labels[position] else "+$hiddenCount"
    }

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
