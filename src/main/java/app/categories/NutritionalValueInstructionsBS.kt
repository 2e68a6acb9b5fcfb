package app.categories

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** One food the product form's picture recognition found (SwitchingClickListener kind 0): its name. */
data class FoodRecognitionResultItem(val name: String) : Serializable

/**
 * The nutrition-values instructions the product form opens (SwitchingClickListener kind 0), given
 * the text looked for and the foods the recognition found. No file tells its content, so it shows
 * what it was given: the text and the foods' names.
 */
class NutritionalValueInstructionsBS : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        arguments?.getString(ARGS_QUERY)?.let { query -> layout.addView(TextView(context).apply { text = query }) }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (arguments?.getSerializable(ARGS_ITEMS) as? ArrayList<FoodRecognitionResultItem>)?.forEach { item ->
            layout.addView(TextView(context).apply { text = item.name })
        }
        return BottomSheetDialog(context, theme).apply { setContentView(layout) }
    }

    companion object {
        private const val ARGS_QUERY = "ARGS_QUERY"
        private const val ARGS_ITEMS = "ARGS_ITEMS"

        fun newInstanceWithArgs(query: String, items: ArrayList<FoodRecognitionResultItem>): NutritionalValueInstructionsBS =
            NutritionalValueInstructionsBS().apply {
                arguments = Bundle().apply {
                    putString(ARGS_QUERY, query)
                    putSerializable(ARGS_ITEMS, items)
                }
            }
    }
}
