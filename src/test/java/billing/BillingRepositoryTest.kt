/*
 * Checks that the plan's billing repository reports isSubscribed only for a purchased
 * subscription. Each check runs refreshStatus on an IO thread while the test thread pumps the main
 * looper. @After clears the test purchases, so every test starts unpaid.
 */
package billing

import android.os.Looper
import app.di.AppComponent
import app.planner2.PlannerViewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import devserver.LocalBillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess

/** The plan's billing state asks the store stand-in: unpaid unless a test's own call sets a purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class BillingRepositoryTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * The repository is resolved lazily, on first use inside the test, after the rule has run.
     */
    private val billing by lazy {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        PlannerViewModelFactory.create(component).billingRepository
    }

    @After
    fun unpaidAgain() = LocalBillingClient.setTestPurchases(emptyList())

    /** The store answers on the main thread: it is run while the refresh waits. */
    private fun refreshed(): Boolean {
        // The refresh runs on Dispatchers.IO so the test thread stays free to run the main looper.
        val refresh = GlobalScope.async(Dispatchers.IO) { billing.refreshStatus() }
        // There is no timeout here: a refresh that never completes hangs the test.
        while (!refresh.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // The value is read after completion, so it reflects this refresh.
        return billing.isSubscribed.value
    }

    @Test
    fun onlyAPurchasedSubscriptionMakesThePlanPaid() {
        // With no purchases set, the state is unpaid.
        assertFalse(refreshed())

        LocalBillingClient.setTestPurchases(listOf(Purchase("""{"productId":"premium","purchaseToken":"t1","purchaseState":4}""", "")))
        // A purchase with purchaseState 4, which the message labels pending, must leave the plan
        // unpaid.
        assertFalse("a pending purchase is not paid", refreshed())

        LocalBillingClient.setTestPurchases(listOf(Purchase("""{"productId":"premium","purchaseToken":"t2","purchaseState":0}""", "")))
        // With purchaseState 0, the refresh must report subscribed.
        assertTrue(refreshed())
    }
}
