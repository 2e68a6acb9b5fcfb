package onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.callbacks.GlobalLayoutDispatcher

/**
 * The onboarding's weight step. Once its view is first laid out (GlobalLayoutDispatcher kind 1,
 * which removes itself) [WeightOnboardingAction] shows the weight the step was given (ARGS_WEIGHT,
 * with ARGS_UNIT). No file tells more of its content.
 */
class WeightOnboardingFragment : Fragment() {

    /** The step's views, built in code. */
    class Binding(val root: FrameLayout, val weightText: TextView)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val weightText = TextView(context).apply {
            textSize = 28f
            gravity = Gravity.CENTER
        }
        val root = FrameLayout(context).apply { addView(weightText) }
        binding = Binding(root, weightText)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The weight the step shows, as given in its arguments; null when none was given. */
    fun weightLabel(): String? {
        val args = arguments ?: return null
        if (!args.containsKey(ARGS_WEIGHT)) return null
        return "${args.getFloat(ARGS_WEIGHT)} ${args.getString(ARGS_UNIT) ?: "kg"}"
    }

    companion object {
        const val ARGS_WEIGHT = "ARGS_WEIGHT"
        const val ARGS_UNIT = "ARGS_UNIT"
    }
}
