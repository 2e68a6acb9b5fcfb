package app.pushnotification.sheet

import app.backup.UserDataStore
import app.backup.UserLocalSource
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.team.TeamDatabase
import app.team.TeamLocalDataSource
import app.team.TeamRepository
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import config.RemoteConfigHelper

/**
 * Builds the main screen's view model from the application component: the auth, user, meal,
 * notification, rule, daily-record, sync and subscription repositories through the component's
 * own builders, the teams through the database's team DAO, the stored user through the auth
 * session, and a fresh instance of each dependency that is only handed in. Each argument sits in
 * the position of the constructor's parameter.
 */
object HomeViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): HomeViewModel {
        val database = component.database.get() as DraletoDatabase
        val preferences = component.sharedPreferences.get() as AppPreferences
        val mealRepository = component.createMealsFacade()
        return HomeViewModel(
            AppComponent.provideAuthRepository(component),
            component.createRecipeRepository(),
            TeamRepository(TeamLocalDataSource(TeamDatabase(database))),
            app.plan.PlanRepository(),
            app.user.ProfileRepository(),
            app.user.SettingsRepository(),
            mealRepository,
            app.domain.TrackingRepository(),
            app.recipe.RecipeRepository(),
            app.domain.ScaleRepository(),
            food.FoodRepository(mealRepository),
            component.createNotificationRepository(),
            app.user.WeightRepository(),
            app.domain.OnboardingRepository(),
            component.createRuleRepository(),
            app.data.WorkoutRepository(),
            app.data.MemberRepository(),
            app.locale.AppConfig,
            component.remoteConfig.get() as RemoteConfigHelper,
            app.domain.RewardRepository(),
            app.data.ReminderRepository(),
            ZalreTecRepository(component.trackingDao.get()),
            component.createRecipeRepository(),
            component.createFoodRepository(),
            component.createSyncRepository(),
            component.createSubscriptionService(),
            app.billing.BillingManager(),
            app.progress.ProgressStore(),
            app.onboarding.OnboardingStore(),
            app.subscription.PaywallActions(),
            app.data.CatalogRepository(),
            app.notification.NotificationScheduler(),
            app.diet.FeatureFlags(prefs.SharedPreferencesItem(preferences.sharedPreferences)),
            UserDataStore(UserLocalSource(component.createAuthSession(), preferences)),
            app.backup.SessionStore(),
            component.createRecipeRepository(),
            app.onboarding.OnboardingHelper(),
            app.domain.TokenStore(),
            app.auth.SessionManager(),
            app.challenge.ChallengeRepository(),
            component.createUserRepository()
        )
    }
}
