/*
 * Keeps the queries in its own list and builds every row in code: a text view that takes the free
 * width, then an arrow. Binding hands each row's query to the two SearchHistoryListener methods.
 * setItems replaces the list; removeAt drops one entry.
 */
package searchhistory

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import history.SearchHistoryListener

/**
 * Rows of past searches, most recent first. Tapping a row searches it again; tapping its arrow
 * only puts the text in the search field.
 */
class SearchHistoryAdapter(
    val context: Context,
    val listener: SearchHistoryListener
) : RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder>() {

    /**
     * The adapter's only data; changes made outside setItems and removeAt are not announced to the
     * RecyclerView.
     */
    val items = ArrayList<String>()

    class HistoryViewHolder(val row: LinearLayout, val text: TextView, val arrow: TextView) : RecyclerView.ViewHolder(row)

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    /** Removes the row at [position] and returns its text, or null for a stale position. */
    fun removeAt(position: Int): String? {
        // Guards against positions that no longer exist, such as -1 (RecyclerView.NO_POSITION) or
        // a row already removed.
        if (position !in items.indices) return null
        val removed = items.removeAt(position)
        notifyItemRemoved(position)
        return removed
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // Padding of 12 dp converted to pixels for the screen density, e.g. 36 px at density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        val queryView = TextView(context).apply {
            // Zero width with weight 1 gives the query all the space the arrow leaves, so long
            // text never pushes the arrow off the row.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            textSize = 15f
        }
        val arrow = TextView(context).apply {
            text = "↖"
            textSize = 18f
            setPadding(padding, 0, 0, 0)
        }
        row.addView(queryView)
        row.addView(arrow)
        return HistoryViewHolder(row, queryView, arrow)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val query = items[position]
        holder.text.text = query
        // Both listeners capture the query at bind time, so a recycled row gets fresh ones on each
        // bind.
        holder.row.setOnClickListener { listener.onSearchHistorySelected(query) }
        holder.arrow.setOnClickListener { listener.onSearchHistoryTextSelected(query) }
    }
}
