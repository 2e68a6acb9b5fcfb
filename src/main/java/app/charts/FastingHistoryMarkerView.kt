/*
 * Chart marker for a highlighted fasting-history point, filled from the dashboard list and the
 * user's country and language. The chart calls getOffset to place the box and refreshContent
 * before drawing. refreshContent picks the list item by the highlight's x value, formats its date
 * by its period key, and fills the value, date and count views. The period label shows only for
 * long ranges, and the count views hide when the count is zero.
 */
package app.charts

import android.content.Context
import android.util.Log
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

import views.show
import dates.formatShortDayMonth

import fasting.FastingHistoryItem

import java.text.SimpleDateFormat
import java.util.Locale

class FastingHistoryMarkerView(
    val listDashboard: List<FastingHistoryItem>,
    context: Context,
    val user: User
) : MarkerView(context, R.layout.fasting_history_custom_marker) {

    private val valueText = findViewById<TextView>(R.id.valueText)!!
    private val dateText = findViewById<TextView>(R.id.dateText)!!

    init {
        findViewById<TextView>(2131364753)
    }

    private val periodLabel = findViewById<TextView>(R.id.periodLabel)
    private val countText = findViewById<TextView>(R.id.countText)!!
    private val countLabel = findViewById<TextView>(R.id.countLabel)

    private val shortRangeKeys = listOf("FASTING_HISTORY_7D", "FASTING_HISTORY_CURRENT_WEEK", "FASTING_HISTORY_ONE_MONTH")
    private val longRangeKeys = listOf("FASTING_HISTORY_SIX_MONTH", "FASTING_HISTORY_MAX")

    init {
        MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    /**
     * Moving half the width left and the full height up puts the marker's bottom-center on the
     * point, so a 200×80 view gives (-100, -80).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val index = highlight.x.toInt()
        // Highlight x is truncated to an index, and an index at or past the end falls back to the
        // last item, so x = 9.7 on a 5-item list shows item 4. An empty list makes last() throw.
        val item = if (index < listDashboard.size) listDashboard[index] else listDashboard.last()

        val periodText = with(item) {
            when (periodKey) {
                in shortRangeKeys -> {
                    periodLabel.show(false)
                    formatShortDayMonth(user.country, user.language, date)
                }
                in longRangeKeys -> {
                    periodLabel.show(true)
                    val country = user.country
                    val language = user.language
                    // Month and year label for the long ranges
                    try {
                        val locale = Locale(language, country)
                        SimpleDateFormat("LLL yyyy", locale).format(date)
                    } catch (exception: Exception) {
                        Log.e("Error", "fail", exception)
                        "M"
                    }
                }
                else -> {
                    periodLabel.show(false)
                    formatShortDayMonth(user.country, user.language, date)
                }
            }
        }

        dateText.text = periodText
        valueText.text = item.value.toString()

        val athletes = item.count
        // A count of zero hides both count views, though the text is still set.
        val hasAthletes = athletes != 0
        countText.show(hasAthletes)
        countLabel.show(hasAthletes)
        countText.text = athletes.toString()
        // Called last so the marker is measured and laid out after its text changes.
        super.refreshContent(e, highlight)
    }
}
