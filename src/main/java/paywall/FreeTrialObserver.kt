package paywall

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment

/**
 * Observes the products the free-trial paywall asked for. Kind 0 builds the screen once they
 * arrive: an empty or missing list leaves it unbuilt (the products are still loading or the store
 * has none), any product sets up the views and then the listeners.
 */
class FreeTrialObserver(private val fragment: PayWallFreeTrialFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val products = value as? Collection<*>
                if (products.isNullOrEmpty()) {
                    return
                }
                fragment.setupViews()
                fragment.setupListeners()
            }
            else -> throw IllegalArgumentException("Unknown free-trial observer $kind")
        }
    }
}
