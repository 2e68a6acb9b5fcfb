/*
 * A function object that Compose calls with a composer and a change mask to render the
 * change-provider screen. The theme branch builds a second instance in mode 0 with the same
 * fragment and tag and passes it to appTheme as content. The mode 0 branch resolves the fragment's
 * view models and puts them, with its utilities, event logger and preferences, into ComposeParams.
 * It then hands that to ExercisePlateTemplate together with the tag and two action objects. Either
 * branch can return early without drawing when the composer is skipping.
 */
package branelio;

import account.AccountViewModel;
import app.ui.actions2.ActionDispatcher;
import composable.ComposableLambdaFactory;
import kotlin.Lazy;
import kotlin.Unit;
import app.database.DatabaseViewModel;
import app.exercises.PlanExerciseViewModel;
import priveria.coroutines.PriveRiaViewModel;
import fasting.FastingViewModel;
import app.plan.actions.ConfigurationPlanViewModel;
import app.planner2.PlannerViewModel;
import app.data.preferences.AppPreferences;
import app.progress.CheckInViewModel;
import app.pushnotification.sheet.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.sync.ClickActionRunner;
import app.sync.DraletoEventLogger;
import templates.ExercisePlateTemplateKt;
import app.theme.ThemeKt;
import utils.FitiaUtils;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment;

import kotlin.jvm.functions.Function2;

/** Compose content of ChangeProviderFragment: mode 0 draws the screen, any other mode wraps it in the theme. */
public final class ChangeProviderComposable implements Function2 {
    /**
     * Chooses the branch in invoke; only 0 selects the screen body.
     */
    public final int mode;
    public final ChangeProviderFragment fragment;
    /**
     * Passed unchanged to the template, the click action runner and the nested instance.
     */
    public final String tag;
    public ChangeProviderComposable(
            ChangeProviderFragment fragment,
            String tag, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.tag = tag;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                // Nothing changed and skipping is allowed: leave the group as it is
                if ((((Number) $changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd(); return Unit.INSTANCE;
                }
                // getValue resolves each Lazy and creates its view model if that has not happened
                // yet. This only happens on passes that are not skipped.
                HomeViewModel providerViewModel = (HomeViewModel) fragment.providerViewModel.getValue();
                Lazy accountViewModelValue = fragment.accountViewModel;
                PlannerViewModel accountViewModel = (PlannerViewModel) accountViewModelValue.getValue();
                DatabaseViewModel securityViewModel = (DatabaseViewModel) fragment.securityViewModel.getValue();
                ConfigurationPlanViewModel subscriptionViewModel = (ConfigurationPlanViewModel) fragment.subscriptionViewModel.getValue();
                PlanExerciseViewModel sharedViewModel = (PlanExerciseViewModel) fragment.sharedViewModel.getValue();
                CheckInViewModel dataViewModel = (CheckInViewModel) fragment.dataViewModel.getValue();
                PriveRiaViewModel profileViewModel = (PriveRiaViewModel) fragment.profileViewModel.getValue();
                // The preferences that go into ComposeParams are the base fragment's.
                FastingViewModel sessionViewModel = (FastingViewModel) fragment.sessionViewModel.getValue();
                // The utilities and logger come from the fields that inject filled, so this code
                // must run after the fragment is attached.
                FitiaUtils draletoUtilsRefactor = fragment.getDraletoUtilsRefactor();
                DraletoEventLogger draletoAnalyticsManager = fragment.getDraletoAnalyticsManager();
                AccountViewModel settingsViewModel = (AccountViewModel) fragment.settingsViewModel.getValue();
                AppPreferences preferences = fragment.getMSharedPreferences();
                // The arguments are positional. The nulls fill slots this screen leaves empty, and
                // removing or moving one shifts every later value into a different slot.
                ComposeParams composeParams = new ComposeParams(
                        fragment, providerViewModel, accountViewModel, securityViewModel,
                        subscriptionViewModel, sharedViewModel, dataViewModel, draletoUtilsRefactor,
                        profileViewModel, sessionViewModel, null, preferences, null, draletoAnalyticsManager,
                        settingsViewModel, null, null, null, null, null, null, null, null, null);
                // New action objects are built on every pass that is not skipped. Both are bound
                // to this fragment, and only the runner also gets the tag.
                ActionDispatcher actionDispatcher = new ActionDispatcher(fragment, 27);
                ClickActionRunner clickActionRunner = new ClickActionRunner(tag, fragment, 27);
                ExercisePlateTemplateKt.ExercisePlateTemplate(
                        composeParams, tag, actionDispatcher, clickActionRunner, composer, 8);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) $composer;
                ComposerImpl composerImpl;
                // The same skip test as mode 0. For $changed 2 or 6, masking with 11 gives 2 and
                // the pass may skip; for 3 it gives 3, so the theme is always drawn.
                if ((((Number) $changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd(); return Unit.INSTANCE;
                }
                // The content given to appTheme is always a mode 0 instance, so the wrapping
                // happens once and never calls itself again.
                ThemeKt.appTheme(false,
                        ComposableLambdaFactory.composableLambda(-1193186090, new ChangeProviderComposable(fragment, tag, 0), composer),
                        composer, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
