/*
 * Runs per-activity setup once an AppCompatActivity's context becomes available. Each instance
 * pairs one activity with a fixed integer index, and onContextAvailable switches on that index to
 * choose the activity class and its setup. Most cases cast the activity and call its inject().
 * Cases 24, 19, 14, 12 and 8 instead set an injected flag and pull from the activity's generated
 * component, and case 20 prepares the AppCompat delegate. Every case except 20 casts before use,
 * so the index must match the activity's real class or the cast throws ClassCastException.
 */
package app.actions;

import android.content.Context;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.progress.compose.GeneratedComponentActivity;
import components.PlanComposeContent;
import app.ui.callbacks4.MigrationLoadingActivityBase;
import app.ui.callbacks4.MigrationLoadingActivityInjector;
import app.ui.callbacks4.ProfilePlanActivityBase;
import app.ui.callbacks4.ProfilePlanActivityInjector;
import app.updatedescription.support.GeneratedHiltActivity;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.InjectableActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.MigrationLoadingActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.TextToFoodActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodCheckPhotoActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.PlannerTutorialActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoCompareShareActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Implements OnContextAvailableListener, so its callback receives a Context; the index fixed at
 * construction decides which single branch runs, letting one class serve many activities.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the switch branch: each value from 0 to 28 has its own case, and any other value
     * falls to the default branch.
     */
    public final int index;
    /**
     * The activity being set up; it is cast to the class its index names, so the pair must agree.
     */
    public final AppCompatActivity activity;

    /**
     * Stores both values unchanged; nothing here ties the index to the activity's class, so a
     * wrong pairing only fails when the callback runs.
     */
    public ActivityInjector(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The context argument is unused; every branch works only on the stored activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            // Any index outside 0 to 28, for example 29 or -1, lands here and treats the activity
            // as MealItemFullScreenPhotoActivity; placing default first does not change matching,
            // since Java selects cases by value.
            default: {
                ((MealItemFullScreenPhotoActivity)this.activity).inject();
                break;
            }
            case 28: {
                ((CompareFoodActivity)this.activity).inject();
                break;
            }
            case 27: {
                ((CameraDefaultActivity)this.activity).inject();
                break;
            }
            case 26: {
                ((MealPlanBuilderActivity)this.activity).inject();
                break;
            }
            case 25: {
                ((ChangeProviderActivity)this.activity).inject();
                break;
            }
            case 24: {
                // The activity is read through its GeneratedHiltActivity type, which exposes the
                // injected flag.
                GeneratedHiltActivity updateDescriptionActivity = (UpdateDescriptionActivity)this.activity;
                // The flag is set before the component is touched, so a second callback for the
                // same activity skips this block.
                if (!updateDescriptionActivity.injected) {
                    // Only the generated component is fetched and cast; its getClass() result is
                    // discarded and no fields are assigned, though a component of another type
                    // would still make the cast throw.
                    updateDescriptionActivity.injected = true;
                    ((app.updatedescription.support.ActivityInjector)updateDescriptionActivity.generatedComponent()).getClass();
                }
                break;
            }
            case 23: {
                ((PayWallActivity)this.activity).inject();
                break;
            }
            case 22: {
                ((PelneTecActivity)this.activity).inject();
                break;
            }
            case 21: {
                ((MenuActivity)this.activity).inject();
                break;
            }
            case 20: {
                // Case 20 prepares the AppCompat delegate instead of injecting fields, and needs
                // no cast because AppCompatActivity is already the field's type.
                AppCompatActivity screenOwner = this.activity;
                AppCompatDelegate delegate = screenOwner.getDelegate();
                // The view factory is installed before delegate.onCreate, the order
                // AppCompatDelegate expects.
                delegate.installViewFactory();
                // Consuming the "androidx:appcompat" entry removes it from the registry, so a
                // later consume of that key returns null; on a fresh start there is no saved entry
                // and onCreate receives null.
                Bundle restored = screenOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restored);
                break;
            }
            case 19: {
                // The coach screen is the only case that assigns fields by hand from the
                // application component rather than calling inject().
                DraletoCoachActivity draletoCoachActivity = (DraletoCoachActivity)this.activity;
                if (!draletoCoachActivity.injected) {
                    draletoCoachActivity.injected = true;
                    // The application component is reached through the activity's generated
                    // component, cast to ActivityComponent, whose appComponent field holds the
                    // providers.
                    AppComponent appComponent = ((ActivityComponent)(app.coach.ActivityInjector)draletoCoachActivity.generatedComponent()).appComponent;
                    // Each provider's get() result is cast to the field's type and stored; once
                    // the guard is true, neither provider is asked again.
                    draletoCoachActivity.bottomSheetStateManager = (BottomSheetStateManager)appComponent.bottomSheetStateManagerProvider.get();
                    draletoCoachActivity.draletoCoachSharedDataRepository = (DraletoCoachSharedDataRepository)appComponent.draletoCoachSharedDataRepositoryProvider.get();
                }
                break;
            }
            case 18: {
                ((WebViewOnboardingActivity)this.activity).inject();
                break;
            }
            case 17: {
                ((WebViewActivity)this.activity).inject();
                break;
            }
            case 16: {
                ((TextToFoodActivity)this.activity).inject();
                break;
            }
            case 15: {
                ((SplashActivity)this.activity).inject();
                break;
            }
            case 14: {
                // Same guarded pattern as case 24: flag first, then the component is fetched and
                // cast to ProfilePlanActivityInjector, with no field assigned.
                ProfilePlanActivityBase profilePlanActivity = (ProfilePlanActivity)this.activity;
                if (!profilePlanActivity.injected) {
                    profilePlanActivity.injected = true;
                    ((ProfilePlanActivityInjector)profilePlanActivity.generatedComponent()).getClass();
                }
                break;
            }
            case 13: {
                ((InjectableActivity)this.activity).inject();
                break;
            }
            case 12: {
                // Migration loading follows the same flag-then-component pattern, with the flag
                // reached through MigrationLoadingActivityBase.
                MigrationLoadingActivityBase migrationLoadingActivity = (MigrationLoadingActivity)this.activity;
                if (!migrationLoadingActivity.injected) {
                    migrationLoadingActivity.injected = true;
                    ((MigrationLoadingActivityInjector)migrationLoadingActivity.generatedComponent()).getClass();
                }
                break;
            }
            case 11: {
                ((HealthConnectActivity)this.activity).inject();
                break;
            }
            case 10: {
                ((ScanFoodWithPhotoActivity)this.activity).inject();
                break;
            }
            case 9: {
                ((ScanFoodCheckPhotoActivity)this.activity).inject();
                break;
            }
            case 8: {
                // Here the generated component is cast to PlanComposeContent; as in the other
                // guarded cases, the flag stops a repeat.
                GeneratedComponentActivity photoCompareShareActivity = (PhotoCompareShareActivity)this.activity;
                if (!photoCompareShareActivity.injected) {
                    photoCompareShareActivity.injected = true;
                    ((PlanComposeContent)photoCompareShareActivity.generatedComponent()).getClass();
                }
                break;
            }
            case 7: {
                ((FasticActivity)this.activity).inject();
                break;
            }
            case 6: {
                ((BlogActivity)this.activity).inject();
                break;
            }
            case 5: {
                ((CheckInsActivity)this.activity).inject();
                break;
            }
            case 4: {
                ((PlannerTutorialActivity)this.activity).inject();
                break;
            }
            case 3: {
                ((ExerciseLevelActivity)this.activity).inject();
                break;
            }
            case 2: {
                ((ProfileActivity)this.activity).inject();
                break;
            }
            case 1: {
                ((BarcodeActivity)this.activity).inject();
                break;
            }
            // Index 0 is the last label, so control leaves the switch without a break.
            case 0: {
                ((QuickRecordDayActivity)this.activity).inject();
            }
        }
    }
}
