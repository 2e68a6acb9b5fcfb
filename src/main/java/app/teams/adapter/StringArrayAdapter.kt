/*
 * Spinner adapter that reads its own items list instead of the empty list handed to ArrayAdapter,
 * so count, item and position lookups all go through items. Row views come from the base class,
 * and the row at position 0 gets a different text colour from the rest.
 */
package app.teams.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.dalrivo.technologies.Draleto.R

class StringArrayAdapter(context: Context, val items: ArrayList<String>) : ArrayAdapter<String>(context, R.layout.item_simple_spinner, ArrayList()) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getFilter(): Filter = ItemFilter(this)

    override fun getPosition(item: String?): Int {
        // A null item returns -1 without searching, and an item not in the list also gives -1 from
        // indexOf.
        return items.indexOf(item ?: return -1)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val textView = view as TextView

        if (position == 0) {
            textView.setTextColor(context.getColor(R.color.black_old))
        } else {
            textView.setTextColor(context.getColor(R.color.hint_text_color))
        }
        return textView
    }

}
