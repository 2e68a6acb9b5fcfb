package search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.login.ui.FieldTextWatcher

/**
 * A search field whose typing is debounced (app.login.ui.FieldTextWatcher kind 4: each change drops
 * the pending search, the last edit posts one 100 ms later once two characters are typed). The
 * search itself hands the query back as the fragment result [REQUEST_KEY] ([ARG_QUERY]); no
 * repository in the tree runs the text search.
 */
class SearchFragment : Fragment() {

    /** The screen's views: the root and the search field. */
    class Binding(val root: LinearLayout, val searchInput: EditText)

    lateinit var binding: Binding

    val handler = Handler(Looper.getMainLooper())

    /** When the field was last edited, in milliseconds. */
    var lastTypedAt = 0L

    val searchRunnable = Runnable {
        setFragmentResult(REQUEST_KEY, bundleOf(ARG_QUERY to binding.searchInput.text.toString()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(requireContext()).apply { setText(arguments?.getString(ARG_QUERY).orEmpty()) }
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
        }
        binding = Binding(root, input)
        input.addTextChangedListener(FieldTextWatcher(this, 4))
        return root
    }

    override fun onDestroyView() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_KEY = "SEARCH_FRAGMENT_QUERY"
        const val ARG_QUERY = "ARG_QUERY"
    }
}
