package app.recipes.coroutines

import androidx.lifecycle.Observer

/**
 * An observer that hands every value of a LiveData to [block] (the screen's callback: a result
 * handler, a tab or team observer, ...). [kind] only names the place that observes (7 the photo
 * share, 9 the profile, 14 the plan tab, 17 the meal-plan builder, 18 the teams); every kind hands
 * the value on the same way.
 */
class LiveDataObserver(val block: Function1<*, *>, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (block as (Any?) -> Any?).invoke(value)
    }
}
