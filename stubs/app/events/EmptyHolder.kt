// Readable name the decompiled list adapter gives to media3 ui's private
// PlayerControlView.SettingViewHolder (package app.events): one row of the player's settings list,
// with its icon, title and subtitle (ids exo_icon, exo_main_text, exo_sub_text).
package app.events

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(val container: PlayerControlView, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.requireViewById<TextView>(R.id.exo_main_text)
    val subtitleView: TextView = itemView.requireViewById<TextView>(R.id.exo_sub_text)
    val iconView: ImageView = itemView.requireViewById<ImageView>(R.id.exo_icon)
}
