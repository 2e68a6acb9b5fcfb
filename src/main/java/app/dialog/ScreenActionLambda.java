/*
 * Compose content for a ComposeFragment, chosen by the id given at construction. Id 0 draws
 * mealScreen from the fragment's current cardState value with a BaseDialogFragment2 callback of
 * kind 5; any other id wraps a fresh id-0 instance in appTheme.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.calendar.week.MealComposablesKt;
import app.dialogs2.ComposeFragment;
import app.theme.ThemeKt;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final int $r8$classId;
    public final ComposeFragment this$0;

    public ScreenActionLambda(ComposeFragment this$0, int id) {
        this.$r8$classId = id;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the change flags masked with 0xb equal 2 and the composer
                // reports skipping; flags 2 give 2 and may skip, flags 3 give 3 and always
                // compose. Both other paths draw the same content.
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.skipToGroupEnd();
                    } else {
                        ComposeFragment composeFragment = this.this$0;
                        MealComposablesKt.mealScreen((ComposeParams) composeFragment.cardState.getValue(), new BaseDialogFragment2(composeFragment, 5), composer, 8);
                    }
                } else {
                    ComposeFragment composeFragment2 = this.this$0;
                    MealComposablesKt.mealScreen((ComposeParams) composeFragment2.cardState.getValue(), new BaseDialogFragment2(composeFragment2, 5), composer, 8);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    if (((ComposerImpl) composer2).getSkipping()) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.skipToGroupEnd();
                    } else {
                        // Builds a new id-0 lambda each time this branch composes and passes it,
                        // with a fixed key, through composableLambda into appTheme.
                        ThemeKt.appTheme(false, composable.ComposableLambdaFactory.composableLambda(260593230, new ScreenActionLambda(this.this$0, 0), composer2), composer2, 48);
                    }
                } else {
                    ThemeKt.appTheme(false, composable.ComposableLambdaFactory.composableLambda(260593230, new ScreenActionLambda(this.this$0, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
