package billing

import org.junit.Rule
import androidx.navigation.fragment.NavHostFragment
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment
import testing.AppProcess
import testing.awaitMainScreen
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
import org.junit.Before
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
import testing.storeSignedInDayWithLunch
import testing.finishSurvey
import testing.goalToLoading
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

/**
 * The Compose paywall as the app's openers start it (ViewUtils.showPaywall: PAYWALL_COMES_FROM), for a
 * signed-in free user: the store stand-in's plans, and a purchase the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PaywallPurchaseTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Before
    fun resumeCompose() = AppProcess.resumeComposeDispatch()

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

    /** An influencer's link (/in/, through the launcher and the main screen): the Compose paywall it opens holds the influencer's code. */
    @Test
    fun anInfluencersLinkOpensThePaywallWithItsCode() {
        storeSignedInDayWithLunch("influencer-link", premium = false)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.mealtracker.example/in/ANA42"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitFor("the main screen started") { shadowOf(splash).peekNextStartedActivity() != null }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val paywall = Robolectric.buildActivity(PayWallActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        waitFor("the store's plans") { paywall.paywallViewModel.uiState.value.products.isNotEmpty() }
        assertEquals("ANA42", paywall.paywallViewModel.uiState.value.influencerCode?.id)
    }

    /**
     * A free user's finished survey (the onboarding backs its answers up) opens the paywall; after the test's purchase it
     * offers to set the plan up again: continue redoes the diet in the onboarding, which answers to the main screen.
     */
    @Test
    fun aPurchaseAfterTheSurveySetsTheMealPlanUpAgain() {
        val controller = Robolectric.buildActivity(PayWallActivity::class.java, finishSurvey()).create()
        val activity = controller.get()
        activity.userState.observeForever {}
        waitFor("the survey's user") { activity.userState.value != null }
        controller.start().resume().visible()
        waitFor("the store's plans") { semanticsTexts(activity.window.decorView).any { it.startsWith("$59.99/") } }

        LocalBillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"draleto_premium_12","purchaseToken":"t-restore","purchaseState":0}""", ""
        )))
        val host = activity.supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment
        waitFor("the meal plan's setup") { (host.childFragmentManager.primaryNavigationFragment as? PaywallRestoreSetupMealPlanFragment)?.view != null }
        val restore = host.childFragmentManager.primaryNavigationFragment as PaywallRestoreSetupMealPlanFragment
        waitFor("its continue") { restore.binding!!.discountBannerContinueBtn.isEnabled }
        assertEquals(activity.getString(2132020793), restore.binding!!.restoreBackupOption.paymentTypeTextView.text.toString())
        restore.binding!!.discountBannerContinueBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val redo = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, redo.component!!.className)
        assertTrue(redo.getBooleanExtra("isRedoingDiet", false) && redo.getBooleanExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", false))
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, redo).setup().get()
        goalToLoading(onboarding)

        // The diet redone, the onboarding opens the main screen on the plan of the premium user; the backup is used up.
        val main = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup()
        val menu = main.get()
        val plan = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as PlanFragment
        awaitMainScreen(menu)
        assertEquals(null, shadowOf(menu).nextStartedActivity)
        assertTrue(plan.mUserViewModel!!.isPremium)
        assertEquals("Perder Peso", plan.mUserViewModel!!.diet.goal)
        assertEquals("", AppPreferences(menu).preferences.getString("USER_COMPLETE_DATA_BACKUP", null))
        // Closed, as the next test starts a new process: its plan reads no longer reach the next test's user.
        main.pause().stop().destroy()
    }
}
