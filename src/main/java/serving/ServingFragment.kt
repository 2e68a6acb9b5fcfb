package serving

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.login.ui.FieldTextWatcher
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults

/**
 * The amount of one text-to-food result ([ARG_RESULT], a RegularItemResults): the number typed in
 * the serving field becomes the item's number of servings (app.login.ui.FieldTextWatcher kind 9),
 * and 400 ms after an edit ([ServingRunnable]) the changed result goes back as the fragment result
 * [REQUEST_KEY]. [ARG_ALLOW_MATCH_TYPE_QUANTITY] lets an edit clear the item's quantity mismatch.
 */
class ServingFragment : Fragment() {

    /** The screen's views: the root, the item's name and the serving field. */
    class Binding(val root: LinearLayout, val nameText: TextView, val servingInput: EditText)

    lateinit var binding: Binding

    /** The tag key under which the serving field marks the screen's own edits (true while they run). */
    val tagKey: Int = R.id.serving_input_programmatic

    val results: RegularItemResults? by lazy {
        if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(ARG_RESULT, RegularItemResults::class.java)
        else @Suppress("DEPRECATION") (arguments?.getSerializable(ARG_RESULT) as? RegularItemResults)
    }

    val regularItem: RegularItem?
        get() = results?.regularItem

    val allowMatchTypeQuantity: Boolean
        get() = arguments?.getBoolean(ARG_ALLOW_MATCH_TYPE_QUANTITY, false) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = TextView(requireContext()).apply { text = regularItem?.name.orEmpty() }
        val input = EditText(requireContext())
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(input)
        }
        binding = Binding(root, name, input)
        input.setTag(tagKey, true)
        input.setText(regularItem?.selectedNumberOfServingsRaw.orEmpty())
        input.setTag(tagKey, false)
        input.addTextChangedListener(FieldTextWatcher(this, 9))
        return root
    }

    /** Hands the changed item back to the results screen. */
    fun applyServingChange(item: RegularItem) {
        val current = results ?: return
        val changed = if (current.regularItem === item) current else current.copy(regularItem = item)
        setFragmentResult(REQUEST_KEY, bundleOf(ARG_RESULT to changed))
    }

    companion object {
        const val REQUEST_KEY = "SERVING_FRAGMENT_CHANGED"
        const val ARG_RESULT = "ARG_RESULT"
        const val ARG_ALLOW_MATCH_TYPE_QUANTITY = "ARG_ALLOW_MATCH_TYPE_QUANTITY"
    }
}
