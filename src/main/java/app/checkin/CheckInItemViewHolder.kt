/*
 * Holds a check-in row's view binding, together with its adapter and the listener passed to every
 * row.
 */
package app.checkin

import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.CheckYourEmailBinding
import app.fullscreen.CoachUiState

class CheckInItemViewHolder(
    val adapter: CheckInAdapter,
    val binding: CheckYourEmailBinding,
    val listenerItem: CoachUiState
) : RecyclerView.ViewHolder(binding.root)
