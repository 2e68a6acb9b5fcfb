package repository

import android.content.Context
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.sync.DraletoEventLogger
import app.sync.TemporaryDiscountRepository
import app.user.repository.TypedWrapper
import com.android.billingclient.api.BillingClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RenevueDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import utils.FitiaUtils as DraletoUtils

/**
 * The user's subscription: Play Billing through [billingClient] (the local client answers
 * unpaid), the purchase records on the revenue host ([revenueApi]) and the temporary discounts
 * stored on the device ([discountRepository]). The constructor takes what
 * AppComponent.createSubscriptionService builds, in that order.
 */
class SubscriptionRepository(
    private val authSession: TypedWrapper,
    private val userServices: UserServices,
    private val logServices: LogServices,
    private val planSession: TypedWrapper,
    private val faqHolder: TaggedHolder,
    @JvmField val messageRepository: MessageRepository,
    private val preferences: AppPreferences,
    private val draletoUtils: DraletoUtils,
    private val audienceServices: AudienceServices,
    private val eventLogger: DraletoEventLogger,
    @JvmField val discountRepository: TemporaryDiscountRepository,
    @JvmField val billingClient: BillingClient,
    private val context: Context,
    private val fileExporter: PdfHelper,
    private val revenueApi: RenevueDraletoApi
) {

    /** Whether the billing service is connected; purchases can be asked only then. */
    val isBillingReady: Boolean
        get() = billingClient.isReady
}
