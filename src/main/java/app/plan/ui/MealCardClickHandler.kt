/*
 * Forwards a tap on a feed card to the adapter's listener, cast to ActionListener. Kind 0 calls
 * onPrimaryAction and any other kind calls onSecondaryAction, each with the holder's current
 * binding position and the item id.
 */
package app.plan.ui

import android.view.View
import app.actions.ActionListener
import plan.ui.models.FeedItem

class MealCardClickHandler(
    private val adapter: FeedAdapter,
    private val item: FeedItem,
    val holder: FeedCardViewHolder,
    private val kind: Int,

) : (View) -> Unit {
    override fun invoke(it: View) {
        var temp  : ActionListener? = null
        when (kind) {
            0 -> {
                // Nothing happens when the adapter has no listener. A listener that is not an
                // ActionListener makes the cast throw.
                adapter.listener?.let { l ->
                    temp = l as ActionListener
                    temp?.onPrimaryAction(holder.bindingAdapterPosition, item.id)
                }
            }
            else -> {
                adapter.listener?.let { l ->
                    temp = l as ActionListener
                    temp?.onSecondaryAction(holder.bindingAdapterPosition, item.id)
                }
            }
        }
    }
}
