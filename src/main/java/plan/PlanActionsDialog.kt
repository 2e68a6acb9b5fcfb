package plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The actions dialog of the meal the suggestions sheet has selected (ComposeClickAction 24, shown
 * with show(fm, "")). No file tells its actions, so it shows the meal it was given; the meal and the
 * two options of [create] are kept in its arguments.
 */
class PlanActionsDialog : DialogFragment() {

    private val meal: Meal?
        get() = arguments?.getSerializable(ARGS_MEAL) as Meal?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        val padding = ViewUtils.dpToPx(24)
        text.setPadding(padding, padding, padding, padding)
        text.text = meal?.mealTypeModel?.name ?: ""
        return text
    }

    companion object {
        const val ARGS_MEAL = "ARGS_MEAL"
        const val ARGS_FIRST_OPTION = "ARGS_FIRST_OPTION"
        const val ARGS_SECOND_OPTION = "ARGS_SECOND_OPTION"

        /** The dialog for [meal] (null: none selected) with the caller's two options. */
        @JvmStatic
        fun create(meal: Meal?, firstOption: Boolean, secondOption: Boolean): PlanActionsDialog {
            val dialog = PlanActionsDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARGS_MEAL, meal)
                putBoolean(ARGS_FIRST_OPTION, firstOption)
                putBoolean(ARGS_SECOND_OPTION, secondOption)
            }
            return dialog
        }
    }
}
