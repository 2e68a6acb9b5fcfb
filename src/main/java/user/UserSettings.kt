package user

/**
 * The user's calendar settings as the multiple-days calendar (FoodCalendarItemContent) reads them: with
 * [limitToAvailableDates] on, only the days the meal plan has available can be picked.
 */
data class UserSettings(val limitToAvailableDates: Boolean = false)
