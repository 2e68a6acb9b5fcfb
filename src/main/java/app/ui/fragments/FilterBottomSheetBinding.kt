package app.ui.fragments

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The views of [FilterBottomSheetFragment] (the "create with AI" sheet), built in code: the title,
 * the field where the user describes the food or recipe, the create button, and the loading row
 * shown while the item is generated ([quantityText], which fades in and out, holding [textView],
 * the example category that changes on each fade).
 */
class FilterBottomSheetBinding private constructor(
    private val rootView: LinearLayout,
    val title: TextView,
    val input: EditText,
    val createButton: Button,
    val quantityText: LinearLayout,
    val progress: ProgressBar,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun create(context: Context): FilterBottomSheetBinding {
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val wide = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = TextView(context).apply { textSize = 20f }
            val input = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                minLines = 2
            }
            val button = Button(context)
            val loading = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                visibility = View.GONE
            }
            val progress = ProgressBar(context)
            val example = TextView(context).apply { setPadding(padding, 0, 0, 0) }
            loading.addView(progress)
            loading.addView(example)
            root.addView(title, wide())
            root.addView(input, wide())
            root.addView(button, wide())
            root.addView(loading, wide())
            return FilterBottomSheetBinding(root, title, input, button, loading, progress, example)
        }
    }
}
