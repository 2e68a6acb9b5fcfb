package fasting

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment

/**
 * The clicks of the what's-allowed screen: kind 0 the header's back control and kind 1 the back
 * button under the explanation; both return to the fasting screen it was opened from.
 */
class WhatsAllowedClickListener(val fragment: WhatsAllowedFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> fragment.parentFragmentManager.popBackStack()
        }
    }
}
