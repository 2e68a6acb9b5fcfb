package fragments

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment

/**
 * Clicks of the language and units screen: 0 is the header's back, which leaves the screen; 1 to 5
 * are the rows (plan language, database language, mass, length and energy units), which open the
 * generic picker in the app; that picker is in no file here, so the rows only show their values.
 */
class LanguageUnitsClickListener(
    private val fragment: LanguageUnitsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            in 1..5 -> Unit
            else -> throw IllegalArgumentException("LanguageUnitsClickListener kind $kind")
        }
    }
}
