package utils

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import app.ui.actions2.setVisible

/** Shows the view when [visible], else removes it from the layout (GONE). */
fun View.setVisibleIf(visible: Boolean) = setVisible(visible)

/**
 * Fills the serving picker with [items] (the platform's spinner rows) and drops the background
 * tint, so the picker shows as plain text in the row.
 */
fun Spinner.configServingSpinnerNoTint(items: Array<String>, context: Context) {
    val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    this.adapter = adapter
    backgroundTintList = null
}

/**
 * Runs [onItemSelected] on each selection of [spinner], after the chosen row's text was set to
 * [textSize] sp; [onNothingSelected] runs when the selection disappears.
 */
fun adjustDropdownTextSize(textSize: Float, spinner: Spinner, onItemSelected: () -> Any?, onNothingSelected: () -> Any?) {
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (view as? TextView)?.textSize = textSize
            onItemSelected()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            onNothingSelected()
        }
    }
}
