/*
 * Builds the food-scan sheet's whole view tree in code and hands the views to FoodScanFragment as
 * one holder. The local field helper appends each input to the vertical root as soon as it is
 * called, so the order of calls in inflate is the order on screen. The nutrient fields come from
 * NUTRIENT_LABELS and keep its order. FoodScanFragment relies on that order when it pairs each
 * field with a send key by index. Several views carry tags that the fragment's text watchers read.
 */
package app.categories

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.customviews.TextInputEditTextExtension
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of [FoodScanFragment], built in code: the name (with its hint bubble), the brand with
 * its suggestions, the portion size and name (with its bubble), the category search and picker,
 * one field per nutrient (each layout tagged "ed" + its label, inside [rootLayout]) and the send
 * button, all in [scrollView].
 */
class FoodScanBinding(
    val scrollView: ScrollView,
    val rootLayout: LinearLayout,
    val queryInput: TextInputEditTextExtension,
    val bubbleNombreAlimento: View,
    val textBubbleNameAlimento: TextView,
    val suggestionInput: TextInputEditTextExtension,
    val suggestionsContainer: LinearLayout,
    val suggestionsList: LinearLayout,
    val portionInput: TextInputEditTextExtension,
    val portionNameInput: TextInputEditTextExtension,
    val bubblePortionNameAlimento: View,
    val textBubbleNombrePorcion: TextView,
    val searchInput: TextInputEditTextExtension,
    val categorySpinner: Spinner,
    val nutrientInputs: List<Pair<TextInputLayout, TextInputEditTextExtension>>,
    val submitButton: Button,
) {
    /**
     * The outermost view, which FoodScanFragment returns from onCreateView.
     */
    val root: View get() = scrollView

    companion object {
        /** The nutrient fields, by label: energy, protein, carbohydrates, fat, sodium. */
        val NUTRIENT_LABELS = intArrayOf(
            R.string.food_scan_energy,
            R.string.food_scan_protein,
            R.string.food_scan_carbs,
            R.string.food_scan_fat,
            R.string.food_scan_sodium,
        )

        fun inflate(context: Context): FoodScanBinding {
            // 16 dp in pixels, truncated: density 2.0 gives 32 px, density 2.625 gives 42.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
            }

            // Adds the layout to root at once and puts the same tag on the layout and on its edit
            // text, so either can be found by that tag.
            fun field(hint: Int, tag: String? = null): Pair<TextInputLayout, TextInputEditTextExtension> {
                val layout = TextInputLayout(context).apply {
                    setHint(hint)
                    this.tag = tag
                }
                // Plain text input: the amount fields keep their unit after the number ("5 g").
                val edit = TextInputEditTextExtension(context).apply { this.tag = tag }
                layout.addView(edit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                root.addView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return layout to edit
            }

            // Starts GONE and sits directly under whichever field was added just before it.
            fun bubble(text: Int): TextView = TextView(context).apply {
                setText(text)
                setTextColor(Color.DKGRAY)
                visibility = View.GONE
                root.addView(this)
            }

            val (_, name) = field(R.string.food_scan_name)
            val nameBubbleText = bubble(R.string.food_scan_name_bubble)
            val (_, brand) = field(R.string.food_scan_brand)
            // The list starts GONE while its container stays visible; FoodScanFragment shows both
            // only when the section is expanded and the list has rows.
            val suggestions = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
            val suggestionsContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(suggestions)
            }
            // Added right after the brand field so the suggestions appear under it.
            root.addView(suggestionsContainer)
            val (_, portion) = field(R.string.food_scan_portion, "edPortionWeight")
            val (_, portionName) = field(R.string.food_scan_portion_name)
            val portionBubbleText = bubble(R.string.food_scan_portion_name_bubble)
            val (_, category) = field(R.string.food_scan_category)
            val spinner = Spinner(context).also { root.addView(it) }
            // The amount watcher (SearchTextWatcher) picks each field's unit by its tag: the energy
            // field's tag names the secondary (energy) unit, the sodium field's the milligram one.
            val nutrients = NUTRIENT_LABELS.map { label ->
                val tagText = when (label) {
                    // Any other nutrient's tag is "ed" plus its own label text, so a label reading
                    // "Fat" gives "edFat". Tags therefore follow the current locale's strings.
                    R.string.food_scan_energy -> context.getString(R.string.search_text_watcher_0005)
                    R.string.food_scan_sodium -> context.getString(R.string.search_text_watcher_0011)
                    else -> context.getString(label)
                }
                // The resulting list keeps NUTRIENT_LABELS order, so index 0 is energy and index 4
                // is sodium.
                field(label, "ed$tagText")
            }
            val submit = Button(context).apply { setText(R.string.save) }
            root.addView(submit)
            // The root is the ScrollView's only child, as ScrollView allows just one.
            val scroll = ScrollView(context).apply { addView(root) }
            // Each bubble is a single TextView passed for both its view and its text slot, so
            // hiding one hides the other.
            return FoodScanBinding(
                scrollView = scroll,
                rootLayout = root,
                queryInput = name,
                bubbleNombreAlimento = nameBubbleText,
                textBubbleNameAlimento = nameBubbleText,
                suggestionInput = brand,
                suggestionsContainer = suggestionsContainer,
                suggestionsList = suggestions,
                portionInput = portion,
                portionNameInput = portionName,
                bubblePortionNameAlimento = portionBubbleText,
                textBubbleNombrePorcion = portionBubbleText,
                searchInput = category,
                categorySpinner = spinner,
                nutrientInputs = nutrients,
                submitButton = submit,
            )
        }
    }
}
