package app.planner.ui

import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.DateFormatProvider
import app.ui.actions2.StringResources

/**
 * The language line at the head of the onboarding's planner foods list ([FoodListAdapter] with
 * isLanguageShwon): the chosen database language ([binding] selectedText) over a spinner of the
 * languages. A tap on the line opens the spinner (SpinnerClickListener); a choice made after such a
 * tap ([spinnerClicked]) reaches the list's callback (LanguageSpinnerListener).
 */
class PlanFragment2(val adapter: FoodListAdapter, val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    /** Set by a tap on the line; a selection without one (the first or a programmatic one) is ignored. */
    var spinnerClicked = false

    /** Lists the languages (their names in the app's language), shows [language]'s and wires the taps. */
    fun bind(language: String?) {
        val context = adapter.context
        val names = DateFormatProvider.entries.map { StringResources.getText(it.stringResId, context) }
        binding.spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, names)
        val current = DateFormatProvider.fromCode(language)
        binding.spinner.setSelection(current.ordinal, false)
        binding.selectedText.text = names[current.ordinal]
        binding.spinner.onItemSelectedListener = LanguageSpinnerListener(this, adapter)
        binding.selectedText.setOnClickListener(SpinnerClickListener(this, 0))
    }

    /** The line's views: [selectedText] over [spinner], in [root]. */
    class Binding(val root: LinearLayout, val selectedText: TextView, val spinner: Spinner) {
        companion object {
            fun create(parent: ViewGroup): Binding {
                val context = parent.context
                val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val text = TextView(context).apply { textSize = 15f }
                val spinner = Spinner(context)
                root.addView(text)
                root.addView(spinner)
                return Binding(root, text, spinner)
            }
        }
    }
}
