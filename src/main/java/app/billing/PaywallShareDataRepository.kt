package app.billing

import app.priveria.ui.PriveRiaMethod
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the paywall screens share about the family plan while the app runs (one instance, from
 * the application component): the invite metadata to show once, the family-plan step the paywall
 * is in, the user's family subscription and the family itself.
 */
class PaywallShareDataRepository {
    /**
     * The invite of a family plan that opened the app; the onboarding shows the join sheet for it
     * while requireShow is true.
     */
    val metadata = MutableStateFlow<CreatePriveRiaMetadataResponse?>(null)

    /** The invite metadata as the screens collect it. */
    val shareFlow: StateFlow<CreatePriveRiaMetadataResponse?> get() = metadata

    /**
     * The family-plan step the paywall is in (joining, plan full, already premium...); null when
     * none is pending.
     */
    val state = MutableStateFlow<PriveRiaMethod?>(null)

    /** The pending family-plan step as the paywall reads it. */
    val purchaseState: StateFlow<PriveRiaMethod?> get() = state

    /** The step set by the join use case for the paywall to read; the same value as [state]. */
    var paywallMethod: PriveRiaMethod?
        get() = state.value
        set(value) {
            state.value = value
        }

    /** The user's family subscription as last fetched by the premium check. */
    val priveRiaSubscription = AtomicReference<PriveRiaSubscriptionResponse?>(null)

    /** The family the user belongs to, as the premium sync last read it. */
    var priveRia: Response<PriveRia?>? = null

    /** The data the family-plan sheets share, see [SharedData]. */
    val shareData = SharedData()

    fun setPurchaseState(method: PriveRiaMethod?) {
        state.value = method
    }

    /** Replaces the invite metadata; null clears it. */
    fun updateData(data: CreatePriveRiaMetadataResponse?) {
        metadata.value = data
    }

    /**
     * The family plan joined from an invite, kept for the screens that show the new membership.
     */
    class SharedData {
        val joinedPriveRia = MutableStateFlow<Any?>(null)

        fun updatePriveRia(priveRia: Any?) {
            joinedPriveRia.value = priveRia
        }
    }
}
