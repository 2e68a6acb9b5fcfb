package results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.login.ui.FieldTextWatcher

/**
 * A list of results given in its arguments ([ARG_RESULTS], one text a result) with a filter field
 * above it; every change of the field refreshes the list (app.login.ui.FieldTextWatcher kind 3).
 */
class ResultsFragment : Fragment() {

    private var filterInput: EditText? = null
    private var resultsText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = EditText(requireContext())
        val text = TextView(requireContext())
        filterInput = input
        resultsText = text
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(text)
        }
        refreshResults()
        input.addTextChangedListener(FieldTextWatcher(this, 3))
        return root
    }

    /** Shows the results that contain the filter's text (all of them while it is empty). */
    fun refreshResults() {
        val filter = filterInput?.text?.toString().orEmpty().trim()
        val results = arguments?.getStringArrayList(ARG_RESULTS).orEmpty()
        resultsText?.text = results.filter { it.contains(filter, ignoreCase = true) }.joinToString("\n")
    }

    override fun onDestroyView() {
        filterInput = null
        resultsText = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_RESULTS = "ARG_RESULTS"
    }
}
