package carousel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The row of a wheel picker: one text view, [label], which WheelAdapter fills from the row's WheelItem. */
class WheelItemHolder(view: View, val label: TextView) : RecyclerView.ViewHolder(view) {
    constructor(label: TextView) : this(label, label)
}
