package calendar

import theme.AppColors
import theme.DarkColors
import theme.LightColors

/**
 * The colours of the date picker's month calendar (app.importdata.ui.CalendarSection) for the dark
 * and the light theme: the app's own colour sets (theme.AppColors), which hold the day text and
 * the accent the calendar paints with.
 */
val DarkCalendarColors: AppColors
    get() = DarkColors

/** See [DarkCalendarColors]. */
val LightCalendarColors: AppColors
    get() = LightColors
