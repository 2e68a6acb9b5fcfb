package app.fasting

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/**
 * The answer to starting a fast from the fasting screen's fast button (FastingClickListener kind 4,
 * [kind] 0): the dimmed layout is restored; a saved fast becomes the screen's running fast (and the live
 * notification's, liveActivityCheckCoroutine), and a failure leaves the screen as it was.
 */
class FastingResultObserver(
    private val fragment: FasticMainFragment,
    private val kind: Int,
) : Observer<Response<Fast>> {
    override fun onChanged(value: Response<Fast>) {
        fragment.binding?.layout?.let {
            it.isEnabled = true
            it.alpha = 1f
        }
        when (value) {
            is Response.Success -> {
                fragment.fast = value.data
                fragment.refreshFast()
                // The started fast goes to the live notification when the user has it on.
                fragment.offerLiveNotification()
            }
            is Response.Error -> value.failure.printStackTrace()
        }
    }
}
