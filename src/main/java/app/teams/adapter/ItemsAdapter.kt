/*
 * Shows one of two kinds of row, chosen by the owner passed at construction. If the owner is an
 * ItemListener, rows are numbered, editable text lines; otherwise they are interest rows, and the
 * owner is cast to TeamsInterestFragment. That same check picks the layout inflated and the type
 * that each entry of the shared items list is cast to, so the list must hold Strings or Interests
 * to match. The TeamsInterestFragment constructor also turns on autoFocus.
 */
package app.teams.adapter

import adapter.ClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyRecordSaver
import app.compose.util.ComposeNodeUpdater
import app.teams.interests.InterestViewHolder
import app.teams.listeners.ItemListener
import watchers.SwitchingTextWatcher
import app.viewbinding.ActivityBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment

class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    val context: Context
    /**
     * Holds Strings for text rows or Interests for interest rows; setItems replaces everything in
     * it.
     */
    val items: ArrayList<Any> = ArrayList()

    val owner: Fragment
    /**
     * Set only by the TeamsInterestFragment constructor and read during binding.
     */
    var autoFocus = false

    constructor(context: Context, owner: ItemListener) {
        this.context = context
        this.owner = owner
    }

    constructor(context: Context, owner: TeamsInterestFragment){
        this.context = context
        this.owner = owner
        autoFocus = true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * show only after another call; every row is then redrawn.
     */
    fun setItems(items: ArrayList<out Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: RecyclerView.ViewHolder
        if (owner is ItemListener) {
            view = LayoutInflater.from(context).inflate(R.layout.item_word_in_list, parent, false)
            holder = EditableItemViewHolder(this, WordItemBinding.bind(view), owner)
            // The watcher is added once, when the holder is created, so rebinding a recycled row
            // adds no further watchers.
            holder.binding.editText.addTextChangedListener(SwitchingTextWatcher(holder, this,1))
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_simple_interest, parent, false)
            holder = InterestViewHolder(this, DailyRecordSaver.bind(view), owner as TeamsInterestFragment)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (owner is ItemListener) {
            holder as EditableItemViewHolder
            holder.text = items[position] as String
            holder.binding.editText.setText(items[position] as String)
            // Passes the one-based position, for example 3 for position 2, to
            // ComposeNodeUpdater.numbered along with ".".
            holder.binding.numberText.setText(ComposeNodeUpdater.numbered(holder.bindingAdapterPosition + 1, "."))
            holder.binding.editText.apply {
                isFocusable = true
                // Only the last row requests focus, and only when autoFocus is on; every other row
                // clears focus on bind.
                if (holder.bindingAdapterPosition == (holder.adapter.items.size - 1) && holder.adapter.autoFocus) {
                    requestFocus()
                } else {
                    clearFocus()
                }
            }
            // A new ClickDispatcher with 11 replaces the remove button's listener on every bind.
            holder.binding.removeButton.setOnClickListener(ClickDispatcher(holder, 11))
        } else {
            holder as InterestViewHolder
            holder.item = items[position] as Interest
            holder.binding.name.text =  holder.item.name
            // The row's selected look follows the interest's state only when autoFocus is on.
            if(holder.adapter.autoFocus) holder.binding.name.isSelected = holder.item.state
        }
    }

}
