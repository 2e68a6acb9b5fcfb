/*
 * Lists brand strings in a RecyclerView where the first row is a header and all later rows are
 * plain entries. getItemViewType maps position 0 to type 0 and every other position to type 1.
 * onCreateViewHolder builds a BrandHolder for type 0 and a BaseDialogFragment2 for type 1.
 * onBindViewHolder fills each row's text and attaches an AlertClickListener, with flag 1 for the
 * header and 0 for the entries.
 */
package app.ui.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrandBinding
import app.binding.MessageBinding
import app.categories.CategoryItemListener
import app.dispatch5.StringFormatter
import com.dalrivo.technologies.Draleto.R

class BrandAdapter(
    val mArrayMarcas: ArrayList<String>,
    val context: Context,
    val mOnClickListener: CategoryItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mArrayMarcas.size

    /**
     * For a list of three strings this gives types 0, 1 and 1. An empty list asks for no type at
     * all.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * getItemViewType only returns 0 or 1, so in practice only the first two branches are reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_brand, parent, false)
                BrandHolder(
                    this,
                    ItemBrandBinding.bind(view)
                )
            }

            1 -> {
                val binding = MessageBinding.inflate(inflater, parent)
                BaseDialogFragment2(this, binding)
            }

            else -> {
                val binding = MessageBinding.inflate(inflater, parent)
                BaseDialogFragment2(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A failed cast or lookup is only printed, and that row keeps whatever it showed before.
        try {
            when (holder.itemViewType) {
                0 -> {
                    val h = holder as BrandHolder // Cast về loại holder chính xác

                    // The header's text comes from the list's first element, so that element is
                    // the text shown inside the quotes, not a separate title.
                    val item = mArrayMarcas[position]

                    // The label is joined from the suggestions_for string and the item wrapped in
                    // quote marks, using the holder's owning adapter's context.
                    h.binding.brandName.text = StringFormatter.joinStrings(" ", h.owner.context.getString(R.string.suggestions_for), " \"", item, "\"")

                    h.binding.brandName.setOnClickListener(AlertClickListener(h.owner, item, 1))

                }
                1 -> {
                    val h = holder as BaseDialogFragment2

                    val item = mArrayMarcas[position]
                    h.binding.messageView.text = item

                    h.binding.messageView.setOnClickListener(AlertClickListener(h.owner, item, 0))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
