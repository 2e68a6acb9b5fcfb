package app.analytics.flags

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The colours the plan and progress composables paint with (text, backgrounds, dividers, accents,
 * chart tracks). Screens hand one instance down to their composables; each colour is read from
 * the app's resources, so it follows the light or dark theme of [context].
 */
class ExerciseViewModel(private val context: Context) : ViewModel() {

    private fun color(id: Int): Color = Color(ContextCompat.getColor(context, id))

    /** Main text: titles and values. */
    fun primaryColor(): Color = color(R.color.text_color_main)

    /** Second-level text and links. */
    fun secondaryColor(): Color = color(R.color.secondary)

    /** Buttons, selected items and progress. */
    fun accentColor(): Color = color(R.color.colorAccent)

    /** Background of screens and sheets. */
    fun backgroundColor(): Color = color(R.color.background_main)

    /** Lines between rows. */
    fun dividerColor(): Color = color(R.color.divider)

    /** Marked items (the selected day, the current week). */
    fun highlightColor(): Color = color(R.color.res_primary)

    /** Text of list rows and tinted icons. */
    fun textColor(): Color = color(R.color.primary_text)

    /** The same text colour as a property (the check-in calendar's week rows, CalendarDayItem, read it so). */
    val textColor: Color get() = textColor()

    /** Track behind progress bars and chart lines. */
    fun trackColor(): Color = color(R.color.progress_track_color)

    /**
     * The border of input boxes (the custom-serving sheet's fields): the divider colour, packed as a
     * compiled Color is (the border modifier its caller uses takes the packed value).
     */
    fun borderColor(): Long = color(R.color.divider).value.toLong()

    /**
     * The background of drop-down menus (the plan day's meal menu), packed as compiled code passes
     * colours: the screens' background colour (a reading; no menu colour of its own is named).
     */
    fun menuBackground(): Long = color(R.color.background_main).value.toLong()

    /** The container of bottom sheets (the coach's sheet), packed: the screens' background colour (a reading). */
    fun sheetBackground(): Long = color(R.color.background_main).value.toLong()

    /** The fill of primary buttons (the day's share button), packed: the accent colour. */
    fun buttonBackground(): Long = color(R.color.colorAccent).value.toLong()

    // The colours under the letters the minifier left (this class is its Ud.a_2), packed, as the
    // compiled screens read them (ScreenContentLambda 7, 21, 26, 27; ReportedAttributionContent).
    // Which colour each letter is, is a reading of its use.

    /** The buttons' fill: the accent. */
    fun h(): Long = accentColor().value.toLong()

    /** The icon tint and label colour on the buttons: the background colour. */
    fun e(): Long = backgroundColor().value.toLong()

    /** A text field's fill: the background colour. */
    fun c(): Long = backgroundColor().value.toLong()

    /** A text field's secondary text: the secondary colour. */
    fun q(): Long = secondaryColor().value.toLong()

    /** A text field's border ([borderColor]). */
    fun g(): Long = borderColor()
}
