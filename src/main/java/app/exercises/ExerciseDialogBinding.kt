package app.exercises

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * The views of [ExerciseDialogFragment]: the search box, the recent/popular tabs with their pager,
 * the search-history list, the results list and the no-results message. The callers look the box
 * up both as [searchEditText] and [exerciseSearch], and the tabs both as [tabLayout] and
 * [tabTypeSearchExercise]; each pair is one view.
 */
class ExerciseDialogBinding private constructor(
    val root: LinearLayout,
    val searchEditText: EditText,
    val tabLayout: TabLayout,
    val exerciseViewPager: ViewPager2,
    val rvSearchView: RecyclerView,
    val rvSearchResults: RecyclerView,
    val noResultsText: TextView,
) {
    val exerciseSearch: EditText get() = searchEditText
    val tabTypeSearchExercise: TabLayout get() = tabLayout

    companion object {
        /** Builds the sheet's views; the history list shows first, the results list is hidden. */
        fun create(context: Context): ExerciseDialogBinding {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val search = EditText(context).apply {
                isSingleLine = true
                // The first tap shows the cursor (TouchListener kind 4) and switches to the search lists.
                isCursorVisible = false
            }
            val tabs = TabLayout(context)
            val pager = ViewPager2(context)
            val history = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            val results = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                visibility = View.GONE
            }
            val noResults = TextView(context).apply { visibility = View.GONE }
            val fill = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            root.addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(noResults, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(pager, LinearLayout.LayoutParams(fill))
            root.addView(history, LinearLayout.LayoutParams(fill))
            root.addView(results, LinearLayout.LayoutParams(fill))
            return ExerciseDialogBinding(root, search, tabs, pager, history, results, noResults)
        }
    }
}
