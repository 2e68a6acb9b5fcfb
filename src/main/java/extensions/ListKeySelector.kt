package extensions

import coachui.CoachMessage

/**
 * The key of a lazy list's row, chosen by [kind]. Kind 13 (app.meals.ui.CoachListContent): a coach
 * chat entry's id.
 */
class ListKeySelector(private val kind: Int) : (Any?) -> Any {

    override fun invoke(item: Any?): Any = when (kind) {
        13 -> (item as CoachMessage).id
        else -> throw IllegalArgumentException("ListKeySelector kind $kind")
    }
}
