package app.exercises

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu

/** One text row (with an optional second text at the end, the delete mark of a history row). */
class ExerciseTextRowHolder(val row: LinearLayout, val label: TextView, val action: TextView) : RecyclerView.ViewHolder(row)

private fun newTextRow(parent: ViewGroup): ExerciseTextRowHolder {
    val context = parent.context
    val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val label = TextView(context)
    val action = TextView(context)
    row.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    row.addView(action, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return ExerciseTextRowHolder(row, label, action)
}

/**
 * The stored exercise searches of [ExerciseDialogFragment]: a tap searches the entry again, the
 * mark at the end removes it ([onRemove] gets the adapter position, SearchMenuActionHandler type 1).
 */
class ExerciseSearchHistoryAdapter(
    val dataSource: ArrayList<String>,
    private val onSelect: (String) -> Unit,
    private val onRemove: (Any) -> Unit,
) : RecyclerView.Adapter<ExerciseTextRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseTextRowHolder = newTextRow(parent)

    override fun getItemCount(): Int = dataSource.size

    override fun onBindViewHolder(holder: ExerciseTextRowHolder, position: Int) {
        val entry = dataSource[position]
        holder.label.text = entry
        holder.action.text = "\u00D7"
        holder.row.setOnClickListener { onSelect(entry) }
        holder.action.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onRemove(current)
        }
    }

    /** Shows [entries] instead of the current list. */
    fun replaceAll(entries: List<String>) {
        dataSource.clear()
        dataSource.addAll(entries)
        notifyDataSetChanged()
    }
}

/** The exercises a search found, each named in [language]; a tap hands the exercise to [onSelect]. */
class ExerciseSearchResultsAdapter(
    private val language: String,
    private val onSelect: (ExerciseSearchMenu) -> Unit,
) : RecyclerView.Adapter<ExerciseTextRowHolder>() {

    val exercises = ArrayList<ExerciseSearchMenu>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseTextRowHolder = newTextRow(parent)

    override fun getItemCount(): Int = exercises.size

    override fun onBindViewHolder(holder: ExerciseTextRowHolder, position: Int) {
        val exercise = exercises[position]
        holder.label.text = exercise.nameFor(language)
        holder.action.text = ""
        holder.row.setOnClickListener { onSelect(exercise) }
    }

    fun replaceAll(found: List<ExerciseSearchMenu>) {
        exercises.clear()
        exercises.addAll(found)
        notifyDataSetChanged()
    }
}
