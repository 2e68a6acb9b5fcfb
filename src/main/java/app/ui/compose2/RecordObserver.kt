package app.ui.compose2

import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import app.dialogs2.SpinnerFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * Reusable Observer selected by [kind]:
 * kind = 0 -> boolean result; on success the activity finishes with result 20
 * kind = 1 -> a DailyRecord update that flags the plan view model
 * any other kind -> a DailyRecord whose items are deleted
 */
class RecordObserver(
    private val params: ComposeParams,
    private val loadingDialog: State<SpinnerFragment>,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // This throws ClassCastException if the observed value is not a Boolean, so kind
                // must match the type the LiveData emits.
                val isSuccess = value as Boolean
                params.fragment.setProgressVisible(false)
                params.fragment.setOverlayVisible(false)
                if (isSuccess) {
                    // Result code 20 reports success to the calling activity before it finishes.
                    params.fragment?.activity?.setResult(20)
                    params.fragment?.activity?.finish()
                }
                // Both success and failure reach this check. The spinner is dismissed only while
                // the fragment is still added.
                if (params.fragment.isFragmentAdded) {
                    loadingDialog.value.dismiss()
                }
            }
            1 -> {
                val record = value as DailyRecord
                params.fragment.setOverlayVisible(false)
                params.planViewModel!!.loadingFlag.value = true
                loadingDialog.value.dismiss()
            }
            else -> {
                val record = value as DailyRecord
                println("deleteItems")
                // Resets the record to its defaults and disables interaction before the spinner is
                // dismissed.
                params.planViewModel?.setDailyRecordDefaults(record)
                params.fragment!!.setInteractionEnabled(false)
                loadingDialog.value.dismiss()
            }
        }
    }
}
