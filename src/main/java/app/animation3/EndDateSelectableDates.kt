package app.animation3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/**
 * The plan export's end-date picker limits. It is built without arguments, so it cannot know the
 * chosen start date; no file tells another limit: every day and year can be picked (reading).
 */
@OptIn(ExperimentalMaterial3Api::class)
class EndDateSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = true

    override fun isSelectableYear(year: Int): Boolean = true
}
