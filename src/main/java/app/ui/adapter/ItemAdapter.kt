package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ActivityBinding

/**
 * The rows of [items]: each shows its text; a tap selects the entry while [selectionState] is
 * active ([onItemSelected]) or else calls [onItemClick]; the row's button clears its text
 * (ItemClickListener kinds 0 and 1).
 */
class ItemAdapter(
    @JvmField val items: ArrayList<ChartLayout>,
    @JvmField val selectionState: SelectionState,
    @JvmField val onItemSelected: (ChartLayout) -> Unit,
    @JvmField val onItemClick: () -> Unit
) : RecyclerView.Adapter<ItemViewHolder>() {

    /** Whether taps select entries (a selection in progress) rather than open them. */
    class SelectionState {
        var isActive: Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(this, ActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        (holder.binding.label as? TextView)?.text = item.text
        holder.binding.root.setOnClickListener(ItemClickListener(this, item, 0))
        holder.binding.button.setOnClickListener(ItemClickListener(this, item, 1))
    }

    override fun getItemCount(): Int = items.size
}
