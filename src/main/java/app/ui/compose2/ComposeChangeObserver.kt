/*
 * Observes a value and reacts according to kind. Kind 0 pops the back stack when navigation is
 * allowed. Any other kind treats the value as a DailyRecord and passes it to the plan view model.
 * Both paths then hide the loading indicator.
 */
package app.ui.compose2

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import helpers.setLoadingVisible
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class ComposeChangeObserver(
    private val composeParams: ComposeParams,
    // 0 reacts to a Boolean change, any other value to a DailyRecord change.
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The pop happens only when isSafeToNavigate returns true, but loading is hidden
                // either way.
                if (ViewUtils.isSafeToNavigate(composeParams.fragment!!, composeParams.fragment!!)) {
                    composeParams.fragment!!.findNavController().popBackStack()
                }
                composeParams.fragment!!.setLoadingVisible(false)
            }
            else -> {
                // The cast fails on a null value or on a value that is not a DailyRecord.
                val record = it as DailyRecord
                println("deleteItems")
                composeParams.planViewModel!!.setDailyRecordDefaults(record)
                composeParams.fragment!!.setLoadingVisible(false)
            }
        }
    }
}
