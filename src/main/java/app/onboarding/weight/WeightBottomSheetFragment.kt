package app.onboarding.weight

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.plainscreens.fullWidth
import app.ui.actions2.ViewUtils

/**
 * The weight sheet drawn edge to edge (a [ValuePickerBottomSheet]: SheetDialog kind 12 sends its
 * insets to CallbackDispatcher kind 26, which lifts [Binding.container] above the navigation bar).
 * No file tells its content: it shows the weight it was given (ARGS_WEIGHT, with ARGS_UNIT).
 */
class WeightBottomSheetFragment : ValuePickerBottomSheet() {

    /** The sheet's views, built in code: the root and the container at its foot. */
    class Binding(val root: ConstraintLayout, val container: ConstraintLayout, val weightText: TextView)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = ConstraintLayout(context)
        val box = ConstraintLayout(context).apply {
            id = View.generateViewId()
            setPadding(padding, padding, padding, padding)
        }
        val weightText = TextView(context).apply {
            textSize = 24f
            gravity = Gravity.CENTER
        }
        box.addView(weightText, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        root.addView(box, fullWidth { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID })
        binding = Binding(root, box, weightText)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val weight = arguments?.getFloat(ARGS_WEIGHT) ?: return
        val unit = arguments?.getString(ARGS_UNIT) ?: "kg"
        binding?.weightText?.text = "$weight $unit"
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_WEIGHT = "ARGS_WEIGHT"
        const val ARGS_UNIT = "ARGS_UNIT"
    }
}
