/*
 * Gives several activities one shared injection path, chosen by an integer kind. The constructor
 * stores the kind and registers an ActivityInjector as a context-available listener, with a
 * numeric code per kind. inject() switches on the same kind. It casts generatedComponent() to a
 * kind-specific entry-point type and then to ActivityComponent to reach the AppComponent. It fills
 * the three BaseActivity fields (preferences, analytics manager, backup preferences) and then the
 * subclass's own fields. isInjected makes inject() act once per instance. The kind and the
 * concrete subclass must agree, since the branches cast this to a specific activity type.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities;

import utils.FitiaUtils;
import analytics.AnalyticsTracker;

import app.actions.ActivityInjector;

import app.di.ActivityComponent;
import app.di.AppComponent;

import app.data.preferences.BackupPreferences;
import app.data.preferences.AppPreferences;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity;

import components.LetterState;
import components.DateLabel;
import components.PlanComposeContent;

import app.pushnotification.sheet.DailyRecordSaver;

import app.paywall2.PayWallActions;

import app.billing.PaywallShareDataRepository;

// Shared injection base for several activities; activityKind tells which one this instance is.
public abstract class InjectableActivity extends BaseActivity {
  /**
   * Fixed at construction and read by both switches. Kind 0 reaches the constructor's default
   * branch, while kind 4 reaches inject()'s default branch, so the two switches do not group the
   * kinds the same way.
   */
  public final int activityKind;
  /**
   * Public and mutable. The constructor sets it to false, and inject() sets it to true before
   * fetching any dependency.
   */
  public boolean isInjected;

  public InjectableActivity(int kind) {
    this.activityKind = kind;
        switch (activityKind) {
            default: {
                isInjected = false;
                // Kind 0 and any value outside 1 to 4 land here. No cast is made, so this branch
                // accepts any subclass.
                addOnContextAvailableListener(new ActivityInjector(this, 13));
                break;
            }
            case 1: {
                isInjected = false;
                // The cast checks that a kind-1 instance really is a SplashActivity. Otherwise
                // construction itself throws ClassCastException.
                addOnContextAvailableListener(new ActivityInjector((SplashActivity) this, 15));
                break;
            }
            case 2: {
                isInjected = false;
                addOnContextAvailableListener(new ActivityInjector((WebViewActivity) this, 17));
                break;
            }
            case 3: {
                isInjected = false;
                addOnContextAvailableListener(new ActivityInjector((MenuActivity) this, 21));
                break;
            }
            case 4: {
                isInjected = false;
                addOnContextAvailableListener(new ActivityInjector((PayWallActivity) this, 23));
                break;
            }
        }
  }

  @Override
  public final void inject() {
    // Each branch repeats the same three base injections, so BaseActivity's fields are set
    // whichever subclass runs. Only the trailing field assignments differ.
    switch (activityKind) {
        case 0: {
            if (!isInjected) {
                // The flag is set before the work. If a provider throws partway, later calls skip
                // injection instead of retrying, and the remaining fields stay unset.
                isInjected = true;
                // The component object must implement both this entry-point type and
                // ActivityComponent. The first cast only checks the former, and appComponent is
                // read through the latter.
                PlanComposeContent hiltEntryPoint = (PlanComposeContent) generatedComponent();
                OnBoardingActivity ownerActivity = ((OnBoardingActivity) this);
                AppComponent component = ((ActivityComponent) hiltEntryPoint).appComponent;
                BaseActivity_MembersInjector.injectSharedPreferences(ownerActivity, (AppPreferences) component.sharedPreferencesProvider.get());
                // The analytics-manager slot is filled from userRepository(), not from a provider
                // field. The same call later feeds userRepository and draletoAnalyticsManager.
                BaseActivity_MembersInjector.injectAnalyiticManager(ownerActivity, component.userRepository());
                BaseActivity_MembersInjector.injectSharedPreferencesBackup(ownerActivity, (BackupPreferences) component.sharedPreferencesBackupProvider.get());
                // Only kind 0 casts to OnBoardingActivity, a class the constructor never names.
                // Its listener comes from the constructor's default branch, with code 13.
                ownerActivity.foodData = (PaywallShareDataRepository) component.paywallShareDataRepositoryProvider.get();
            }
            break;
        }
        case 1: {
            if (!isInjected) {
                isInjected = true;
                LetterState hiltEntryPoint = (LetterState) generatedComponent();
                SplashActivity ownerActivity = ((SplashActivity) this);
                AppComponent component = ((ActivityComponent) hiltEntryPoint).appComponent;
                BaseActivity_MembersInjector.injectSharedPreferences(ownerActivity, (AppPreferences) component.sharedPreferencesProvider.get());
                BaseActivity_MembersInjector.injectAnalyiticManager(ownerActivity, component.userRepository());
                BaseActivity_MembersInjector.injectSharedPreferencesBackup(ownerActivity, (BackupPreferences) component.sharedPreferencesBackupProvider.get());
            }
            break;
        }
        case 2: {
            if (!isInjected) {
                isInjected = true;
                DateLabel hiltEntryPoint = (DateLabel) generatedComponent();
                WebViewActivity ownerActivity = ((WebViewActivity) this);
                AppComponent component = ((ActivityComponent) hiltEntryPoint).appComponent;
                BaseActivity_MembersInjector.injectSharedPreferences(ownerActivity, (AppPreferences) component.sharedPreferencesProvider.get());
                BaseActivity_MembersInjector.injectAnalyiticManager(ownerActivity, component.userRepository());
                BaseActivity_MembersInjector.injectSharedPreferencesBackup(ownerActivity, (BackupPreferences) component.sharedPreferencesBackupProvider.get());
                // The screen's own tracker has an @Inject constructor and no scope, so it is
                // built here as Hilt's injector builds such a class.
                ownerActivity.analytics = new AnalyticsTracker();
            }
            break;
        }
        case 3: {
            if (!isInjected) {
                isInjected = true;
                DailyRecordSaver hiltEntryPoint = (DailyRecordSaver) generatedComponent();
                MenuActivity ownerActivity = ((MenuActivity) this);
                AppComponent component = ((ActivityComponent) hiltEntryPoint).appComponent;
                BaseActivity_MembersInjector.injectSharedPreferences(ownerActivity, (AppPreferences) component.sharedPreferencesProvider.get());
                BaseActivity_MembersInjector.injectAnalyiticManager(ownerActivity, component.userRepository());
                BaseActivity_MembersInjector.injectSharedPreferencesBackup(ownerActivity, (BackupPreferences) component.sharedPreferencesBackupProvider.get());
                // MenuActivity takes the most extra state. Each of its fields is read from the
                // component only after the base fields are set.
                ownerActivity.bottomSheetStateManager = (BottomSheetStateManager) component.bottomSheetStateManagerProvider.get();
                ownerActivity.draletoUtils = (FitiaUtils) component.draletoUtilsProvider.get();
                ownerActivity.userRepository = component.userRepository();
                ownerActivity.paymentShareDataRepository = (PaywallShareDataRepository) component.paywallShareDataRepositoryProvider.get();
            }
            break;
        }
        default: {
            // Kind 4 and any value outside 0 to 3 reach this branch, which assumes a
            // PayWallActivity.
            if (!isInjected) {
                isInjected = true;
                PayWallActions hiltEntryPoint = (PayWallActions) generatedComponent();
                PayWallActivity ownerActivity = ((PayWallActivity) this);
                AppComponent component = ((ActivityComponent) hiltEntryPoint).appComponent;
                BaseActivity_MembersInjector.injectSharedPreferences(ownerActivity, (AppPreferences) component.sharedPreferencesProvider.get());
                BaseActivity_MembersInjector.injectAnalyiticManager(ownerActivity, component.userRepository());
                BaseActivity_MembersInjector.injectSharedPreferencesBackup(ownerActivity, (BackupPreferences) component.sharedPreferencesBackupProvider.get());
                // The same userRepository() result feeds both the base analytics slot and this
                // field.
                ownerActivity.draletoAnalyticsManager = component.userRepository();
                ownerActivity.paywallShareDataRepository = (PaywallShareDataRepository) component.paywallShareDataRepositoryProvider.get();
            }
            break;
        }
    }
  }
}
