/*
 * Spinner selection listener that restyles the displayed item on each selection with a black
 * color, the given text size and a semibold font, then runs the selection callback. When nothing
 * is selected, it only runs the other callback.
 */
package app.ui.actions2

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat

class SpinnerStyleListener(
    private val textSize: Float,
    private val spinner: Spinner,
    private val onItemSelectedAction: () -> Unit,
    private val onNothingSelectedAction: () -> Unit
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // If child 0 does not exist yet, styling is skipped but the callback still runs. The child
        // is cast to TextView, so a non-TextView item root throws. The float size is read as sp,
        // so 14f gives 14sp.
        if (parentView.getChildAt(0) != null) {
            (parentView.getChildAt(0) as TextView).setTextColor(
                ContextCompat.getColor(spinner.context, com.dalrivo.technologies.Draleto.R.color.colorBlackDraleto)
            )
            (parentView.getChildAt(0) as TextView).textSize = textSize
            (parentView.getChildAt(0) as TextView).typeface =
                androidx.core.content.res.ResourcesCompat.getFont(spinner.context, com.dalrivo.technologies.Draleto.R.font.source_sans_pro_semibold_local)
        }
        onItemSelectedAction()
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {
        onNothingSelectedAction()
    }
}
