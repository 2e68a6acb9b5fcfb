/*
 * Forwards a tap on a feed photo to the adapter's listener, cast to ActionListener. Kind 0 calls
 * onPrimaryAction and every other kind calls onSecondaryAction, passing the photo holder's current
 * binding position and the item id.
 */
package app.plan.ui

import android.view.View
import app.actions.ActionListener
import plan.ui.models.FeedItem

class PelneTecClickHandler(
    private val adapter: FeedAdapter,
    private val item: FeedItem,
    val holder: FeedPhotoViewHolder,
    private val kind: Int,

    ) : (View) -> Unit {
        override fun invoke(it: View) {
            var temp  : ActionListener? = null
            when (kind) {
                0 -> {
                    // Without a listener nothing happens. A listener of another type makes the
                    // cast throw.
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
