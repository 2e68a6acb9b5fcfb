package app.teams.adapter

import androidx.recyclerview.widget.RecyclerView
import app.teams.listeners.ItemListener
import app.viewbinding.ActivityBinding

class EditableItemViewHolder(
    val adapter: ItemsAdapter,
    val binding: ActivityBinding,
    val listener: ItemListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set in onBindViewHolder to the bound row's string; null until the first bind.
     */
    var text: String? = null
}
