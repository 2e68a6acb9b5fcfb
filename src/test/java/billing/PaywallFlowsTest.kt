package billing

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.paywall2.CustomPaywallActions
import chat.ChatSource
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paywall's screens that its openers ask for by launch extra open in PayWallActivity's nav host
 * (xml/paywall_navigation); billing stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PaywallFlowsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The paywall started with the extras its opener puts on the intent. */
    private fun open(vararg extras: Pair<String, Any>): NavHostFragment {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayWallActivity::class.java).putExtras(bundleOf(*extras))
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, intent).setup().get()
        idle()
        return paywall.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
    }

    private fun shown(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    @Test
    fun theSplashsForcedExpiryShowsTheExpiredSubscription() {
        val screen = shown(open("SHOW_SUBSCRIPTION_EXPIRED" to true, "IS_FROM_SPLASH" to true))
        assertTrue(screen is SubscriptionExpiredAndCancelFragment && screen.view != null)
        assertEquals(true, (screen as SubscriptionExpiredAndCancelFragment).originArg)
    }

    @Test
    fun thePlansExpiredFreeTrialShowsItsSheet() {
        val sheet = shown(open("SHOW_FREE_TRIAL_EXPIRED" to true))
        assertTrue(sheet is YourFreeTrialExpiredFragment && sheet.dialog?.isShowing == true)
    }

    @Test
    fun theCoachsCustomPaywallClosesOnTheFreeTrialPaywall() {
        val host = open("SHOW_CUSTOM_PAYWALL" to "CUSTOM_PAYWALL_DRALETO_COACH", "ARGS_SOURCE" to ChatSource.SETTINGS)
        val custom = shown(host) as CustomPaywallFragment

        // The close its subscription container is given.
        CustomPaywallActions(custom, 2).invoke()
        idle()
        assertEquals(R.id.fragmentPaywallFreeTrial, host.navController.currentDestination?.id)
        assertTrue(shown(host) is PayWallFreeTrialFragment)
    }
}
