package app.coach;

import app.compose.CoachSheetKt;

import app.theme.ThemeKt;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest;
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment;

/**
 * Composable content for the coach fragment, with two behaviours picked by switchIndex. Any index
 * other than 0 wraps a new index-0 lambda in the app's default Material theme. Index 0 renders the
 * coach sheet from the compose parameters, the fragment's view model, the fragment itself and its
 * current chat-and-reply request.
 */
public final class CoachComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int switchIndex;
    public final ComposeParams composeParams;
    public final DraletoCoachFragment fragment;

    public CoachComposeLambda(ComposeParams composeParams, DraletoCoachFragment draletoCoachFragment, int i) {
        this.switchIndex = i;
        this.composeParams = composeParams;
        this.fragment = draletoCoachFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(switchIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips only when the changed flags masked with 11 equal 2 and the composer is
                // skipping. For example, flags 2 give 2 and may skip, while flags 3 give 3 and
                // always render.
                if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    // The value read from fragment.P0 may be null after the cast and is passed on
                    // as read.
                    CoachSheetKt.CoachSheetContent(this.composeParams, this.fragment.getViewModel(), this.fragment, (CreateChatAndReplyRequest) this.fragment.P0.getValue(), new FragmentFactoryExtensionKt(this.fragment, 5), composer, 4680);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;

            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // Each call builds a fresh index-0 lambda from the same parameters and
                    // fragment, so both branches draw from identical state.
                    ThemeKt.MaterialThemeWithDefaults(composable.ComposableLambdaFactory.composableLambda(987678989, new CoachComposeLambda(this.composeParams, this.fragment, 0), composer2), composer2, 6);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
