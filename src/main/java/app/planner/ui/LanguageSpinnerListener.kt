/*
 * Reacts to a spinner selection only when the fragment's spinnerClicked flag is set, which
 * SpinnerClickListener does before opening the spinner. It matches the selected text against each
 * DateFormatProvider entry's string, shown in both localized contexts. It passes the matching
 * entry's label, or "" when none matches, to the adapter's callback as a FoodsListener. Then it
 * clears the flag.
 */
package app.planner.ui

import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.listeners.FoodsListener
import app.locale.DateFormatProvider
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils

class LanguageSpinnerListener(
    private val fragment: PlanFragment2,
    private val adapter: FoodListAdapter
) : android.widget.AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Selections made without a tap, such as the spinner's first selection after layout, are
        // ignored here.
        if (!fragment.spinnerClicked) return
        val adapter = this.adapter
        val binding = fragment.binding
        val selected = binding.spinner.selectedItem.toString()

        // Find the language whose Spanish or English name matches the selected item
        val context = adapter.context
        val spanishContext = ViewUtils.localizedContext(context, "ES")
        val englishContext = ViewUtils.localizedContext(context, "EN")

        // The labelled run lets return@s leave only this block. The first matching entry wins, and
        // a null result becomes the empty prefix.
        val prefix = run s@{
            for (language in DateFormatProvider.values()) {
                val spanishText = StringResources.getText(language.stringResId, spanishContext)
                val englishText = StringResources.getText(language.stringResId, englishContext)

                Log.d("spanishText",spanishText.toString())
                Log.d("englishText",englishText.toString())


                if (spanishText == selected || englishText == selected) {
                    return@s language
                }
            }
            return@s null
        }?.label ?: ""


        println("-------------- item selected -----------------")
        binding.selectedText.text = binding.spinner.selectedItem.toString()
        (adapter.callback as FoodsListener).onLanguageChosen(prefix)
        // Cleared so that the next selection made without a tap is ignored again.
        fragment.spinnerClicked = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
