package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

/**
 * List adapter of the progress tab's widget cards for the View-based layout: one row per visible
 * widget, showing its title. The Compose screen (ProgressTrackerScreen) draws the cards itself.
 */
class ProgressAdapter(
    private val context: Context
) : RecyclerView.Adapter<ProgressAdapter.WidgetViewHolder>() {

    private val items = arrayListOf<ProgressTrackerWidgetUi>()

    class WidgetViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /** Replaces the rows with the widgets that are visible, in the given order. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitWidgets(widgets: List<ProgressTrackerWidgetUi>) {
        items.clear()
        items.addAll(widgets.filter { it.isVisible })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return WidgetViewHolder(view.findViewById<View>(android.R.id.text1) as TextView)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.title.setText(items[position].title)
    }
}
