/*
 * Seeds the fake store with one paid, unacknowledged subscription, signs in and marks the active
 * network as having internet, then opens the paywall activity on the coach's custom paywall.
 * Closing that paywall brings up the free-trial paywall, where the test first confirms the store
 * still reports the purchase unacknowledged. It then taps restore and polls the store until it
 * reports the purchase acknowledged. The test purchases are set on LocalBillingClient itself, so
 * every client instance, including the ones built in storeAcknowledged, sees them.
 */
package billing

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import chat.ChatSource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.google.firebase.auth.FirebaseAuth
import devserver.LocalBillingClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.AppProcess
import testing.await
import testing.signInWithToday

/** The free-trial paywall's restore button acknowledges the paid subscription the store still holds unacknowledged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class RestorePurchasesTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun unpaid() {
        // The purchases are shared by every LocalBillingClient, so they are emptied here;
        // otherwise the next test in the process would still see the unacknowledged subscription.
        LocalBillingClient.setTestPurchases(emptyList())
        FirebaseAuth.getInstance().signOut()
    }

    /** Whether the store reports the subscription acknowledged (asked as the app asks it). */
    private fun storeAcknowledged(): Boolean {
        // Stays false if the callback never runs. Inside the callback, single() throws unless the
        // store holds exactly one subscription purchase.
        var acknowledged = false
        LocalBillingClient(null).queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases -> acknowledged = purchases.single().isAcknowledged }
        // Idling the main looper lets a callback posted there run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        return acknowledged
    }

    @Test
    fun restoreAcknowledgesThePaidSubscription() {
        // Paid before the app asked the store (the purchase flow never came back to acknowledge it).
        LocalBillingClient.setTestPurchases(listOf(Purchase("""{"productId":"premium","purchaseToken":"r1","purchaseState":0,"acknowledged":false}""", "")))
        signInWithToday("restore-purchases")
        // The shadowed manager reports internet on its active network, so any check of the active
        // network's capabilities finds it online.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The coach's custom paywall, closed: the free-trial paywall follows.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayWallActivity::class.java)
            .putExtras(bundleOf("SHOW_CUSTOM_PAYWALL" to "CUSTOM_PAYWALL_DRALETO_COACH", "ARGS_SOURCE" to ChatSource.SETTINGS))
        // The extras choose the coach's custom paywall and the settings source. setup() takes the
        // activity through create, start and resume.
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, intent).setup().get()
        val host = paywall.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
        // The last fragment in the nav host's child manager is the screen on top.
        await("the custom paywall shows") { host.childFragmentManager.fragments.lastOrNull() is CustomPaywallFragment }
        testing.tapCustomPaywallClose(host)
        await("the free-trial paywall shows") { host.childFragmentManager.fragments.lastOrNull() is PayWallFreeTrialFragment }
        // Confirms the purchase is still unacknowledged once the paywalls have shown, so the
        // acknowledgement awaited below comes after the restore tap.
        assertTrue(!storeAcknowledged())

        (host.childFragmentManager.fragments.last() as PayWallFreeTrialFragment).binding!!.restorePurchasesButton.performClick()
        // Each poll asks the store afresh through a new client until it reports the subscription
        // acknowledged.
        await("the purchase is acknowledged") { storeAcknowledged() }
    }
}
