package billing

import org.junit.Rule
import testing.AppProcess
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.android.billingclient.api.Purchase
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.google.firebase.auth.FirebaseAuth
import devserver.LocalBillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import testing.semanticsTexts

/**
 * The Compose paywall as the app's openers start it (ViewUtils.showPaywall: PAYWALL_COMES_FROM), for a
 * signed-in free user: the store stand-in's plans, and a purchase the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PaywallPurchaseTest {
    @get:Rule
    val process = AppProcess.Rule()


    @After
    fun reset() {
        LocalBillingClient.setTestPurchases(emptyList())
        FirebaseAuth.getInstance().signOut()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "$what never happened" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theStandInsPlansShowAndAPurchaseIsProcessed() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("paywall").result.user!!.uid
        val day = Date()
        component.createUserLocalDataSource().saveUser(User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, day, "ES", "ES",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        ))
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayWallActivity::class.java)
            .putExtra("PAYWALL_COMES_FROM", "SHOPPING_LIST")
        val activity = Robolectric.buildActivity(PayWallActivity::class.java, intent).setup().get()

        // The plans of the paid page that the store offers: family, yearly and monthly, at the store's prices.
        waitFor("the store's plans") { semanticsTexts(activity.window.decorView).any { it.startsWith("$59.99/") } }
        val shown = semanticsTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.any { it.startsWith("$89.99/") } && shown.any { it.startsWith("$9.99/") })
        assertEquals(listOf("family_plan", "P1Y_0", "P1M_free_trial"), activity.paywallViewModel.uiState.value.products.map { it.storeID })

        // The store reports the yearly plan paid: the paywall reports it with the store's check (ActionObserver 1,
        // on to the revenue host) and processes it (the memberships host's answer),
        // which makes the user premium.
        LocalBillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"draleto_premium_12","purchaseToken":"t-paywall","purchaseState":0}""", ""
        )))
        waitFor("the purchase's report") { activity.paywallViewModel.purchaseInProgress.value }
        waitFor("the purchase's processing") { activity.paywallViewModel.subscriptionResponse.value is Response.Success<*> }
        // The premium sync that follows reads the store's paid subscription: the stored user is premium now.
        waitFor("the premium sync") { activity.paywallViewModel.premiumLiveData.value == true }
        assertTrue(component.createUserLocalDataSource().loadUser()!!.isPremium)
    }
}
