package app.paywall2

import app.billing.PaywallShareDataRepository
import app.data.preferences.AppPreferences
import app.di.AppComponent
import com.android.billingclient.api.BillingClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import network.NetworkClient

/**
 * Builds the paywall view model from the application component: purchases, purchase checks and
 * the subscription through the component's billing client (the local client answers unpaid), the
 * family plan through the memberships API, codes through the network client, temporary discounts
 * through the component's discount repository, the shared paywall data through the application's one repository, events through Firebase Analytics, and a fresh
 * instance of each dependency that is only handed in. Each argument sits in the position of the
 * constructor's parameter.
 */
object PaywallViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): PaywallViewModel {
        val context = component.application.context
        val billingClient = component.billingClient.get() as BillingClient
        val priveRiaApi = component.priveRiaApi.get() as PriveRiaApi
        val auth = component.firebaseAuth.get() as FirebaseAuth
        val networkClient = component.networkClient.get() as NetworkClient
        val purchaseRepository = purchases.PurchaseRepository(billingClient)
        return PaywallViewModel(
            account.UserRepository(),
            purchaseRepository,
            profile.DataHolder(),
            profile.DataHolder(),
            analytics.AnalyticsTracker(),
            meals.MealRepository(),
            meals.MealPlanRepository(),
            tracking.TrackingRepository(),
            remoteconfig.RemoteConfigRepository(),
            sync.SyncManager(),
            referral.ReferralRepository(purchaseRepository),
            profile.ProfileUpdater(),
            account.UserSession(),
            account.UserProfileStore(),
            account.UserSettingsStore(),
            sync.SyncScheduler(),
            purchases.PurchaseValidator(),
            meals.MealSync(),
            network.NetworkMonitor(),
            purchases.PurchaseHistory(),
            discounts.DiscountRepository(component.createBillingHelper(), networkClient),
            events.EventLogger(FirebaseAnalytics.getInstance(context)),
            dispatch.DispatcherProvider(),
            analytics.AnalyticsTracker(),
            profile.ProfileSync(),
            notifications.NotificationScheduler(),
            profile.ProfileFetcher(),
            settings.SettingsRepository(),
            storage.LocalStorage(),
            meals.MealPlanRepository(),
            sync.SyncStore(),
            plans.PlanRepository(),
            plans.PlanStore(),
            sync.SyncStarter(context),
            purchases.PurchaseVerifier(component.createAuthHelper()),
            component.sharedPreferences.get() as AppPreferences,
            referral.ReferralStore(),
            purchases.PurchaseRestorer(),
            discounts.DiscountStore(),
            discounts.DiscountTimer(),
            onboarding.OnboardingRepository(),
            global.AppStateRepository(),
            global.AppEventRepository(),
            global.AppConfigRepository(),
            subscription.SubscriptionRepository(billingClient, priveRiaApi, auth),
            logging.CrashReporter(),
            subscription.SubscriptionChecker(),
            remoteconfig.RemoteFlags(),
            paywall.PaywallShareData(component.paywallShareDataRepositoryProvider.get() as PaywallShareDataRepository),
            subscription.SubscriptionCodeRedeemer(networkClient),
            subscription.SubscriptionStatusStore(),
            purchases.PurchaseAcknowledger(),
            family.FamilyPlanRepository(priveRiaApi, auth),
            family.FamilyPlanMembers(),
            family.FamilyPlanInvites(),
            account.UserTracker(),
            context
        ).also {
            it.payWallConfig = component.createUserRepository()
            it.premiumManager = lazy { component.createPremiumManager() }
        }
    }
}
