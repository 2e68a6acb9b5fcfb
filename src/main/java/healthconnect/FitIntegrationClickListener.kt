/*
 * Handles clicks for the integration fragment, with the behavior picked by the variant given at
 * construction: 0 closes the hosting activity, and any other value builds a settings intent and
 * observes the view model's availability check.
 */
package healthconnect

import android.content.Intent
import app.health.HealthSettings
import app.livedata.observeLiveData
import app.observers.LiveDataObserver2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

class FitIntegrationClickListener(
    private val fragment: GoogleFitIntegrationFragment,
    private val variant: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (variant) {
            0 -> {
                val activity = fragment.activity
                // The activity is null when the fragment is detached, and then the click does
                // nothing.
                activity?.finish()
            }
            else -> {
                val action = Intent(HealthSettings.settingsAction)
                // The observation is tied to the view lifecycle owner, so it ends when the
                // fragment's view is destroyed.
                observeLiveData(fragment.viewModel.checkAvailability(), fragment.viewLifecycleOwner,
                    LiveDataObserver2(fragment, action, 19))
            }
        }
    }
}
