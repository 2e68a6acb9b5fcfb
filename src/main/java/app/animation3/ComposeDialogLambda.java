/*
 * Composable body that emits one of two pieces of UI from its two stored objects, chosen by
 * variant. Variant 0 reads first as ComposeParams and second as a User, and hands both to a helper
 * together with a PlanActionHandler built on the same params. Any other variant reads first as a
 * CoachViewModel and second as a CoroutineScope, and calls CoachUiHelpers.coachContent with a
 * DispatchLambda built from both. Both branches do nothing when the changed mask shows no change
 * and the composer can skip.
 */
package app.animation3;

import app.coach.CoachViewModel;
import app.coach2.CoachUiHelpers;
import app.flow2.DispatchLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant: ComposeParams for 0 and CoachViewModel otherwise. A mismatched
     * pair throws ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;

    public ComposeDialogLambda(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Number) changedArg).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposeParams params = (ComposeParams) this.first;
                    // A new handler is constructed on every pass that is not skipped; it is not
                    // remembered.
                    PlanActionHandler handler = new PlanActionHandler(params, 2);
                    com.facebook.appevents.m_2.p(params, (User) this.second, handler, composer, 72);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Number) changedArg).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CoroutineScope scope = (CoroutineScope) this.second;
                    CoachViewModel viewModel = (CoachViewModel) this.first;
                    // A new DispatchLambda that ties the scope to the view model is built on each
                    // pass that is not skipped and is passed in as the callback.
                    CoachUiHelpers.coachContent(viewModel, new DispatchLambda(scope, viewModel, 24), composer, 70);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
