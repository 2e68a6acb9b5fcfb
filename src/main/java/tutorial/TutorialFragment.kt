package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.plainscreens.argumentLines
import app.ui.actions2.ViewUtils

/** The views of the tutorial screen that its animations move: the header and the step indicator. */
class TutorialBinding(val root: LinearLayout, val headerView: TextView, val indicatorView: LinearLayout)

/**
 * A tutorial screen: a header and the active step's indicator, which shrinks and rises by the
 * header's height once shown (ActionTask kind 11). What the steps say is told by no file; the
 * header shows the screen's arguments.
 */
class TutorialFragment : Fragment() {

    var binding: TutorialBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = ViewUtils.dpToPx(16)
        val header = TextView(context).apply { text = argumentLines(this@TutorialFragment).joinToString("\n") }
        val indicator = LinearLayout(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(header)
            addView(indicator)
        }
        binding = TutorialBinding(root, header, indicator)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
