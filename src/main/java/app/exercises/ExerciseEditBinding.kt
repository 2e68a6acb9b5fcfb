/*
 * Builds in code a vertical column of four full-width views (a title, a single-line number field,
 * a calories text and an OK button) and returns them together for the edit sheet to fill.
 */
package app.exercises

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of [ExerciseEditSheet]: the exercise's name, the duration field (looked up by the
 * callers under its minified name [i]), the burned calories and the save button.
 */
class ExerciseEditBinding private constructor(
    val root: LinearLayout,
    val title: TextView,
    val i: EditText,
    val caloriesText: TextView,
    val saveButton: Button,
) {
    companion object {
        fun create(context: Context): ExerciseEditBinding {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val title = TextView(context)
            val duration = EditText(context).apply {
                isSingleLine = true
                // The decimal flag allows fractional minutes such as 12.5.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            val calories = TextView(context)
            // The label is the platform's OK string, so it follows the device language.
            val save = Button(context).apply { text = context.getString(android.R.string.ok) }
            // These width rules are copied into a new LinearLayout.LayoutParams for each child, so
            // no two views share one params object.
            val wide = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The order of the addView calls sets the order from top to bottom.
            root.addView(title, LinearLayout.LayoutParams(wide))
            root.addView(duration, LinearLayout.LayoutParams(wide))
            root.addView(calories, LinearLayout.LayoutParams(wide))
            root.addView(save, LinearLayout.LayoutParams(wide))
            return ExerciseEditBinding(root, title, duration, calories, save)
        }
    }
}
