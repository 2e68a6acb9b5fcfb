/*
 * Builds the check-in sheet's views in code and hands each one back to the caller through a single
 * holder. create assembles one vertical column inside a ScrollView: the date, the photos button,
 * the weight field, the photo button and photo row, the arrow, the collapsible body-measure
 * section, the progress bar and the save button. The alias getters create no views of their own:
 * each alias returns the same instance as its primary property, so changes made through
 * `neckInput` or `inputOne` also change `neck`.
 */
package checkin

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import app.locale.FatPercentageType
import com.dalrivo.technologies.Draleto.R

/**
 * The views of [CheckInFragment]: the day, the weight with its photos, and the body-measure section
 * (body fat with its direct/formula spinner, then neck, waist, hip, chest, arm and thigh). The
 * callers name several views twice: each field both as `neck` and `neckInput` (and so on), the
 * body-fat field also as `bodyFatInput`/`fatInput`, the section as `clCheckInBodyMeasures` and
 * `bodyFatSection` with its arrow as `arrow` and `expandArrow`; the three fields the body-fat
 * formula reads are `inputOne` (neck), `inputTwo` (waist) and `inputThree` (hip).
 */
class CheckInSheetBinding private constructor(
    val root: ScrollView,
    val tvSelectedDate: TextView,
    val changeCheckInsButton: Button,
    val weightInput: EditText,
    val photoButton: Button,
    val imagesLayout: LinearLayout,
    val arrow: ImageView,
    val clCheckInBodyMeasures: LinearLayout,
    val fatTypeSpinner: Spinner,
    val formulaButton: Button,
    val fatPercentageLabel: TextView,
    val fatPercentage: EditText,
    val neck: EditText,
    val waist: EditText,
    val hip: EditText,
    val chest: EditText,
    val arm: EditText,
    val thigh: EditText,
    val saveButton: Button,
    val progressBar: ProgressBar,
) {
    /**
     * Each alias is a getter that reads the primary property on every access. A listener or text
     * set through an alias therefore replaces one set through the primary name, and the reverse.
     */
    val bodyFatInput: EditText get() = fatPercentage
    val fatInput: EditText get() = fatPercentage
    val neckInput: EditText get() = neck
    val waistInput: EditText get() = waist
    val hipInput: EditText get() = hip
    val chestInput: EditText get() = chest
    val armInput: EditText get() = arm
    val thighInput: EditText get() = thigh
    val inputOne: EditText get() = neck
    val inputTwo: EditText get() = waist
    val inputThree: EditText get() = hip
    val expandArrow: ImageView get() = arrow
    val bodyFatSection: LinearLayout get() = clCheckInBodyMeasures

    /**
     * The constructor is private, so create is the only way to get a binding.
     */
    companion object {
        /** Builds the sheet's views; the body-measure section starts collapsed and the photo row empty. */
        fun create(context: Context): CheckInSheetBinding {
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            // setPadding takes pixels, so the 32 on each side is not scaled for screen density.
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(32, 32, 32, 32)
            }
            // Each call makes a new single-line field. Without TYPE_NUMBER_FLAG_SIGNED the
            // keyboard offers digits and a decimal point but no minus sign.
            fun decimalField() = EditText(context).apply {
                isSingleLine = true
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            val date = TextView(context)
            val history = Button(context).apply { setText(R.string.photos) }
            val weight = decimalField().apply { setHint(R.string.progress_weight) }
            val photo = Button(context).apply { setText(R.string.take_new_photo) }
            // The photo row starts GONE, so it takes no space in the column until a caller shows
            // it.
            val images = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; visibility = View.GONE }
            // The arrow starts turned 90 degrees, matching the section below, which also starts
            // GONE.
            val arrow = ImageView(context).apply { rotation = 90f }
            val section = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
            // The spinner lists only the first two FatPercentageType entries, in declaration order
            // and lowercased. A selected position maps straight to an entry: position 1 is
            // entries[1].
            val spinner = Spinner(context).apply {
                adapter = ArrayAdapter(
                    context, android.R.layout.simple_spinner_dropdown_item,
                    FatPercentageType.entries.take(2).map { it.name.lowercase() }
                )
            }
            val formula = Button(context)
            // The fat label starts hidden, so at first only the fat field is seen in its place.
            val fatLabel = TextView(context).apply { visibility = View.GONE }
            val fat = decimalField().apply { setHint(R.string.progress_fat_percentage) }
            val neck = decimalField().apply { setHint(R.string.neck) }
            val waist = decimalField().apply { setHint(R.string.waist) }
            val hip = decimalField().apply { setHint(R.string.progress_hip) }
            val chest = decimalField().apply { setHint(R.string.chest) }
            val arm = decimalField().apply { setHint(R.string.arm) }
            val thigh = decimalField().apply { setHint(R.string.thigh) }
            // The order of these addView calls is the order on screen: spinner, label, fat field,
            // formula button, then neck, waist, hip, chest, arm and thigh.
            section.addView(spinner)
            section.addView(fatLabel)
            section.addView(fat, LinearLayout.LayoutParams(match, wrap))
            section.addView(formula)
            listOf(neck, waist, hip, chest, arm, thigh).forEach { section.addView(it, LinearLayout.LayoutParams(match, wrap)) }
            val save = Button(context).apply { setText(R.string.save) }
            val progress = ProgressBar(context).apply { visibility = View.GONE }
            content.addView(date)
            content.addView(history)
            content.addView(weight, LinearLayout.LayoutParams(match, wrap))
            content.addView(photo)
            content.addView(images, LinearLayout.LayoutParams(match, wrap))
            content.addView(arrow)
            content.addView(section, LinearLayout.LayoutParams(match, wrap))
            // The progress bar sits directly above the save button and starts hidden.
            content.addView(progress)
            content.addView(save, LinearLayout.LayoutParams(match, wrap))
            // The ScrollView holds the column as its only child, so the whole sheet scrolls as
            // one.
            val root = ScrollView(context).apply { addView(content, ViewGroup.LayoutParams(match, wrap)) }
            // Arguments are positional and match the constructor's parameter order. Swapping two
            // EditTexts here would still compile but would quietly swap the fields.
            return CheckInSheetBinding(
                root, date, history, weight, photo, images, arrow, section, spinner, formula, fatLabel,
                fat, neck, waist, hip, chest, arm, thigh, save, progress,
            )
        }
    }
}
