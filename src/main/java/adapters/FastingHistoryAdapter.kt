package adapters

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import extensions.SwipeAware
import fasting.FastingViewModel
import java.text.DateFormat

/**
 * The list of the fasting history screen (FasticHistoryFragment): one row per finished fast,
 * newest first, with its start, its length and whether it reached its goal; an empty history
 * shows one "not available" row. Swiping a row left asks before deleting it: the confirmation
 * posts "ARGS_DELETE_CALLBACK", and the screen answers with [removeItem] for the swiped row.
 * [user] is the signed-in user whose fasts these are.
 */
class FastingHistoryAdapter(
    private val context: Context,
    private val fragment: FasticHistoryFragment,
    private val user: User
) : RecyclerView.Adapter<FastingHistoryAdapter.Row>(), SwipeAware {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private val fasts = ArrayList<Fast>()
    private var showEmpty = false

    private val fastingViewModel: FastingViewModel
        get() = ViewModelProvider(fragment.requireActivity())[FastingViewModel::class.java]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text.gravity = Gravity.CENTER_VERTICAL
        val padding = ViewUtils.dpToPx(12f)
        text.setPadding(padding, padding, padding, padding)
        return Row(text)
    }

    override fun getItemCount(): Int = if (showEmpty) 1 else fasts.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        if (showEmpty) {
            holder.text.text = context.getString(R.string.not_available_text)
            return
        }
        val fast = fasts[position]
        val (hours, minutes) = fast.fethHoursAndMinutes()
        val start = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(fast.startDateUTC)
        val mark = if (fast.status == "completed") " ✓" else ""
        holder.text.text = "$start · ${hours}h ${minutes}m$mark"
    }

    /** Shows [items] (the finished fasts, newest first). */
    fun setItems(items: List<Fast>) {
        showEmpty = false
        fasts.clear()
        fasts.addAll(items)
        notifyDataSetChanged()
    }

    /** Shows [items] as the history list (the history collector's name for [setItems]). */
    fun submitFastingHistoryList(items: List<Fast>) = setItems(items)

    /** Shows the empty history. */
    fun showEmptyHistory() {
        fasts.clear()
        showEmpty = true
        notifyDataSetChanged()
    }

    /**
     * Redraws the list; after a deletion ([deleted]) an emptied list shows the empty history until
     * the reloaded history arrives.
     */
    fun updateData(deleted: Boolean) {
        if (deleted && fasts.isEmpty()) showEmpty = true
        notifyDataSetChanged()
    }

    /** Deletes the fast of row [position] (nothing for a position out of range). */
    fun removeItem(position: Int) {
        if (showEmpty || position !in fasts.indices) return
        val fast = fasts.removeAt(position)
        notifyItemRemoved(position)
        fastingViewModel.deleteFasts(listOf(fast))
    }

    override fun onItemSwiped(position: Int) {
        if (showEmpty || position !in fasts.indices) return
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.delete))
            .setPositiveButton(context.getString(R.string.delete)) { dialog, _ ->
                fragment.parentFragmentManager.setFragmentResult("ARGS_DELETE_CALLBACK", Bundle())
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
