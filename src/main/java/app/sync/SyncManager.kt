package app.sync

import android.content.Context
import app.di.AppComponent
import app.di.BaseApplication
import com.android.billingclient.api.BillingClient
import purchases.connect

/**
 * The paywall's start-up sync (PayWallActivity runs it once it is created): connects the billing
 * client the application component built, so the paywall's product and purchase queries find it
 * ready. It grants nothing; what the store answers stays with the paywall's repositories.
 */
object SyncManager {
    suspend fun sync(context: Context) {
        val application = context.applicationContext as? BaseApplication ?: return
        val component = application.generatedComponent() as? AppComponent ?: return
        (component.billingClient.get() as BillingClient).connect()
    }
}
