package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * A page of the plan list's discount banner carousel (app.plan.ui.AlternatingFragmentAdapter):
 * the family plan's page (the odd pages).
 * No file tells more of what the page shows; it is given nothing, so it shows one line of text.
 */
class SecondPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = ViewUtils.dpToPx(16)
        return TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            setText(R.string.plan_family_plan)
        }
    }
}
