package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass

import android.content.Context
import androidx.annotation.Keep
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** What a multiple-days calendar is opened for; it decides which months the calendar spans. */
@Keep
enum class MultipleDayCalendarType {
    /** Planning days: the previous month through half a year ahead. */
    PLAN,

    /** Applying a shared day or week template: the current month and the next three. */
    TEMPLATE,

    /** Check-ins: the past year up to the current month. */
    CHECK_IN,
}

/**
 * One day cell of the month calendars. [position] is the day's column in its week row (1 = Monday
 * ... 7 = Sunday, the rows start on Monday), [dayString] the day of the month as shown in the cell,
 * and [id] the day as generateId writes it, so that neighbouring days can be looked up by id.
 *
 * The fetch functions return the calendar as month title -> week key -> the days of that week in
 * the month, in calendar order (LinkedHashMaps): the screens show one header and one block of week
 * rows per month, and a week split over two months appears in both months with only its own days.
 */
@Keep
data class MultipleDaysCalendar(
    val id: String,
    val date: Date,
    val position: Int,
    val dayString: String,
) : Serializable {

    companion object {
        private const val ID_PATTERN = "dd_MM_yyyy"

        /** The id of the day [date] falls on: its day as "dd_MM_yyyy". */
        @JvmStatic
        fun generateId(date: Date): String =
            SimpleDateFormat(ID_PATTERN, Locale.US).format(AppUtils.startOfDay(date))

        /**
         * The plan calendar around [selectedDate]: from the month before the earliest of today, the
         * selected day and the days the plan builder already picked, through six months after the
         * latest of them.
         */
        @JvmStatic
        fun fetchCalendarDays(
            context: Context,
            selectedDate: Date?,
            planViewModel: PlannerViewModel?,
            mealPlanBuilderViewModel: PlanCalendarViewModel?,
        ): Map<String, Map<String, List<MultipleDaysCalendar>>> {
            val dates = ArrayList<Date>()
            dates.add(Date())
            if (selectedDate != null) dates.add(selectedDate)
            planViewModel?.selectedDateLive?.value?.let { dates.add(it) }
            mealPlanBuilderViewModel?.dateList?.value?.let { dates.addAll(it) }
            return buildMonths(context, monthStart(dates.min(), -1), monthStart(dates.max(), 6))
        }

        /**
         * The calendar for [type]. In onboarding ([isOnboarding]) no past month is shown: the
         * calendar starts with the current month. The plan builder's picked days and the plan's
         * selected day extend the range to their months.
         */
        @JvmStatic
        fun fetchCalendarDays(
            context: Context,
            isOnboarding: Boolean = false,
            planViewModel: PlannerViewModel? = null,
            mealPlanBuilderViewModel: PlanCalendarViewModel? = null,
            type: MultipleDayCalendarType = MultipleDayCalendarType.PLAN,
        ): Map<String, Map<String, List<MultipleDaysCalendar>>> {
            val today = Date()
            var first = when {
                isOnboarding -> monthStart(today, 0)
                type == MultipleDayCalendarType.TEMPLATE -> monthStart(today, 0)
                type == MultipleDayCalendarType.CHECK_IN -> monthStart(today, -12)
                else -> monthStart(today, -1)
            }
            var last = when (type) {
                MultipleDayCalendarType.TEMPLATE -> monthStart(today, 3)
                MultipleDayCalendarType.CHECK_IN -> monthStart(today, 0)
                MultipleDayCalendarType.PLAN -> monthStart(today, 6)
            }
            val extra = ArrayList<Date>()
            planViewModel?.selectedDateLive?.value?.let { extra.add(it) }
            mealPlanBuilderViewModel?.dateList?.value?.let { extra.addAll(it) }
            for (date in extra) {
                val month = monthStart(date, 0)
                if (month.before(first) && !isOnboarding) first = month
                if (month.after(last)) last = month
            }
            return buildMonths(context, first, last)
        }

        /** The check-in calendar: the past twelve months and the current one. */
        @JvmStatic
        fun fetchCalendarDaysCheckIn(context: Context): Map<String, Map<String, List<MultipleDaysCalendar>>> =
            fetchCalendarDays(context, type = MultipleDayCalendarType.CHECK_IN)

        /**
         * The date-picker calendar of the import and history screens: two years back through one
         * year ahead, so any day the user may pick lies in it.
         */
        @JvmStatic
        fun fetchCalendarDraleto(context: Context): Map<String, Map<String, List<MultipleDaysCalendar>>> {
            val today = Date()
            return buildMonths(context, monthStart(today, -24), monthStart(today, 12))
        }

        /**
         * The records of [records] that hold something: a meal with foods, recipes, quick items or
         * planner foods, or a day that one of [repetitiveItems] (the items put on several days) is
         * placed on. Each record is kept once, in the order given.
         */
        @JvmStatic
        fun fetchDailyrecordsNotEmptyWithRepetitiveRegularItems(
            records: List<DailyRecord>,
            repetitiveItems: List<RepetitiveRegularItem?>?,
        ): List<DailyRecord> {
            val repetitiveDays = HashSet<Date>()
            repetitiveItems?.forEach { item ->
                item?.datesUTC?.forEach { repetitiveDays.add(AppUtils.startOfDay(AppUtils.fromUtcFields(it))) }
            }
            return records.filter { record ->
                record.meals.any { meal ->
                    meal.foods.isNotEmpty() || meal.recipes.isNotEmpty() ||
                        meal.quickItems.isNotEmpty() || meal.plannerFoods.isNotEmpty()
                } || AppUtils.startOfDay(record.realRegistrationDate) in repetitiveDays
            }.distinct()
        }

        /** The first day of the month [months] months after the month of [date], at midnight. */
        private fun monthStart(date: Date, months: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = AppUtils.startOfDay(date)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, months)
            return calendar.time
        }

        /** Column of a Calendar.DAY_OF_WEEK in a Monday-first row: Monday 1 ... Sunday 7. */
        private fun columnOf(dayOfWeek: Int): Int = (dayOfWeek + 5) % 7 + 1

        /**
         * Every month from [firstMonth] through [lastMonth] (both first days of months), titled
         * "<month name> <year>" in the context's language, each split into its week rows; the week
         * key is the row's index in the month.
         */
        private fun buildMonths(
            context: Context,
            firstMonth: Date,
            lastMonth: Date,
        ): Map<String, Map<String, List<MultipleDaysCalendar>>> {
            val months = LinkedHashMap<String, Map<String, List<MultipleDaysCalendar>>>()
            val calendar = Calendar.getInstance()
            calendar.time = firstMonth
            while (!calendar.time.after(lastMonth)) {
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                val name = AppUtils.getMonthName(month, context)
                val title = name.replaceFirstChar { it.titlecase() } + " " + year
                val weeks = LinkedHashMap<String, List<MultipleDaysCalendar>>()
                var week = ArrayList<MultipleDaysCalendar>()
                var weekIndex = 0
                val day = calendar.clone() as Calendar
                while (day.get(Calendar.MONTH) == month) {
                    val position = columnOf(day.get(Calendar.DAY_OF_WEEK))
                    if (position == 1 && week.isNotEmpty()) {
                        weeks[weekIndex.toString()] = week
                        weekIndex++
                        week = ArrayList()
                    }
                    val date = day.time
                    week.add(MultipleDaysCalendar(generateId(date), date, position, day.get(Calendar.DAY_OF_MONTH).toString()))
                    day.add(Calendar.DAY_OF_MONTH, 1)
                }
                if (week.isNotEmpty()) weeks[weekIndex.toString()] = week
                months[title] = weeks
                calendar.add(Calendar.MONTH, 1)
            }
            return months
        }
    }
}
