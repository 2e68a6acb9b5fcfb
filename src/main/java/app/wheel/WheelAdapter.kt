/*
 * Binds each WheelItem's text, text size and optional start alignment into a wheel row holder. In
 * circular mode the adapter reports Integer.MAX_VALUE rows and folds each position back onto the
 * item list, so the wheel scrolls endlessly.
 */
package app.wheel

import androidx.recyclerview.widget.RecyclerView

import app.carousel.WheelItem
import carousel.WheelItemHolder

abstract class WheelAdapter : RecyclerView.Adapter<WheelItemHolder>() {

    /**
     * Must be assigned before the first getItemCount or bind call, or the lateinit access throws.
     */
    lateinit var items: List<WheelItem>
    var circular: Boolean = false

    final override fun getItemCount(): Int = if (circular) Integer.MAX_VALUE else items.size

    final override fun onBindViewHolder(holder: WheelItemHolder, position: Int) {
        // Example: with 7 items in circular mode, adapter position 15 binds item 1.
        val realPosition = if (circular) position % items.size else position
        holder.apply {
            // A position past the end of the list binds nothing, so the holder keeps whatever it
            // showed before.
            val item = items.getOrNull(realPosition) ?: return

            label.text = item.text
            if (item.startAligned) {
                println("gravityStarttt")
                apply { label.textAlignment = 5 }
            }
            label.textSize = item.textSize
        }
    }
}
