package fasting

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment

/**
 * The clicks of the what's-allowed screen: kind 0 the header's back control and kind 1 the back
 * button under the explanation; both pop the back stack to the fasting screen it was opened from.
 */
class WhatsAllowedClickListener(val fragment: WhatsAllowedFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
