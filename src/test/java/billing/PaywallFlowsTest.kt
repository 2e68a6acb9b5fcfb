/*
 * Starts PayWallActivity with the launch extras its openers use and checks which destination the
 * nav host shows and how that screen behaves. open signs in with a Firebase custom token and saves
 * a local user under that uid. It then builds the activity and polls until the nav host has a
 * child fragment. shown takes the last child fragment, and each test asserts its type and state.
 * @After signs out.
 */
package billing

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import app.data.preferences.AppPreferences
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess
import testing.semanticsTexts
import app.locale.SpecialOffer
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment

/**
 * The paywall's screens that its openers ask for by launch extra open in PayWallActivity's nav host
 * (xml/paywall_navigation); billing stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PaywallFlowsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Runs every task already queued on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The paywall of a signed-in user started with the extras its opener puts on the intent, once its screen shows. */
    private fun open(vararg extras: Pair<String, Any>): NavHostFragment {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        // .result is read at once, which works only if the sign-in task has already completed.
        // Otherwise the Task throws IllegalStateException.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("paywall-flows").result.user!!.uid
        val day = Date()
        // The local user is stored under the signed-in uid.
        component.createUserLocalDataSource().saveUser(User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, day, "ES", "EN",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        ))
        // bundleOf spreads the pairs into the intent's extras and throws IllegalArgumentException
        // for a value type a Bundle cannot hold.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayWallActivity::class.java).putExtras(bundleOf(*extras))
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, intent).setup().get()
        val host = paywall.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
        // There is a 10-second wall-clock limit. check throws IllegalStateException with the
        // message once it passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.childFragmentManager.fragments.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the paywall never showed its screen" }
            idle()
            Thread.sleep(20)
        }
        // One more idle after the first fragment appears runs the work that its attachment queued.
        idle()
        return host
    }

    /**
     * last() throws on an empty list. open returns only once the list is non-empty.
     */
    private fun shown(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    @Test
    fun theSplashsForcedExpiryShowsTheExpiredSubscription() {
        val screen = shown(open("SHOW_SUBSCRIPTION_EXPIRED" to true, "IS_FROM_SPLASH" to true))
        // A non-null view shows that the fragment reached view creation, not just attachment.
        assertTrue(screen is SubscriptionExpiredAndCancelFragment && screen.view != null)
        // originArg is true for the IS_FROM_SPLASH launch.
        assertEquals(true, (screen as SubscriptionExpiredAndCancelFragment).originArg)
    }

    /** The expired free trial's sheet: its button opens the free-trial paywall on the yearly plan it selected. */
    @Test
    fun thePlansExpiredFreeTrialSheetBuysOnTheFreeTrialPaywall() {
        val host = open("SHOW_FREE_TRIAL_EXPIRED" to true)
        val sheet = shown(host) as YourFreeTrialExpiredFragment
        // The screen is a dialog fragment, and its dialog must be visible.
        assertTrue(sheet.dialog?.isShowing == true)
        sheet.binding.button.performClick()
        idle()
        // After the click, the nav controller's current destination must be the free-trial
        // paywall.
        assertEquals(R.id.fragmentPaywallFreeTrial, host.navController.currentDestination?.id)
        val freeTrial = shown(host) as PayWallFreeTrialFragment
        assertTrue(freeTrial.view != null)
        assertEquals("P1Y_ab_testing", freeTrial.viewModel.getSelectedProduct())
    }

    /** The plan's discount banner for a heavy user (PlanBannerClickListener 2): the paywall with the offer and the store's plans. */
    @Test
    fun thePlansHeavyUserOfferOpensThePaywallWithTheOffer() {
        val host = open("IS_FROM_PLAN_FRAGMENT_BANNER" to true, "SPECIAL_OFFER" to SpecialOffer.HEAVY_USER, "PAYWALL_COMES_FROM" to "HEAVY_USER")
        val paywall = shown(host) as PayWallFragment
        // specialOffer fills in asynchronously, so uiState is polled for up to 30 seconds.
        val deadline = System.currentTimeMillis() + 30_000
        while (paywall.viewModel.uiState.value.specialOffer == null) {
            check(System.currentTimeMillis() < deadline) { "the offer never showed" }
            idle()
            Thread.sleep(20)
        }
        assertEquals(R.id.paywallFragment, host.navController.currentDestination?.id)
        assertEquals(SpecialOffer.HEAVY_USER, paywall.viewModel.uiState.value.specialOffer)
        idle()
        val shown = semanticsTexts(paywall.requireView())
        // Prices are matched by prefix among the view's semantics texts. The whole list serves as
        // the failure message.
        assertTrue(shown.toString(), shown.any { it.startsWith("$59.99/") } && shown.any { it.startsWith("$89.99/") })
    }

    /**
     * The onboarding's comeback offer, with the intent its end builds (ResumeDataObserver): the paywall's screen has the
     * onboarding's behaviour, back keeps the user on it and losing the benefits is stored.
     */
    @Test
    fun theOnboardingsComebackOfferKeepsTheUserOnThePaywall() {
        val host = open("FROM_ONBOARDING" to true, "FROM_REDO_PLAN" to true, "SPECIAL_OFFER" to SpecialOffer.COMEBACK, "PAYWALL_COMES_FROM" to "AFTER_ONBOARDING")
        val paywall = shown(host) as PayWallFragment
        assertTrue(paywall.view != null)
        // Back is sent through the activity's OnBackPressedDispatcher, so any registered callback
        // handles it before the default finish.
        paywall.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        // The activity must not be finishing after back.
        assertFalse(paywall.requireActivity().isFinishing)
        // The flag is read from the app's SharedPreferences with false as the default, so only a
        // stored true passes.
        assertTrue(AppPreferences.getPreferences(paywall.requireContext()).getBoolean("HAS_LOSING_BENEFITS", false))
    }
}
