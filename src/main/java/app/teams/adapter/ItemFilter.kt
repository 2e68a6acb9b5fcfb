package app.teams.adapter

import android.widget.Filter

/**
 * Filter of StringArrayAdapter. The spinner always lists every option, so filtering hands back the
 * adapter's full list whatever the typed text, and publishing only redraws the adapter.
 */
class ItemFilter(private val adapter: StringArrayAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val all = ArrayList(adapter.items)
        return FilterResults().apply {
            values = all
            count = all.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetInvalidated()
        }
    }

    override fun convertResultToString(resultValue: Any?): CharSequence = resultValue?.toString() ?: ""
}
