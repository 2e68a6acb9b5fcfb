package app.calendar.options

import app.state.MealSelection
import model.NamedSerializable

/**
 * What the plan's share card shares (the share view model's selection): the whole day, the day's
 * calories and macros, or one meal. The ids are those of the card's drop-down entries.
 */
typealias ShareMode = NamedSerializable

/** The whole day, under [title] ("all day" in the user's language). */
class AllDayOption(private val title: String) : NamedSerializable() {
    override fun getId(): String = "allDay"

    override fun getName(): String = title
}

/** The day's calories and macros, under [title]. */
class CaloriesMacroOption(private val title: String) : NamedSerializable() {
    override fun getId(): String = "caloriesMacro"

    override fun getName(): String = title
}

/** One meal of the day: the meal selection whose meal type orders what is shared. */
typealias OtherOption = MealSelection

/** The meal of type [mealId] (its id as text) named [mealName]. */
fun OtherOption(mealId: String, mealName: String): MealSelection = MealSelection(mealId, mealName, mealId)
