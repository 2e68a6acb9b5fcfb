package app.recipe

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.badges.BadgeStateStore

/**
 * The second step of adding a food by hand to the recipe being improved: FoodNameDialog asks for
 * the food's name, this step for its amount in grams. The name is taken from the FoodNameDialog
 * that opened the step; name and amount are kept in [BadgeStateStore], and the step returns to the
 * previous one once the amount is given.
 */
class RecipeFoodQuantityDialog : Fragment() {

    private val recipeViewModel by activityViewModels<BadgeStateStore>()

    private var quantityEdit: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val typedName = parentFragmentManager.fragments.filterIsInstance<FoodNameDialog>().firstOrNull()
            ?.takeIf { it.view != null }?.binding?.editText?.text?.toString()?.trim()
        if (!typedName.isNullOrEmpty()) recipeViewModel.setFoodName(typedName)
        val state = recipeViewModel.state.value
        val title = TextView(context).apply {
            textSize = 20f
            text = state.foodName
        }
        val quantity = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "g"
            state.quantity?.let { setText(it.toString()) }
        }
        val done = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { confirm() }
        }
        quantityEdit = quantity
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(quantity)
            addView(done)
        }
    }

    /** Keeps the amount (grams) and goes back to the previous step. */
    private fun confirm() {
        val grams = quantityEdit?.text?.toString()?.replace(',', '.')?.toDoubleOrNull()
        if (grams == null || grams <= 0.0) {
            quantityEdit?.requestFocus()
            return
        }
        recipeViewModel.setQuantity(grams)
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        quantityEdit = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecipeFoodQuantityDialog = RecipeFoodQuantityDialog()
    }
}
