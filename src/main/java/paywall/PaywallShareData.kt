package paywall

import app.billing.PaywallShareDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import app.priveria.ui.PriveRiaMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The paywall view model's window on the data the screens share (the application's one
 * PaywallShareDataRepository): the family plan an invite link names, which the onboarding reads
 * to show the join sheet.
 */
class PaywallShareData(private val repository: PaywallShareDataRepository) {

    /** The invite's family-plan metadata; null while no invite opened the app. */
    val priveRiaMetadata: MutableStateFlow<CreatePriveRiaMetadataResponse?>
        get() = repository.metadata

    /** The family-plan step the paywall is in; null when none is pending. */
    val purchaseState: MutableStateFlow<PriveRiaMethod?>
        get() = repository.state
}
