package app.teams.adapter

import androidx.recyclerview.widget.RecyclerView
import app.teams.listeners.ItemListener

class EditableItemViewHolder(
    val adapter: ItemsAdapter,
    val binding: WordItemBinding,
    val listener: ItemListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set in onBindViewHolder to the bound row's string; null until the first bind.
     */
    var text: String? = null

    /** The line's text as last typed in its field (the text watcher writes it back to the list). */
    var step: String = ""
}
