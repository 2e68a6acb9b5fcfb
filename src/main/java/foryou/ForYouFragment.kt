/*
 * Builds a scroll view in code with a title, an empty hint and a container for rows, then fills
 * the container from DatabaseViewModel. onViewCreated calls setupViews, which starts the view
 * model's loading, and then setupObservers. Each list the view model publishes rebuilds every row
 * and shows or hides the hint. The row container and hint are kept in fields only while the view
 * exists.
 */
package foryou

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

/**
 * The "For you" tab of the log-items sheet: the foods and recipes the user logs again and again
 * (their repetitive items, as DatabaseViewModel loads them), most recent first, or a hint when
 * there are none yet. Its views are built in code.
 */
class ForYouFragment : BaseBottomSheet() {

    /**
     * activityViewModels gives the instance owned by the host activity, so fragments of that
     * activity share the same loaded items.
     */
    val databaseViewModel: DatabaseViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; showItems does nothing while list is null.
     */
    private var list: LinearLayout? = null
    private var emptyText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels, for example 32 px at density 2.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            setText(R.string.for_you_title)
            textSize = 18f
        }
        val empty = TextView(context).apply {
            gravity = Gravity.CENTER
            setText(R.string.for_you_empty)
        }
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list = rows
        emptyText = empty
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            // The hint sits above the rows; showItems hides it when there is at least one item.
            addView(empty)
            addView(rows)
        }
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        // Runs each time the view is created, so a recreated view asks the view model to load
        // again.
        databaseViewModel.initialize()
    }

    override fun setupListeners() = Unit

    override fun setupObservers() {
        // Bound to the view's lifecycle so updates stop when the view is destroyed; a null list is
        // shown as empty.
        databaseViewModel.repetitiveRegularItems.observe(viewLifecycleOwner) { items ->
            showItems(items.orEmpty())
        }
    }

    private fun showItems(items: List<RepetitiveRegularItem>) {
        val rows = list ?: return
        // Earlier rows are removed first, so each update leaves exactly one row per item.
        rows.removeAllViews()
        emptyText?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        val padding = (12 * resources.displayMetrics.density).toInt()
        // Sorted by each item's latest date; an item with an empty dates list has a null maximum,
        // and a descending sort places it after all the others.
        items.sortedByDescending { it.dates.maxOrNull() }.forEach { item ->
            rows.addView(TextView(rows.context).apply {
                text = itemName(item)
                setPadding(0, padding, 0, padding)
            })
        }
    }

    /** The item's food or recipe name; its catalog id when the plan item carries no name. */
    private fun itemName(item: RepetitiveRegularItem): String =
        (item.regularItem as? RegularItem)?.name ?: item.regularItem.objectID ?: item.objectID

    override fun onDestroyView() {
        // Cleared so the fragment holds no destroyed views.
        list = null
        emptyText = null
        super.onDestroyView()
    }
}
