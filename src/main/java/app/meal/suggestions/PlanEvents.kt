package app.meal.suggestions

import androidx.lifecycle.Observer

/**
 * A value handed out once (a plan event such as "add recipes to a meal"): a second delivery of the
 * same event, after a configuration change for example, finds it handled and gives nothing.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content, the first time it is asked for; null afterwards. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}

/** Observes [Event]s and runs [onEventUnhandled] with each content not yet handled. */
class EventObserver<T>(private val onEventUnhandled: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandled)
    }
}

/** The meal a plan event names, by its English key ("breakfast", "lunch", "dessert", "snack", "dinner"). */
data class AddRecipesMeal(val meal: String)

/**
 * The plan asks to add recipes to [meal] (null for no meal in particular): the saved-suggestions
 * sheet then focuses that meal's suggestions.
 */
data class AddRecipesFragment(val meal: AddRecipesMeal?)

/**
 * The help texts of the saved-suggestions sheet (its help button): the general explanation, and
 * the one shown once the day's free suggestions are used up.
 */
object HelpBodyText {
    const val singleText = "Save the suggestions you like and find them here for any of your meals."
    const val dailyLimitValue = "You have used today's free suggestions. Come back tomorrow or go premium for unlimited suggestions."
}

/** The help shown by the saved-suggestions sheet; [bodyText] null shows the general text. */
data class WelcomeByMealHelpConfig(val bodyText: String?)
