package callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment

/**
 * Fragment results of the settings screens, by [kind]. 17: a value was picked in the generic picker
 * the language and units screen opens ("ARGS_CALLBACK_GENERIC_PICKER"), so the screen shows the
 * user's languages and units again.
 */
class FragmentResultHandler(private val target: Any, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            17 -> (target as LanguageUnitsFragment).setupViews()
            else -> throw IllegalArgumentException("FragmentResultHandler kind $kind")
        }
    }
}
