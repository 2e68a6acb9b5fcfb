package swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * Whether a row may be swiped, for the swipe helpers of the lists; [kind] selects the rule. Kind 9
 * (history, favorites and own recipes) lets every bound row be swiped.
 */
class SwipeCallbacks(val kind: Int) : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean = when (kind) {
        9 -> holder.bindingAdapterPosition != RecyclerView.NO_POSITION
        // Other lists keep their first row (a header) in place.
        else -> holder.bindingAdapterPosition > 0
    }
}
